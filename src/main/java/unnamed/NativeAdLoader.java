/*
 * Loads one native ad through the KsAdSDK load manager for the KsBidAd base class and reports the
 * outcome through the inherited loadCallback. reportLossNotice hands loadNativeAd2 to
 * runWhenSdkReady, and the SDK listener then takes one of two paths. On a usable result it stores
 * the first ad, passes its media extra info to handleRewardCallback, wraps it as adExtra and fires
 * onAdLoaded. Otherwise it resets state and reports an error. The static helpers take the loader
 * as an argument and read or write its fields or call its inherited methods. getAdInfo reads the
 * ad's AdInfo by reflection, so it needs an ad that has already loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader extends KsBidAd {

    /**
     * Only setNativeAd writes this field, from the load callback, so it stays null until a
     * non-empty list arrives; getAdInfo called before that fails on nativeAd.getClass().
     */
    public KsNativeAd nativeAd;

    public NativeAdLoader(Context context, AdSlot2 adSlot,
                          PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 loadCallback,
                          AdConfig4 adConfig, String expressBidExt) {
        super(context, adSlot, positionConfigItem, loadCallback, adConfig, expressBidExt);
    }

    /**
     * Stores the ad on the given loader and returns the same ad object.
     */
    public static KsNativeAd setNativeAd(NativeAdLoader loader, KsNativeAd ad) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns the inherited loadCallback; getAdCallback and getListener return the same field.
     */
    public static AdListener4 getAdListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 callback = loader.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener4 getAdCallback(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 callback = loader.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Delegates to the inherited notifyError; notifyLoadError does the same.
     */
    public static void setErrorMsg(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadNativeAd2() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous: this method returns once the request is issued, and one of the
        // two listener methods runs later with the result.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime = System.currentTimeMillis();
                NativeAdLoader.getRequestId(NativeAdLoader.this);
                StringDecoder.decode("");
                // State is reset before notifyError runs, so anything the error report triggers
                // already sees the reset state.
                NativeAdLoader.resetStateOnError(NativeAdLoader.this);
                // The message joins the numeric code, a decoded string and the SDK text; for
                // example, code 40003 with text "no fill" gives "40003", then that string, then
                // "no fill".
                NativeAdLoader.notifyLoadError(NativeAdLoader.this,
                        errorCode + StringDecoder.decode("") + errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935630391L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                long startTime = System.currentTimeMillis();
                // A null list, an empty list or a null first element all take the error branch;
                // when the list has more than one ad, only the first is used.
                if (ksNativeAds != null && !ksNativeAds.isEmpty() && ksNativeAds.get(0) != null) {
                    NativeAdLoader.setNativeAd(NativeAdLoader.this, ksNativeAds.get(0));
                    NativeAdLoader loader = NativeAdLoader.this;
                    // handleRewardCallback gets the ad's media extra info before the wrapper is
                    // built and before listeners hear of the load.
                    loader.handleRewardCallback(NativeAdLoader.getNativeAd(loader).getMediaExtraInfo());

                    // The wrapper receives the ad just stored and the same loadCallback that the
                    // base class holds.
                    KsNativeAdWrapper adExtra = new KsNativeAdWrapper(NativeAdLoader.getNativeAd(NativeAdLoader.this),
                            NativeAdLoader.getListener(NativeAdLoader.this));
                    // setAdExtra accepts a NativeAdPresenter, so the wrapper is stored through
                    // that type.
                    NativeAdLoader.setAdExtra(NativeAdLoader.this, adExtra);

                    // onAdLoaded fires only when a callback was supplied; both getters read the
                    // same loadCallback field.
                    if (NativeAdLoader.getAdCallback(NativeAdLoader.this) != null) {
                        NativeAdLoader.getAdListener(NativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    // The path for an empty result resets state and then reports an error through
                    // setErrorMsg, in the same order as onError.
                    NativeAdLoader.resetAdState(NativeAdLoader.this);
                    NativeAdLoader.setErrorMsg(NativeAdLoader.this, StringDecoder.decode(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935630391L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getRequestId(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String requestId = loader.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return requestId;
    }

    public static KsNativeAd getNativeAd(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        KsNativeAd ad = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static void notifyLoadError(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls the inherited resetState; resetAdState does exactly the same.
     */
    public static void resetStateOnError(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
    }

    public static NativeAdPresenter setAdExtra(NativeAdLoader loader, NativeAdPresenter adExtra) {
        long startTime = System.currentTimeMillis();
        loader.adExtra = adExtra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return adExtra;
    }

    public static AdListener4 getListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 callback = loader.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static void resetAdState(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The SDK does not expose the ad info, so it is read from a private field
        Field field_adInfo = nativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // The field is not public, so access checks must be lifted before the value can be read.
        field_adInfo.setAccessible(true);
        // If the field holds something other than an AdInfo, the cast throws ClassCastException.
        AdInfo info = (AdInfo) field_adInfo.get(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    @Override
    public void reportLossNotice() {
        long startTime = System.currentTimeMillis();
        // The load does not start here: runWhenSdkReady decides when the lambda, and so
        // loadNativeAd2, runs.
        runWhenSdkReady(() -> loadNativeAd2());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String priceInfo = StringDecoder.decode("") + reportedPrice;
        // Binding is handed to the inherited performBind.
        performBind();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935630391L) {
            System.out.println(elapsed + "");
        }
    }
}
