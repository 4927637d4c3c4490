/*
 * Loads one Baidu express feed ad, reports its price and lifecycle through the bidding base class,
 * and places the rendered view into a container. loadAd sends the request; onNativeLoad keeps the
 * first response, reports its eCPM when isValidStatus allows, attaches interaction callbacks and
 * then calls render. Only a successful render reports onAdLoaded, while request, empty-result and
 * render failures all report a load error followed by a load end. expressResponse is the state
 * shared by the callbacks, getAdObject, createAdObject and showAd, so showAd only places a view
 * after a load has stored a usable response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度ExpressFeed广告
 */
public class BaiduExpressFeedAd extends BiddingAdLoader {

    /**
     * Created once in the constructor and used only by loadAd to issue the request.
     */
    public final BaiduNativeManager baiduNativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; showAd and getAdObject depend on it being
     * set.
     */
    public ExpressResponse expressResponse;

    public BaiduExpressFeedAd(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener4 listener, NativeAdInfo nativeAdInfo, String ecpm) {
        super(context, adSlot, positionConfigItem, listener, nativeAdInfo, ecpm);
        baiduNativeManager = new BaiduNativeManager(context, viewModelLazy);
    }


    @Override
    public boolean isSupported() {
        return super.isSupported();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParams().build();
        baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }

            @Override
            public void onNativeFail(int errorCode, String description) {
                // Request failure: the message joins the error code and description, then the load
                // is ended.
                String msg = errorCode + StringDecoder.decode("") + description;
                String logMsg = StringDecoder.decode("") + msg;
                notifyLoadError(msg);
                notifyLoadEnd();
            }


            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                StringDecoder.decode("");
                // A null or empty list counts as a failed load, so no response is stored and no
                // price is reported.
                if (list == null || list.size() == 0) {
                    String msg = StringDecoder.decode("");
                    notifyLoadError(msg);
                    notifyLoadEnd();
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                expressResponse = list.get(0);
                if(isValidStatus()) {
                    // The SDK gives the eCPM level as a string, and parsePrice converts it to the
                    // number passed to notifyEcpm.
                    double ecpm = parsePrice(expressResponse.getECPMLevel());
                    notifyEcpm(ecpm);
                }
                // The listener is attached before render() so the render callbacks below can reach
                // it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String description, int errorCode) {
                        // A render failure is reported as a load error, even though the ad list
                        // itself arrived.
                        String msg = errorCode + StringDecoder.decode("") + description;
                        String logMsg = StringDecoder.decode("") + msg;
                        notifyLoadError(msg);
                        notifyLoadEnd();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float w, float h) {
                        String logMsg = StringDecoder.decode("") + w + StringDecoder.decode("") + h;
                        if (adListener != null) {
                            // Loaded is signalled here, after rendering, not when the ad list
                            // arrives.
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        StringDecoder.decode("");
                    }
                });
                expressResponse.render();
            }

            @Override
            public void onNoAd(int errorCode, String description) {
                // No fill is handled the same way as a request failure.
                String msg = errorCode + StringDecoder.decode("") + description;
                String logMsg = StringDecoder.decode("") + msg;
                notifyLoadError(msg);
                notifyLoadEnd();
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
            }
        });
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of the response by reflection; this throws if no response is stored or the
        // field cannot be read.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdObject() {
        // Returns null until a load has succeeded.
        return expressResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        // Placing the view requires a stored response that the SDK still reports as available.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (nativeAdInfo.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams lp;
                // Style type 41 gets three quarters of the screen width, for example 1080 px to
                // 810 px, with wrapped height; other styles use -1 and -2, which are MATCH_PARENT
                // and WRAP_CONTENT.
                if (expressResponse.getStyleType() == 41) {
                    lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new ViewGroup.LayoutParams(-1, -2);
                }
                // The activity is bound before the view is added, so interactions with the ad are
                // tied to it.
                expressResponse.bindInteractionActivity(activity);
                nativeAdInfo.getContainer().addView(expressAdView, lp);
            } else {
                // A missing container or ad view is reported as a bidding result of -100.
                sendBiddingResult(-100, StringDecoder.decode(""));
            }
        } else {
            // A missing or unavailable response is reported with the same -100 result.
            sendBiddingResult(-100, StringDecoder.decode(""));
        }
    }


}
