/*
 * Runs one high-eCPM configuration request for an ad slot, and reads and writes the flags and
 * fallback of the AbstractAdLoadManager it is built with. requestAds takes the best price per ad
 * source from the manager's loader chain, reports the overall best bid, posts a 5-second timeout
 * and passes a Settings2 request to AdConfigLoader with this object as the callback. The answer
 * comes back through onSuccess or onFail, and each of them cancels the timeout. When the timeout
 * fires, it runs onFail and then sets ready, so any later answer is ignored. Every path ends in
 * showAd, which either opens the manager's fallback or clears the waiting state and schedules a
 * report or a new load task.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves both as the request driver and as the Category callback that dispatch sends with the
 * request, so the loader's answer returns to onSuccess or onFail on this same object.
 */
public class AdWaterfall2
        implements AdRequestConfig,
        Category {
    /**
     * Shared manager: this class writes its isBusy, isWaiting, hasLoaded, fallbackAllowed and
     * allowFallback fields and calls its scheduling methods.
     */
    public final AbstractAdLoadManager context;
    public final XYAdHandler handler;
    /**
     * Set by requestAds and never reset in this class, so each instance sends at most one request.
     */
    public final AtomicBoolean requesting;
    /**
     * Kept in a field so that removeCallbacks on messageHandler can cancel exactly the instance
     * that was posted.
     */
    public final Runnable timeoutRunnable;

    /**
     * Timeout path: onFail runs while ready is still false, so the error is reported and showAd
     * runs. Only then is ready set, so a late onSuccess returns early and a late onFail skips the
     * report.
     */
    private void markReady() {
        long cost = System.currentTimeMillis();
        this.onFail(500, StringDecoder.decode(""));
        this.ready = true;
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Marks the manager busy before requesting. If a request already ran on this instance,
     * requestAds returns without doing anything.
     */
    private void runRequest() {
        long cost = System.currentTimeMillis();
        this.context.isBusy = true;
        String msg = this.logPrefix + StringDecoder.decode("");
        this.requestAds();
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns an empty string for a null map or outside debug mode, so JSON serialization happens
     * only in debug builds.
     */
    public final String toJson(Map<?, ?> map) {
        long cost = System.currentTimeMillis();
        if (map == null || !DebugConfig.isDebug()) {
            long delta = System.currentTimeMillis() - cost;
            if (delta > 1722935624547L) {
                System.out.println(delta + "");
            }
            return "";
        }
        String json = JSON.toJSONString(map);
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
        return json;
    }

    /**
     * Copies placeId and handler from the manager once. logPrefix stays null until canStart copies
     * it from the manager.
     */
    public AdWaterfall2(AbstractAdLoadManager repository) {
        this.context = repository;
        this.placeId = repository.slotId;
        this.handler = repository.handler;
        this.requesting = new AtomicBoolean(false);
        this.ready = false;
        this.timeoutRunnable = this::markReady;
    }

    public final String placeId;
    public String logPrefix;
    /**
     * Set only by the timeout. Once it is true, onSuccess ignores answers and onFail neither
     * reports nor shows.
     */
    public volatile boolean ready;
    /**
     * Becomes true only when onSuccess hands a config to an AdFallbackHandler; isReady returns
     * this value.
     */
    public volatile boolean hasAd;
    /**
     * Uptime taken just before the request is sent. onSuccess subtracts it to get the elapsed
     * time, and onFail sends it as the deadline field.
     */
    public long requestTime;

    @Override
    public void onAdSourceReady() {
        long cost = System.currentTimeMillis();
        // The manager keeps waiting only while findBestLoader still finds a loader. Otherwise the
        // manager is cleared before the report is scheduled.
        this.context.isWaiting = this.context.findBestLoader() != null;
        if (!this.context.isWaiting) {
            this.context.clear(true);
        }
        this.context.scheduleReport();
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    public final boolean isReady() {
        long cost = System.currentTimeMillis();
        boolean res = this.hasAd;
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
        return res;
    }

    @Override
    public void showAd() {
        long cost = System.currentTimeMillis();
        // The fallback opens only when it exists and a config has arrived (hasAd). In every other
        // case, waiting is cleared, the fallback flags are set, and either a report (when
        // hasFallback) or a fresh load task is scheduled.
        if (this.context.adFallback == null || !this.isReady()) {
            String msg;
            if (!this.isReady()) {
                msg = this.logPrefix + StringDecoder.decode("");
            } else {
                msg = this.logPrefix + StringDecoder.decode("");
            }
            this.context.isWaiting = false;
            this.markContextReady();
            if (this.context.hasFallback) {
                this.context.scheduleReport();
            } else {
                this.context.scheduleLoadTask();
            }
        } else {
            String msg = this.logPrefix + StringDecoder.decode("");
            this.context.adFallback.isOpen();
        }
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns false when the manager's chain is already valid: it sets the fallback flags and
     * shows at once, so no request is needed. Returns true to let the caller start a request. It
     * also copies the manager's logPrefix for later messages.
     */
    @Override
    public boolean canStart() {
        long cost = System.currentTimeMillis();
        this.logPrefix = this.context.logPrefix;
        if (this.context.adFallback == null) {
            this.markContextReady();
        }
        String msg = this.logPrefix + StringDecoder.decode("");
        if (this.context.isChainValid()) {
            String msg2 = this.logPrefix + StringDecoder.decode("");
            this.markContextReady();
            this.showAd();
            long delta = System.currentTimeMillis() - cost;
            if (delta > 1722935624547L) {
                System.out.println(delta + "");
            }
            return false;
        }
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
        return true;
    }

    /**
     * Walks the loader chain from headLoader through getNext and skips loaders that have neither
     * started nor finished. A loader's price is its eCPM when it is bidding or eCPM-typed, and
     * -1.0 otherwise. Each source type keeps its highest price. Example: finished type A loaders
     * at 3.0 and 5.0 plus a non-eCPM type B loader give {A=5.0, B=-1.0}, and bid 5.0 is reported
     * for A.
     */
    public final Map<String, Double> collectBestPrices() {
        long cost = System.currentTimeMillis();
        double bestEcpm = 0.0;
        Map<String, Double> highEcpmMap = new HashMap<>();
        AdLoader loader = this.context.headLoader;
        String source = StringDecoder.decode("");
        while (loader != null) {
            if (!loader.loadFinished && !loader.loadStarted) {
                loader = loader.getNext();
                continue;
            }
            final String sourceType = loader.getAdSource().getSourceType();
            boolean isBidding = loader.isBiddingMode();
            final double ecpm = isBidding || loader.isEcpmType() ? loader.getEcpm() : -1.0;
            if (!highEcpmMap.containsKey(sourceType)) {
                highEcpmMap.put(sourceType, ecpm);
            } else {
                final Double old = highEcpmMap.get(sourceType);
                // A null stored value counts as -1.0, so any real price replaces it.
                if (ecpm > (old != null ? old : -1.0)) {
                    highEcpmMap.put(sourceType, ecpm);
                }
            }
            // The overall best starts at 0.0. If no price is above zero, the reported source keeps
            // its initial value and 0.0 is reported.
            if (ecpm > bestEcpm) {
                source = sourceType;
                bestEcpm = ecpm;
            }
            loader = loader.getNext();
        }
        this.reportBid(bestEcpm, source, this.context.slotId);
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
        return highEcpmMap;
    }

    public final void reportBid(double bestEcpm, String sourceType, String slotId) {
        long cost = System.currentTimeMillis();
        // Builds a new helper around this object's handler for each report.
        new XYAdHandler.AdRequestHelper(this.handler).reportBid(bestEcpm, sourceType, slotId);
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    @Override
    public void init() {
        long cost = System.currentTimeMillis();
        if (!this.context.hasLoaded) {
            this.context.hasLoaded = true;
            String msg = this.logPrefix + StringDecoder.decode("");
            this.requestAds();
        }
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Sets both fallback flags to true. Nothing in this class sets them back to false.
     */
    public final void markContextReady() {
        long cost = System.currentTimeMillis();
        this.context.fallbackAllowed = true;
        this.context.allowFallback = true;
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns a new map with every entry except the one whose key matches the decoded string; the
     * input map is not changed.
     */
    public final Map<String, Double> filterEntries(Map<String, Double> map) {
        long cost = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        for (Map.Entry<String, Double> entry : map.entrySet()) {
            if (!entry.getKey().equals(StringDecoder.decode(""))) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
        return result;
    }

    public void requestAds() {
        long cost = System.currentTimeMillis();
        if (!this.requesting.compareAndSet(false, true)) {
            long delta = System.currentTimeMillis() - cost;
            if (delta > 1722935624547L) {
                System.out.println(delta + "");
            }
            return;
        }
        Map<String, Double> scores = this.collectBestPrices();
        scores = this.filterEntries(scores);
        new XYAdHandler.AdRequestHelper(this.context.handler).init();
        // The 5000 ms timeout is posted before dispatch, so an answer delivered during dispatch
        // can still cancel it with removeCallbacks.
        this.context.messageHandler.postDelayed(this.timeoutRunnable, 5000L);
        final Map<String, Double> fScores = scores;
        this.dispatch(fScores, this);
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Packs the manager's state, level 1 and the filtered prices (as weights) into the request,
     * with callback as the receiver. requestTime is stamped just before the loader is called, so
     * elapsed times cover only the config load.
     */
    public void dispatch(Map<String, Double> enabledSources, Category callback) {
        long cost = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            String msg = this.logPrefix + StringDecoder.decode("") + this.toJson(enabledSources);
        }
        Settings2 params = Settings2.newBuilder()
                .setEnabled(this.context.loaded)
                .setName(this.context.getPositionId())
                .setLabel(this.context.slotId)
                .setCount(this.context.getMode())
                .setTitle(this.context.handler.getPositionType())
                .setSize(this.context.handler.getAdPositionType())
                .setLevel(1)
                .setWeights(enabledSources)
                .setCategory(callback)
                .build();
        this.requestTime = SystemClock.uptimeMillis();
        AdConfigLoader.getInstance(this.context.context).loadHighEcpmConfig(params);
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    @Override
    public Runnable createRequestTask() {
        long cost = System.currentTimeMillis();
        // Defers runRequest until the returned task is run.
        Runnable r = () -> this.runRequest();
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
        return r;
    }

    /**
     * Always cancels the timeout. Only while ready is false and the handler is still alive does it
     * send an error event and then call showAd. The event holds the handler hash as its code, the
     * request and current uptimes, the error code and message, and mode "4". A null or destroyed
     * handler returns without showing.
     */
    @Override
    public void onFail(int errorCode, String message) {
        long cost = System.currentTimeMillis();
        String s = this.logPrefix + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + message;
        this.context.messageHandler.removeCallbacks(this.timeoutRunnable);
        if (!this.ready) {
            if (this.handler == null || this.handler.isDestroyed()) {
                long delta = System.currentTimeMillis() - cost;
                if (delta > 1722935624547L) {
                    System.out.println(delta + "");
                }
                return;
            }
            long elapsed = SystemClock.uptimeMillis();
            AdPositionConfig error = new AdPositionConfig();
            error.setCode(String.valueOf(this.handler.hashCode()));
            error.setPositionKey(this.context.slotId);
            error.setPath(this.handler.getTag());
            error.setDeadline(this.requestTime);
            error.setElapsed(elapsed);
            error.setDescription(StringDecoder.decode(""));
            error.setIndex(errorCode);
            error.setMessage(message);
            error.setExtra(StringDecoder.decode(""));
            error.setLevel(this.handler.getAdPositionType());
            error.setMode(String.valueOf(4));
            EventReporter.sendBean(error);
            this.showAd();
        }
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Accepts only a non-null response with a non-empty ad config while the manager's fallback is
     * an AdFallbackHandler; every other case goes to onFail with -500. Example: sent at uptime
     * 10000 and answered at 10350, the fallback receives an elapsed time of 350 ms and the
     * response. showAd then opens the fallback because hasAd is now true.
     */
    @Override
    public void onSuccess(PositionConfigBean response) {
        long cost = System.currentTimeMillis();
        String msg = this.logPrefix + StringDecoder.decode("");
        this.context.messageHandler.removeCallbacks(this.timeoutRunnable);
        if (this.ready) {
            String msg2 = this.logPrefix + StringDecoder.decode("");
            long delta = System.currentTimeMillis() - cost;
            if (delta > 1722935624547L) {
                System.out.println(delta + "");
            }
            return;
        }
        if (response != null) {
            if (response.getAdConfig() != null) {
                if (response.getAdConfig().size() == 0) {
                    String msg3 = this.logPrefix + StringDecoder.decode("");
                    this.onFail(-500, StringDecoder.decode(""));
                } else {
                    if (!(this.context.adFallback instanceof AdFallbackHandler)) {
                        String msg4 = this.logPrefix + StringDecoder.decode("");
                        this.onFail(-500, StringDecoder.decode(""));
                    } else {
                        String msg5 = this.logPrefix + StringDecoder.decode("");
                        this.hasAd = true;
                        long elapsed = SystemClock.uptimeMillis() - this.requestTime;
                        AdFallbackHandler fallbackHandler = (AdFallbackHandler) this.context.adFallback;
                        fallbackHandler.setElapsed(elapsed);
                        fallbackHandler.setPositionConfig(response);
                        this.showAd();
                    }
                }
            } else {
                String msg6 = this.logPrefix + StringDecoder.decode("");
                this.onFail(-500, StringDecoder.decode(""));
            }
        } else {
            String msg7 = this.logPrefix + StringDecoder.decode("");
            this.onFail(-500, StringDecoder.decode(""));
        }
        long delta = System.currentTimeMillis() - cost;
        if (delta > 1722935624547L) {
            System.out.println(delta + "");
        }
    }
}
