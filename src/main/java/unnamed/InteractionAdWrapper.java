/*
 * Adapts an interaction ad from MeteorAdSdk to the AbstractAdController2 contract: loadAd requests
 * an ad, showAd displays it, and the ad's callbacks are passed on to the base class's adListener.
 * Control runs from loadAd through the SDK callback, where onResult stores the returned ad in the
 * ad field and reports onAdLoaded. showAd then attaches an InteractionListener and shows that
 * stored ad, so it does nothing until a load has delivered an ad. Failures reach the base class's
 * onLoadFailed and onLoadError during loading and its onShowError during display. The static
 * helpers each read one base field (adListener, sourceId, sourceName or positionId) or forward to
 * one base method, so listener getters with different names all return the same adListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Reports AdSourceType.INTERACTION and keeps the SDK ad object between load and show. Everything
 * else it uses (context, adListener, sourceId, sourceName, positionId, ecpm, buildAdRequest,
 * getStatisticsAdBean) comes from AbstractAdController2.
 */
public class InteractionAdWrapper  extends AbstractAdController2 {


    /**
     * Hands every argument to the base constructor unchanged and sets no state of its own, so ad
     * starts out null.
     */
    public InteractionAdWrapper(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem requestInfo, AdListener4 adLoadListener, AdConfig4 container, String msg) {
        super(context, adRequestContext, requestInfo, adLoadListener, container, msg);

    }

    /**
     * The ad delivered by a successful load, written only through setAd from onReady. It stays
     * null before that, and both showAd and getConfigJson check for null before using it.
     */
    public InteractionAd ad;


    /**
     * Returns the stored ad's extra info, read through its AdBaseObject type.
     */
    @Override
    public JSONObject getConfigJson() {
        // Timing probe, repeated in every method: path2 is the milliseconds between here and the
        // check, and the print fires only above the large constant. For example, a call that
        // starts at t and reaches the check at t+2 gives path2 = 2, so nothing prints and the
        // returned value is unaffected.
        long path1 = System.currentTimeMillis();
        AdBaseObject loaded = ad;
        // Returns null rather than throwing when no ad has loaded yet, such as before onResult or
        // after onFail.
        JSONObject result = loaded != null ? loaded.getExtraInfo() : null;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * A constant answer; it does not depend on whether an ad is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long path1 = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }


    /**
     * Answers true even while ad is null, so a caller that shows on this signal alone can hit the
     * silent no-op branch of showAd.
     */
    @Override
    public boolean isReady() {
        long path1 = System.currentTimeMillis();
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return true;
    }

    /**
     * Starts a load through the SDK singleton with the base class's request. Nothing is stored
     * until the callback's onResult runs.
     */
    @Override
    public void loadAd() {
        long path1 = System.currentTimeMillis();
        MeteorAdSdk.getInstance().loadAd(context, buildAdRequest(), new AdLoadCallback5<InteractionAd>() {
            // Load failure path: the base's no-argument onLoadFailed runs first, through release,
            // and only then does onLoadError receive the code and message.
            @Override
            public void onFail(int code, String msg) {
                long path1 = System.currentTimeMillis();
                InteractionAdWrapper.onLoadFailed(InteractionAdWrapper.this);
                String path = StringDecoder.decode("")
                        + InteractionAdWrapper.getLoadFailText(InteractionAdWrapper.this)
                        + StringDecoder.decode("")
                        + InteractionAdWrapper.getAppName(InteractionAdWrapper.this)
                        + StringDecoder.decode("")
                        + code
                        + StringDecoder.decode("")
                        + msg;
                // For example, code 40001 and msg "no fill" reach onLoadError as 40001, then the
                // text StringDecoder returns, then no fill.
                InteractionAdWrapper.release(InteractionAdWrapper.this);
                InteractionAdWrapper.showToastMessage(InteractionAdWrapper.this,
                        code + StringDecoder.decode("") + msg);
                long path2 = System.currentTimeMillis() - path1;
                if (path2 > 1722935623728L) System.out.println(path2+"");
            }

            // Reached from onSuccess. It reads ids but does not store interactAD, so an ad that
            // arrives only this way leaves the ad field null and showAd will not show it.
            public void onShow(InteractionAd interactAD) {
                long path1 = System.currentTimeMillis();
                InteractionAdWrapper.onShowStart(InteractionAdWrapper.this);
                String path = StringDecoder.decode("")
                        + InteractionAdWrapper.getShowText(InteractionAdWrapper.this)
                        + StringDecoder.decode("")
                        + InteractionAdWrapper.getShowSuffix(InteractionAdWrapper.this);
                long path2 = System.currentTimeMillis() - path1;
                if (path2 > 1722935623728L) System.out.println(path2+"");
            }

            // Reached from onResult, and the only place in this class that sets the ad field.
            public void onReady(InteractionAd interactionAD) {
                long path1 = System.currentTimeMillis();
                InteractionAdWrapper.onLoadSuccessStart(InteractionAdWrapper.this);
                String path = StringDecoder.decode("")
                        + InteractionAdWrapper.getDescription(InteractionAdWrapper.this)
                        + StringDecoder.decode("")
                        + InteractionAdWrapper.getCloseText(InteractionAdWrapper.this);
                // The ad is stored before the listener is told, so a listener that calls showAd
                // straight from onAdLoaded finds ad set.
                InteractionAdWrapper.setAd(InteractionAdWrapper.this, interactionAD);
                // getAdCallback and getLoadListener both return adListener, so this null test
                // guards the very object that is called.
                if (InteractionAdWrapper.getAdCallback(InteractionAdWrapper.this) != null) {
                    InteractionAdWrapper.getLoadListener(InteractionAdWrapper.this).onAdLoaded();
                }
                long path2 = System.currentTimeMillis() - path1;
                if (path2 > 1722935623728L) System.out.println(path2+"");
            }

            // The cast throws ClassCastException if the SDK passes an AdBaseObject that is not an
            // InteractionAd.
            @Override
            public void onSuccess(AdBaseObject ad) {
                long path1 = System.currentTimeMillis();
                onShow((InteractionAd) ad);
                long path2 = System.currentTimeMillis() - path1;
                if (path2 > 1722935623728L) System.out.println(path2+"");
            }

            // Routes the loaded object to onReady with the same cast and the same risk of
            // ClassCastException.
            @Override
            public void onResult(AdBaseObject ad) {
                long path1 = System.currentTimeMillis();
                onReady((InteractionAd) ad);
                long path2 = System.currentTimeMillis() - path1;
                if (path2 > 1722935623728L) System.out.println(path2+"");
            }
        });
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
    }

    /**
     * Shows the stored ad on the given activity and relays its events. Without an ad or an
     * activity it returns without reporting anything.
     */
    @Override
    public void showAd(Activity activity) {
        long path1 = System.currentTimeMillis();
        if (ad != null && activity != null) {
            // Passes the statistics bean's price together with the base's ecpm to the ad. When the
            // bean is null this step is skipped and setLocation is not called.
            if (getStatisticsAdBean() != null) {
                ad.setLocation(getStatisticsAdBean().price, ecpm);
            }
            // The listener is attached before ad.showAd so events raised while showing reach it. A
            // new listener object is created on every showAd call.
            ad.setListener(new InteractionListener() {
                @Override
                public void onAdClicked() {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onAdClickStart(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getClickText(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getTitle(InteractionAdWrapper.this);
                    // Same-field check: getAdClickListener and getClickListener both return
                    // adListener.
                    if (InteractionAdWrapper.getAdClickListener(InteractionAdWrapper.this) != null) {
                        InteractionAdWrapper.getClickListener(InteractionAdWrapper.this).onAdClicked();
                    }
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }

                @Override
                public void onAdClosed() {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onAdClosedStart(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getCloseAdText(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getCloseSuffix(InteractionAdWrapper.this);
                    // One null test on adListener covers both calls, which always run in this
                    // order: onAdFinished, then onAdClosed.
                    if (InteractionAdWrapper.getShowListener(InteractionAdWrapper.this) != null) {
                        InteractionAdWrapper.getAdListener(InteractionAdWrapper.this).onAdFinished();
                        InteractionAdWrapper.getAdCloseListener(InteractionAdWrapper.this).onAdClosed();
                    }
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }

                @Override
                public void onVideoComplete() {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onVideoCompleteStart(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getVideoCompleteText(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getAdSource(InteractionAdWrapper.this);
                    // Forwards completion as onVideoFinished only when adListener is set.
                    if (InteractionAdWrapper.getVideoCallback(InteractionAdWrapper.this) != null) {
                        InteractionAdWrapper.getCloseListener(InteractionAdWrapper.this).onVideoFinished();
                    }
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }

                // Only reads sourceName, sourceId and positionId. The listener is not told that
                // the video started.
                @Override
                public void onVideoStart() {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onVideoBegin(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getVideoStartText(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getVideoEndText(InteractionAdWrapper.this);
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }

                @Override
                public void onVideoError(int code, String message) {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onErrorStart(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getErrorCode(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getErrorSuffix(InteractionAdWrapper.this);
                    // onShowError receives code, the decoded text and message before any listener
                    // check, so it runs even when adListener is null. For example, code 3 and
                    // message "timeout" arrive as 3, the decoded text, then timeout.
                    InteractionAdWrapper.setErrorInfo(InteractionAdWrapper.this,
                            code + StringDecoder.decode("") + message);
                    if (InteractionAdWrapper.getErrorListener(InteractionAdWrapper.this) != null) {
                        // getAdConfig and getVideoListener both return adListener, so the cast
                        // applies to the object that just passed instanceof. AdCallback listeners
                        // get an AdError2 carrying code and message, while other listeners get
                        // onAdShowFailed with no details.
                        if (InteractionAdWrapper.getAdConfig(InteractionAdWrapper.this) instanceof AdCallback) {
                            ((AdCallback) InteractionAdWrapper.getVideoListener(InteractionAdWrapper.this))
                                    .onAdEvent(new AdError2(code, message));
                        } else {
                            InteractionAdWrapper.getSkipAdListener(InteractionAdWrapper.this).onAdShowFailed();
                        }
                    }
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }

                @Override
                public void onRewardVerified() {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onPlayEnd(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getPlayText(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getRewardSuffix(InteractionAdWrapper.this);
                    // Relays the verified reward to adListener when it is set.
                    if (InteractionAdWrapper.getRewardListener(InteractionAdWrapper.this) != null) {
                        InteractionAdWrapper.getDismissListener(InteractionAdWrapper.this).onRewardVerified();
                    }
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }

                @Override
                public void onVideoSkip() {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onSkipStart(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getAdTag(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getSkipText(InteractionAdWrapper.this);
                    // Relays the skip as onSkippedVideo when adListener is set.
                    if (InteractionAdWrapper.getSkipCallback(InteractionAdWrapper.this) != null) {
                        InteractionAdWrapper.getSkipListener(InteractionAdWrapper.this).onSkippedVideo();
                    }
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }

                // Reports the code and message through setPrompt, which reaches onShowError.
                // Unlike onVideoError, it makes no listener call.
                @Override
                public void onRewardError(int code, String message) {
                    long path1 = System.currentTimeMillis();
                    InteractionAdWrapper.onRewardStart(InteractionAdWrapper.this);
                    String path = StringDecoder.decode("")
                            + InteractionAdWrapper.getRewardText(InteractionAdWrapper.this)
                            + StringDecoder.decode("")
                            + InteractionAdWrapper.getRewardTitle(InteractionAdWrapper.this);
                    InteractionAdWrapper.setPrompt(InteractionAdWrapper.this,
                            code + StringDecoder.decode("") + message);
                    long path2 = System.currentTimeMillis() - path1;
                    if (path2 > 1722935623729L) System.out.println(path2+"");
                }
            });
            // Runs only inside the null guard, after the listener is attached.
            ad.showAd(activity);
        }
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
    }

    /**
     * Returns adListener. onVideoError calls onAdShowFailed on it when the listener is not an
     * AdCallback. Like every helper here, it throws NullPointerException for a null wrapper.
     */
    public static AdListener4 getSkipAdListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Forwards the joined code and message to the base onShowError. onVideoError uses it, and
     * setPrompt does exactly the same.
     */
    public static void setErrorInfo(InteractionAdWrapper wrapper, String path) {
        long path1 = System.currentTimeMillis();
        wrapper.onShowError(path);
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
    }

    /**
     * Returns adListener. onVideoError casts it to AdCallback after getAdConfig passed the
     * instanceof test on the same field.
     */
    public static AdListener4 getVideoListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener, which receives onSkippedVideo from onVideoSkip.
     */
    public static AdListener4 getSkipListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Passes the text to the base onLoadError. onFail calls it after release, so the failure state
     * is set before the message arrives.
     */
    public static void showToastMessage(InteractionAdWrapper wrapper, String path) {
        long path1 = System.currentTimeMillis();
        wrapper.onLoadError(path);
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
    }

    /**
     * Returns sourceId. onAdClicked reads it.
     */
    public static String getClickText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onRewardVerified reads it.
     */
    public static String getPlayText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener. It is the null test before onRewardVerified is forwarded.
     */
    public static AdListener4 getRewardListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onReady.
     */
    public static String onLoadSuccessStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener, the object that receives onAdClicked.
     */
    public static AdListener4 getClickListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onAdClosed reads it.
     */
    public static String getCloseAdText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Calls the base class's no-argument onLoadFailed. The static onLoadFailed overload further
     * down only reads sourceName, so the two are separate methods.
     */
    public static void release(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
    }

    /**
     * Returns adListener. It is the null test in onReady before onAdLoaded.
     */
    public static AdListener4 getAdCallback(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener, which receives onRewardVerified.
     */
    public static AdListener4 getDismissListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onAdClicked.
     */
    public static String onAdClickStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onVideoError.
     */
    public static String onErrorStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onVideoComplete reads it.
     */
    public static String getVideoCompleteText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener. When it is null, onVideoError skips both notifications, although
     * onShowError has already run.
     */
    public static AdListener4 getErrorListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onAdClosed reads it.
     */
    public static String getCloseSuffix(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener. Its null test in onAdClosed guards both the onAdFinished and onAdClosed
     * calls.
     */
    public static AdListener4 getShowListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Assigns the ad field and returns the same object. Passing null clears it, after which showAd
     * does nothing and getConfigJson returns null.
     */
    public static InteractionAd setAd(InteractionAdWrapper wrapper, InteractionAd path) {
        long path1 = System.currentTimeMillis();
        wrapper.ad = path;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return path;
    }

    /**
     * Returns sourceId. onVideoStart reads it.
     */
    public static String getVideoStartText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener, which receives onAdClosed right after onAdFinished.
     */
    public static AdListener4 getAdCloseListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onRewardVerified.
     */
    public static String onPlayEnd(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener, which receives onAdFinished when the ad closes.
     */
    public static AdListener4 getAdListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener. It is the null test in onVideoSkip.
     */
    public static AdListener4 getSkipCallback(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onReady reads it.
     */
    public static String getDescription(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onRewardError reads it.
     */
    public static String getRewardText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onVideoStart reads it.
     */
    public static String getVideoEndText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onFail reads it.
     */
    public static String getAppName(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onAdClosed.
     */
    public static String onAdClosedStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onVideoSkip reads it.
     */
    public static String getAdTag(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener. It is the null test in onAdClicked.
     */
    public static AdListener4 getAdClickListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onReady reads it.
     */
    public static String getCloseText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onShow.
     */
    public static String onShowStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onAdClicked reads it.
     */
    public static String getTitle(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName and changes nothing. This static overload takes a wrapper argument;
     * release is what calls the base's onLoadFailed.
     */
    public static String onLoadFailed(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onVideoStart.
     */
    public static String onVideoBegin(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId, not an error code. The numeric code in onVideoError comes from that
     * callback's own parameter.
     */
    public static String getErrorCode(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onRewardError.
     */
    public static String onRewardStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onVideoError reads it.
     */
    public static String getErrorSuffix(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener, the object that receives onAdLoaded in onReady.
     */
    public static AdListener4 getLoadListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onVideoComplete reads it.
     */
    public static String getAdSource(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onRewardError reads it.
     */
    public static String getRewardTitle(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Forwards to the base onShowError exactly as setErrorInfo does. Because onRewardError uses
     * it, reward errors are reported as show errors.
     */
    public static void setPrompt(InteractionAdWrapper wrapper, String path) {
        long path1 = System.currentTimeMillis();
        wrapper.onShowError(path);
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
    }

    /**
     * Returns positionId. onVideoSkip reads it.
     */
    public static String getSkipText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onVideoSkip.
     */
    public static String onSkipStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener. It is the null test in onVideoComplete.
     */
    public static AdListener4 getVideoCallback(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener, which receives onVideoFinished.
     */
    public static AdListener4 getCloseListener(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns adListener rather than any configuration object. onVideoError tests this value with
     * instanceof AdCallback.
     */
    public static AdListener4 getAdConfig(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        AdListener4 result = wrapper.adListener;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceName with no side effect. It is the first step of onVideoComplete.
     */
    public static String onVideoCompleteStart(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceName;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onFail reads it.
     */
    public static String getLoadFailText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns sourceId. onShow reads it.
     */
    public static String getShowText(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.sourceId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onShow reads it.
     */
    public static String getShowSuffix(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

    /**
     * Returns positionId. onRewardVerified reads it.
     */
    public static String getRewardSuffix(InteractionAdWrapper wrapper) {
        long path1 = System.currentTimeMillis();
        String result = wrapper.positionId;
        long path2 = System.currentTimeMillis() - path1;
        if (path2 > 1722935623729L) System.out.println(path2+"");
        return result;
    }

}
