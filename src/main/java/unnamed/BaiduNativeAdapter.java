/*
 * Adapts an SDK feed-ad request to the AdAdapterBase contract. The constructor binds a native
 * manager to adPositionId, and loadAd requests a feed. On success the listener keeps the first
 * response, sets a price when the status allows it, wraps the response in a BaiduNativeAd
 * presenter and tells the callback. Failures and empty results record an error message and call
 * notifyFail. showAd relies on a prior successful load, because presenter is only assigned there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

public class BaiduNativeAdapter extends AdAdapterBase {
    public final BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;

    public BaiduNativeAdapter(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 callback, AdConfig4 adConfig, String label) {
        super(context, adRequestContext, positionConfigItem, callback, adConfig, label);
        // adPositionId is read from the base class, so the super call must have set it before this
        // line.
        nativeManager = new BaiduNativeManager(context, adPositionId);
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParams();
        RequestParameters requestParameters = builder.build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int errorCode, String s) {
                // The error code and the SDK message are joined into one text, which is stored
                // before notifyFail runs.
                String des = errorCode + StringDecoder.decode("") + s;
                String logMessage = StringDecoder.decode("") + des;
                setErrorMessage(des);
                notifyFail();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list counts as a failure, so list.get(0) below always has an
                // element.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(""));
                    notifyFail();
                    return;
                }
                // Only the first response is kept, and any further ones are ignored.
                nativeResponse = list.get(0);
                // The eCPM level is parsed into a price only when isValidStatus is true; otherwise
                // setPrice is not called.
                if (isValidStatus()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setPrice(price);
                }
                // presenter is assigned before onAdLoaded, so a callback that shows the ad at once
                // finds it ready.
                presenter = new BaiduNativeAd(context, nativeResponse, callback);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String s) {
                String des = errorCode + StringDecoder.decode("") + s;
                String logMessage = StringDecoder.decode("") + des;
                setErrorMessage(des);
                notifyFail();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    // Reads an internal field of the SDK response by reflection
    @Override
    public Object createAdObject() throws Throwable {
        // This uses the response stored by onNativeLoad, so it depends on a load having succeeded.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(""))
                .get();
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public void showAd(Activity activity) {
        if (presenter != null) {
            // The presenter is rebound from the constructor context to the Activity that shows it.
            if (presenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) presenter).setContext(activity);
            }
            presenter.setListener(new AdListenerWrapper(callback, null) {
                @Override
                public void onAdEvent() {
                    super.onAdEvent();
                }
            });
        }
        // onShowAd is called even when presenter is null.
        onShowAd(activity);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupported() {
        return super.isSupported();
    }

}
