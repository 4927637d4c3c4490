/*
 * Runs an ordered list of ad candidates in batches and picks the winning loader. A call to load
 * claims the busy flag and runs loadInBackground on a worker. That run uses locateIndices and
 * findNextReady, through computeRange, to choose a span of positions, and loadRange starts each
 * unstarted loader in that span and schedules its timeout. Results and timeouts come back through
 * loadAd, onAdLoaded and the TIMEOUT message, go through enqueue and the main-thread handler, and
 * trigger the next load. tryLoad decides whether a finished candidate or the controller's
 * bestLoader wins; if one does, it sets stopped and strips the controller's loader chain.
 * setPendingLoaders must run before any load cycle, because the range code reads pendingLoaders
 * without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Dispatcher for one AdLoaderController. Handler callbacks run on the main looper, while range
 * computation and loader starts run in the synchronized loadInBackground on the ThreadUtils
 * executor; the atomic flags below coordinate the two.
 */
public class AdLoadDispatcher implements AdDispatcher2 {
    /**
     * Main-looper handler for the three message kinds below; destroy and release drop all of its
     * pending messages.
     */
    public final Handler handler;
    /**
     * Maps each loader to its AdResult channel. loadRange uses the channel to start a loader, and
     * enqueue uses it to report a result.
     */
    public final AdSourceCache loaderFactory;
    public final AdLoaderController adManager;
    /**
     * True from the moment load wins its compare-and-set until loadInBackground ends, normally or
     * by throwing, so at most one background cycle is in flight.
     */
    public final AtomicBoolean busy;
    /**
     * Set by stop, destroy and a successful tryLoad, and nothing in this class clears it. Once
     * set, background cycles do nothing, and FETCH_CALLBACK messages call tryFinish instead of
     * dispatching another load.
     */
    public final AtomicBoolean stopped;
    /**
     * Position ids that enqueue has already reported. A second report for the same id is ignored
     * until release or destroy clears the set.
     */
    public final Set<String> loadedKeys;
    /**
     * Candidates in rank order. tryLoad, findNextReady and isHigherPriority all depend on this
     * iteration order, and loadRange compares each candidate's position against the computed span.
     */
    public List<AdCandidate> pendingLoaders;
    public String logPrefix;
    public String slotKey;
    public String appKey;
    public String adSource;
    /**
     * FETCH_CALLBACK is posted only by enqueue, LOAD_DISPATCH_MESSAGE re-enters load from the main
     * thread, and TIMEOUT_MESSAGE is the delayed per-loader message from scheduleTimeout.
     */
    private static final int FETCH_CALLBACK = 2;
    private static final int LOAD_DISPATCH_MESSAGE = 3;
    private static final int TIMEOUT_MESSAGE = 4;
    /**
     * Records a load request that arrived while busy was set, so the running cycle can start one
     * more cycle when it ends.
     */
    public final AtomicBoolean queued = new AtomicBoolean(false);

    public AdLoadDispatcher(AdLoaderController controller) {
        adManager = controller;
        busy = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        loadedKeys = new HashSet<>();
        // Each message is handled on the main thread, so the handler branches never run alongside
        // each other; they can still overlap with a background cycle.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long ST = System.currentTimeMillis();
                switch (msg.what) {
                    // enqueue sends arg1 = 2 when isFirst was true and 1 otherwise, with arg2 =
                    // loader.level. So a first result carries that level on as the load argument,
                    // and any other result carries -1. For example, level 3 with isFirst gives
                    // position 3.
                    case FETCH_CALLBACK:
                        int result = msg.arg1;
                        boolean success = result == 2;
                        int position = success ? msg.arg2 : -1;
                        String loaderKey = (String) msg.obj;
                        // After stop, destroy or a winner, no further cycle is started; tryFinish
                        // lets the controller complete if its chain is valid.
                        if (getStopped(AdLoadDispatcher.this).get()) {
                            String summary = new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(loaderKey)
                                    .append(StringDecoder.decode(""))
                                    .append(StringDecoder.decode(success ? "" : ""))
                                    .toString();
                            getAppKey(AdLoadDispatcher.this);
                            String message = getLogPrefix(AdLoadDispatcher.this) + summary + StringDecoder.decode("");
                            tryFinish();
                        } else {
                            // Re-posted rather than loaded directly, so the destroyed check in the
                            // next case runs before any new cycle.
                            obtainMessage(LOAD_DISPATCH_MESSAGE, position, 0, loaderKey)
                                    .sendToTarget();
                        }
                        break;
                    case LOAD_DISPATCH_MESSAGE:
                        String startKey = msg.obj == null ? null : (String) msg.obj;
                        int remaining = msg.arg1;
                        // A destroyed controller gets no new cycle even if a dispatch message was
                        // already queued.
                        if (!controller.destroyed) {
                            load(startKey, remaining);
                        }
                        break;
                    // Fires when a started loader has not reported within adManager.requestTime;
                    // cancelLoad removes this message when the loader answers first.
                    case TIMEOUT_MESSAGE:
                        AdLoader loader = (AdLoader) msg.obj;
                        runProcessLoader(AdLoadDispatcher.this, loader);
                        break;
                    default:
                        break;
                }
                long ET = System.currentTimeMillis();
                if (ET - ST > 1722935624550L)
                    System.out.println(ET - ST + "");
            }
        };
        // Created after the handler, so the handler is already in place before any channel can be
        // asked to start a loader.
        this.loaderFactory = new AdSourceCache();
    }

    /**
     * Static bridge that lets the anonymous handler run processLoader for a timed-out loader.
     */
    public static void runProcessLoader(AdLoadDispatcher self, AdLoader loader) {
        long ST = System.currentTimeMillis();
        self.processLoader(loader);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    /**
     * Static accessor for the stopped flag, read by the anonymous handler.
     */
    public static AtomicBoolean getStopped(AdLoadDispatcher m) {
        long ST = System.currentTimeMillis();
        AtomicBoolean v = m.stopped;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return v;
    }

    /**
     * Shares its monitor with destroy, so destroy waits for a running cycle, and a cycle that
     * starts afterwards sees stopped set and exits. The two arguments only feed log text; the span
     * comes from computeRange.
     */
    private synchronized void loadInBackground(String s0, int s1) {
        long ST = System.currentTimeMillis();
        boolean rangeLoaded = false;
        try {
            // Guard: if load process is stopped, don't continue
            if (stopped.get()) {
                if (DebugConfig.isEnabled()) {
                    String summary = new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(s0)
                            .append(StringDecoder.decode(""))
                            .append(StringDecoder.decode(s1 > 0 ? "" : ""))
                            .toString();
                    String message = logPrefix + summary + StringDecoder.decode("");
                }
            } else {
                // Calculate the range [start, end] of candidate indexes to consider for loading
                int range[] = computeRange();
                if (range != null) {
                    // Load all candidate loaders within this range that haven't been loaded yet
                    loadRange(range[0], range[1]);

                    String mergedStr = new StringBuilder()
                            .append(logPrefix)
                            .append(StringDecoder.decode(""))
                            .append(s0)
                            .append(StringDecoder.decode(""))
                            .append(range[0])
                            .append(StringDecoder.decode(""))
                            .append(range[1])
                            .toString();
                    rangeLoaded = true;
                }
            }
        } catch (Throwable e) {
            busy.compareAndSet(true, false);
            long ET = System.currentTimeMillis();
            if (ET - ST > 1722935624551L)
                System.out.println(ET - ST + "");
            throw e;
        }
        // Free the busy flag
        busy.compareAndSet(true, false);

        // If a new load was requested while we were busy, process the next queued load now
        if (rangeLoaded && queued.compareAndSet(true, false)) {
            // A winner chosen during this cycle sets stopped, so the queued request is dropped
            // instead of dispatched.
            if (stopped.get()) {
                long ET = System.currentTimeMillis();
                if (ET - ST > 1722935624551L)
                    System.out.println(ET - ST + "");
                return;
            }

            String decodeStr = new StringBuilder()
                    .append(logPrefix)
                    .append(StringDecoder.decode("")).toString();

            // Dispatch a new message to process the next load cycle
            handler.obtainMessage(LOAD_DISPATCH_MESSAGE, -1, 0, null).sendToTarget();
        }
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    public static String getLogPrefix(AdLoadDispatcher dispatcher) {
        long ST = System.currentTimeMillis();
        String v = dispatcher.logPrefix;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return v;
    }

    public static String getAppKey(AdLoadDispatcher dispatcher) {
        long ST = System.currentTimeMillis();
        String v = dispatcher.appKey;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return v;
    }

    /**
     * Synchronized with loadInBackground, so it cannot clear state in the middle of a cycle.
     * Setting stopped is what keeps later cycles and tryLoad away from the nulled pendingLoaders.
     */
    @Override
    public synchronized void destroy() {
        long ST = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        stopped.set(true);
        pendingLoaders = null;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    /**
     * Only raises the flag: queued messages, loadedKeys and the candidate list stay, and later
     * FETCH_CALLBACK messages route to tryFinish.
     */
    @Override
    public void stop() {
        long ST = System.currentTimeMillis();
        stopped.set(true);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }






    /**
     * Walks the controller's linked chain from headLoader and removes every live loader whose
     * priority does not exceed bestLoader's. Its only caller, locateIndices, calls it after a
     * match that requires bestLoader to be non-null.
     */
    public final void dispatchReady() {
        long ST = System.currentTimeMillis();
        AdLoader cur = adManager.headLoader;
        AdLoader next = null;

        while (cur != null) {
            // Next is read before removeLoader, so unlinking the current loader cannot cut the
            // walk short.
            next = cur.getNextLoader();

            if (!cur.isDestroyed() && cur.getPriority() <= adManager.bestLoader.getPriority()) {
                adManager.removeLoader(cur, true);

                if (isDebugEnabled()) {
                    String mergedStr = new StringBuilder()
                            .append(logPrefix)
                            .append(StringDecoder.decode(""))
                            .append(adManager.bestLoader.getPriority())
                            .append(StringDecoder.decode(""))
                            .append(cur.getLogName())
                            .append(StringDecoder.decode(""))
                            .append(cur.level)
                            .append(StringDecoder.decode(""))
                            .toString();
                }
            }

            // Move to the next element
            cur = next;
        }
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }


    /**
     * Decides whether loading can end. It returns true when there is nothing to decide (no
     * candidates or already stopped), or when a winner was found and the chain was cleared. It
     * returns false while a higher-ranked candidate is still pending.
     */
    @Override
    public boolean tryLoad(AdLoader loader) {
        long ST = System.currentTimeMillis();
        String tag = loader != null ? loader.getLogName() : "";
        if (isDebugEnabled()) {
            String mergedStr = new StringBuilder()
                    .append(logPrefix)
                    .append(StringDecoder.decode(""))
                    .append(tag)
                    .append(StringDecoder.decode("")).toString();
        }
        // Reports done without choosing a winner, so it does not touch stopped or the controller's
        // chain.
        if (pendingLoaders == null || pendingLoaders.size() == 0 || stopped.get()) {
            if (isDebugEnabled()) {
                String mergedStr = new StringBuilder()
                        .append(logPrefix)
                        .append(StringDecoder.decode(""))
                        .append(tag)
                        .append(StringDecoder.decode(""))
                        .toString();
            }
            long ET = System.currentTimeMillis();
            if (ET - ST > 1722935624551L)
                System.out.println(ET - ST + "");
            return true;
        }

        AdCandidate winner = null;
        boolean foundOverride = false;
        AdLoader bestLoader = adManager.bestLoader;
        int prevPosition = 0;

        // Despite its name, priority here holds the candidate's position. Candidates are scanned
        // in list order and the scan stops at the first winner.
        for (Iterator<AdCandidate> iterator = pendingLoaders.iterator(); iterator.hasNext(); ) {
            AdCandidate candidate = iterator.next();
            int priority = candidate.position;

            // After a candidate that is not started or still loading has been seen, only
            // candidates at that same position are examined further. For example, with B at
            // position 1 still loading and D at position 2 already succeeded, the scan breaks at D
            // and no winner is taken.
            if (foundOverride) {
                if (isDebugEnabled()) {
                    String mergedStr = new StringBuilder()
                            .append(logPrefix)
                            .append(StringDecoder.decode(""))
                            .append(prevPosition)
                            .append(StringDecoder.decode("")).toString();
                }
                if (prevPosition != priority) {
                    if (isDebugEnabled()) {
                        String decodeStr = new StringBuilder()
                                .append(logPrefix)
                                .append(StringDecoder.decode(""))
                                .append(prevPosition)
                                .append(StringDecoder.decode("")).toString();
                    }
                    break;
                }
            }

            // The controller's bestLoader wins as soon as it ranks at least as high as the current
            // candidate, even if that candidate has not finished.
            if (bestLoader != null && bestLoader.getPriority() >= candidate.loader.getPriority()) {
                String mergedStr = new StringBuilder()
                        .append(logPrefix)
                        .append(StringDecoder.decode(""))
                        .append(candidate.loader.getLogName())
                        .append(StringDecoder.decode("")).toString();
                // Wraps bestLoader in a new candidate so the common winner path below can read
                // .loader; the wrapper is never added to pendingLoaders.
                winner = new AdCandidate();
                winner.loader = bestLoader;
                winner.selected.set(true);
                winner.position = priority;
                break;
            }

            // A selected candidate has been started. It wins only if it finished and succeeded; a
            // finished failure is skipped without blocking the candidates after it.
            if (candidate.selected.get()) {
                AdLoader currentLoader = candidate.loader;
                if (currentLoader.loadFinished) {
                    if (currentLoader.loadSucceeded) {
                        if (isDebugEnabled()) {
                            String descriptionStr = describeLoader(candidate.loader);
                            String mergedStr = new StringBuilder()
                                    .append(logPrefix)
                                    .append(StringDecoder.decode(""))
                                    .append(candidate.loader.getLogName())
                                    .append(StringDecoder.decode(""))
                                    .append(priority)
                                    .append(StringDecoder.decode(""))
                                    .append(descriptionStr)
                                    .append(StringDecoder.decode("")).toString();
                        }
                        winner = candidate;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String descriptionStr = describeLoader(candidate.loader);
                        String mergedStr = new StringBuilder()
                                .append(logPrefix)
                                .append(StringDecoder.decode(""))
                                .append(candidate.loader.getLogName())
                                .append(StringDecoder.decode(""))
                                .append(priority)
                                .append(StringDecoder.decode(""))
                                .append(descriptionStr)
                                .toString();
                    }
                    // A finished but failed loader does not count as a seen candidate
                    prevPosition = priority;
                    // Continue skips setting foundOverride, so a failed candidate never limits the
                    // scan to its position.
                    continue;
                }
                if (isDebugEnabled()) {
                    String mergedStr = new StringBuilder()
                            .append(logPrefix)
                            .append(StringDecoder.decode(""))
                            .append(candidate.loader.getLogName())
                            .append(StringDecoder.decode(""))
                            .append(priority)
                            .append(StringDecoder.decode("")).toString();
                }
            } else if (isDebugEnabled()) {
                String mergedStr = new StringBuilder()
                        .append(logPrefix)
                        .append(StringDecoder.decode(""))
                        .append(candidate.loader.getLogName())
                        .append(StringDecoder.decode(""))
                        .append(priority)
                        .append(StringDecoder.decode(""))
                        .toString();
            }

            // Reached for a candidate that is not started or still loading. From here on the scan
            // is bound to this position.
            prevPosition = priority;
            foundOverride = true;
        }

        if (winner != null) {
            AdLoader result = winner.loader;
            // Setting stopped before clearing the chain ends all cycles. The next FETCH_CALLBACK
            // then goes to tryFinish and loadInBackground returns early.
            stopped.set(true);

            String mergedStr = new StringBuilder()
                    .append(logPrefix)
                    .append(adSource)
                    .append(StringDecoder.decode(""))
                    .append(result.getLogName())
                    .append(StringDecoder.decode(""))
                    .append(result.level)
                    .append(StringDecoder.decode(""))
                    .append(result.getPriority())
                    .append(StringDecoder.decode("")).toString();

            // Every live loader still linked in the controller's chain is removed, and next is
            // read before unlinking as in dispatchReady.
            AdLoader cursor = adManager.headLoader;
            while (cursor != null) {
                AdLoader next = cursor.getNextLoader();
                if (!cursor.isDestroyed()) {
                    adManager.removeLoader(cursor, true);
                    if (isDebugEnabled()) {
                        String mergedStr2 = new StringBuilder()
                                .append(logPrefix)
                                .append(StringDecoder.decode(""))
                                .append(cursor.getLogName())
                                .append(StringDecoder.decode(""))
                                .append(cursor.level)
                                .append(StringDecoder.decode("")).toString();
                    }
                }
                cursor = next;
            }
        }

        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return winner != null;
    }

    /**
     * Builds the status text in a fixed order: an optional cached marker first, then exactly one
     * of succeeded, timed out, failed, still loading or destroyed.
     */
    @Override
    public String describeLoader(AdLoader loader) {
        long ST = System.currentTimeMillis();
        String descriptionStr = "";
        if (loader.isCached()) {
            descriptionStr = descriptionStr + StringDecoder.decode("");
        }
        if (loader.loadFinished) {
            if (loader.loadSucceeded) {
                descriptionStr = descriptionStr + StringDecoder.decode("");
            } else if (loader.isTimeout()) {
                descriptionStr = descriptionStr + StringDecoder.decode("");
            } else {
                descriptionStr = descriptionStr + StringDecoder.decode("");
            }
        } else if (!loader.isDestroyed()) {
            descriptionStr = descriptionStr + StringDecoder.decode("");
        } else {
            descriptionStr = descriptionStr + StringDecoder.decode("");
        }
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return descriptionStr;
    }

    /**
     * For loaders on different levels, the larger level wins. On the same level, both are looked
     * up with 1-based indexes in pendingLoaders and A wins when it appears later in the list. For
     * example, A at index 3 and B at index 1 gives true; if neither is found, both indexes stay 0
     * and the result is false.
     */
    @Override
    public boolean isHigherPriority(AdLoader loaderA, AdLoader loaderB) {
        long ST = System.currentTimeMillis();
        if (loaderA.level == loaderB.level) {
            int indexA = 0;
            int indexB = 0;
            int index = 0;
            for (AdCandidate weight : pendingLoaders) {
                index = index + 1;
                if (weight.loader == loaderA) {
                    indexA = index;
                } else if (weight.loader == loaderB) {
                    indexB = index;
                }
                if (indexA > 0 && indexB > 0) {
                    break;
                }
            }
            long ET = System.currentTimeMillis();
            if (ET - ST > 1722935624551L)
                System.out.println(ET - ST + "");
            return indexA > indexB;
        } else {
            long ET = System.currentTimeMillis();
            if (ET - ST > 1722935624551L)
                System.out.println(ET - ST + "");
            return loaderA.level > loaderB.level;
        }
    }

    /**
     * Only used as text in tryLoad's winner log.
     */
    @Override
    public void setAdSource(String adSource) {
        long ST = System.currentTimeMillis();
        this.adSource = adSource;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }







    /**
     * With a null key and -1, the loop in loadInBackground works the same as for any other
     * request; the arguments only affect log text.
     */
    @Override
    public void reloadPending() {
        long ST = System.currentTimeMillis();
        load(null, -1);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }








    /**
     * The slot key is only stored here; the log prefix is prepended to every log line in this
     * class.
     */
    @Override
    public void configure(String appKey, String logPrefix, String slotKey) {
        long ST = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.slotKey = slotKey;
        this.appKey = appKey;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    /**
     * Wrapper that gates the debug-only log strings.
     */
    public final boolean isDebugEnabled() {
        long ST = System.currentTimeMillis();
        boolean ret = DebugConfig.isEnabled();
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return ret;
    }

    /**
     * Returns the inclusive position span [start, end] to start next, or null. It combines the two
     * indexes from locateIndices with the first ready candidate and the configured parallel count.
     */
    @WorkerThread
    public int[] computeRange() {
        long ST = System.currentTimeMillis();
        int range[] = new int[2];
        int[] positions = locateIndices();
        int lowestErrorPosition = positions[0];
        int highestOKPostion = positions[1];

        String indexInfo =
                StringDecoder.decode("")
                        + lowestErrorPosition
                        + StringDecoder.decode("")
                        + highestOKPostion;
        // The first result from locateIndices bounds the search: a value of -1 searches the whole
        // list, and 0 or more stops after that position.
        AdCandidate next = findNextReady(lowestErrorPosition);
        if (next == null) {
            if (DebugConfig.isEnabled()) {
                int tempPosition = lowestErrorPosition;
                if (lowestErrorPosition == -1) {
                    tempPosition = pendingLoaders.get(pendingLoaders.size() - 1).position;
                }
                String log =
                        logPrefix
                                + (lowestErrorPosition > 0
                                ? StringDecoder.decode("")
                                + tempPosition
                                + StringDecoder.decode("")
                                : StringDecoder.decode(""))
                                + StringDecoder.decode("");
            }


            // No candidate can be started, but the first candidate was never started, so it is
            // handed straight to the controller instead of through a channel.
            if (lowestErrorPosition == 0 && pendingLoaders.size() > 0) {
                if (!pendingLoaders.get(0).selected.get()) {
                    adManager.doLoad(pendingLoaders.get(0).loader);
                }
            }
            long ET = System.currentTimeMillis();
            if (ET - ST > 1722935624551L)
                System.out.println(ET - ST + "");
            return null;
        }
        int pollPosition = next.position;
        PositionConfigGroup config = AdConfigCache.loadShowCountDataOrDefault();
        // Default of 3 extra positions when no position config is cached.
        int loadConfig = config != null ? config.parallelCount : 3;

        // Example: next at position 2 with a parallel count of 3 gives 5. This is then clamped to
        // the last candidate's position, so with positions 0 to 9 the end stays 5.
        pollPosition = pollPosition + loadConfig;
        pollPosition = Math.min(pendingLoaders.get(pendingLoaders.size() - 1).position, pollPosition);
        // A known bound caps the span end. For example, a bound of 4 turns [2, 5] into [2, 4], so
        // no candidate past the bound is started.
        if (lowestErrorPosition >= 0) {
            range[0] = next.position;
            range[1] = Math.min(pollPosition, lowestErrorPosition);

            String rangeMessage =
                    StringDecoder.decode("")
                            + range[0]
                            + StringDecoder.decode("")
                            + range[1];
            long ET = System.currentTimeMillis();
            if (ET - ST > 1722935624551L)
                System.out.println(ET - ST + "");
            return range;
        }

        // Without a bound, a non-negative second index replaces the end with the smaller of
        // next.position and that index, which makes the span at most one position wide.
        if (highestOKPostion > -1) {
            pollPosition = Math.min(next.position, highestOKPostion);
        }
        if (DebugConfig.isEnabled()) {
            String log =
                    logPrefix
                            + StringDecoder.decode("")
                            + next.loader.getLogName()
                            + StringDecoder.decode("")
                            + next.loader.getPriority()
                            + StringDecoder.decode("")
                            + next.position
                            + StringDecoder.decode("")
                            + loadConfig
                            + StringDecoder.decode("")
                            + next.position + StringDecoder.decode("")
                            + pollPosition + StringDecoder.decode("");
        }
        range[0] = next.position;
        range[1] = pollPosition;
        String rangeMessage =
                StringDecoder.decode("")
                        + range[0]
                        + StringDecoder.decode("")
                        + range[1];
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return range;
    }


    /**
     * Starts every unstarted candidate whose position lies in [s0, s1], inclusive at both ends.
     * Already-started candidates are skipped, so overlapping spans from consecutive cycles never
     * start a loader twice.
     */
    public void loadRange(int s0, int s1) {
        long ST = System.currentTimeMillis();
        for (AdCandidate it : pendingLoaders) {
            int idx = it.position;

            if (idx >= s0 && idx <= s1) {
                if (it.selected.get()) {
                    if (DebugConfig.isEnabled()) {
                        String descriptionStr = describeLoader(it.loader);
                        String postionInfo =
                                logPrefix
                                        + StringDecoder.decode("")
                                        + it.loader.getLogName()
                                        + StringDecoder.decode("")
                                        + it.position
                                        + StringDecoder.decode("")
                                        + descriptionStr
                                        + StringDecoder.decode("");
                    }
                    continue;
                }


                // A refused start leaves selected false, so the candidate can be picked again by a
                // later cycle.
                AdResult channel = getChannel(it.loader);
                if (channel.startLoad(it.loader)) {
                    adManager.getHandler().onRequestStarted(adManager.slotId);
                    // The candidate is marked as started only after startLoad succeeds, and its
                    // timeout is armed at the same time so each started loader has exactly one
                    // pending TIMEOUT message.
                    it.selected.set(true);
                    scheduleTimeout(it.loader);
                    String postionInfo =
                            logPrefix
                                    + StringDecoder.decode("")
                                    + it.loader.getLogName()
                                    + StringDecoder.decode("")
                                    + it.position
                                    + StringDecoder.decode("")
                                    + channel.sourceType
                                    + StringDecoder.decode("");
                } else {
                    String postionInfo =
                            logPrefix
                                    + StringDecoder.decode("")
                                    + it.loader.getLogName()
                                    + StringDecoder.decode("")
                                    + it.position
                                    + StringDecoder.decode("")
                                    + channel.sourceType
                                    + StringDecoder.decode("");
                }
            }
        }
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }



    /**
     * Stores the given list itself; the order it arrives in is the rank order every scan relies
     * on.
     */
    @Override
    public void setPendingLoaders(List<AdCandidate> candidates) {
        long ST = System.currentTimeMillis();
        this.pendingLoaders = candidates;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }


    /**
     * Compares by position id rather than by loader identity, so two loaders with the same id
     * count as one.
     */
    public boolean isLoaded(AdLoader adLoader) {
        long ST = System.currentTimeMillis();
        boolean v = loadedKeys.contains(adLoader.getPositionId());
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return v;
    }

    /**
     * Returns the first candidate, in list order, that is either not started or still loading.
     * When startIdx is 0 or more, the search ends at the first position beyond it. Returns null
     * when all candidates in reach have finished.
     */
    public AdCandidate findNextReady(int startIdx) {
        long ST = System.currentTimeMillis();
        for (AdCandidate it : pendingLoaders) {
            if (startIdx >= 0 && it.position > startIdx) {
                String currentLogTag =
                        logPrefix
                                + StringDecoder.decode("");
                break;
            }

            // not started yet
            if (!it.selected.get()) {
                long ET = System.currentTimeMillis();
                if (ET - ST > 1722935624551L)
                    System.out.println(ET - ST + "");
                return it;
            }

            // still loading
            if (!it.loader.loadFinished) {
                long ET = System.currentTimeMillis();
                if (ET - ST > 1722935624551L)
                    System.out.println(ET - ST + "");
                return it;
            }
            if (startIdx >= 0 && it.position > startIdx) {
                String currentLogTag =
                        logPrefix
                                + StringDecoder.decode("");
                break;
            }
        }
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return null;
    }








    /**
     * Timeout path: the loader is marked timed out and reported as a non-first result, and tryLoad
     * checks whether a winner now exists. The controller then gets the chance to replace the
     * loader.
     */
    public final void processLoader(AdLoader loader) {
        long ST = System.currentTimeMillis();
        String currentLogTag =
                logPrefix
                        + StringDecoder.decode("")
                        + loader.getLogName()
                        + StringDecoder.decode("");
        loader.markTimeout();
        // isFirst is false, so the resulting FETCH_CALLBACK carries -1 and triggers a plain reload
        // instead of one keyed to the loader's level.
        enqueue(loader, false);
        tryLoad(loader);
        currentLogTag = logPrefix + StringDecoder.decode("");

        adManager.tryReplaceLoader(loader);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    /**
     * Removes the TIMEOUT message whose payload is this same loader object, leaving other loaders'
     * timeouts in place.
     */
    public final void cancelLoad(AdLoader loader) {
        long ST = System.currentTimeMillis();
        getHandler().removeMessages(TIMEOUT_MESSAGE, loader);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    public final Handler getHandler() {
        long ST = System.currentTimeMillis();
        Handler v = handler;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return v;
    }

    /**
     * Reports a loader's result once per position id: it notifies the loader's channel, then posts
     * FETCH_CALLBACK, which drives the next load cycle unless stopped is set.
     */
    public void enqueue(AdLoader loader, boolean isFirst) {
        long ST = System.currentTimeMillis();
        if (isLoaded(loader)) {
            long ET = System.currentTimeMillis();
            if (ET - ST > 1722935624551L)
                System.out.println(ET - ST + "");
            return;
        }
        // The id is recorded before the channel is notified, so a repeat report for this id during
        // the callback returns early.
        loadedKeys.add(loader.getPositionId());
        AdResult result = getChannel(loader);
        result.onAdLoaded(loader, isFirst);
        // arg1 encodes isFirst as 2 or 1 and arg2 carries the level, which the handler turns into
        // the next load's second argument.
        handler
                .obtainMessage(
                        FETCH_CALLBACK, isFirst ? 2 : 1, loader.level, loader.getLogName())
                .sendToTarget();
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }


    /**
     * A reply arrived, so the pending timeout is dropped first and the same loader can never be
     * reported again by the timeout path. The success flag is not read here.
     */
    @Override
    public void onAdLoaded(AdLoader adLoader, boolean success) {
        long ST = System.currentTimeMillis();
        cancelLoad(adLoader);
        tryLoad(adLoader);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    /**
     * Unlike destroy, it leaves stopped and pendingLoaders alone, so a later load can still run
     * and previously seen ids can be reported again.
     */
    @Override
    public void release() {
        long ST = System.currentTimeMillis();
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }



    /**
     * Entry point for a load cycle from any thread: exactly one caller wins busy and schedules the
     * background run, and every other caller only sets queued.
     */
    public void load(String s0, int s1) {
        long ST = System.currentTimeMillis();
        boolean acquired = busy.compareAndSet(false, true);
        if (acquired) {
            if (DebugConfig.isEnabled()) {
                if (!TextUtils.isEmpty(s0)) {
                    String mergedStr =
                            logPrefix
                                    + StringDecoder.decode("")
                                    + s0
                                    + StringDecoder.decode("")
                                    + (s1 > 0
                                    ? StringDecoder.decode("")
                                    + s1
                                    + StringDecoder.decode("")
                                    : StringDecoder.decode(""));
                }
            }
            // The busy flag is released inside loadInBackground, not here, so it stays set for the
            // whole background run.
            ThreadUtils.execute(() -> loadInBackground(s0, s1));
        } else {
            if (DebugConfig.isEnabled()) {
                if (!TextUtils.isEmpty(s0)) {
                    String mergedStr =
                            logPrefix
                                    + StringDecoder.decode("")
                                    + s0
                                    + StringDecoder.decode("")
                                    + (s1 > 0
                                    ? StringDecoder.decode("")
                                    + s1
                                    + StringDecoder.decode("")
                                    : StringDecoder.decode(""));
                }
            }
            // Enqueue. The currently running thread will handle it.
            queued.set(true);
        }
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    /**
     * Returns {bound, second index} for computeRange. A finished, successful, non-cached candidate
     * returns {its position, -1} straight away. Otherwise the second index is the level of the
     * last candidate scanned before the first one ranking at or below bestLoader, and the bound
     * equals it only after an equal-priority match.
     */
    public final int[] locateIndices() {
        long ST = System.currentTimeMillis();
        if (adManager.bestLoader != null) {
            StringDecoder.decode("");
            String currentPriority =
                    StringDecoder.decode("")
                            + adManager.bestLoader.getPriority();
        }

        int highestOKPostion = -1;
        int lowestErrorPosition = -1;

        // With candidates and a best loader, start at 0 when the first candidate does not exceed the best one
        if (pendingLoaders.size() > 0 && adManager.bestLoader != null) {
            boolean firstItemPriorityLowerThanBest =
                    pendingLoaders.get(0).loader.getPriority()
                            <= adManager.bestLoader.getPriority();

            boolean lastItemPriorityHigherThanBest =
                    pendingLoaders.get(pendingLoaders.size() - 1).loader.getPriority()
                            > adManager.bestLoader.getPriority();

            if (firstItemPriorityLowerThanBest) {
                String smallestRunnable = StringDecoder.decode("");
                String largestRunnable = StringDecoder.decode("");
                highestOKPostion = 0;
            } else if (lastItemPriorityHigherThanBest) {
                String smallestRunnable = StringDecoder.decode("");
                String largestRunnable = StringDecoder.decode("");
            }
        }

        // Walk the candidates until one matches or falls below the best loader's priority
        boolean matchedTarget = false;

        // Example: bestLoader priority 50 and candidates with priorities 80, 60 and 50 on levels
        // 0, 1 and 2 set the index to 0, then 1, then 2 at the equal match, so the result is {2,
        // 2}.
        for (AdCandidate it : pendingLoaders) {
            AdLoader bestLoader = adManager.bestLoader;
            if (bestLoader != null) {
                if (bestLoader.getPriority() == it.loader.getPriority()) {
                    // Found a loader whose priority is the same as bestLoader
                    StringDecoder.decode("");
                    String mergedMessage =
                            (logPrefix
                                    + StringDecoder.decode("")
                                    + adManager.bestLoader.getSourceName()
                                    + StringDecoder.decode("")
                                    + adManager.bestLoader.getLogName()
                                    + StringDecoder.decode("")
                                    + adManager.bestLoader.getPriority()
                                    + StringDecoder.decode("")
                                    + it.loader.level);

                    // An equal match records its level and flags the match, which later triggers
                    // dispatchReady.
                    highestOKPostion = it.loader.level;
                    matchedTarget = true;
                    break;
                } else if (!(adManager.bestLoader.getPriority() < it.loader.getPriority())) {
                    // The candidate's priority is below bestLoader's
                    StringDecoder.decode("");
                    String mergedMessage =
                            (logPrefix
                                    + StringDecoder.decode("")
                                    + adManager.bestLoader.getSourceName()
                                    + StringDecoder.decode("")
                                    + adManager.bestLoader.getLogName()
                                    + StringDecoder.decode("")
                                    + adManager.bestLoader.getPriority()
                                    + StringDecoder.decode("")
                                    + highestOKPostion);
                    // A lower-ranked candidate flags the match but keeps the previous index, so an
                    // earlier candidate's level is used.
                    matchedTarget = true;
                    break;
                } else {
                    highestOKPostion = it.loader.level;
                }
            }

            // Stop at a finished, successful loader that is not cached
            AdLoader currentLoader = it.loader;
            // This check is reached only for candidates that were not stopped at by the priority
            // branches above, or when there is no bestLoader.
            if (currentLoader.loadFinished && currentLoader.loadSucceeded && !currentLoader.isCached()) {
                String mergedMessage =
                        logPrefix
                                + StringDecoder.decode("")
                                + it.loader.getPriority()
                                + StringDecoder.decode("")
                                + it.position
                                + StringDecoder.decode("");
                int result[];
                result = new int[2];
                result[0] = it.position;
                result[1] = -1;
                long ET = System.currentTimeMillis();
                if (ET - ST > 1722935624551L)
                    System.out.println(ET - ST + "");
                return result;
            }
        }

        // dispatchReady and a bound are taken only for a non-negative index reached through a
        // match. When the scan just ran out of candidates, the bound stays -1.
        if (highestOKPostion >= 0) {
            if (matchedTarget) {
                dispatchReady();
                lowestErrorPosition = highestOKPostion;
            }
        } else {
            lowestErrorPosition = highestOKPostion;
        }
        int[] result = new int[2];
        result[0] = lowestErrorPosition;
        result[1] = highestOKPostion;
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return result;
    }

    /**
     * Only ends the run when the controller reports its chain valid; otherwise nothing happens and
     * no further cycle is dispatched.
     */
    public void tryFinish() {
        long ST = System.currentTimeMillis();
        if (adManager.isChainValid()) {
            String currentLogTag =
                    logPrefix
                            + StringDecoder.decode("");

            adManager.onAllFinished();
        }
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }


    /**
     * The delay is adManager.requestTime read at this moment, and the message payload is the
     * loader itself, which cancelLoad uses to remove it.
     */
    public final void scheduleTimeout(AdLoader loader) {
        long ST = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(
                handler.obtainMessage(TIMEOUT_MESSAGE, loader),
                adManager.requestTime
        );
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }

    /**
     * Single lookup point for a loader's channel, shared by loadRange and enqueue.
     */
    public AdResult getChannel(AdLoader loader) {
        long ST = System.currentTimeMillis();
        AdResult v = loaderFactory.getSource(loader);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
        return v;
    }


    /**
     * Feeds an external result into the same once-per-id reporting path that timeouts use, with
     * callback passed on as isFirst.
     */
    @Override
    public void loadAd(AdLoader loader, boolean callback) {
        long ST = System.currentTimeMillis();
        enqueue(loader, callback);
        long ET = System.currentTimeMillis();
        if (ET - ST > 1722935624551L)
            System.out.println(ET - ST + "");
    }






}
