/*
 * Tracks one ad request from load to teardown around a handler, an event manager and a load-state
 * object. loadAd takes the handler's task and hands it a callback built by createListener; that
 * callback sets the state and tells the manager about success or failure unless the request was
 * destroyed. handleResult either keeps the highest-priority loader itself or passes the loader to
 * each link of the handler's chain, using getNext to step through it. destroy clears references,
 * notifies the manager and sets the destroyed flag, which the callbacks check before notifying
 * again.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;

public abstract class AbstractAdRequest  implements SharedAdRequest {

    /**
     * Written only by handleResult when there is no chain; a loader replaces it only with a
     * strictly higher priority, so on a tie the earlier loader stays.
     */
    public AdLoader cachedLoader;
    public boolean ready;
    public XYAdHandler handler;

    /**
     * Receives onFinished, onFailed, onStarted and dispatch calls; the callbacks and
     * dispatchLoaded use it without a null check.
     */
    public EventHandler manager;
    /**
     * Only the value 1 makes isSingleLoad return true.
     */
    public int loadMode;

    /**
     * Set once by destroy; afterwards the callbacks still replace state but no longer notify the
     * manager.
     */
    public boolean destroyed;
    /**
     * Codes used here: 0 at construction, 1 after a load, 2 after a failure, -1 after destroy.
     */
    public AdLoadState state;

    /**
     * Holds the latest callback made by createListener; destroy clears it.
     */
    public AdCallback pendingLoad;
    public AdCallback4 adItem;
    public List<AdCallback4> adList;

    public AbstractAdRequest(EventHandler eventHandler, XYAdHandler adHandler, int mode) {
        this.manager = eventHandler;
        this.loadMode = mode;
        this.handler = adHandler;
        this.state = new AdLoadState(0);
    }


    @Override
    public String getKey() {
        long currentTimeMillis;
        long elapsed;
        // Each method times its own body and prints the elapsed milliseconds only above this fixed
        // threshold; the print never changes a result.
        currentTimeMillis = System.currentTimeMillis();
        XYAdHandler adHandler = this.handler;
        // With no handler, for example after destroy, the key is the empty string.
        if (adHandler != null) {
            String key = adHandler.getKey();
            elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624619L) {
                System.out.println(elapsed + "");
            }
            return key;
        }
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
        return "";
    }

    @Override
    public void destroy() {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        this.adItem = null;
        this.pendingLoad = null;
        this.handler = null;
        EventHandler eventHandler = this.manager;
        if (eventHandler != null) {
            eventHandler.onFinished(this);
        }
        this.state = new AdLoadState(-1);
        this.destroyed = true;
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdLoadState getState() {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        AdLoadState currentState = this.state;
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
        return currentState;
    }

    @Override
    public void handleResult(AdLoader loader) {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(getKey())
                .append(StringDecoder.decode("")).append(StringDecoder.decode(loader.selectAndShowAd() != null && loader.selectAndShowAd().checkQueueHead() != null && loader.selectAndShowAd().checkQueueHead().isSingleLoad() ? "" : ""))
                .append(StringDecoder.decode("")).append(loader.getHeadLoader()).append(StringDecoder.decode(""))
                .append(loader.findBestLoader()).append(StringDecoder.decode("")).append(loader.getPriority()).toString();
        XYAdHandler adHandler = this.handler;
        AdLoaderChain bestLoader = null;
        // A missing handler is treated the same as a handler with no chain.
        if (adHandler != null) {
            bestLoader = adHandler.getLoaderChain();
        }
        if (bestLoader == null) {
            // Without a chain, remember the loader with the highest priority
            AdLoader previous = this.cachedLoader;
            // Example: cached priority 3 and new priority 5 replaces it; a new priority of 3 keeps
            // the cached loader.
            if (previous == null || previous.getPriority() < loader.getPriority()) {
                this.cachedLoader = loader;
            }
        } else {
            // Every link, including each fallback handler reached through an AdContext, gets the
            // same loader until getNext yields null.
            while (bestLoader != null) {
                bestLoader.updateBestLoader(loader);
                bestLoader = getNext(bestLoader);
            }
        }
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isReady() {
        boolean readyFlag;
        long startTime;
        long elapsed;
        startTime = System.currentTimeMillis();
        readyFlag = this.ready;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
        return readyFlag;
    }



    @Override
    public void loadAd(final AdCallback loadCallback) {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        if (isChainValid()) {
            StringDecoder.decode("");
            new StringBuilder()
                    .append(StringDecoder.decode(isSingleLoad() ? "" : "")).append(StringDecoder.decode(""))
                    .append(getKey()).append(StringDecoder.decode("")).toString();
            AdTask adTask = (AdTask) this.handler.getAdTask();
            AdCallback4 listener = adTask.getListener();
            List<AdCallback4> listeners = adTask.getListeners();
            // Unwraps one level when the task's listener is already a ListAdCallback, so the new
            // wrapper wraps the inner listener and list, not the earlier wrapper.
            if (listener instanceof ListAdCallback) {
                AdTask listAdCallback = (ListAdCallback) listener;
                listener = listAdCallback.getListener();
                listeners = listAdCallback.getListeners();
            }
            // Clears the task's state before handing it the new callback through handleResult.
            adTask.setState(null);
            adTask.handleResult(createListener(listener, listeners));
        }
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportEcpm(int code, double ecpm) {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public void setReady(boolean value) {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        this.ready = value;
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isSingleLoad() {
        long currentTimeMillis;
        boolean singleLoad;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        // Example: loadMode 0 or 2 gives false.
        if (this.loadMode == 1) {
            singleLoad = true;
        } else {
            singleLoad = false;
        }
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
        return singleLoad;
    }

    /**
     * For a link that is not an AdContext, chain.getNext is called directly, so chain must be
     * non-null.
     */
    public final AdLoaderChain getNext(AdLoaderChain chain) {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        // An AdContext passes on to its fallback handler instead of the plain next link
        if (chain instanceof AdContext) {
            AdLoaderChain fallback = ((AdContext) chain).getFallbackHandler();
            elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624619L) {
                System.out.println(elapsed + "");
            }
            return fallback;
        }
        AdLoaderChain next = chain.getNext();
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
        return next;
    }

    /**
     * Records the listener and list in adItem and adList, then returns a ListAdCallback over them
     * whose two overrides drive this request's state; the same object is kept in pendingLoad.
     */
    public AdCallback createListener(AdCallback4 listener, List<AdCallback4> list) {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        this.adItem = listener;
        this.adList = list;
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + getKey() + StringDecoder.decode("");
        ListAdCallback listCallback = new ListAdCallback(listener, list) {

            @Override
            public void onAdFailed(String error) {
                long currentTimeMillis;
                long elapsed;
                currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                String failMessage = StringDecoder.decode("") + AbstractAdRequest.this.getKey()
                        + StringDecoder.decode("") + error;
                // The failed state and its error message are stored even after destroy; only the
                // onFailed notification depends on the destroyed flag.
                AbstractAdRequest.this.state = new AdLoadState(2);
                AbstractAdRequest.this.state.setErrorMessage(error);
                if (!AbstractAdRequest.this.destroyed) {
                    AbstractAdRequest.this.manager.onFailed(AbstractAdRequest.this);
                }
                elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624619L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis;
                long elapsed;
                currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                String loadMessage = StringDecoder.decode("")
                        + AbstractAdRequest.this.getKey() + StringDecoder.decode("");
                // The loaded state replaces any earlier one before the destroyed check, so a late
                // load after destroy overwrites the -1 state without notifying the manager.
                AbstractAdRequest.this.state = new AdLoadState(1);
                if (!AbstractAdRequest.this.destroyed) {
                    XYAdHandler adHandler = AbstractAdRequest.this.handler;
                    if (adHandler != null) {
                        // The handler's message is copied only while a handler is still set;
                        // otherwise the new state keeps no message.
                        AbstractAdRequest.this.state.setMessage(adHandler.getMessage());
                    }
                    AbstractAdRequest.this.manager.onStarted(AbstractAdRequest.this);
                }
                elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624619L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        this.pendingLoad = listCallback;
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
        return listCallback;
    }



    @Override
    public void dispatchLoaded(AdLoader loader) {
        long currentTimeMillis;
        long elapsed;
        currentTimeMillis = System.currentTimeMillis();
        // Forwards the loader to the manager under code 3 with a null third argument.
        this.manager.dispatch(3, loader, null);
        elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624619L) {
            System.out.println(elapsed + "");
        }
    }


}
