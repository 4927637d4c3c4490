/*
 * Keeps one ad request's loaders as a doubly linked list (headLoader to tailLoader, joined through
 * each loader's getNext/getPrevious) and can link to a further chain of the same runtime class
 * through next. The constructor copies all request settings from an AdSettings and its handler.
 * Subclasses decide which loader leads, how a loader loads and what happens at the end. The base
 * class offers list edits (push to front, append, unlink, index, size, loop check), ranking by
 * ecpm, then weight, then sort index, and cache fallbacks that can replace the whole list with one
 * loader. It also spreads bid prices to loaders, the handler and the chains that follow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply resolveHead, doLoad, readiness and display. The base class calls onAllFinished
 * only from tryFinish, and onLoaderStarted only from loadAndNotify.
 */
public abstract class AdLoaderChain {

    /**
     * Read from the builder's getTimeout(). applyPrices hands per-platform prices to each loader
     * only when it is 0, and updateBestLoader checks it for 1.
     */
    public final int mode;

    /**
     * Taken from handler.getTag() and passed to handler.recordLoader when loadNext replaces a
     * loader.
     */
    public final String tag;

    /**
     * Receives failures through notifyCallback and is set to null by release(). getCallback() does
     * not read this field; it returns the handler's listener instead.
     */
    @Nullable
    public AdCallback callback;

    public final NativeAdInfo config;

    public final String sceneId;

    /**
     * Used by most delegating methods. The constructor calls getTag() and getPositionKey() on it,
     * so the builder must supply a non-null handler. loadNext and getPositionId also check it for
     * null.
     */
    public final XYAdHandler handler;

    /**
     * Passed to AdLoaderSelector and returned by getUnitId(). applyPrices adds a child chain's
     * value to AdPositionCache when no price ad can be built.
     */
    public final String unitId;

    public final Context context;

    /**
     * Read from getRetries() and passed as the count argument of EcpmCalculator.createAd.
     */
    public final int count;

    /**
     * Read from getUserAgent(). It is the key for every handler slot call (notifySlot, hasSlot,
     * findLoader, updatePlatformAd) and for the match in dispatchLoader.
     */
    public String slotId;

    public AdSettings.AdRequestInfo requestParams;

    public List<AdLoader> loaders;

    public boolean autoLoad;

    public boolean finished;

    public boolean useCache;

    public boolean enabled;

    public boolean hasFallback;

    /**
     * Accumulates a text trace of every enqueue, append, removal and chain restart. isChainValid
     * sends the whole buffer to EventReporter when it finds a loop, and this class never empties
     * it.
     */
    public StringBuffer logBuffer;

    /**
     * Read from getPosition() and passed as the first argument of EcpmCalculator.createAd.
     */
    public final int index;

    /**
     * First loader of the list; null means the list is empty. isEmpty, size, indexOf and every
     * list walk start here.
     */
    public AdLoader headLoader;

    /**
     * Last loader of the list. appendLoader links after it whenever headLoader is non-null, so the
     * two must be kept in step.
     */
    public AdLoader tailLoader;

    public String logPrefix;

    public String chainKey;

    /**
     * When true, loadAndNotify writes a bid record to BidCache for each loader it starts.
     */
    public boolean parallelEnabled;

    /**
     * Set to true only by release(), which also passes it on to every chain reached through next.
     */
    public boolean destroyed;

    public boolean busy;

    public long requestTime;

    /**
     * Set by markLoaded(), by startChain and by the successful paths of loadNext.
     */
    public boolean loaded;

    /**
     * Per-platform PlatformAd map built by applyPrices. It is null when no prices were given, and
     * the same map is shared with the child chain and every chain after it.
     */
    public Map<String, EcpmCalculator.PlatformAd> sourceResults;

    /**
     * Read from getTitle(). It labels every PlatformAd that applyPrices builds or falls back to.
     */
    @Nullable
    public final String priceTag;

    /**
     * Loader with the highest ecpm passed to updateBestLoader so far. A tie keeps the loader
     * already held.
     */
    public AdLoader bestLoader;

    public boolean reportEnabled;

    /**
     * The following chain. Only setParent assigns it. tryFinish acts only when it is null, and
     * release walks it recursively.
     */
    public AdLoaderChain next;

    /**
     * Reads every setting once from the builder; the getter names do not match the fields they
     * fill (getTimeout into mode, getError into callback), so follow the assignments. The chain
     * starts with an empty loader list, not busy and not enabled. hasFallback is read from the
     * global AdPositionCache instead of the builder.
     */
    public AdLoaderChain(AdSettings builder) {
        handler = builder.getAdHandler();
        slotId = builder.getUserAgent();
        mode = builder.getTimeout();
        unitId = builder.getSessionId();
        sceneId = builder.getUrl();
        tag = handler.getTag();
        callback = builder.getError();
        config = builder.getState();
        context = builder.getAppContext();
        count = builder.getRetries();
        requestParams = builder.getRequestInfo();
        busy = false;
        chainKey = handler.getPositionKey() + StringDecoder.decode("");
        loaders = new ArrayList<>();
        hasFallback = AdPositionCache.getInstance().checkEnabled();
        logBuffer = new StringBuffer();
        useCache = builder.isEnabled();
        reportEnabled = builder.isLoaded();
        priceTag = builder.getTitle();
        index = builder.getPosition();
        enabled = false;
    }

    /**
     * Called by tryFinish only when this chain has no next chain and its loader list passes
     * isChainValid.
     */
    public abstract void onAllFinished();

    /**
     * Hook that runs after the loader is flagged as started and before the handler's listener
     * hears of it.
     */
    public abstract void onLoaderStarted(AdLoader loader);

    /**
     * isCurrent passes false and getPreferredLoader passes true.
     */
    public abstract AdLoader resolveHead(boolean preferLow);

    /**
     * Called by startLoader after the loader has been marked started, so it runs at most once per
     * loader through that path.
     */
    public abstract void doLoad(AdLoader head);

    public abstract boolean isReady();

    public abstract void showAd(Activity activity, int groupIndex);

    public abstract void isOpen();

    /**
     * Starts a loader at most once. The loadStarted flag is set before the hook and the listener
     * run, so a call back into this method for the same loader returns at once. Unlike
     * startLoader, it does not call doLoad; it only records the start and tells listeners.
     */
    private void loadAndNotify(AdLoader loader) {
        // Like every method here, the body is wrapped in a timer that prints the elapsed
        // milliseconds only above a fixed limit; the timer never changes what the method returns.
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return;
        }
        loader.markLoadStart();
        loader.loadStarted = true;
        onLoaderStarted(loader);
        // The handler's listener, not the callback field. It may be null when the handler or its
        // listener is missing.
        if (this.getCallback() != null) {
            this.getCallback().onLoaderStart(loader);
        }
        // The record is written with its first flag false and the current time, using ids from
        // both the loader and its statistics bean.
        if (parallelEnabled) {
            BidCache.getInstance().cacheBidRecord(false, loader.getStatisticsAdBean().getPositionId(), loader.getSourceId(),
                    loader.getStatisticsAdBean().getSourceId(), loader.getPositionId(),
                    loader.getAdCode(),
                    loader.getStatisticsAdBean().getAdType(),
                    loader.getStatisticsAdBean().getPriority(), false,
                    System.currentTimeMillis());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Same once-only guard on loadStarted as loadAndNotify, but it hands the loader to the
     * subclass's doLoad and does not notify listeners.
     */
    private void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return;
        }
        loader.markLoadStart();
        loader.loadStarted = true;
        doLoad(loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Compares by identity with resolveHead(false). When that returns null the answer is false,
     * even for a null argument.
     */
    public boolean isCurrent(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader head = resolveHead(false);
        if (head != null && head == loader) {
            result = true;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Moves a loader to the front of the list. If it already is the head, it only logs. Otherwise
     * it is first unlinked from wherever it sits without being marked consumed, then linked before
     * the current head. Example: list [A], enqueue B gives B<->A with tail A. On an empty list B
     * becomes head and tail alone.
     */
    public void enqueue(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getSortIndex()).append(StringDecoder.decode(""));
        if (loader == headLoader) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return;
        }
        logBuffer.append(StringDecoder.decode(""));
        // Unlinking first keeps the loader's old neighbours, in this chain or its owning chain,
        // from still pointing at it after it moves.
        logRemoval(loader, false);
        if (headLoader != null) {
            headLoader.setPrevious(loader);
            loader.setNext(headLoader);
            // A head with no next loader is also the last one, so it becomes the tail once the new
            // loader sits in front of it.
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            // Clears any links left from an earlier list so the lone loader neither points at nor
            // is reached from stale neighbours.
            loader.setPrevious(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        headLoader = loader;
        loader.setChain(this);
        // indexOf walks from the new head, so this always stores 0 here.
        loader.setChainIndex(indexOf(loader));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Orders loaders by ecpm, then weight, then sort index, each larger value ranking higher. Two
     * non-null loaders never compare as 0: when all three values match it returns -1. Example:
     * ecpm 5 vs 3 gives 1; equal ecpm and weight with sort index 4 vs 1 gives 1, and 1 vs 1 gives
     * -1. A non-null loader outranks null, and two nulls give 0.
     */
    public int compare(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();
        int result = -1;
        if (a != null && b != null) {
            if (a.getEcpm() == b.getEcpm()) {
                if (a.getWeight() == b.getWeight()) {
                    if (a.getSortIndex() > b.getSortIndex()) {
                        result = 1;
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722935624527L) {
                        System.out.println(costTime + "");
                    }
                    return result;
                }
                if (a.getWeight() > b.getWeight()) {
                    result = 1;
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624527L) {
                    System.out.println(costTime + "");
                }
                return result;
            }
            if (a.getEcpm() > b.getEcpm()) {
                result = 1;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return result;
        } else if (a != null && b == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return 1;
        } else if (a == null && b != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return -1;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return 0;
    }

    /**
     * True only when the handler exists, has a listener, and that listener is not closed. loadNext
     * passes the result to the bidding loader lookup.
     */
    public boolean hasUsableHandler() {
        long startTime = System.currentTimeMillis();
        boolean result = getHandler() != null && getHandler().getAdListener() != null
                && !getHandler().getAdListener().isClosed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = this.mode;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isValid();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public void markLoaded() {
        long startTime = System.currentTimeMillis();
        this.loaded = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Only the last chain in the next line finishes. isChainValid runs first and may cut a loop in
     * the list as a side effect even when onAllFinished is not called.
     */
    public void tryFinish() {
        long startTime = System.currentTimeMillis();
        if (next == null && isChainValid()) {
            String msg = logPrefix + StringDecoder.decode("");
            onAllFinished();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Sets next, the following chain, and rejects any chain whose runtime class differs from this
     * one's, subclass or superclass alike. On rejection next stays unchanged.
     */
    public void setParent(AdLoaderChain parent) {
        long startTime = System.currentTimeMillis();
        if (parent.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            throw exception;
        }
        next = parent;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Decides from the loader's source whether a cached ad exists for its position. An empty
     * source gives false. On a cache hit the loader gets flag 8, the same flag buildResult checks,
     * and is marked as a cache hit. A miss leaves the loader untouched.
     */
    public boolean canShowAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String source = loader.sourceInfo.getSource();
        // Debug 模式下如果设置了 lastSource，使用它
        if (AppBootstrap.isDebugBuild() && !TextUtils.isEmpty(AdLoadManager.lastSource)) {
            // The override is written into the loader's own source info, so it stays after this
            // call returns.
            loader.sourceInfo.setSource(AdLoadManager.lastSource);
            source = AdLoadManager.lastSource;
        }
        if (TextUtils.isEmpty(source)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        StringDecoder.decode("");
        String msg3 = StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        if (AdLoadManager.hasCachedAd(loader.getPositionId(), source)) {
            String msg = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + source + StringDecoder.decode("");
            loader.addFlag(8);
            loader.setCacheHit(true);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return true;
        }
        StringDecoder.decode("");
        String msg2 = StringDecoder.decode("") + source + StringDecoder.decode("");
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return false;
    }

    /**
     * Logs position ids from startLoader onward, up to and including until, or to the end of the
     * list if until is never met. isChainValid passes a loader already on the walk, so the walk
     * ends even when the list loops.
     */
    public void appendChain(AdLoader startLoader, AdLoader until) {
        long startTime = System.currentTimeMillis();
        AdLoader current = startLoader;
        while (current != null) {
            logBuffer.append(current.getPositionId());
            logBuffer.append(StringDecoder.decode(""));
            if (current == until) {
                current = null;
            } else {
                current = current.getNext();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    public void setRequestTime(long requestTime) {
        long startTime = System.currentTimeMillis();
        this.requestTime = requestTime;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    public boolean isParallelEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.parallelEnabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Zero-based position found by walking from the head. It returns -1 only for an empty list. A
     * loader not in the list gets the list size. Example: for [A, B, C], indexOf(C) is 2 and
     * indexOf(X) is 3.
     */
    public int indexOf(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        if (current == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return -1;
        }
        int index = 0;
        while (current != null && current != loader) {
            current = current.getNext();
            index++;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return index;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loaded;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public XYAdHandler getHandler() {
        long startTime = System.currentTimeMillis();
        XYAdHandler result = this.handler;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean result = this.finished;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Logs the loader's position id and sort index before unlinking it. success is passed through
     * to removeLoader, where true marks the loader consumed.
     */
    public void logRemoval(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getSortIndex()).append(StringDecoder.decode(""));
        removeLoader(loader, success);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Delegates to the handler with fallback disabled.
     */
    public AdLoader pickLoader(boolean needNext) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getHandlerLoader(needNext, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return loader;
    }

    /**
     * Chooses the error code in this order: flag 8 on the loader gives 605 whatever the booleans
     * are; otherwise no current and no loaded ad gives -500; any other case gives 503. Example:
     * hasCurrent false, hasLoaded true, no flag gives 503. The message depends only on hasCurrent
     * and the flag.
     */
    public AdError2 buildResult(AdLoader loader, boolean hasCurrent, boolean hasLoaded) {
        long startTime = System.currentTimeMillis();
        String msg;
        if (hasCurrent) {
            msg = loader.hasFlag(8) ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            msg = StringDecoder.decode("");
        }
        AdError2 result = new AdError2(loader.hasFlag(8) ? 605 : (!hasCurrent && !hasLoaded ? -500 : 503), msg);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * The field is read into a local once, so the null check and the onFail call use the same
     * reference.
     */
    public void notifyCallback(AdError2 error) {
        long startTime = System.currentTimeMillis();
        AdCallback cb = callback;
        if (cb == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return;
        }
        cb.onFail(error);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Walks the list and returns false at the first loader that fails isLoaderValid. A loader met
     * twice means the links loop. In that case the path so far is logged, one link is cut, the
     * trace is reported, and the walk stops; the method then returns true for the loaders checked
     * before the repeat.
     */
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        Set visited = new HashSet();
        while (current != null) {
            if (!isLoaderValid(current)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624527L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            if (visited.contains(current)) {
                // the chain loops back on itself: log it and cut the link
                logBuffer.append(StringDecoder.decode(""));
                appendChain(headLoader, current);
                logBuffer.append(StringDecoder.decode(""));
                // The link cut is the next pointer of the repeated loader's own previous
                // neighbour, and reporting happens after the cut.
                AdLoader prev = current.getPrevious();
                if (prev != null) {
                    prev.setNext(null);
                }
                EventReporter.reportSimple(1, logBuffer.toString());
                current = null;
            } else {
                visited.add(current);
                current = current.getNext();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return true;
    }

    /**
     * Null is ignored. Otherwise the held loader is replaced only by a strictly higher ecpm.
     * Example: held 3.0, offered 3.0 keeps the held one; offered 4.5 replaces it.
     */
    public void updateBestLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return;
        }
        double ecpm = loader.getEcpm();
        if (bestLoader == null) {
            bestLoader = loader;
        } else if (bestLoader.getEcpm() < ecpm) {
            bestLoader = loader;
        }
        if (mode == 1) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + getUnitId() + StringDecoder.decode("") + bestLoader.getEcpm();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Delegates to AdLoaderSelector with this chain's unit id and handler, always passing false as
     * the last argument.
     */
    public AdLoader[] getLoaders(AdLoader loader, boolean prioritizeObtained) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.pickLoaders(unitId, handler, loader, prioritizeObtained, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public AdLoader getHandlerLoader(boolean preferActive, boolean allowFallback) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = handler.obtainLoader(preferActive, allowFallback);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return loader;
    }

    /**
     * True only when every loader in the list has finished and none succeeded; any success or any
     * loader still loading gives false. An empty list gives true.
     */
    public boolean isAllLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722935624527L) {
                        System.out.println(costTime + "");
                    }
                    return false;
                }
                current = current.getNext();
            } else {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624527L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return true;
    }

    /**
     * Tells the handler about this chain's slot by slotId.
     */
    public void reportSlot(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getHandler().notifySlot(slotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Builds PlatformAd price records from a platform-to-price map. Negative prices are left out
     * of the maximum, count and average, but still get records at the maximum price. The records
     * are pushed to the handler, to every loader (mode 0), and to the child chain and the chains
     * after it. Example: {a: 2.0, b: 4.0, c: -1} gives max 4.0 from b, two valid prices and an
     * average of 3.0.
     */
    public void applyPrices(Map<String, Double> prices, AdLoaderChain child) {
        long startTime = System.currentTimeMillis();
        Map<String, EcpmCalculator.PlatformAd> adResults = null;
        double maxPrice = 0.0;
        EcpmCalculator.PlatformAd bestAd = null;
        double avgPrice = 0.0;
        int validCount = 0;
        String maxPlatform = StringDecoder.decode("");
        XYAdHandler.AdRequestHelper adRequestHelper = new XYAdHandler.AdRequestHelper(handler);
        // With an empty map nothing is built: sourceResults becomes null and the handler receives
        // a default record with max and average 0.
        if (prices.size() > 0) {
            adResults = new HashMap<String, EcpmCalculator.PlatformAd>();
            double sum = 0.0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue();
                String platform = entry.getKey();
                if (price < 0) {
                    continue;
                }
                validCount++;
                if (maxPrice < price) {
                    maxPrice = price;
                    maxPlatform = platform;
                }
                sum += price;
            }
            // A positive sum implies at least one valid price, so the division never divides by
            // zero. When every price is negative or zero, the average stays 0.
            if (sum > 0) {
                avgPrice = sum / validCount;
            }
            // Adds an average entry to the caller's map, so the map must accept puts. The second
            // loop then covers this entry too, giving it a record and a slot in adResults.
            prices.put(StringDecoder.decode(""), avgPrice);
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String platform = entry.getKey();
                String platformName = StringDecoder.decode("").equals(platform) ? StringDecoder.decode("") : platform;
                EcpmCalculator.PlatformAd ad = null;
                // Records are built only when a child chain is given. Without one, adResults still
                // gets every platform key, each mapped to null.
                if (child != null) {
                    double price = entry.getValue();
                    // a negative price falls back to the highest one
                    boolean fallback = price < 0;
                    if (fallback) {
                        price = maxPrice;
                    }
                    String msg = logPrefix + StringDecoder.decode("") + priceTag + StringDecoder.decode("") + platformName + StringDecoder.decode("") + price + StringDecoder.decode("");
                    ad = EcpmCalculator.createAd(index, priceTag, count, price, platform);
                    // The first record built is taken as best, then the maximum platform's record
                    // replaces it, even if createAd returned null for that platform.
                    if (bestAd == null || platform.equals(maxPlatform)) {
                        bestAd = ad;
                    }
                    if (ad == null) {
                        String msg2 = logPrefix + StringDecoder.decode("") + priceTag + StringDecoder.decode("") + platformName + StringDecoder.decode("") + price + StringDecoder.decode("");
                        // When createAd yields nothing, the child chain's unit id is added to
                        // AdPositionCache instead of a record.
                        AdPositionCache.getInstance().addKey(child.getUnitId());
                    } else {
                        ad.maxPrice = maxPrice;
                        ad.avgPrice = avgPrice;
                        ad.sourceKey = maxPlatform;
                        // Only entries whose price was negative carry fallbackKey. In the example,
                        // c is priced at 4.0 with fallbackKey b.
                        if (fallback) {
                            ad.fallbackKey = maxPlatform;
                        }
                        String msg2 = logPrefix + StringDecoder.decode("") + priceTag + StringDecoder.decode("") + platformName + StringDecoder.decode("") + price + StringDecoder.decode("") + ad.describe();
                        adRequestHelper.addAd(ad);
                    }
                }
                adResults.put(platform, ad);
            }
            // Each loader gets the record for its source type. When that is missing or null, it
            // gets a default record built from the same max, average and top platform.
            if (mode == 0) {
                AdLoader el = headLoader;
                while (el != null) {
                    EcpmCalculator.PlatformAd ad = adResults.get(el.getAdSource().getSourceType());
                    if (ad == null) {
                        ad = EcpmCalculator.PlatformAd.create(priceTag, maxPrice, avgPrice, maxPlatform);
                    }
                    el.setPlatformAd(ad, null);
                    el = el.getNext();
                }
            }
        }
        sourceResults = adResults;
        // A default record is always available, so the handler is always updated when it exists.
        if (bestAd == null) {
            bestAd = EcpmCalculator.PlatformAd.create(priceTag, maxPrice, avgPrice, maxPlatform);
        }
        if (getHandler() != null) {
            getHandler().updatePlatformAd(slotId, bestAd);
        }
        // The child and every chain after it share adResults. Because c moves to the next chain
        // before the type check, the child itself never gets platformAd; only PriorityAdChain
        // instances after it do.
        AdLoaderChain c = child;
        while (c != null) {
            c.sourceResults = adResults;
            c = c.next;
            if (c instanceof PriorityAdChain) {
                ((PriorityAdChain) c).platformAd = bestAd;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * False when the handler is missing; otherwise the handler's answer for slotId.
     */
    public boolean hasSlot() {
        long startTime = System.currentTimeMillis();
        boolean result = getHandler() != null && getHandler().hasSlot(slotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public AdLoader selectLoader(AdLoader loader, boolean strict) {
        long startTime = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.selectLoader(unitId, handler, loader, strict);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Runs loadAndNotify through ThreadUtils2 with its flag false. A second post for the same
     * loader finds loadStarted set and returns without effect.
     */
    public void postLoadAndNotify(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(() -> loadAndNotify(loader), false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Counts loaders by following next links. It relies on the list having no loop, which
     * isChainValid can cut.
     */
    public int size() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        int result = 0;
        while (current != null) {
            current = current.getNext();
            result++;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public void reportLoader(String tag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        handler.recordLoader(tag, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Only the head receives destroyAll. headLoader is cleared but tailLoader keeps its old value.
     * appendLoader tests headLoader, so the next append still starts a fresh list.
     */
    public void clear(boolean destroyAll) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        if (current == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return;
        }
        if (destroyAll) {
            current.destroyAll();
        }
        headLoader = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Among loaders that are not expired and did load successfully, it keeps the one with the
     * highest ecpm, then weight, then sort index; a full tie keeps the earlier one. Example: ecpm
     * 2.0/weight 1 and 2.0/weight 3 picks the second. A null or empty list, or one with no
     * qualifying loader, gives null.
     */
    public AdLoader selectBest(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        if (loaders != null && loaders.size() != 0) {
            for (AdLoader loader : loaders) {
                if (!loader.isExpired() && loader.loadSucceeded) {
                    if (best == null || best.getEcpm() < loader.getEcpm()
                            || best.getEcpm() == loader.getEcpm() && (best.getWeight() < loader.getWeight()
                            || best.getWeight() == loader.getWeight() && best.getSortIndex() < loader.getSortIndex())) {
                        best = loader;
                    }
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return best;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return null;
    }

    public AdLoader getPreferredLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = resolveHead(true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return loader;
    }

    /**
     * True when every loader ahead of target in the list has finished, and none of them succeeded
     * without being consumed. The walk also stops early, with true, at the list end or at a loader
     * whose sort index exceeds target's. The head must be non-null unless it equals target.
     * Example: A failed, B succeeded and consumed, then target gives true.
     */
    public boolean canReachLoader(AdLoader target) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != target) {
            if (!current.loadFinished) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624527L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            if (current.loadSucceeded && !current.consumed) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624527L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            current = current.getNext();
            if (current == null || current.getSortIndex() > target.getSortIndex()) {
                break;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return true;
    }

    /**
     * First loader whose load has not finished, or null when all have finished or the list is
     * empty.
     */
    public AdLoader getFirstPending() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null && current.loadFinished) {
            current = current.getNext();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return current;
    }

    public long getRequestTime() {
        long startTime = System.currentTimeMillis();
        long result = this.requestTime;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public AdLoader findLoader(String source, int groupIndex) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = handler.findLoader(source, slotId, groupIndex);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return loader;
    }

    /**
     * Marks this chain and every following chain destroyed and drops their callbacks. The loader
     * list and handler are left as they are.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        this.destroyed = true;
        this.callback = null;
        if (this.next != null) {
            this.next.release();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * The listener belongs to the handler, so it is independent of the callback field that
     * release() clears.
     */
    @Nullable
    public AdListener2 getCallback() {
        long startTime = System.currentTimeMillis();
        AdListener2 result = getHandler() != null ? getHandler().getAdListener() : null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        String result = this.unitId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = headLoader == null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Adds the loader after tailLoader without first unlinking it from anywhere else, unlike
     * enqueue, and without clearing the loader's own next link. Example: appending C to [A, B]
     * stores chain index 2.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getSortIndex()).append(StringDecoder.decode(""));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrevious(tailLoader);
        }
        tailLoader = loader;
        loader.setChain(this);
        loader.setChainIndex(indexOf(loader));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    public AdLoaderChain getNext() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = this.next;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Tries to take an already loaded ad from a cache instead of the given loader. A bidding
     * loader from the stats logger is used first, then the sink cache, but the sink only when no
     * loader was given and the pool allows a show. On success the list is replaced by that single
     * loader, the chain is marked loaded, and true is returned. Every other path returns false and
     * leaves the list alone.
     */
    public boolean loadNext(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if(handler == null){
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return false;
        } else if (!handler.canUseCache()) {
            String msg = logPrefix + StringDecoder.decode("");
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        AdLoader pending = AdLoaderCache.getStatsLogger().createBiddingLoader(handler.getPositionType(), handler.getPositionId(),
                handler.getSubPositionId(), null, false, hasUsableHandler(), false);
        boolean switchLoader = false;
        if (pending != null) {
            // A pending loader that already belongs to this chain's handler is not taken again.
            if (pending.getAdHandler() == handler) {
                String msg = logPrefix + StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624527L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            String pendingMsg = logPrefix + StringDecoder.decode("");
            // a cached loader only replaces the given one when its ecpm is higher
            if (loader != null) {
                switchLoader = loader.getEcpm() < pending.getEcpm();
                if (!switchLoader) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1722935624527L) {
                        System.out.println(costTime + "");
                    }
                    return false;
                }
            }
            pending.startLoad();
            String msg;
            if (switchLoader) {
                msg = logPrefix + StringDecoder.decode("");
                logBuffer.append(StringDecoder.decode(""));
                // The replaced loader is unlinked and marked consumed. It is recorded only if it
                // did not come from cache, and then its own handler is told.
                reportSuccess(loader);
                if (!loader.isFromCache()) {
                    reportLoader(tag, loader);
                }
                if (loader.getAdHandler() != null) {
                    loader.getAdHandler().onLoaderReplaced(loader.getSlotId(), loader);
                }
            } else {
                msg = logPrefix + StringDecoder.decode("");
            }
            logBuffer.append(StringDecoder.decode(""));
            // startChain runs only after the pending loader has been told to start loading.
            startChain(pending);
            this.loaded = true;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return true;
        }
        String msg = logPrefix + StringDecoder.decode("");
        boolean pool = AdPoolManager.getInstance().canShowAd(handler.getPositionId(), AdConfigCache.getPositionBean(handler.getPositionId()));
        // The sink cache is consulted only when no loader was given; when the pool refuses a show,
        // the method falls through to false.
        if (loader == null && pool) {
            String msg2 = logPrefix + StringDecoder.decode("");
            AdLoader sink = AdLoaderCache.getSink().queryLoaders(handler.getCacheKey(), null, false, true);
            if (sink != null) {
                String msg3 = logPrefix + StringDecoder.decode("") + sink.getPositionId() + StringDecoder.decode("") + sink.getLoadTime();
                logBuffer.append(StringDecoder.decode(""));
                startChain(sink);
                this.loaded = true;
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624527L) {
                    System.out.println(costTime + "");
                }
                return true;
            }
        } else if (!pool) {
            String msg3 = StringDecoder.decode("") + handler.getPositionId() + StringDecoder.decode("");
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return false;
    }

    public AdLoaderHolder getSibling() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return null;
    }

    /**
     * Unlinks with success, so a loader found in its owning chain ends up marked consumed.
     */
    public void reportSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logRemoval(loader, true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = this.count;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = this.slotId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Unlinks a loader from the chain that owns it, by its getChain(). A loader owned by another
     * chain is removed there, so that chain's head and tail stay right. A loader with no owner is
     * never unlinked; it is only logged if it still has links. In the owning chain, success marks
     * the loader consumed even when the walk did not find it.
     */
    public final void removeLoader(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624527L) {
                System.out.println(costTime + "");
            }
            return;
        }
        AdLoaderChain target = loader.getChain();
        if (target == this) {
            AdLoader current = headLoader;
            // For a non-head loader the walk ends at the loader or at null. Null means the loader
            // is not in the list, and nothing is unlinked.
            if (loader != current) {
                while (current != null && current != loader) {
                    current = current.getNext();
                }
                if (current == headLoader) {
                    current = null;
                }
            }
            if (current != null) {
                if (current == headLoader) {
                    headLoader = current.getNext();
                } else if (current == tailLoader) {
                    tailLoader = current.getPrevious();
                    if (current.getPrevious() != null) {
                        current.getPrevious().setNext(null);
                    }
                } else {
                    if (current.getPrevious() != null) {
                        current.getPrevious().setNext(current.getNext());
                    }
                    if (current.getNext() != null) {
                        current.getNext().setPrevious(current.getPrevious());
                    }
                }
                // The removed loader's own links are cleared, so a later enqueue or append starts
                // from clean links.
                current.setPrevious(null);
                current.setNext(null);
            }
            if (success) {
                loader.consumed = true;
            }
        } else if (target != null) {
            target.removeLoader(loader, success);
        } else if (loader.getPrevious() != null || loader.getNext() != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(StringDecoder.decode(""));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Starts the loader only when it belongs to this chain's slot and its state is 0. slotId must
     * be non-null because equals is called on it.
     */
    public void dispatchLoader(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            if (getSlotId().equals(loader.getSlotId()) && loader.getState() == 0) {
                loader.startLoad();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Makes the loader the sole element of the list and marks the chain loaded. The loader's
     * existing links to other loaders are not cleared here. A loader already owned by another
     * chain keeps that owner, so later removals are forwarded there.
     */
    public void startChain(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(""));
        headLoader = loader;
        tailLoader = loader;
        markLoaded();
        // For a loader with no owner, reportSuccess only logs when it still has links, and it does
        // not mark the loader consumed. The loader is then given this chain as owner.
        if (loader.getChain() == null) {
            logBuffer.append(StringDecoder.decode(""));
            reportSuccess(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setChain(this);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Runs startLoader through ThreadUtils2 with its flag false. The loadStarted guard means only
     * the first post per loader reaches doLoad.
     */
    public void postStartLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(() -> startLoader(loader), false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
    }

    public boolean isBusy() {
        long startTime = System.currentTimeMillis();
        boolean result = this.busy;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624527L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    // Used by PreLoadManager
    /** The position path and label of the chain's request, as the preload logs name it. */
    public String positionPath;
    public String label;

    /**
     * Null when there is no handler; otherwise the handler's position id.
     */
    public String getPositionId() {
        return handler != null ? handler.getPositionId() : null;
    }

    public XYAdHandler getAdHandler() {
        return handler;
    }

    /** Whether the chain's request loads the next ad ahead of a show. */
    public boolean isPreloadEnabled() {
        return autoLoad;
    }

    public String logTag;
}
