/*
 * Loads, holds and shows a CSJ splash ad as one bidding source, and can shrink a finished splash
 * into a small click-eye view. reportLossNotice builds a slot with createAdSlot and asks the SDK
 * to load a splash. On render success it stores the ad in splashAd and forwards load, show, click,
 * skip and close events to the shared adListener. show3 later puts the stored splash into
 * nativeAd's container and, when useIcon is set, wires ClickEyeListener and the
 * SplashClickEyeManager singleton. splashAd stays null until a render succeeds, so show3,
 * getAdObject and getBiddingInfo depend on that load finishing first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Splash variant of BiddingAd. Each method body sits between a start time and an elapsed-time
 * check that prints only when the duration passes a fixed threshold; the check never changes what
 * the method returns.
 */
public class CsjSplashLoader extends BiddingAd {

    /**
     * Null until onSplashRenderSuccess stores the rendered ad through setSplashAd; read by show3,
     * getAdObject and buildBidJson.
     */
    public CSJSplashAd splashAd;
    /**
     * Fixed at construction; selects the custom slot path in createAdSlot and the click-eye
     * binding in show3, and gates the manager reset on close.
     */
    public final boolean useIcon;
    /**
     * Set only by bindClickEye, so it stays null unless show3 ran with useIcon and a splash view.
     */
    public ClickEyeListener clickEyeListener;
    /**
     * Holds the shared singleton once bindClickEye has run; showDebugToast treats null as "not
     * bound".
     */
    public SplashClickEyeManager clickEyeManager;

    public CsjSplashLoader(Context context, AdSlot2 slot, PositionConfigBean.PositionConfigItem configItem,
                           AdListener4 listener, NativeAdInfo ad, String placementId) {
        super(context, slot, configItem, listener, ad, placementId);
        // configItem must be non-null, since it is dereferenced right after the superclass stores
        // it.
        useIcon = configItem.isUseIcon();
    }

    /**
     * The string getters in this group (getCodeId, getAdCode, getSlotId and the like) all return
     * the same positionId field, and the listener getters all return the same adListener. A null
     * check made through one getter and a call made through another therefore reach the same
     * object.
     */
    public static String getCodeId(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getAdCode(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Forwards the message to handleLoadError; reportRenderError does exactly the same, so load
     * and render failures are reported identically.
     */
    public static void reportError(CsjSplashLoader loader, String message) {
        long time = System.currentTimeMillis();
        loader.handleLoadError(message);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSlotId(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns adListener unchanged; any of these listener getters may return null when the loader
     * was built without a listener.
     */
    public static AdListener4 getShowListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getLoadListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getSlotCode(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getRenderListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getClickListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getCloseListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getReadyListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Runs showDebugToast; the close callback calls this before dispatching any close event.
     */
    public static void dispatchClose(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        loader.showDebugToast();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getSkipListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getPlacementId(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Calls markLoadFailed; notifyRenderFail is identical, and both run before the matching error
     * message is reported.
     */
    public static void notifyFailed(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSlotKey(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void reportRenderError(CsjSplashLoader loader, String message) {
        long time = System.currentTimeMillis();
        loader.handleLoadError(message);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getDismissListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getRewardListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void notifyRenderFail(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        loader.markLoadFailed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the ad on the loader and returns the same argument, so callers can chain on it.
     */
    public static CSJSplashAd setSplashAd(CsjSplashLoader loader, CSJSplashAd splashAd) {
        long time = System.currentTimeMillis();
        loader.splashAd = splashAd;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return splashAd;
    }

    public static AdListener4 getCloseCallback(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getFinishListener(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getSkipCallback(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getShowCallback(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getSplashCode(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getClickCallback(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getPositionId(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getAdUnitId(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener4 getClickHandler(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reads the final useIcon flag, letting the anonymous SDK listeners check it without touching
     * the field directly.
     */
    public static boolean isUseIcon(CsjSplashLoader loader) {
        long time = System.currentTimeMillis();
        boolean result = loader.useIcon;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626525L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Builds the request slot. With useIcon it sets viewModelLazy as the code id and chooses the
     * image size from the container. For example, a laid-out 720x1280 container gives 720x1280,
     * and a 0x0 container gives the app screen size. A null container keeps 1080x1920. Without
     * useIcon the base class's buildAdSlot is used unchanged.
     */
    public final AdSlot createAdSlot() {
        long time = System.currentTimeMillis();
        AdSlot result;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(viewModelLazy)
                    .setImageAcceptedSize(1080, 1920);

            // nativeAd is dereferenced without a check, so it must be set before the useIcon path
            // runs.
            ViewGroup container = nativeAd.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();

                // Width and height are 0 before layout, so both must be positive before the
                // measured size is trusted.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight());
                }
            }

            // Bid markup is attached only when present; an empty or null adMarkup leaves a plain
            // code-id request.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }

            // Runs after size and bid markup are set, so its settings are applied last before
            // build.
            configureBuilder(builder);
            result = builder.build();
        } else {
            result = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Skips everything when either the ad or the view is null. Otherwise it creates a
     * ClickEyeListener and registers it with the SDK ad before binding the same ad and view into
     * the singleton manager along with the activity's decor view. activity must be non-null on
     * this path.
     */
    public final void bindClickEye(Activity activity, CSJSplashAd splashAd, View clickEyeView) {
        long time = System.currentTimeMillis();
        if (splashAd == null || clickEyeView == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722935626524L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // nativeAd.isClosed() is read once here and stored as the listener's enabled flag; later
        // changes to it are not seen by that listener.
        clickEyeListener = new ClickEyeListener(activity, splashAd, nativeAd.getContainer(),
                clickEyeView, nativeAd.isClosed());
        splashAd.setSplashClickEyeListener(clickEyeListener);

        clickEyeManager = SplashClickEyeManager.getInstance();
        clickEyeManager.bind(splashAd, clickEyeView, activity.getWindow().getDecorView());

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A toast appears only when all of the following hold: useIcon is set, a manager is bound, the
     * build is a debug build, and the manager is not showing. Every other case ends without any
     * visible effect.
     */
    public final void showDebugToast() {
        long time = System.currentTimeMillis();
        if (useIcon && clickEyeManager != null) {
            boolean showing = clickEyeManager.isShowing();
            String message = StringDecoder.decode("") + showing;
            if (AppBootstrap.isDebugBuild() && !showing) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getBiddingInfo() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject result = buildBidJson();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public Object getAdObject() {
        long time = System.currentTimeMillis();
        CSJSplashAd result = splashAd;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void reportLossNotice() {
        long time = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        // The trailing 5000 is passed to the SDK as the load's time limit.
        getAdNative().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long time = System.currentTimeMillis();
                notifyFailed(CsjSplashLoader.this);
                reportError(CsjSplashLoader.this,
                        csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                getPositionId(CsjSplashLoader.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1722935626524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                long time = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1722935626524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                long time = System.currentTimeMillis();
                notifyRenderFail(CsjSplashLoader.this);
                reportRenderError(CsjSplashLoader.this,
                        csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                getAdUnitId(CsjSplashLoader.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1722935626524L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                long time = System.currentTimeMillis();
                getSlotCode(CsjSplashLoader.this);
                StringDecoder.decode("");
                setSplashAd(CsjSplashLoader.this, splashAd);
                // Applies the SDK's media extra map before the loaded callback, so anything
                // derived from it is ready when listeners run.
                updateFromMap(splashAd.getMediaExtraInfo());

                // The null check and the call both resolve to adListener, so onAdLoaded is skipped
                // when no listener was given.
                if (getReadyListener(CsjSplashLoader.this) != null) {
                    getLoadListener(CsjSplashLoader.this).onAdLoaded();
                }

                // 4: download interaction type
                if (splashAd.getInteractionType() == 4) {
                    // The download listener is given only to ads of this interaction type; other
                    // ads get none.
                    splashAd.setDownloadListener(new AdDownloadListener(CsjSplashLoader.this));
                }

                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        long time = System.currentTimeMillis();
                        getSplashCode(CsjSplashLoader.this);
                        StringDecoder.decode("");
                        if (getClickHandler(CsjSplashLoader.this) != null) {
                            getClickListener(CsjSplashLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - time;
                        if (elapsed > 1722935626523L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        long time = System.currentTimeMillis();
                        getSlotId(CsjSplashLoader.this);
                        String message = StringDecoder.decode("") + closeType;
                        dispatchClose(CsjSplashLoader.this);
                        if (closeType == 1) {
                            getPlacementId(CsjSplashLoader.this);
                            StringDecoder.decode("");
                            if (getCloseListener(CsjSplashLoader.this) != null) {
                                getCloseCallback(CsjSplashLoader.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            getAdCode(CsjSplashLoader.this);
                            StringDecoder.decode("");
                            if (getSkipListener(CsjSplashLoader.this) != null) {
                                getClickCallback(CsjSplashLoader.this).onAdSkip();
                                getRenderListener(CsjSplashLoader.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            getCodeId(CsjSplashLoader.this);
                            StringDecoder.decode("");
                            if (getRewardListener(CsjSplashLoader.this) != null) {
                                getFinishListener(CsjSplashLoader.this).onAdClosed();
                            }
                        } else {
                            if (getDismissListener(CsjSplashLoader.this) != null) {
                                getSkipCallback(CsjSplashLoader.this).onAdClosed();
                            }
                        }

                        // Reads the singleton directly rather than this loader's clickEyeManager
                        // field, so it works even when bindClickEye never ran. It resets only
                        // while no click-eye view is showing, which keeps a visible one intact.
                        boolean showing = SplashClickEyeManager.getInstance().isShowing();
                        if (isUseIcon(CsjSplashLoader.this) && !showing) {
                            SplashClickEyeManager.getInstance().reset();
                        }
                        long elapsed = System.currentTimeMillis() - time;
                        if (elapsed > 1722935626523L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        long time = System.currentTimeMillis();
                        getSlotKey(CsjSplashLoader.this);
                        StringDecoder.decode("");
                        if (getShowCallback(CsjSplashLoader.this) != null) {
                            getShowListener(CsjSplashLoader.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - time;
                        if (elapsed > 1722935626523L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1722935626524L) {
                    System.out.println(elapsed + "");
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Turns the stored ad into JSON through parseJsonObject; before a render succeeds it passes
     * the null splashAd.
     */
    public JSONObject buildBidJson() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject result = parseJsonObject(splashAd);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public String getPosId() {
        long time = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    @Override
    public void show3(Activity activity) {
        long time = System.currentTimeMillis();
        if (splashAd != null && nativeAd != null && nativeAd.getContainer() != null) {
            splashAd.showSplashView(nativeAd.getContainer());
            if (useIcon) {
                StringDecoder.decode("");
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                StringDecoder.decode("");
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1722935626524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown splash, using the activity, container,
     * view and enabled flag captured at construction.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        public static final String TAG = StringDecoder.decode("");
        /**
         * Held softly so the listener does not keep the activity alive; prepareShow gives up once
         * the reference has been cleared.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        /**
         * Copied from nativeAd.isClosed() at bind time; when false, prepareShow returns without
         * showing anything.
         */
        public boolean clickEyeEnabled = false;
        public View clickEyeView;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container,
                                View animView, boolean enabled) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            clickEyeView = animView;
            clickEyeEnabled = enabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd click_eye) {
            long time = System.currentTimeMillis();
            StringDecoder.decode("");
            SplashClickEyeManager.getInstance().setReadyToShow(true);
            prepareShow(click_eye);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722935626524L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long time = System.currentTimeMillis();
            StringDecoder.decode("");
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            clickEyeManager.isShowing();
            clickEyeManager.reset();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722935626524L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long time = System.currentTimeMillis();
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722935626524L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Returns early if the activity is gone, the ad or container is null, or the flag is
         * false. Otherwise it asks the manager to animate clickEyeView into the container. Once
         * shown, it places the SDK's click-eye view there and resets the manager. Errors from the
         * manager are ignored.
         */
        public final void prepareShow(final CSJSplashAd click_eye) {
            long time = System.currentTimeMillis();
            if (activityRef.get() == null || splashAd == null || container == null) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1722935626524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (!clickEyeEnabled) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1722935626524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            SplashClickEyeManager.getInstance().show(clickEyeView, container, new SplashClickEyeManager.ClickEyeCallback() {
                @Override
                public void onShow() {
                    long time = System.currentTimeMillis();
                    // Uses the ad passed in by the SDK callback rather than the stored splashAd
                    // field; the container comes from this listener.
                    click_eye.showSplashClickEyeView(getContainer(ClickEyeListener.this));
                    SplashClickEyeManager.getInstance().reset();
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1722935626524L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long time = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1722935626524L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722935626524L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Static accessor so the anonymous callback above can read the captured container.
         */
        public static ViewGroup getContainer(ClickEyeListener clickEyeListener) {
            long time = System.currentTimeMillis();
            ViewGroup result = clickEyeListener.container;
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1722935626524L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

}
