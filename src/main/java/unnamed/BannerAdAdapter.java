/*
 * Wraps a GDT UnifiedBannerView behind the parent adapter's interface. reportLossNotice builds a
 * listener and loads the banner. The listener forwards receive, exposure, click and close events
 * to adListener, reporting the eCPM first. show5 then puts the loaded view into the native
 * container. The bannerView field is shared by every method. refreshAd, sendLoadResult and show5
 * skip their work while it is null, so the load must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerAdAdapter extends GdtRewardVideoAdapter {

    public UnifiedBannerView bannerView;
    /**
     * Counts onADReceive callbacks; only the first one reports the eCPM and fires onAdLoaded.
     */
    public final AtomicInteger receiveCount = new AtomicInteger(0);
    /**
     * Counts onADExposure callbacks so that adListener sees only one exposure.
     */
    public final AtomicInteger exposureCount = new AtomicInteger(0);
    /**
     * Set by the first onNoAD so a failure is reported and recorded once; nothing in this class
     * resets it.
     */
    public boolean loadFailed;

    public BannerAdAdapter(Context context, AdSlot2 slot, PositionConfigBean.PositionConfigItem item, AdListener4 listener, AdConfig4 config, String extra) {
        super(context, slot, item, listener, config, extra);
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not a banner has been received.
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        StringDecoder.decrypt("");
        // destroy may run before any load created the view, hence the null check.
        if (bannerView !=null){
            bannerView.destroy();
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {

        return getBidInfo();
    }

    @Override
    public void reportLossNotice() {

        Activity current = getActivity();
        // Without a current Activity no banner can be built. The load state is cleared and an
        // error is recorded. If the app config enables toasts, a toast naming the position is
        // shown before returning.
        if (current == null) {
            String errorText = StringDecoder.decrypt("");
            clearLoadState();
            recordError(errorText);
            if (AppBootstrap.getConfig().isToastEnabled()) {
                String toastText = StringDecoder.decrypt("") + positionName + " " + errorText;
                Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener listener = new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                String noAdMsg = StringDecoder.decrypt("") + error.getErrorCode();
                // Only the first failure clears state, records the code and message, and reports
                // the notice.
                if (!BannerAdAdapter.this.loadFailed) {
                    BannerAdAdapter.this.reportNotice("", 0, 3);
                    BannerAdAdapter.this.clearLoadState();
                    BannerAdAdapter.this.recordError(error.getErrorCode() + StringDecoder.decrypt("") + error.getErrorMsg());
                    BannerAdAdapter.this.loadFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                AtomicInteger counter = BannerAdAdapter.this.receiveCount;
                int count = counter.incrementAndGet();
                String receiveMsg = StringDecoder.decrypt("") + count
                        + StringDecoder.decrypt("") + BannerAdAdapter.this.bannerView.getECPM()
                        + StringDecoder.decrypt("") + BannerAdAdapter.this.bannerView.getECPMLevel();

                // Example: the first receive gives count 1 and continues; a second gives 2 and
                // returns before reporting again.
                if (count > 1) return;

                // eCPM and level are read from the view at receive time and passed on before
                // onAdLoaded, so the bid data is already set when the listener reacts.
                BannerAdAdapter.this.reportEcpm(
                        BannerAdAdapter.this.bannerView.getECPM(),
                        BannerAdAdapter.this.bannerView.getECPMLevel());
                BannerAdAdapter.this.handleExtras(
                        BannerAdAdapter.this.bannerView.getExtraInfo());

                if (BannerAdAdapter.this.adListener != null) {
                    BannerAdAdapter.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                int count = BannerAdAdapter.this.exposureCount.incrementAndGet();
                String tip = StringDecoder.decrypt("") + count;

                if (count > 1) return;
                if (BannerAdAdapter.this.adListener != null) {
                    BannerAdAdapter.this.adListener.onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decrypt("");
                if (BannerAdAdapter.this.adListener != null) {
                    BannerAdAdapter.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                StringDecoder.decrypt("");
                if (BannerAdAdapter.this.adListener != null) {
                    BannerAdAdapter.this.adListener.onAdClosed();
                }
            }
        };

        Activity act = getActivity();
        // With a non-empty requestId, the five-argument constructor is used with null and the id;
        // otherwise the three-argument one is used.
        if (TextUtils.isEmpty(requestId)) {
            bannerView = new UnifiedBannerView(act, viewModelLazy, listener);
        } else {
            bannerView = new UnifiedBannerView(act, viewModelLazy, listener, null, requestId);
        }

        if (AppBootstrap.getConfig() != null) {
            int refreshInterval = AppBootstrap.getConfig().getRefreshInterval();
            String refreshMsg = StringDecoder.decrypt("") + refreshInterval;
            // A negative configured interval is clamped, e.g. -5 becomes 0; a missing config also
            // gives 0.
            bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            bannerView.setRefresh(0);
        }
        // Loading starts only after the listener and refresh are set, so every callback reaches a
        // fully configured view.
        bannerView.loadAD();
    }

    public JSONObject getBidInfo() throws Throwable {
        return collectAdInfo(bannerView);
    }

    @Override
    public void refreshAd() {
        if (bannerView != null) {
            // Sends the stored reportedPrice to the view as a win notification.
            bannerView.sendWinNotification(reportedPrice);
        }
    }

    @Override
    public void show5(Activity activity) {
        if (bannerView != null && nativeInfo != null && nativeInfo.getContainer() != null
                && bannerView.getParent() == null) {
            nativeInfo.getContainer().addView(bannerView);
            // Hands the container, the view and destroy to ViewHelper, which decides when destroy
            // is called.
            ViewHelper.attachView(nativeInfo.getContainer(), bannerView, this::destroy);
        }
    }

    @Override
    public void sendLoadResult(String message, int side) {
        if (bannerView != null) {
            String logLine = StringDecoder.decrypt("") + getPositionConfigItem().getSourceType()
                    + StringDecoder.decrypt("") + viewModelLazy
                    + StringDecoder.decrypt("") + message
                    + StringDecoder.decrypt("") + side;
            // side goes in as the first argument, then the constant 1 and message.
            bannerView.sendLossNotification(side, 1, message);
        }
    }
}
