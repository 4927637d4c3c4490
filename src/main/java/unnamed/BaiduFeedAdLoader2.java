/*
 * Requests a Baidu native feed ad for one position, keeps the first returned response, and turns
 * it into a BaiduNativeAd presenter that showAd later attaches to an Activity. The constructor
 * builds the BaiduNativeManager from the inherited adUnitId. loadAd starts an asynchronous
 * request, and its FeedAdListener callbacks fill nativeResponse, ecpm and displayer on success, or
 * call handleErrorMessage then notifyFailure on failure. getAdObject, showAd and createAdObject
 * depend on that callback having run, so they need loadAd to have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAdLoader2 extends BiddingAdLoader {

    /**
     * Created once per loader in the constructor and reused for every loadAd call on this
     * instance.
     */
    public BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and holds only the first element of
     * that list.
     */
    public NativeResponse nativeResponse;

    /**
     * The superclass constructor must run first, because it supplies the adUnitId used to build
     * the manager.
     */
    public BaiduFeedAdLoader2(Context context, AdSlot2 adSlot2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, NativeAdInfo nativeAdInfo, String extraParam) {
        super(context, adSlot2, positionConfigItem, adListener4, nativeAdInfo, extraParam);
        this.baiduNativeManager = new BaiduNativeManager(context, adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622907L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Adds no Baidu-specific condition and returns exactly what the superclass decides.
     */
    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supported = super.isSupported();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622907L) {
            System.out.println(elapsed + "");
        }
        return supported;
    }

    @Override
    public void loadAd() {
        // The elapsed value measured around this body is used only by the guarded print at its
        // end.
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder buildRequestParams = this.buildRequestParams();
        // Zero means no width is sent, so the SDK's own width applies when there is no
        // nativeAdInfo, no container, or a container that has not been laid out yet (Android
        // reports width 0 before layout).
        int width = 0;
        if (this.nativeAdInfo != null) {
            ViewGroup container = this.nativeAdInfo.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        if (width > 0) {
            buildRequestParams.setWidth(width);
        }
        // The result arrives later through these callbacks, so loadAd returns before
        // nativeResponse or displayer is set.
        this.baiduNativeManager.loadFeedAd(buildRequestParams.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                String tag = BaiduFeedAdLoader2.this.posId;
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935622907L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                String tag = BaiduFeedAdLoader2.this.posId;
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935622907L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                String tag = BaiduFeedAdLoader2.this.posId;
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935622907L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK error code and message are joined into one string, which goes to
                // handleErrorMessage before failure is reported.
                String errorMessage = code + StringDecoder.decode("") + msg;
                String tag = BaiduFeedAdLoader2.this.posId;
                String logMessage = StringDecoder.decode("") + errorMessage;
                BaiduFeedAdLoader2.this.handleErrorMessage(errorMessage);
                BaiduFeedAdLoader2.this.notifyFailure();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935622907L) {
                    System.out.println(elapsed + "");
                }
            }

            // Follows exactly the same failure path as onNoAd: the error text is recorded, then
            // notifyFailure is called.
            @Override
            public void onNativeFail(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode("") + msg;
                String tag = BaiduFeedAdLoader2.this.posId;
                String logMessage = StringDecoder.decode("") + errorMessage;
                BaiduFeedAdLoader2.this.handleErrorMessage(errorMessage);
                BaiduFeedAdLoader2.this.notifyFailure();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935622907L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                String tag = BaiduFeedAdLoader2.this.posId;
                StringDecoder.decode("");
                // A null or empty list counts as a failure, just like onNoAd, so nativeResponse
                // and displayer keep their previous values.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader2.this.handleErrorMessage(StringDecoder.decode(""));
                    BaiduFeedAdLoader2.this.notifyFailure();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722935622907L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // Only the first response is used, so any further ads in the list are dropped.
                BaiduFeedAdLoader2.this.nativeResponse = list.get(0);
                // The price is recorded only when isValidStatus() holds; otherwise the ecpm is
                // left unchanged. The SDK's ECPM level value is converted by parsePrice and boxed
                // into a Double.
                if (BaiduFeedAdLoader2.this.isValidStatus()) {
                    BaiduFeedAdLoader2.this.setEcpm(Double.valueOf(BaiduFeedAdLoader2.this.parsePrice(BaiduFeedAdLoader2.this.nativeResponse.getECPMLevel())));
                }
                // When the style type equals 37, the response is cast to XAdNativeResponse so its
                // video material can be preloaded. That cast would throw ClassCastException if the
                // response were another NativeResponse implementation.
                if (BaiduFeedAdLoader2.this.nativeResponse.getStyleType() == 37) {
                    String videoTag = BaiduFeedAdLoader2.this.posId;
                    StringDecoder.decode("");
                    // This branch gives the presenter the loader's context. The other branch
                    // passes null, and showAd later supplies the Activity through setContext.
                    BaiduFeedAdLoader2.this.displayer = new BaiduNativeAd(BaiduFeedAdLoader2.this.context, BaiduFeedAdLoader2.this.nativeResponse, BaiduFeedAdLoader2.this.adItem);
                    ((XAdNativeResponse) BaiduFeedAdLoader2.this.nativeResponse).preloadVideoMaterial();
                } else {
                    String feedTag = BaiduFeedAdLoader2.this.posId;
                    StringDecoder.decode("");
                    BaiduFeedAdLoader2.this.displayer = new BaiduNativeAd(null, BaiduFeedAdLoader2.this.nativeResponse, BaiduFeedAdLoader2.this.adItem);
                }
                // adItem may be null, in which case the load completes without any loaded
                // notification.
                if (BaiduFeedAdLoader2.this.adItem != null) {
                    BaiduFeedAdLoader2.this.adItem.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935622907L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622907L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = this.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622907L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    @Override
    public void showAd(Activity activity) {
        // If no ad has loaded, displayer is null, and afterShow still runs even though nothing was
        // attached.
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdPresenter presenter = this.displayer;
        if (presenter != null) {
            // Replaces whatever context the presenter was built with, including the null from the
            // non-37 branch, with the Activity that is showing the ad.
            if (presenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) presenter).setContext(activity);
            }
            // The wrapper forwards each ad event to adItem through the superclass behaviour, with
            // no extra handling here.
            this.displayer.setListener(new AdListenerWrapper(this.adItem, null) {
                @Override
                public void onAdEvent() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdEvent();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722935622907L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        afterShow();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622907L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935622907L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }
}
