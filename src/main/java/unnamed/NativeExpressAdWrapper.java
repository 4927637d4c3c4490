/*
 * Wraps one express native ad from the ad SDK for a bidding flow. loadNativeAd sizes an ad to the
 * container width and asks for one ad. Its listener keeps the first returned view in adView,
 * reports its eCPM and extras, sets loaded and calls holder. getBiddingJson turns that view into
 * bid JSON through parseBidResponse, and sendBidNotice and doLoadNotice report the auction win or
 * loss on it. showBiddingAd renders the view into the container, and the static accessors let the
 * listener read and write tag, holder, adView and loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds at most one ad view at a time, and each successful load replaces adView with the newest
 * first view.
 */
public class NativeExpressAdWrapper extends GdtRewardVideoAdapter {
    /**
     * Null until onADLoaded gets a non-empty list. showBiddingAd, sendBidNotice, doLoadNotice and
     * destroyAdView check it for null, while getBiddingJson passes it on as is.
     */
    public NativeExpressADView adView;

    /**
     * Hands every argument to the superclass unchanged and sets nothing itself, so adView starts
     * null and loaded keeps whatever the superclass gives it.
     */
    public NativeExpressAdWrapper(Context context, AdSlot2 slot, PositionConfigBean.PositionConfigItem data, AdListener4 holder, NativeAdInfo container, String tag) {
        super(context, slot, data, holder, container, tag);
    }

    @Override
    public Object buildJson() throws Throwable {
        // Each method here records its start time and, at its end, prints the elapsed milliseconds
        // only when they exceed the fixed constant; the check never changes a return value or any
        // field.
        long stack = System.currentTimeMillis();
        // buildJson just delegates, so it and getBiddingJson always return the same JSON for the
        // same adView.
        JSONObject object = getBiddingJson();
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return object;
    }

    public JSONObject getBiddingJson() throws Throwable {
        long stack = System.currentTimeMillis();
        // The result depends on the current adView, so bid JSON built before onADLoaded reflects
        // no loaded ad.
        JSONObject object = parseBidResponse(adView);
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return object;
    }

    @Override
    public void doLoadNotice(String winnerTag, int price) {
        long stack = System.currentTimeMillis();
        if (adView != null) {
            // Loss report text; built but not used further
            String message = StringDecoder.decode("") + getPositionConfig().getSourceType() + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("") + winnerTag + StringDecoder.decode("") + price;
            adView.sendLossNotification(price, 1, winnerTag);
        }
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    @Override
    public void showBiddingAd(Activity activity) {
        long stack = System.currentTimeMillis();
        // The method does nothing when no ad is loaded, when no container is set, or when the view
        // already has a parent. A second show would otherwise reach addView with a parented view,
        // which Android rejects with an exception.
        if (adView != null && adView.getParent() == null && adContainer != null) {
            ViewGroup viewGroup = adContainer.getContainer();
            if (viewGroup != null) {
                // render is called before the view is attached; its outcome arrives in
                // onRenderSuccess or onRenderFail, which here only read tag.
                adView.render();
                // The outer frame fills the container's width and wraps its height, and the inner
                // params wrap and center the ad view inside that frame.
                FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(activity);
                rp.gravity = Gravity.CENTER;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The frame goes into the container first and the ad view into the frame second,
                // so the ad never sits directly in the container.
                viewGroup.addView(frameLayout, rp);
                frameLayout.addView(adView, layoutParams);
                // Passes destroyAdView as a method reference, so ViewHelper can release the ad
                // view through this wrapper.
                ViewHelper.attachView(frameLayout, adView, this::destroyAdView);
            }
        }
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    @Override
    public boolean isAdReady() {
        long stack = System.currentTimeMillis();
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return true;
    }

    @Override
    public void sendBidNotice() {
        long stack = System.currentTimeMillis();
        // Reports the win with reportedPrice as it stands in the superclass; if no view is loaded,
        // no notice is sent.
        if (adView != null) {
            adView.sendWinNotification(reportedPrice);
        }
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    @Override
    public void loadNativeAd() {
        long stack = System.currentTimeMillis();
        // A new listener is built on each loadNativeAd call, and every callback works on the
        // wrapper through NativeExpressAdWrapper.this.
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                long stack = System.currentTimeMillis();
                // The tag getters and the decode call at the top of each callback have their
                // return values discarded, so they change no field here.
                getLoadedTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                if (adList != null && !adList.isEmpty()) {
                    // Only the first view is kept, matching the single ad requested by loadAD(1).
                    adView = adList.get(0);
                    AdData adData = adView.getBoundData();
                    // The eCPM and its level go to reportEcpm only when the view has bound data;
                    // otherwise no price is reported for this load.
                    if (adData != null) {
                        int ecpm = adData.getECPM();
                        String level = adData.getECPMLevel();
                        reportEcpm(ecpm, level);
                    }
                    handleExtras(adView.getExtraInfo());
                    // loaded is set after the price and extras are handled and before the holder
                    // is told, so onAdLoaded runs with loaded already true.
                    loaded = true;
                    // The null check uses getLoadListenerHolder and the call uses getLoadedHolder,
                    // but both return wrapper.holder, so the check guards the same object.
                    if (getLoadListenerHolder(NativeExpressAdWrapper.this) != null) {
                        getLoadedHolder(NativeExpressAdWrapper.this).onAdLoaded();
                    }
                } else {
                    // A null or empty list sets nothing and sends a new request through refreshAd,
                    // which calls requestAd.
                    refreshAd(NativeExpressAdWrapper.this);
                }
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }

            @Override
            public void onNoAD(AdError error) {
                long stack = System.currentTimeMillis();
                getNoAdTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                // Reports with an empty string, 0 and 3, then requests again, then notifies the
                // error. The error text is the SDK code and message joined by the result of
                // StringDecoder.decode.
                reportNotice("", 0, 3);
                reloadAd(NativeExpressAdWrapper.this);
                postMessage(NativeExpressAdWrapper.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                long stack = System.currentTimeMillis();
                // A render failure only reads tag; it sends no notice to holder and does not
                // request again.
                getRenderFailTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                long stack = System.currentTimeMillis();
                getRenderTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                long stack = System.currentTimeMillis();
                getExposureTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                // getExposureHolder and getCloseHolder both return wrapper.holder, so onAdExposed
                // reaches the same listener that was checked.
                if (getExposureHolder(NativeExpressAdWrapper.this) != null) {
                    getCloseHolder(NativeExpressAdWrapper.this).onAdExposed();
                }
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                long stack = System.currentTimeMillis();
                getClickTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                // getClickHolder and getClickListener both return wrapper.holder, so the checked
                // object is the one told of the click.
                if (getClickHolder(NativeExpressAdWrapper.this) != null) {
                    getClickListener(NativeExpressAdWrapper.this).onAdClicked();
                }
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                long stack = System.currentTimeMillis();
                getLeftAppTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                long stack = System.currentTimeMillis();
                getClosedTag(NativeExpressAdWrapper.this);
                StringDecoder.decode("");
                // getHolder and getListenerHolder both return wrapper.holder, so the close is
                // reported to the checked object.
                if (getHolder(NativeExpressAdWrapper.this) != null) {
                    getListenerHolder(NativeExpressAdWrapper.this).onAdClosed();
                }
                if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
            }
        };

        ContextWrapper activity = getActivityContext();
        // Uses the activity context when getActivityContext returns one and falls back to
        // appWrapper otherwise.
        ContextWrapper context = activity != null ? activity : appWrapper;
        // Width in dp defaults to 320 when there is no container, or its inner width is 0 because
        // it is not yet laid out.
        int adWidth = 320;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup parent = adContainer.getContainer();
            // Padding is removed before the conversion to dp. For example, 1080 px wide with 30 px
            // padding on each side at density 3 gives 1020 px, which px2dp turns into 340 dp.
            int containerWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            if (containerWidth > 0) {
                adWidth = SizeUtils.px2dp(containerWidth);
            }
        }
        NativeExpressAD nativeExpressAD;
        // TextUtils.isEmpty treats both null and "" as empty, so requestId is passed to the SDK
        // only when it holds text.
        if (TextUtils.isEmpty(requestId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ADSize.AUTO_HEIGHT), viewModelLazy, nativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ADSize.AUTO_HEIGHT), viewModelLazy, nativeExpressADListener, requestId);
        }
        // Video ads start muted, with autoplay policy 0 passed to the SDK as given.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        // Requests a single ad; the result comes back through the listener above rather than as a
        // return value.
        nativeExpressAD.loadAD(1);
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    /**
     * Along with the static methods below, gives the listener plain access to the fields; several
     * return the same holder or tag under different names.
     */
    public static NativeExpressADView getAdView(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        NativeExpressADView adView = wrapper.adView;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return adView;
    }

    /**
     * Destroys the view but leaves adView and loaded as they are, so later calls still see the
     * destroyed view object.
     */
    private void destroyAdView() {
        long stack = System.currentTimeMillis();
        if (adView != null) {adView.destroy();
        }
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    public static AdListener4 getListenerHolder(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    public static AdListener4 getClickListener(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    public static AdListener4 getExposureHolder(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    public static String getClickTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

    /**
     * Used by onNoAD; it does the same as refreshAd, and both call requestAd directly.
     */
    public static void reloadAd(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        wrapper.requestAd();
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    public static AdListener4 getLoadListenerHolder(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    /**
     * Returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setLoaded(NativeExpressAdWrapper wrapper, boolean val){
        long stack = System.currentTimeMillis();
        wrapper.loaded = val;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return val;
    }

    public static String getClosedTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

    /**
     * Replaces adView without destroying the previous view, unlike destroyAdView.
     */
    public static NativeExpressADView setAdView(NativeExpressAdWrapper wrapper, NativeExpressADView val){
        long stack = System.currentTimeMillis();
        wrapper.adView = val;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return val;
    }

    public static String getNoAdTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

    /**
     * Forwards the error text to the inherited notifyError unchanged.
     */
    public static void postMessage(NativeExpressAdWrapper wrapper, String msg){
        long stack = System.currentTimeMillis();
        wrapper.notifyError(msg);
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    /**
     * Used by onADLoaded for an empty list; it does the same as reloadAd.
     */
    public static void refreshAd(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        wrapper.requestAd();
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
    }

    public static String getLoadedTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

    public static AdListener4 getLoadedHolder(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    public static String getExposureTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

    /**
     * Returns holder like the other holder getters, even though onADExposure uses it for the
     * exposure callback.
     */
    public static AdListener4 getCloseHolder(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    public static String getRenderFailTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

    public static AdListener4 getHolder(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    public static AdListener4 getClickHolder(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        AdListener4 holder = wrapper.holder;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return holder;
    }

    public static String getRenderTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

    /**
     * Used only by onADLeftApplication, which then does nothing else with the event.
     */
    public static String getLeftAppTag(NativeExpressAdWrapper wrapper){
        long stack = System.currentTimeMillis();
        String tag = wrapper.tag;
        if( System.currentTimeMillis()-stack>1722935621143L){System.out.println(System.currentTimeMillis()-stack+"");}
        return tag;
    }

}
