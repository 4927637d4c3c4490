/*
 * Adapts the SDK's RewardVideoAd to the BiddingAdLoader contract. loadAd builds and configures the
 * SDK object, registers an anonymous listener and starts the load, and showAd later plays the
 * stored video. Each SDK event that is forwarded becomes a call on the single inherited listener,
 * guarded by a null check. Load and download failures log an error and then call loadNext, while a
 * successful load reports a parsed eCPM before announcing onAdLoaded. The static helpers give the
 * anonymous listener its access to the adapter's state, and loadAd must run before showAd or
 * createAdObject can use the SDK object it stores.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * The context, viewModelLazy, listener and positionId fields and the reportEcpm, logError,
 * loadNext and isValidStatus methods used here are not declared in this class, so they come from
 * BiddingAdLoader or its ancestors; the only state this class adds is the SDK object.
 */
public class RewardVideoAdapter extends BiddingAdLoader {
    /**
     * Null until loadAd runs; each loadAd call replaces it with a fresh SDK object, so showAd,
     * getAdObject and createAdObject always act on the most recent load.
     */
    public RewardVideoAd rewardVideoAd;

    /**
     * Keeps no state of its own: all six arguments go to the superclass unchanged, and loadAd
     * later reads context and viewModelLazy back from the inherited fields.
     */
    public RewardVideoAdapter(Context context,
                              AdSlot2 viewModelLazy,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener4 adListener4,
                              AdConfig4 adConfig4,
                              String str) {
        super(context, viewModelLazy, positionConfigItem, adListener4, adConfig4, str);
    }

    /**
     * Returns the SDK object stored by loadAd; onAdLoaded uses it to read the eCPM level of the ad
     * that just loaded. The timing block around the read prints only when the measured interval
     * exceeds the fixed threshold and never changes the returned value, and the same pattern wraps
     * every method in this class.
     */
    public static RewardVideoAd getAdInstance(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd2 = rewardVideoAdapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return rewardVideoAd2;
    }

    /**
     * Reads the inherited listener field. This getter and every other AdListener4 getter in the
     * class return that same field, so a callback that null-checks through one getter and then
     * calls through another is still checking the object it calls.
     */
    public static AdListener4 getAdCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * Returns the inherited positionId; onRewardVerify calls it and discards the result, the same
     * way the callbacks use the tag getters further down.
     */
    public static String getPositionId(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * onAdLoaded null-checks the listener through getLoadedCallback and then calls onAdLoaded
     * through this getter; both read the same field.
     */
    public static AdListener4 getLoadCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * Forwards straight to the inherited loadNext. onAdFailed calls it after logFailure, so the
     * error is recorded before loadNext runs.
     */
    public static void disposeAd(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by onAdClose for the onCloseDone call, after getClickCallbackSource has confirmed the
     * listener is non-null.
     */
    public static AdListener4 getCloseCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * Passes the boxed price to reportEcpm unchanged; onAdLoaded supplies a value only when
     * isValidStatus() returns true.
     */
    public static void sendEcpm(RewardVideoAdapter rewardVideoAdapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.reportEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * onRewardVerify gates both its success and its error branch on this getter returning
     * non-null.
     */
    public static AdListener4 getVerifyCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * onAdFailed passes the SDK's raw failure string here, not the prefixed message it builds
     * locally.
     */
    public static void logFailure(RewardVideoAdapter rewardVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.logError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Supplies the listener for the second call in onAdClose, which runs after onCloseDone on the
     * same object.
     */
    public static AdListener4 getDismissListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * onRewardVerify calls onRewardFinish through this getter when the SDK reports a verified
     * reward.
     */
    public static AdListener4 getRewardCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * Returns positionId like getPositionId; the verified-reward branch calls it and discards the
     * value.
     */
    public static String getTaskId(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * playCompletion null-checks through this getter and then calls onCompleted through
     * getCompletionListener.
     */
    public static AdListener4 getCompletionCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    public static AdListener4 getSkipCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * The result is cast to AdErrorListener in onRewardVerify, so the listener must implement that
     * interface or the unverified branch throws ClassCastException.
     */
    public static AdListener4 getErrorCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    public static AdListener4 getShowCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * Same effect as disposeAd, a direct loadNext call; onVideoDownloadFailed uses this one, so
     * both the download-failure path and the load-failure path end in loadNext.
     */
    public static void releaseOnError(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getRewardListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * onAdClose uses this getter only for its null check; the calls themselves go through
     * getCloseCallback and getDismissListener.
     */
    public static AdListener4 getClickCallbackSource(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * Same as logFailure, a direct logError call, except that onVideoDownloadFailed hands it a
     * decoded constant instead of a string from the SDK.
     */
    public static void logDownloadFailure(RewardVideoAdapter rewardVideoAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdapter.logError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getClickCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    /**
     * Every *Tag getter returns positionId; each SDK callback calls its matching getter first and
     * discards the result, so these getters have no effect on the outcome.
     */
    public static String getCloseTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener4 getCompletionListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    public static AdListener4 getShowListener(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    public static String getDownloadFailTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getSkipTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getFailTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getDownloadTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Null-check half of the onAdLoaded pair; see getLoadCallback.
     */
    public static AdListener4 getLoadedCallback(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = rewardVideoAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adListener4;
    }

    public static String getShowTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getLoadTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getCompletionTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getClickTag(RewardVideoAdapter rewardVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Fixed at REWARD_VIDEO for every instance.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Adds nothing to the superclass answer; the override only wraps the call in the timing block.
     */
    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSupported = super.isSupported();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return isSupported;
    }

    /**
     * Always reports that this ad type can grant a reward, whatever the load state.
     */
    @Override
    public boolean canReward() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Creates the SDK object with its event listener, stores it, applies configuration and starts
     * the load; results arrive only through the listener callbacks below.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every callback in this anonymous listener runs against RewardVideoAdapter.this and
        // reaches the adapter's fields only through the static helpers.
        RewardVideoAd rewardVideoAd2 = new RewardVideoAd(this.context, this.viewModelLazy, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getShowTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                // The listener may be null, so onAdShow is forwarded only when one is set.
                if (RewardVideoAdapter.getShowListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getShowCallback(RewardVideoAdapter.this).onAdShow();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622905L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getClickTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                // A click is forwarded as onAdClicked only when the shared listener is non-null.
                if (RewardVideoAdapter.getAdCallback(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getClickCallback(RewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622905L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getDownloadTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622905L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getDownloadFailTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                RewardVideoAdapter.logDownloadFailure(RewardVideoAdapter.this, StringDecoder.decode(""));
                RewardVideoAdapter.releaseOnError(RewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622906L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getCompletionTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                if (RewardVideoAdapter.getCompletionCallback(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getCompletionListener(RewardVideoAdapter.this).onCompleted();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622906L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getFailTag(RewardVideoAdapter.this);
                String message = StringDecoder.decode("") + str;
                RewardVideoAdapter.logFailure(RewardVideoAdapter.this, str);
                RewardVideoAdapter.disposeAd(RewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622905L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getLoadTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                // The eCPM is reported only while isValidStatus() holds, and it is read from the
                // stored SDK object, so this relies on rewardVideoAd having been assigned before
                // the SDK delivers this callback.
                if (RewardVideoAdapter.this.isValidStatus()) {
                    // parsePrice converts the SDK's eCPM level to a number, which Double.valueOf
                    // boxes before sendEcpm hands it to reportEcpm.
                    RewardVideoAdapter.sendEcpm(RewardVideoAdapter.this, Double.valueOf(parsePrice(RewardVideoAdapter.getAdInstance(RewardVideoAdapter.this).getECPMLevel())));
                }
                // The price is reported before the listener hears onAdLoaded, so the listener's
                // handler runs after reportEcpm has been called.
                if (RewardVideoAdapter.getLoadedCallback(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getLoadCallback(RewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622906L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getCloseTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                // When a listener is set, closing fires onCloseDone and then onAdClosed, in that
                // order, on the same object.
                if (RewardVideoAdapter.getClickCallbackSource(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getCloseCallback(RewardVideoAdapter.this).onCloseDone();
                    RewardVideoAdapter.getDismissListener(RewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622905L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getSkipTag(RewardVideoAdapter.this);
                StringDecoder.decode("");
                // A skip is forwarded as onSkippedVideo; no reward or error is sent on this path.
                if (RewardVideoAdapter.getSkipCallback(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getRewardListener(RewardVideoAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622906L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerified) {
                long currentTimeMillis2 = System.currentTimeMillis();
                RewardVideoAdapter.getPositionId(RewardVideoAdapter.this);
                String message = StringDecoder.decode("") + rewardVerified;
                // With no listener, the verification result is dropped in both cases.
                if (RewardVideoAdapter.getVerifyCallback(RewardVideoAdapter.this) != null) {
                    // true grants the reward through onRewardFinish; false takes the error branch
                    // below instead.
                    if (rewardVerified) {
                        RewardVideoAdapter.getTaskId(RewardVideoAdapter.this);
                        StringDecoder.decode("");
                        RewardVideoAdapter.getRewardCallback(RewardVideoAdapter.this).onRewardFinish();
                    } else {
                        // an unverified reward is reported as an error with code -500
                        ((AdErrorListener) RewardVideoAdapter.getErrorCallback(RewardVideoAdapter.this))
                                .onAdError(new AdError2(-500, StringDecoder.decode("")));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935622906L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // The field is assigned before configuration and load, so onAdLoaded's getAdInstance
        // lookup finds this new object.
        this.rewardVideoAd = rewardVideoAd2;
        // The debug-build flag from the global AppBootstrap config is handed to setAppSid as is.
        rewardVideoAd2.setAppSid(AppBootstrap.getConfig().isDebugBuild());
        // The policy value is passed to the SDK unchanged.
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // All of these setters run before load(), so the request that load() starts is built with
        // the user id, extra info and request parameters from the inherited helpers.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParams().build());
        // Starts the asynchronous load; this method returns without waiting, and success or
        // failure is reported later through onAdLoaded or onAdFailed.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // reads the SDK's inner ad object through two reflected fields
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return obj;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd2 = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
        return rewardVideoAd2;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622906L) {
            System.out.println(elapsed + "");
        }
    }
}
