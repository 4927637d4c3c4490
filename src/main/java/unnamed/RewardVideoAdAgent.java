/*
 * Adapts a GDT rewarded-video ad from the com.qq.e SDK to this project's adapter base class.
 * reportLossNotice, despite its name, creates the RewardVideoAD with an anonymous listener and
 * starts loading it. The SDK callbacks then update the shared adLoaded and videoCached flags,
 * report eCPM and extra info, adjust the inherited eventTracker, and forward each event to the
 * inherited adListener. showAd plays the ad at most once, registering cacheKey and tags with
 * AdManager3 first. refreshAd and sendLoadResult send the bid win and loss notices on the loaded
 * ad object. The static accessors only read or write inherited fields for the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance wraps one rewarded-video request. Call reportLossNotice to load before calling
 * showAd, refreshAd, sendLoadResult or getExtraData, because each of them reads rewardAd and finds
 * it null until then.
 */
public class RewardVideoAdAgent extends GdtRewardVideoAdapter {

    /**
     * Per-instance key built in the constructor. showAd registers it with AdManager3, and onADShow
     * and onError query AdManager3 with the same key.
     */
    public String cacheKey;
    /**
     * Set to true by the first onADLoad. After that, later onADLoad calls return early, and it
     * decides which branch onError takes.
     */
    public boolean adLoaded = false;
    /**
     * Set just before showAD is called. Once it is true, every later showAd call returns at once,
     * so the ad is played at most once per instance.
     */
    public boolean shown = false;

    /** 广点通激励视频广告对象 */
    public RewardVideoAD rewardAd;

    /**
     * Four decoded strings filled in by the constructor and handed to AdManager3.registerTags
     * together with cacheKey when the ad is shown.
     */
    public ArrayList<String> tags;

    /**
     * Passes all arguments unchanged to the base adapter, then derives cacheKey and fills tags. No
     * SDK object is created here.
     */
    public RewardVideoAdAgent(Context context,
                              AdSlot2 adSlot,
                              PositionConfigBean.PositionConfigItem positionConfig,
                              AdListener4 adListener,
                              NativeAdInfo preloadInfo,
                              String requestId) {
        super(context, adSlot, positionConfig, adListener, preloadInfo, requestId);
        // Appending hashCode keeps keys apart for instances with the same position type. For
        // example, a position type of 3 and a hash of 12345 give the decoded prefix followed by
        // "312345".
        cacheKey = StringDecoder.decode("") + positionConfig.getAdPositionType() + hashCode();
        // The tag list is built fresh for each instance, so registerTags never receives a list
        // shared between agents.
        tags = new ArrayList<>();
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
        tags.add(StringDecoder.decode(""));
    }

    /**
     * Static read of the inherited appId for the given agent. The timing code around the read
     * prints only when the elapsed milliseconds exceed a fixed limit.
     */
    public static String getAppId3(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the inherited positionId. onADExpose uses it to build its message.
     */
    public static String getPosId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the agent's cacheKey. onADShow and onError use it for their AdManager3.isCached
     * lookups.
     */
    public static String getCacheKey(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the inherited adListener. Every listener getter in this class reads that same field,
     * so a null check through one getter covers a call made through another.
     */
    public static AdListener4 getShowListenerRef(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener4 getLoadListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the SDK object created in reportLossNotice. It is null before loading starts, and
     * onADLoad calls methods on it three times.
     */
    public static RewardVideoAD getRewardAd(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        RewardVideoAD ad = agent.rewardAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns the inherited sourceId. onError puts it into its message.
     */
    public static String getErrorSourceTag(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the inherited eventTracker. Every tracker getter here reads that one field, so the
     * click, close, impression and show callbacks all update the same tracker object.
     */
    public static AdPositionConfig getTracker(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = agent.eventTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return tracker;
    }

    public static AdListener4 getCompleteListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener4 getRewardListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdPositionConfig getVideoTracker(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = agent.eventTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return tracker;
    }

    public static String getExposeSourceId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSourceLabel(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener4 getCloseListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Forwards the message to the inherited onShowError. onError uses it when the ad had not
     * loaded yet.
     */
    public static void reportShowError(RewardVideoAdAgent agent, String message) {
        long start = System.currentTimeMillis();
        agent.onShowError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getShownListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getRewardTagId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getErrorPosId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getCachedAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getExposeAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getExposePosId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener4 getCloseListenerRef(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener4 getLoadListenerRef(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Writes adLoaded and returns the value it wrote, so a caller can use it inline as an
     * expression.
     */
    public static boolean setAdLoaded(RewardVideoAdAgent agent, boolean value) {
        long start = System.currentTimeMillis();
        agent.adLoaded = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Writes the inherited videoCached flag. Only onADLoad sets it, not onVideoCached.
     */
    public static boolean setVideoCached(RewardVideoAdAgent agent, boolean value) {
        long start = System.currentTimeMillis();
        agent.videoCached = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getShowAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Delegates to the inherited handleLoadFailure. onError's branch for an ad that had not loaded
     * ends with this call.
     */
    public static void notifyLoadFailed(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        agent.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getClickListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLoadAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdListener4 getExposeListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener4 getCompleteListenerRef(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Forwards the message to the inherited onLoadError. onError uses it when adLoaded is already
     * true.
     */
    public static void reportLoadError(RewardVideoAdAgent agent, String message) {
        long start = System.currentTimeMillis();
        agent.onLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getErrorListener(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Despite its name, this returns positionId rather than a type. onADLoad appends it to its
     * message.
     */
    public static String getSourceType3(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdPositionConfig getImpressionTracker(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = agent.eventTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return tracker;
    }

    public static String getCompleteAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getErrorAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdPositionConfig getClickTracker(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = agent.eventTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return tracker;
    }

    public static AdListener4 getRewardListenerRef(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdListener4 listener = agent.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getRewardAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getCloseAppId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdPositionConfig getEventTracker(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        AdPositionConfig tracker = agent.eventTracker;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return tracker;
    }

    public static String getSourceId(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        String value = agent.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Static read of adLoaded for the listener. onADLoad's duplicate guard and onError's branch
     * choice both depend on it.
     */
    public static boolean isAdLoaded(RewardVideoAdAgent agent) {
        long start = System.currentTimeMillis();
        boolean value = agent.adLoaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns true unconditionally; the load state plays no part in the answer.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns true unconditionally, without checking for any Activity.
     */
    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns true unconditionally, so this adapter always reports itself as supported.
     */
    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * 加载广告
     */
    @Override
    public void reportLossNotice() {
        long start = System.currentTimeMillis();
        // Loading entry point. It builds the SDK ad for the inherited context, positionId and
        // requestId, attaches the listener below, and then calls loadAD. From then on, all state
        // changes happen in the callbacks.
        rewardAd = createRewardVideoAd(context, positionId, new RewardVideoADListener() {
            /**
             * 视频广告页面点击回调
             */
            @Override
            public void onADClick() {
                // Click handler. It reads appId, then, only if a listener is set, updates the
                // tracker with AdManager3's ids before notifying the listener of the click.
                long start = System.currentTimeMillis();
                getAppId3(RewardVideoAdAgent.this);
                StringDecoder.decode("");
                if (getExposeListener(RewardVideoAdAgent.this) != null) {
                    // The tracker update runs before onAdClicked, so anything the listener
                    // triggers already sees the updated tracker state.
                    getImpressionTracker(RewardVideoAdAgent.this).setVisible(AdManager3.getInstance().getIds());
                    getClickListener(RewardVideoAdAgent.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 视频广告关闭回调
             */
            @Override
            public void onADClose() {
                // Close handler. If a listener exists, it calls getExtra on it, updates the shared
                // tracker with AdManager3's ids, and then notifies the listener that the ad
                // closed.
                long start = System.currentTimeMillis();
                getCloseAppId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                if (getErrorListener(RewardVideoAdAgent.this) != null) {
                    getCloseListener(RewardVideoAdAgent.this).getExtra();
                    getTracker(RewardVideoAdAgent.this).setVisible(AdManager3.getInstance().getIds());
                    getCloseListenerRef(RewardVideoAdAgent.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 视频广告页面展现回调
             */
            @Override
            public void onADExpose() {
                // Exposure handler. It only reads appId and builds a message from sourceId and
                // positionId; it changes no state and notifies no listener.
                long start = System.currentTimeMillis();
                getExposeAppId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString()
                        + StringDecoder.decode("")
                        + getExposeSourceId(RewardVideoAdAgent.this)
                        + StringDecoder.decode("")
                        + getPosId(RewardVideoAdAgent.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 视频广告加载成功回调
             */
            @Override
            public void onADLoad() {
                // Load-success handler. It builds a message from sourceId and positionId, then
                // runs the first-load bookkeeping only once per instance.
                long start = System.currentTimeMillis();
                getLoadAppId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString()
                        + StringDecoder.decode("")
                        + getSourceId(RewardVideoAdAgent.this)
                        + StringDecoder.decode("")
                        + getSourceType3(RewardVideoAdAgent.this);
                // Guards against a repeated load callback. The second and later calls return here,
                // so eCPM, extras and onAdLoaded are each reported only once.
                if (isAdLoaded(RewardVideoAdAgent.this)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1722935621144L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The flag is set before any reporting, so the guard above already sees true while
                // the rest of this method runs.
                setAdLoaded(RewardVideoAdAgent.this, true);
                // Passes the SDK's eCPM value and eCPM level to the inherited reportEcpm. The
                // object is re-read through getRewardAd for each call.
                reportEcpm(getRewardAd(RewardVideoAdAgent.this).getECPM(), getRewardAd(RewardVideoAdAgent.this).getECPMLevel());
                // Hands the SDK's extra-info map to the inherited handleExtras before the listener
                // is told the load is done.
                handleExtras(getRewardAd(RewardVideoAdAgent.this).getExtraInfo());
                // Marks the video as cached here on load success; the separate onVideoCached
                // callback does not touch this flag.
                setVideoCached(RewardVideoAdAgent.this, true);
                // The listener is notified last, after the flags and reports above, so it can go
                // straight to showAd.
                if (getLoadListenerRef(RewardVideoAdAgent.this) != null) {
                    getLoadListener(RewardVideoAdAgent.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 视频广告播放展现回调
             */
            @Override
            public void onADShow() {
                // Play-start handler. It records cache state and a report decision on the tracker,
                // then notifies the listener that the ad is showing.
                long start = System.currentTimeMillis();
                getShowAppId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString()
                        + StringDecoder.decode("")
                        + getSourceLabel(RewardVideoAdAgent.this)
                        + StringDecoder.decode("")
                        + getExposePosId(RewardVideoAdAgent.this);
                // Queries AdManager3 with the key that showAd registered just before calling
                // showAD, and stores the result on the tracker with setFlag.
                boolean cached = AdManager3.getInstance().isCached(getCacheKey(RewardVideoAdAgent.this));
                getClickTracker(RewardVideoAdAgent.this).setFlag(cached);
                // Asks AdManager3 whether to report, passing a decoded name and the tracker's
                // current content; setVisible2 then stores the answer on the tracker.
                boolean shouldReport = AdManager3.getInstance().shouldReport(StringDecoder.decode(""),
                        getEventTracker(RewardVideoAdAgent.this).getContent());
                getVideoTracker(RewardVideoAdAgent.this).setVisible2(shouldReport);
                if (getShowListenerRef(RewardVideoAdAgent.this) != null) {
                    getShownListener(RewardVideoAdAgent.this).onAdShow();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 广告错误回调
             * @param adError 错误信息
             */
            @Override
            public void onError(AdError adError) {
                // Error handler. It takes the code and message from adError and then reports
                // through one of two paths depending on adLoaded.
                long start = System.currentTimeMillis();
                // These defaults are used only when adError is null. In that case nothing below is
                // reported, so the defaults appear only in the message string.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                getErrorAppId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString()
                        + StringDecoder.decode("")
                        + getErrorSourceTag(RewardVideoAdAgent.this)
                        + StringDecoder.decode("")
                        + getErrorPosId(RewardVideoAdAgent.this)
                        + StringDecoder.decode("")
                        + errorMsg;
                // A null adError skips all reporting and notification; only the timing code runs
                // after it.
                if (adError != null) {
                    // When adLoaded is true, it checks the cache key, reports a load error, and
                    // calls the inherited notifyFailure with the code and message. For example,
                    // code 5004 with message "x" gives "5004", then a decoded separator, then "x".
                    if (isAdLoaded(RewardVideoAdAgent.this)) {
                        AdManager3.getInstance().isCached(getCacheKey(RewardVideoAdAgent.this));
                        reportLoadError(RewardVideoAdAgent.this,
                                adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        RewardVideoAdAgent.this.notifyFailure(errorCode, errorMsg);
                    } else {
                        // When adLoaded is false, it sends reportNotice with an empty string, 0
                        // and 3, then reports a show error with the same code-and-message format,
                        // and finally runs handleLoadFailure.
                        RewardVideoAdAgent.this.reportNotice("", 0, 3);
                        reportShowError(RewardVideoAdAgent.this,
                                adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyLoadFailed(RewardVideoAdAgent.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 视频广告奖励回调
             * @param info 奖励信息
             */
            @Override
            public void onReward(Map<String, Object> info) {
                // Reward handler. It reads one entry from the info map under a decoded key and
                // then notifies the listener of the reward.
                long start = System.currentTimeMillis();
                getRewardTagId(RewardVideoAdAgent.this);
                String message1 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                // The map is dereferenced directly here. The value read is only added to a message
                // and is not passed on to the listener.
                Object rewardValue = info.get(StringDecoder.decode(""));
                getRewardAppId(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + rewardValue;
                if (getRewardListenerRef(RewardVideoAdAgent.this) != null) {
                    getRewardListener(RewardVideoAdAgent.this).onAdReward();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 视频广告缓存完成回调
             */
            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                // Only reads appId and builds a message. Cache state was already recorded by
                // onADLoad.
                getCachedAppId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }

            /**
             * 视频广告播放完成回调
             */
            @Override
            public void onVideoComplete() {
                // Playback-complete handler. If a listener is set, it forwards completion to it;
                // no flags or trackers change.
                long start = System.currentTimeMillis();
                getCompleteAppId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                if (getCompleteListenerRef(RewardVideoAdAgent.this) != null) {
                    getCompleteListener(RewardVideoAdAgent.this).onAdComplete();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722935621144L) {
                    System.out.println(elapsed + "");
                }
            }
        }, requestId);
        // The field is assigned before loadAD runs, so a load callback that arrives during or
        // after loadAD finds this object through getRewardAd.
        rewardAd.loadAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 将激励视频广告对象解析为JSONObject
     * @return 解析得到的JSONObject对象
     * @throws Throwable 可能抛出的异常
     */
    public JSONObject getAdExtras() throws Throwable {
        long start = System.currentTimeMillis();
        // Passes the current SDK ad object to the inherited parseBidResponse. Before
        // reportLossNotice runs, that object is null.
        JSONObject adInfo = parseBidResponse(rewardAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * 获取广告的额外数据
     * @return 广告的额外数据，是一个JSONObject对象
     * @throws Throwable 可能抛出的异常
     */
    @Override
    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        // Delegates to getAdExtras, so both methods return the same parsed result and propagate
        // the same exceptions.
        JSONObject adInfo = getAdExtras();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * 发送竞价获胜通知
     */
    @Override
    public void refreshAd() {
        long start = System.currentTimeMillis();
        // 如果广告对象不为空，则调用sendWinNotification方法通知广告已获胜
        if (rewardAd != null) {
            // Sends a win notice carrying the inherited reportedPrice. If no ad has been created
            // yet, nothing is sent.
            rewardAd.sendWinNotification(reportedPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 显示广告
     * @param activity 当前活动上下文
     */
    @Override
    public void showAd(Activity activity) {
        // Show flow. It returns at once if shown is set. Otherwise, for a non-null ad the SDK has
        // not shown yet, it sets shown, registers cacheKey and tags with AdManager3, and calls
        // showAD, so onADShow can query that key.
        long start = System.currentTimeMillis();
        // 如果广告已经显示过了
        if (shown) {
            // An already-shown agent only decodes a string here and returns without touching the
            // SDK. This makes repeated showAd calls harmless.
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935621144L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 获取广告对象
        RewardVideoAD adObj = rewardAd;
        // 如果广告对象不为空
        if (adObj != null) {
            // 如果广告还未显示
            if (!adObj.hasShown()) {
                // 标记广告已显示
                shown = true;
                // 注册广告标签
                AdManager3.getInstance().registerTags(cacheKey, tags);
                // 显示广告
                rewardAd.showAD();
            } else {
                // The SDK reports this ad as already shown, so shown stays false and showAD is not
                // called again.
                StringDecoder.decode("");
            }
        }
        // When rewardAd is null, control reaches here with shown still false, so a later call
        // after loading can still show the ad.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 发送竞价失败通知
     */
    @Override
    public void sendLoadResult(String reason, int sourceType) {
        // Sends a loss notice only when the ad object exists, passing sourceType, the constant 1,
        // and reason to sendLossNotification in that order.
        long start = System.currentTimeMillis();
        // 如果广告对象不为空
        if (rewardAd != null) {
            // The message combines the activity reference's source type, positionId, reason and
            // sourceType, separated by decoded strings; the SDK call does not receive it.
            String message = StringDecoder.decode("")
                    + getActivityRef().getSourceType()
                    + StringDecoder.decode("")
                    + positionId
                    + StringDecoder.decode("")
                    + reason
                    + StringDecoder.decode("")
                    + sourceType;
            // 发送竞价失败通知
            rewardAd.sendLossNotification(sourceType, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935621144L) {
            System.out.println(elapsed + "");
        }
    }

}
