/*
 * Runs one link of a chain of ad loaders for a slot: it starts requests, routes each loader
 * result, and picks which loader to deliver. isOpen starts the loaders in the headLoader chain,
 * skipping any whose eCPM cannot beat bestLoader, then scheduleLoad posts a delayed loadFromCache
 * on the main looper as a timeout. Loader results arrive through doLoad or onLoaderStarted, which
 * log into logBuffer and pass through dispatchLoader2, then onAllFinished. dispatchLoader2 either
 * collects the loader for the parallel timeout path, delivers it through onLoaderReady and cancels
 * the timeout, or keeps it as a candidate. retryLoad hands control to the next controller's
 * isOpen, or ends the chain through loadAd when there is none. The flags loaded, hasLoaded and
 * parallelEnabled, together with currentLoader, highestPrice and the shared logBuffer, tie these
 * paths together; when observers are registered, loadAd, onLoaderReady, onAllFinished and
 * retryLoad emit an AdEvent to them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Observable;
import java.util.Observer;

/**
 * Controllers are linked through the inherited next field. resolveHead, getLoaderHolder and
 * retryLoad walk or hand off along that link, so each controller only decides for its own loaders
 * before passing on.
 */
public abstract class AdLoaderController extends AdLoaderChain {
    /**
     * Stays null until addObserver first runs. Every notifyObservers call is guarded by
     * hasObservers, which checks for null first.
     */
    public LoaderObservable observable;
    /**
     * Filled by rebuildChain (splashLoader and bannerLoader) and by isOpen (bannerLoader).
     * getLoaderHolder may return a later controller's holder in place of this one.
     */
    public final AdLoaderHolder loaderHolder = new AdLoaderHolder();
    /**
     * Bound to the main looper, so the loadFromCache posted by scheduleLoad runs there.
     * removeCallbacksAndMessages(null) on this handler drops every pending post, which is how a
     * delivered loader cancels the timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once a loader has been delivered by dispatchLoader2 or tryReplaceLoader, or
     * after retryLoad ran loadAd. While true, a later success is not delivered a second time by
     * either method.
     */
    public boolean hasLoaded = false;
    /**
     * A value of -1 means no price has been recorded. isOpen stores an eCPM here, and retryLoad
     * sends a price event only when the value is zero or more.
     */
    public double highestPrice = -1.0d;
    /**
     * Holds the successful candidate kept while dispatchLoader2 cannot deliver yet.
     * tryReplaceLoader later delivers it if canReachLoader allows.
     */
    public AdLoader currentLoader = null;
    public volatile boolean cancelled = false;

    public AdLoaderController(AdSettings adSettings) {
        super(adSettings);
    }

    /**
     * Runs when the scheduleLoad delay expires. It first tries findLoader(tag, 0). Failing that,
     * and only on the last controller, it scans every enabled controller's collected loaders with
     * selectBest. If neither produced a loader, it falls back to retryLoad.
     */
    private void loadFromCache() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Switching to parallel mode first means results that arrive after the timeout go to
        // addLoaderToChain, where they are collected, in place of being delivered directly.
        this.parallelEnabled = true;
        this.loaded = false;
        AdLoader adLoaderFindLoader = findLoader(this.tag, 0);
        if (adLoaderFindLoader != null) {
            String str = this.logPrefix;
            StringDecoder.decode("");
            adLoaderFindLoader.getPositionId();
            enqueue(adLoaderFindLoader);
            this.loaded = true;
            onLoaderReady(adLoaderFindLoader);
            String str2 = this.logPrefix;
            StringDecoder.decode("");
            onAllFinished();
        } else {
            String str3 = this.logPrefix;
            StringDecoder.decode("");
            // Only a controller with no next link scans the chain. Earlier controllers skip the
            // scan and reach retryLoad, which opens the next controller.
            if (this.next == null) {
                // The scan starts at the controller returned by getHandler().isEnabled() and
                // follows getNext. The first controller whose non-empty list yields a non-null
                // selectBest result wins, and the loop stops there.
                AdLoaderChain adLoaderChainIsEnabled = getHandler().isEnabled();
                while (true) {
                    if (adLoaderChainIsEnabled == null) {
                        break;
                    }
                    if (adLoaderChainIsEnabled.loaders.size() > 0) {
                        AdLoader adLoaderSelectBest = selectBest(adLoaderChainIsEnabled.loaders);
                        if (adLoaderSelectBest != null) {
                            String str4 = this.logPrefix;
                            StringDecoder.decode("");
                            adLoaderSelectBest.getPositionId();
                            enqueue(adLoaderSelectBest);
                            this.loaded = true;
                            // This clears this controller's own list, even when the chosen loader
                            // came from another controller's list.
                            this.loaders.clear();
                            onLoaderReady(adLoaderSelectBest);
                            break;
                        }
                    }
                    adLoaderChainIsEnabled = adLoaderChainIsEnabled.getNext();
                }
                String str5 = this.logPrefix;
                StringDecoder.decode("");
                onAllFinished();
            }
            // This is reached from both branches above. If neither the cache lookup nor the scan
            // set loaded, control moves on through retryLoad.
            if (!this.loaded) {
                retryLoad();
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Runs on ThreadUtils2 from loadAd once a preferred loader exists. The loader argument feeds
     * only the logging lines; the listener receives onAdLoaded without it.
     */
    private void notifyLoadSuccess(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.logPrefix;
        StringDecoder.decode("");
        adLoader.getPositionId();
        String str2 = StringDecoder.decode("");
        AdListener4 adListener4 = this.callback;
        if (adListener4 != null) {
            adListener4.onAdLoaded();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Posted by onLoaderReady. When a handler is set, it appends the preferred loader's source
     * type, the mode, the loader's priority, the handler's trace info and the position id to the
     * handler log. It then dispatches the loader and calls the listener.
     */
    private void notifyAdLoaded() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.handler != null) {
            AdLoader preferredLoader = getPreferredLoader();
            if (preferredLoader != null) {
                XYAdHandler xYAdHandler = this.handler;
                String str1 = StringDecoder.decode("") + preferredLoader.getAdSource().getSourceType();
                xYAdHandler.appendLog(str1);
                String str2 = StringDecoder.decode("") + this.mode;
                xYAdHandler.appendLog(str2);
                String str3 = StringDecoder.decode("") + preferredLoader.getPriority();
                xYAdHandler.appendLog(str3);
                String str4 = StringDecoder.decode("") + xYAdHandler.getTraceInfo();
                xYAdHandler.appendLog(str4);
                String str5 = StringDecoder.decode("") + preferredLoader.getPositionId();
                xYAdHandler.appendLog(str5);
            }
        }
        // The preferred loader is fetched again here so the dispatch and the callback run whether
        // or not a handler is set.
        AdLoader preferredLoader2 = getPreferredLoader();
        String str = preferredLoader2 != null ? preferredLoader2.getPositionId() : "";
        String str6 = this.logPrefix + StringDecoder.decode("") + str + StringDecoder.decode("");
        dispatchLoader(preferredLoader2);
        AdListener4 adListener4 = this.callback;
        if (adListener4 != null) {
            adListener4.onAdLoaded();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Posted by loadAd when no preferred loader exists. It logs to the handler if one is present
     * and reports onAdFailed to the listener if one is set.
     */
    private void notifyAdFailed() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        XYAdHandler xYAdHandler = this.handler;
        if (xYAdHandler != null) {
            xYAdHandler.appendLog(StringDecoder.decode(""));
        }
        String str = this.logPrefix;
        StringDecoder.decode("");
        AdListener4 adListener4 = this.callback;
        if (adListener4 != null) {
            adListener4.onAdFailed(StringDecoder.decode(""));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Has an empty body apart from the timing check. tryReplaceLoader calls it just before
     * clear(true), so a subclass override runs at that reset point.
     */
    public void onLoadStart() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * The first controller in chain order that has a loaded loader supplies the result; otherwise
     * the call recurses down next, and returns null past the last link.
     */
    @Override
    public AdLoader resolveHead(boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdLoader adLoaderFindLoader = getLoadedLoader(z);
        if (adLoaderFindLoader != null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return adLoaderFindLoader;
        }
        AdLoaderChain adLoaderChain = this.next;
        if (adLoaderChain != null) {
            AdLoader adLoaderResolveHead = adLoaderChain.resolveHead(z);
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis3 + "");
            }
            return adLoaderResolveHead;
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis4 + "");
        }
        return null;
    }

    /**
     * Finishes the chain. It is reached from retryLoad when no next controller exists. onFinish
     * runs at the end of both branches.
     */
    public void loadAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // With observers registered, this method only emits an event. loadNext, the listener
        // callbacks and notifyStatus are all left to the observers.
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            this.observable.notifyObservers(adEvent);
        } else {
            // loadNext(null) can set loaded on its own. The preferred loader, not this return
            // value, decides between success and failure below.
            if (loadNext(null)) {
                this.loaded = true;
            }
            final AdLoader preferredLoader = getPreferredLoader();
            if (preferredLoader != null) {
                // The busy and loaded flags are set on the calling thread before the success
                // callback is handed to ThreadUtils2.
                this.busy = true;
                this.loaded = true;
                String str = this.logPrefix;
                StringDecoder.decode("");
                ThreadUtils2.execute(() -> notifyLoadSuccess(preferredLoader));
            } else {
                String str3 = this.logPrefix;
                StringDecoder.decode("");
                ThreadUtils2.execute(() -> notifyAdFailed());
            }
            XYAdHandler xYAdHandler = this.handler;
            if (xYAdHandler != null) {
                xYAdHandler.notifyStatus(this.tag);
            }
        }
        onFinish();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * The delay is requestTime milliseconds. isOpen calls this after starting requests, and the
     * post is dropped when dispatchLoader2, tryReplaceLoader or release clears mainHandler.
     */
    public void scheduleLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> loadFromCache(), this.requestTime);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Has an empty body apart from the timing check. It is called at the end of loadAd and
     * onLoaderReady, including when they only emitted an event.
     */
    public void onFinish() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Delivers a chosen loader. With observers present, it sends an event whose source is this
     * controller. The local path works from getPreferredLoader rather than the argument.
     */
    public void onLoaderReady(final AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            adEvent.source = this;
            this.observable.notifyObservers(adEvent);
        } else {
            // The preferred loader is marked used before loadNext runs, and the listener
            // notification is queued afterwards.
            AdLoader preferredLoader = getPreferredLoader();
            if (preferredLoader != null) {
                preferredLoader.markUsed();
            }
            loadNext(preferredLoader);
            String str = this.logPrefix;
            StringDecoder.decode("");
            ThreadUtils2.execute(() -> notifyAdLoaded());
            XYAdHandler xYAdHandler = this.handler;
            if (xYAdHandler != null) {
                xYAdHandler.notifyStatus(this.tag);
            }
        }
        onFinish();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * The observable is created lazily, so fields and hasObservers stay cheap for controllers that
     * never gain observers.
     */
    @Override
    public void addObserver(Observer observer) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.observable == null) {
            this.observable = new LoaderObservable();
        }
        this.observable.addObserver(observer);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Recurses to the end of the chain first. The deepest later controller whose holder has a
     * splashLoader wins. Example: in A to B to C with only C's splashLoader set, C returns its
     * holder, B passes it up, and A returns C's holder.
     */
    public AdLoaderHolder getLoaderHolder() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = this.next;
        // A next link that is not an AdLoaderController is ignored, and this controller's own
        // holder is returned.
        if (adLoaderChain != null && (adLoaderChain instanceof AdLoaderController)) {
            AdLoaderHolder loaderHolder = ((AdLoaderController) adLoaderChain).getLoaderHolder();
            if (loaderHolder.splashLoader != null) {
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1722935624526L) {
                    System.out.println(jCurrentTimeMillis2 + "");
                }
                return loaderHolder;
            }
        }
        AdLoaderHolder adLoaderHolder = this.loaderHolder;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
        return adLoaderHolder;
    }

    /**
     * Routes one loader result. When the chain is empty and a loader was already delivered, it
     * only reports a successful, unexpired loader. Otherwise it rebuilds the holder and then
     * handles the result by success or failure, and by parallel or serial mode.
     */
    public void dispatchLoader2(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // This late-result branch neither rebuilds the chain nor delivers anything. It only
        // records the success and refreshes status when hasSlot holds.
        if (isEmpty() && this.hasLoaded) {
            String str = this.logPrefix;
            StringDecoder.decode("");
            if (adLoader.loadSucceeded && !adLoader.isExpired()) {
                reportSuccess(adLoader);
                reportLoader(this.tag, adLoader);
                if (hasSlot()) {
                    this.handler.notifyStatus(this.tag);
                }
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return;
        }
        // Runs before logging, so the holder already reflects this result when later steps read
        // it.
        rebuildChain();
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getPositionId());
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getPriority());
        this.logBuffer.append(StringDecoder.decode(""));
        if (adLoader.loadSucceeded) {
            reportSlot(adLoader);
            // Once loadFromCache has switched to parallel mode, successes are only collected;
            // selection happens through the timeout path.
            if (this.parallelEnabled) {
                addLoaderToChain(adLoader);
                long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis5 > 1722935624526L) {
                    System.out.println(jCurrentTimeMillis5 + "");
                }
                return;
            }
            // A success is delivered at once only if nothing was delivered yet and canReachLoader
            // accepts it; otherwise it becomes a candidate.
            boolean z = canReachLoader(adLoader);
            if (!this.hasLoaded && z) {
                // Cancels the pending loadFromCache so the timeout cannot deliver a second loader.
                this.mainHandler.removeCallbacksAndMessages(null);
                this.loaded = true;
                this.logBuffer.append(StringDecoder.decode(""));
                reportSuccess(adLoader);
                reportLoader(this.tag, adLoader);
                enqueue(adLoader);
                String str3 = this.logPrefix;
                StringDecoder.decode("");
                adLoader.getSourceName();
                String str4 = StringDecoder.decode("");
                adLoader.getPositionId();
                String str5 = StringDecoder.decode("");
                adLoader.getPositionId();
                this.currentLoader = adLoader;
                onLoaderReady(adLoader);
                this.hasLoaded = true;
            } else {
                // Keeps the candidate with the smaller priority value. isHigherPriority(current,
                // new) is true when the current priority is greater. Example: current 3 and new 1
                // replaces the candidate; current 1 and new 3 keeps it; equal priorities keep it.
                AdLoader adLoader2 = this.currentLoader;
                if (adLoader2 == null || isHigherPriority(adLoader2, adLoader)) {
                    this.currentLoader = adLoader;
                }
                String str6 = this.logPrefix;
                StringDecoder.decode("");
                adLoader.getSourceName();
                String str7 = StringDecoder.decode("");
                adLoader.getPositionId();
                String str8 = StringDecoder.decode("");
                adLoader.getPositionId();
                this.logBuffer.append(StringDecoder.decode(""));
                reportSuccess(adLoader);
                reportLoader(this.tag, adLoader);
            }
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis3 + "");
            }
            return;
        }
        String str10 = this.logPrefix;
        StringDecoder.decode("");
        adLoader.getSourceName();
        String str11 = StringDecoder.decode("");
        adLoader.getPositionId();
        String str12 = StringDecoder.decode("");
        adLoader.getPositionId();
        // In parallel mode a failure is only logged, because the timeout path already owns the
        // selection.
        if (this.parallelEnabled) {
            String str13 = this.logPrefix;
            StringDecoder.decode("");
            long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis6 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis6 + "");
            }
            return;
        }
        // In serial mode a failure gives the stored candidate a chance to be delivered, or resets
        // and retries when every loader is done with none kept.
        tryReplaceLoader(adLoader);
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis4 + "");
        }
    }

    /**
     * Hands control onward. It emits a price event to observers when a price exists, then opens
     * the next controller, or ends the chain with loadAd when this is the last link.
     */
    public void retryLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The price event does not stop the method; the hand-off below still runs after observers
        // are notified.
        if (hasObservers() && this.highestPrice >= 0.0d) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            adEvent.price = this.highestPrice;
            this.observable.notifyObservers(adEvent);
        }
        if (this.next != null) {
            String str = this.logPrefix;
            StringDecoder.decode("");
            // The shared log buffer is emptied before the next controller starts appending its own
            // entries.
            this.logBuffer.setLength(0);
            this.next.isOpen();
        } else {
            String str2 = this.logPrefix;
            StringDecoder.decode("");
            loadAd();
            // Set after loadAd, so later results for this controller take the late-result branch
            // of dispatchLoader2 once its chain is empty.
            this.hasLoaded = true;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Returns null unless loaded is set. With a headLoader, the answer is its ready loader.
     * Without one, and only when z is true, it picks a loader, enqueues it, and calls itself again
     * to read the result.
     */
    public AdLoader getLoadedLoader(boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.loaded) {
            if (this.headLoader != null) {
                AdLoader adLoader = this.headLoader.getReadyLoader();
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1722935624526L) {
                    System.out.println(jCurrentTimeMillis2 + "");
                }
                return adLoader;
            }
            if (z) {
                AdLoader adLoaderPickLoader = pickLoader(false);
                if (adLoaderPickLoader != null) {
                    String str2 = this.logPrefix;
                    StringDecoder.decode("");
                    adLoaderPickLoader.getPositionId();
                    this.loaded = true;
                    enqueue(adLoaderPickLoader);
                    AdLoader adLoaderFindLoader = getLoadedLoader(z);
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis3 > 1722935624526L) {
                        System.out.println(jCurrentTimeMillis3 + "");
                    }
                    return adLoaderFindLoader;
                }
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis4 + "");
        }
        return null;
    }

    /**
     * Returns the live shared buffer that all logging methods append to. retryLoad empties it with
     * setLength(0).
     */
    public StringBuffer getLogBuffer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        StringBuffer stringBuffer = this.logBuffer;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return stringBuffer;
    }

    /**
     * Collects a successful loader in parallel mode. It reports the loader, appends it, sets
     * finished, and adds it to loaders, the list that loadFromCache scans with selectBest. A null
     * loader is only logged.
     */
    public void addLoaderToChain(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adLoader != null) {
            String str = this.logPrefix;
            StringDecoder.decode("");
            adLoader.getSourceName();
            String str2 = StringDecoder.decode("");
            adLoader.getPositionId();
            String str3 = StringDecoder.decode("");
            adLoader.getPositionId();
            this.logBuffer.append(StringDecoder.decode(""));
            reportSuccess(adLoader);
            reportLoader(this.tag, adLoader);
            this.logBuffer.append(StringDecoder.decode(""));
            appendLoader(adLoader);
            this.finished = true;
            this.loaders.add(adLoader);
            if (hasSlot()) {
                this.handler.notifyStatus(this.tag);
            }
        } else {
            String str4 = this.logPrefix;
            StringDecoder.decode("");
        }
        // tryFinish runs for null and non-null loaders alike.
        tryFinish();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Logs the loader's status text, position id and priority, then runs the same routing as
     * onLoaderStarted: dispatchLoader2 followed by onAllFinished.
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str0 = this.logPrefix;
        StringDecoder.decode("");
        adLoader.getSourceName();
        String str = StringDecoder.decode("");
        adLoader.getPositionId();
        String str2 = StringDecoder.decode("");
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getStatusText());
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getPositionId());
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getPriority());
        this.logBuffer.append(StringDecoder.decode(""));
        dispatchLoader2(adLoader);
        onAllFinished();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Returns true only when the observable exists and has at least one observer. This check picks
     * the event branch in loadAd, onLoaderReady, onAllFinished and retryLoad.
     */
    public boolean hasObservers() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        Observable observable = this.observable;
        if (observable != null && observable.countObservers() > 0) {
            z = true;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * Pending posts are removed before the superclass releases its state, so a queued
     * loadFromCache cannot run afterwards.
     */
    @Override
    public void release() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        LoaderObservable loaderObservable = this.observable;
        if (loaderObservable != null) {
            loaderObservable.deleteObservers();
        }
        super.release();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Uses a strict comparison, so equal priorities return false.
     */
    public boolean isHigherPriority(AdLoader adLoader, AdLoader adLoader2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = adLoader.getPriority() > adLoader2.getPriority();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * When a candidate exists, nothing was delivered yet, and it is reachable, it is delivered and
     * the timeout is cancelled. When every loader is done and no candidate exists, the controller
     * resets and, in serial mode, retries.
     */
    public void tryReplaceLoader(final AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.currentLoader != null && !this.hasLoaded && canReachLoader(this.currentLoader)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loaded = true;
            String str = this.logPrefix;
            StringDecoder.decode("");
            this.currentLoader.getSourceName();
            String str2 = StringDecoder.decode("");
            this.currentLoader.getPositionId();
            String str3 = StringDecoder.decode("");
            this.currentLoader.getPositionId();
            enqueue(this.currentLoader);
            onLoaderReady(this.currentLoader);
            this.hasLoaded = true;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return;
        }
        // The reset path cancels the timeout, clears loaded, calls the onLoadStart hook, then
        // clear(true), in that order.
        if (isAllLoaded() && this.currentLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loaded = false;
            onLoadStart();
            clear(true);
            // In parallel mode no retry is started here, because the timeout path has already
            // taken over.
            if (!this.parallelEnabled) {
                String str5 = this.logPrefix;
                StringDecoder.decode("");
                retryLoad();
            }
        }
        // The delivery path returns early and skips tryFinish; only the reset path and the
        // fall-through reach it.
        tryFinish();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Decides whether to report the slot as finished to the handler. With observers present, it
     * only emits an event.
     */
    @Override
    public void onAllFinished() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            this.observable.notifyObservers(adEvent);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return;
        }
        // When every loader is done, only the last controller reports; earlier ones leave it to
        // retryLoad's hand-off.
        if (isAllLoaded()) {
            if (this.next == null) {
                getHandler().onSlotFinished(this.slotId);
            }
        } else {
            // Entered when the chain is invalid or a loader is already loaded. Example: parallel
            // mode, loaded, chain valid, no preferred loader, next present; both parallel checks
            // fail, and isChainValid then reports the slot finished.
            if (!isChainValid() || this.loaded) {
                if (this.parallelEnabled) {
                    if (getPreferredLoader() != null) {
                        getHandler().onSlotFinished(this.slotId);
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis3 > 1722935624526L) {
                            System.out.println(jCurrentTimeMillis3 + "");
                        }
                        return;
                    }
                    if (this.next == null) {
                        getHandler().onSlotFinished(this.slotId);
                        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis4 > 1722935624526L) {
                            System.out.println(jCurrentTimeMillis4 + "");
                        }
                        return;
                    }
                }
                // In serial mode, or when the parallel checks did not report, a valid chain
                // reports here. An invalid chain with no parallel match reports nothing.
                if (isChainValid()) {
                    getHandler().onSlotFinished(this.slotId);
                    long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis5 > 1722935624526L) {
                        System.out.println(jCurrentTimeMillis5 + "");
                    }
                    return;
                }
            } else {
                // A valid chain that is still loading reports only on the last controller.
                if (this.next == null) {
                    getHandler().onSlotFinished(this.slotId);
                }
                long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis6 > 1722935624526L) {
                    System.out.println(jCurrentTimeMillis6 + "");
                }
                return;
            }
        }
        long jCurrentTimeMillis7 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis7 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis7 + "");
        }
    }

    /**
     * Delegates to getLoaderHolder, so the sibling is the deepest later holder with a
     * splashLoader, or this controller's own holder.
     */
    @Override
    public AdLoaderHolder getSibling() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdLoaderHolder loaderHolder = getLoaderHolder();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return loaderHolder;
    }

    /**
     * Starts this controller's requests. It clears the collected list, retries at once if the
     * chain is empty, and otherwise starts each loader that can beat bestLoader. It then schedules
     * the loadFromCache timeout.
     */
    @Override
    public void isOpen() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Clears what a previous round collected, so loadFromCache's scan sees only results from
        // this round.
        this.loaders.clear();
        if (isEmpty()) {
            retryLoad();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return;
        }
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            String str2 = this.logPrefix;
            StringDecoder.decode("");
            adLoader.getSourceName();
            String str3 = StringDecoder.decode("");
            adLoader.getPositionId();
            String str4 = StringDecoder.decode("");
            adLoader.getAdSource().getSourceType();
            String str5 = StringDecoder.decode("");
            this.logBuffer.append(StringDecoder.decode(""));
            this.logBuffer.append(getMode());
            this.logBuffer.append(StringDecoder.decode(""));
            // A tie counts as unable to outbid. Example: bestLoader eCPM 5.0 and loader eCPM 5.0
            // gives !(5.0 < 5.0), which is true, so the loader is skipped; eCPM 6.0 is started.
            double dAs = adLoader.getEcpm();
            AdLoader currentBest = this.bestLoader;
            // A loader that cannot outbid the current best is skipped instead of started
            if (currentBest != null && !(currentBest.getEcpm() < dAs)) {
                StringDecoder.decode("");
                String str6 = this.logPrefix + StringDecoder.decode("") + adLoader.getPositionId()
                        + StringDecoder.decode("") + dAs + StringDecoder.decode("")
                        + this.bestLoader.getEcpm() + StringDecoder.decode("");
                AdLoader adLoaderNext = adLoader.getNextLoader();
                reportSuccess(adLoader);
                adLoader = adLoaderNext;
            } else {
                adLoader.startLoad();
                getHandler().onRequestStarted(this.slotId);
                adLoader = adLoader.getNextLoader();
            }
            // Records the eCPM of the last loader walked, whether it was skipped or started, and
            // not the maximum. Example: eCPMs 8.0 then 3.0 leave highestPrice at 3.0.
            if (adLoader == null) {
                this.highestPrice = dAs;
            }
        }
        // Checked again after the walk; an empty chain retries in place of scheduling the timeout.
        if (isEmpty()) {
            retryLoad();
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1722935624526L) {
                System.out.println(jCurrentTimeMillis3 + "");
            }
            return;
        }
        // The timeout is scheduled only after every request in the chain has been issued or
        // skipped.
        scheduleLoad();
        this.loaderHolder.bannerLoader = this.headLoader;
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis4 + "");
        }
    }

    /**
     * Walks only the leading run of finished loaders and stops at the first unfinished one.
     * splashLoader persists across calls, and a later finished, unconsumed loader replaces it only
     * while the current one has not succeeded.
     */
    public void rebuildChain() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        // Example: A finished and failed, B finished and succeeded, C unfinished. The splash
        // becomes A, then B replaces it, and the walk stops at C.
        while (adLoader != null && adLoader.loadFinished) {
            if (this.loaderHolder.splashLoader != null) {
                if (!this.loaderHolder.splashLoader.loadSucceeded && !adLoader.isConsumed()) {
                    this.loaderHolder.splashLoader = adLoader;
                }
            } else {
                this.loaderHolder.splashLoader = adLoader;
            }
            adLoader = adLoader.getNextLoader();
        }
        // The banner choice prefers currentLoader, then the splash's next loader, then the next
        // controller's headLoader. It is left unchanged when none of these exists.
        if (this.loaderHolder.splashLoader != null) {
            if (this.currentLoader != null) {
                this.loaderHolder.bannerLoader = this.currentLoader;
            } else {
                AdLoader adLoaderNext = this.loaderHolder.splashLoader.getNextLoader();
                if (adLoaderNext != null) {
                    this.loaderHolder.bannerLoader = adLoaderNext;
                } else if (this.next != null && this.next.headLoader != null) {
                    this.loaderHolder.bannerLoader = this.next.headLoader;
                }
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Logs the loader's eCPM, status text, position id and priority, then routes it like doLoad
     * through dispatchLoader2 and onAllFinished.
     */
    @Override
    public void onLoaderStarted(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.logPrefix;
        StringDecoder.decode("");
        adLoader.getSourceName();
        String str2 = StringDecoder.decode("");
        adLoader.getPositionId();
        String str3 = StringDecoder.decode("");
        adLoader.getEcpm();
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getStatusText());
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getPositionId());
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(adLoader.getPriority());
        this.logBuffer.append(StringDecoder.decode(""));
        dispatchLoader2(adLoader);
        onAllFinished();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935624526L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }
}
