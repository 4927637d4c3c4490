/*
 * Loads and shows a splash-screen ad through KsAdSDK's load manager and turns the SDK's callbacks
 * into calls on the adapter's AdListener4 and failure records on the base loader. reportLossNotice
 * passes loadSplashAd to runWhenSdkReady. A successful load stores the ad in splashAd and reports
 * onAdLoaded, and showAd then builds the ad's view and adds it to the container's ViewGroup.
 * splashAd is the shared state that getAdInfo, showAd and addSplashView read, so they rely on a
 * load having succeeded first. Static helpers read adKey, adCallback and splashAd from a given
 * adapter, and the anonymous SDK listeners reach the adapter's fields through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Splash-ad adapter on top of KsBaseAdLoader, which supplies adKey, adCallback, container,
 * reportedPrice, markFailed, recordError, buildScene and runWhenSdkReady.
 */
public class KsSplashAdAdapter extends KsBaseAdLoader {
    /**
     * Null until onSplashScreenAdLoad delivers a non-null ad; any later successful load replaces
     * it.
     */
    public KsSplashScreenAd splashAd;

    /**
     * All arguments go unchanged to the base loader, which keeps the listener as adCallback and
     * the container as container.
     */
    public KsSplashAdAdapter(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem configItem, AdListener4 adLoadListener, NativeAdInfo adContainer, String str) {
        super(context, adRequestContext, configItem, adLoadListener, adContainer, str);
    }

    /**
     * Starts an asynchronous request; the result comes back only through the listener below, never
     * as a return value. Failure arrives either as onError or as a null ad in
     * onSplashScreenAdLoad, and both paths call markFailed and recordError.
     */
    private void loadSplashAd() {
        // The elapsed-time blocks throughout only print; they change no field and no returned
        // value, so they can be ignored when tracing behaviour.
        long currentTimeMillis = System.currentTimeMillis();
        // The request is built fresh from buildScene on each call, so the scene reflects whatever
        // the base loader holds at request time.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            // SDK-side load failure: the base loader is marked failed and the error code and SDK
            // message are recorded as one string. adCallback is not notified here.
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                getLoadFailTag(KsSplashAdAdapter.this);
                String message = StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                // markFailed runs before recordError; the null-ad path below uses the same order.
                notifyAdLoadFailed(KsSplashAdAdapter.this);
                reportError(KsSplashAdAdapter.this, i + StringDecoder.decode("") + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            // Intermediate request result from the SDK; the adapter takes no action on it and
            // waits for onSplashScreenAdLoad or onError.
            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            // Success callback. The parameter may still be null, so a null ad is handled as a
            // failure and not stored.
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                getAdRequestTag(KsSplashAdAdapter.this);
                String message = StringDecoder.decode("") + ksSplashScreenAd;
                // A null ad leaves splashAd unchanged, so a previously stored ad, if any, stays in
                // place.
                if (ksSplashScreenAd == null) {
                    markLoadFailed(KsSplashAdAdapter.this);
                    handleLoadError(KsSplashAdAdapter.this, StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                    if (elapsed > 1722935630393L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The ad is stored before handleRewardCallback runs, because that call reads it
                // back through getSplashAd; reversing the two lines would hand it a null or stale
                // ad.
                setSplashAd(KsSplashAdAdapter.this, ksSplashScreenAd);
                KsSplashAdAdapter.this.handleRewardCallback(getSplashAd(KsSplashAdAdapter.this).getMediaExtraInfo());
                // onAdLoaded fires only when a listener is set; getAdLoadTarget and
                // getAdLoadListener both return adCallback, so the check guards the object that is
                // called.
                if (getAdLoadTarget(KsSplashAdAdapter.this) != null) {
                    getAdLoadListener(KsSplashAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * adKey readers: getAdKey, getSkipTag, getLoadFailTag, getErrorTag, getClickTag, getShowTag
     * and getAdRequestTag all return the same adKey field. Several callers discard the result.
     */
    public static String getAdKey(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksSplashAdAdapter.adKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * adCallback readers: each of the Listener and Target helpers returns the same adCallback
     * field, so a null check through one and a call through another refer to one object.
     */
    public static AdListener4 getAdLoadListener(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Same effect as markLoadFailed; both delegate to the base loader's markFailed.
     */
    public static void notifyAdLoadFailed(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksSplashAdAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSkipTag(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksSplashAdAdapter.adKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener4 getAdShowListener(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener4 getAdLoadTarget(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener4 getAdStartListener(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener4 getClickTarget(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static String getLoadFailTag(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksSplashAdAdapter.adKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Same effect as reportError; both pass the text to the base loader's recordError.
     */
    public static void handleLoadError(KsSplashAdAdapter ksSplashAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksSplashAdAdapter.recordError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getAdCloseListener(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static void markLoadFailed(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksSplashAdAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null before the first successful load.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = ksSplashAdAdapter.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return ksSplashScreenAd;
    }

    public static AdListener4 getAdSkipListener(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static String getErrorTag(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksSplashAdAdapter.adKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns its argument, so the assignment can be used inline.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdAdapter ksSplashAdAdapter, KsSplashScreenAd ksSplashScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksSplashAdAdapter.splashAd = ksSplashScreenAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return ksSplashScreenAd;
    }

    public static String getClickTag(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksSplashAdAdapter.adKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getShowTag(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksSplashAdAdapter.adKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static void reportError(KsSplashAdAdapter ksSplashAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksSplashAdAdapter.recordError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener4 getAdShowEndListener(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener4 getAdClickListener(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static String getAdRequestTag(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksSplashAdAdapter.adKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener4 getAdSkipTarget(KsSplashAdAdapter ksSplashAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener = ksSplashAdAdapter.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Reports ready without checking splashAd, so callers get true even before any load has
     * finished.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Precondition: splashAd must be set, since getClass is called on it and would throw
     * NullPointerException otherwise. A missing field makes getDeclaredField throw
     * NoSuchFieldException, which propagates under the declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad template is kept in a non-public field of the SDK's splash ad object
        Field declaredField = this.splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // The field is not public, so access must be enabled before get or it throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.splashAd);
        // Result is the first entry of the template's adInfoList, or null when the template is
        // null or the list is empty.
        AdInfo adInfo = null;
        if (adTemplate != null) {
            if (adTemplate.adInfoList.size() > 0) {
                adInfo = adTemplate.adInfoList.get(0);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * Does not load directly; it hands loadSplashAd to runWhenSdkReady, so the request starts only
     * when the base loader invokes that callback.
     */
    @Override
    public void reportLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> KsSplashAdAdapter.this.loadSplashAd());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing unless a loaded ad, a container and the container's ViewGroup all exist. In
     * that case no listener is told that showing failed.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null && this.container != null && this.container.getContainer() != null) {
            String message = StringDecoder.decode("") + this.reportedPrice;
            addSplashView(activity, this.container.getContainer());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each call asks the SDK for a new view with a new interaction listener and appends it to
     * viewGroup. Existing children are not removed, so calling twice adds two views.
     */
    public final void addSplashView(Activity activity, ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        // The interaction listener maps SDK events to AdListener4 calls: click to onAdClicked,
        // show start to onAdStart, show error to onAdShowFailed, and both show end and skip to
        // onAdClosed.
        View view = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            // Forwards the click only when adCallback is set.
            @Override
            public void onAdClicked() {
                long currentTimeMillis2 = System.currentTimeMillis();
                getClickTag(KsSplashAdAdapter.this);
                StringDecoder.decode("");
                if (getClickTarget(KsSplashAdAdapter.this) != null) {
                    getAdClickListener(KsSplashAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            // Normal end of display is reported as onAdClosed.
            @Override
            public void onAdShowEnd() {
                long currentTimeMillis2 = System.currentTimeMillis();
                getShowTag(KsSplashAdAdapter.this);
                StringDecoder.decode("");
                // The null check uses getAdShowEndListener and the call uses getAdCloseListener;
                // both return adCallback.
                if (getAdShowEndListener(KsSplashAdAdapter.this) != null) {
                    getAdCloseListener(KsSplashAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            // A display error is forwarded as onAdShowFailed without the SDK's code or message.
            @Override
            public void onAdShowError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                getErrorTag(KsSplashAdAdapter.this);
                String message = StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                if (getAdShowListener(KsSplashAdAdapter.this) != null) {
                    getAdShowListener(KsSplashAdAdapter.this).onAdShowFailed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            // Start of display is forwarded as onAdStart.
            @Override
            public void onAdShowStart() {
                long currentTimeMillis2 = System.currentTimeMillis();
                getAdKey(KsSplashAdAdapter.this);
                StringDecoder.decode("");
                // The guard reads adCallback through getAdShowListener and the call goes through
                // getAdStartListener, the same object.
                if (getAdShowListener(KsSplashAdAdapter.this) != null) {
                    getAdStartListener(KsSplashAdAdapter.this).onAdStart();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            // The three download-tips dialog callbacks take no action.
            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }

            // A skip is reported with the same onAdClosed as a normal show end, so the listener
            // cannot tell the two apart.
            @Override
            public void onSkippedAd() {
                long currentTimeMillis2 = System.currentTimeMillis();
                getSkipTag(KsSplashAdAdapter.this);
                StringDecoder.decode("");
                if (getAdSkipTarget(KsSplashAdAdapter.this) != null) {
                    getAdSkipListener(KsSplashAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1722935630393L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // The view is added only when the SDK returned one; a null view leaves viewGroup unchanged
        // and no listener is notified.
        if (view != null) {
            viewGroup.addView(view);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935630394L) {
            System.out.println(elapsed + "");
        }
    }
}
