/*
 * Loads one Baidu feed ad through the SDK's native manager and adapts it to the shared adapter
 * base. loadAd sends the request. On success it keeps the first response and reports its price
 * when the status allows. It then wraps the response in a BaiduNativeAd stored as the container
 * and tells the listener it loaded. No-ad and failure callbacks report a code-and-message
 * description and signal load failure. showAd later gives that container the activity, sets a
 * listener on it and calls doShow, so it depends on a prior successful load.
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

public class BaiduFeedAdapter extends AdAdapterBase {
    public final BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;

    public BaiduFeedAdapter(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 listener, NativeAdInfo container, String unchangedSlotId) {
        super(context, adSlot, positionConfigItem, listener, container, unchangedSlotId);
        // The manager is bound to the slotId seen after the super call and serves every load of
        // this adapter.
        nativeManager = new BaiduNativeManager(context, slotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupported() {
        return super.isSupported();
    }

    @Override
    public void loadAd() {
        RequestParameters build = buildRequestParams().build();
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list is treated as a failed load, so the code below never reads
                // from an empty list.
                if (list == null || list.size() == 0) {
                    reportErrorMessage(StringDecoder.decode(""));
                    notifyLoadFailed();
                    return;
                }

                // Only the first response is kept and any further entries are ignored. A later
                // load overwrites this field.
                nativeResponse = list.get(0);
                // The price is reported only when isValidStatus holds. Building the container and
                // calling onAdLoaded still happen either way.
                if (isValidStatus()) {
                    String ecpmLevel = nativeResponse.getECPMLevel();
                    double price = parsePrice(ecpmLevel);
                    reportPrice(price);
                }
                adContainer = new BaiduNativeAd(context, nativeResponse, listener);

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int resultCode, String message) {
                // The failure text joins the result code, a decoded piece and the SDK message, so
                // the code survives into the reported message.
                String failDesc = resultCode + StringDecoder.decode("") + message;
                StringDecoder.decode("");
                reportErrorMessage(failDesc);
                notifyLoadFailed();
            }

            @Override
            public void onNativeFail(int code, String message) {
                String failDesc = code + StringDecoder.decode("") + message;
                StringDecoder.decode("");
                reportErrorMessage(failDesc);
                notifyLoadFailed();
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
                // Closing the landing page is forwarded to the listener as an ad close.
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of the stored response by reflection. Any reflection failure propagates
        // through the declared Throwable.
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
        // Without a container from a successful load, the listener step is skipped, yet status is
        // still set to 2 and doShow still runs.
        if (adContainer != null) {
            if (adContainer instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adContainer).setContext(activity);
            }
            adContainer.setListener(new AdListenerWrapper(listener, null) {
                @Override
                public void onAdEvent() {
                    super.onAdEvent();
                }
            });
        }
        status = 2;
        doShow();
    }
}
