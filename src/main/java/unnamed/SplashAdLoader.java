/*
 * Wraps a GDT SplashAD so that fetching, showing and bid reporting go through the adapter's
 * superclass and its inherited listener. reportLossNotice builds the SplashAD with an anonymous
 * SplashADListener and only fetches it. Later callbacks set the shared flags loaded and
 * tickHandled and forward events to adListener. displayOn routes to showAd, which draws the ad
 * into nativeAdInfo's container. refreshAd and sendLoadResult send the win and loss notifications.
 * All of these, and getAdData, read the splashAd field, so reportLossNotice must run first for
 * them to act on a real ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Relies on inherited state such as nativeAdInfo, adListener, requestId, reportedPrice, loading
 * and context, none of which is declared here.
 */
public class SplashAdLoader extends GdtRewardVideoAdapter {

    /**
     * Passes every argument unchanged to the superclass constructor; the SplashAD itself is not
     * created until reportLossNotice.
     */
    public SplashAdLoader(Context context, AdSlot2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adLoadCallback, NativeAdInfo TAdPlatform, String category) {
        super(context,  adRequest,  positionConfigItem,  adLoadCallback,  TAdPlatform,  category);
    }
    /**
     * Stays null until reportLossNotice assigns it; refreshAd and sendLoadResult skip their work
     * while it is null.
     */
    public SplashAD splashAd;

    /**
     * Set only in onADLoaded; onNoAD uses it to choose between a show-time failure report and a
     * load-failure report.
     */
    public boolean loaded;
    /**
     * Never reset in this class, so onAdEvent is sent at most once per instance.
     */
    public boolean tickHandled;

    /**
     * Delegates to parseBidResponse with the current splashAd, which is still null if no fetch has
     * started.
     */
    public JSONObject getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = parseBidResponse(splashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }

        return jSONObject;
    }

    /**
     * Returns true unconditionally, whatever the loaded flag says.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }

        return true;
    }

    /**
     * Always reports true; no activity is inspected here.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }

        return true;
    }

    /**
     * Shows only when nativeAdInfo and its container exist, the activity is non-null and not
     * finishing, and the container is attached to a window. For example, a finishing activity
     * makes isReady false, so the ad is not shown and the code calls notifyFailure with -500 and
     * then reportError.
     */
    public final void showAd(Activity origin) {
        long startTime = System.currentTimeMillis();
        boolean isReady = nativeAdInfo != null && nativeAdInfo.getContainer() != null && origin != null && !origin.isFinishing();

        boolean adReady = isReady && nativeAdInfo.getContainer().isAttachedToWindow();
        String message = StringDecoder.decode("") + adReady;
        if (adReady) {
            splashAd.showAd(nativeAdInfo.getContainer());
        } else {
            StringDecoder.decode("");
            notifyFailure(-500, StringDecoder.decode(""));
            reportError(StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns the bid JSON from getAdJson as a plain Object; any Throwable from parseBidResponse
     * propagates to the caller.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = getAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }
        return jSONObject;
    }

    /**
     * Despite its name, this creates the SplashAD and starts a fetch without displaying it; all
     * later state changes arrive through the listener below.
     */
    @Override
    public void reportLossNotice() {
        long startTime = System.currentTimeMillis();

        // Every callback checks adListener for null before forwarding, except onADLoaded's eCPM
        // and extras steps, which always run.
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935621146L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935621146L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935621146L) {
                    System.out.println(elapsed + "");
                }

            }

            // Reports eCPM, eCPM level and extra info before setting loaded and calling
            // onAdLoaded, so price data is recorded before the listener hears of the load.
            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                reportEcpm(((splashAd.getECPM())), ((splashAd.getECPMLevel())));
                handleExtras(splashAd.getExtraInfo());
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935621146L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdPresent();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935621146L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Near the end of the countdown, notify the listener only once
                if (millisUntilFinished <= 900 && adListener != null && !tickHandled) {
                    String message = StringDecoder.decode("") + millisUntilFinished;
                    adListener.onAdEvent();
                    tickHandled = true;
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935621146L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Falls back to code 500 and an empty message when the SDK passes no AdError.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }

                String message = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;
                // loading is cleared in both branches, so a failed fetch never leaves the adapter
                // marked as loading.
                loading = false;
                // After a successful load, a failure is treated as a show failure. Before a load,
                // it is reported as a load failure, followed by reportNotice and closeAdView.
                if (loaded) {
                    notifyFailure(errorCode, errorMsg);
                    reportError(errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    reportNotice("", 0, 3);
                    reportLoadFailure(errorCode + StringDecoder.decode("") + errorMsg);
                    closeAdView();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935621146L) {
                    System.out.println(elapsed + "");
                }

            }
        };

        // An empty or null requestId selects the four-argument constructor; otherwise the id is
        // passed to the SDK as a fifth argument.
        if (TextUtils.isEmpty(requestId)) {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000, requestId);
        }

        // fetchAdOnly loads without drawing; showAd later renders into the container.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends a win notification carrying reportedPrice; does nothing before the SplashAD exists.
     */
    @Override
    public void refreshAd() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(reportedPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Only forwards to showAd, which does all the readiness checks.
     */
    @Override
    public void displayOn(Activity resId) {
        long startTime = System.currentTimeMillis();
        showAd(resId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes i, the constant 1 and ecpm to sendLossNotification in that order; the composed
     * message string goes nowhere.
     */
    @Override
    public void sendLoadResult(String ecpm, int i) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            String message = StringDecoder.decode("") + getAdSourceConfig().getSourceType() + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + i;
            splashAd.sendLossNotification(i, 1, ecpm);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935621146L) {
            System.out.println(elapsed + "");
        }
    }
}
