/*
 * Loads one feed ad through the KsAdSDK load manager, keeps it in feedAd, maps its interaction
 * events onto the inherited adListener, and later adds its view to the container from the parent
 * class. loadAd must finish first: showAd does nothing until onFeedAdLoad sets feedAd, and
 * getAdInfo dereferences feedAd directly. Both SDK errors and empty results go through resetState
 * and then reportError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdProvider extends KsBidAd {

    /**
     * Stays null until a load succeeds; showAd checks it before using it.
     */
    public KsFeedAd feedAd;
    /**
     * Kept as a field so showAd can set the same listener on the ad again before its view is
     * added.
     */
    public KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdProvider(Context context, AdSlot2 mAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener4 adLoadCallback, AdConfig4 adConfig, String logId) {
        super(context, mAdSlot, positionConfigItem, adLoadCallback, adConfig, logId);
    }

    @Override
    public void loadAd() {
        KsScene.Builder builder = buildScene();
        builder.adNum(1);
        if (adInfoContainer != null && adInfoContainer.getContainer() != null) {
            int width = adInfoContainer.getContainer().getWidth();
            // A width of 0 means the container has not been measured yet, so no width is set on
            // the scene in that case.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The builder is captured by the lambda, so the scene is built only once the SDK reports
        // ready.
        runWhenSdkReady(() -> loadFeedAd(builder));
    }

    private void loadFeedAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                String errorMsg = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // State is reset before the error is reported, so listeners notified by
                // reportError see the provider already cleared.
                resetState();
                reportError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                StringDecoder.decode("");
                // A null list, an empty list and a null first element all count as a failed load;
                // only the first ad is used, matching adNum(1).
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    resetState();
                    reportError(StringDecoder.decode(""));
                    return;
                }
                feedAd = adList.get(0);
                handleRewardCallback(feedAd.getMediaExtraInfo());

                // The video starts with sound off.
                feedAd.setVideoSoundEnable(false);

                adInteractionListener = new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdImp();
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // A dislike is reported to the listener as a close.
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }
                };
                feedAd.setAdInteractionListener(adInteractionListener);

                // Fires only after feedAd and its listener are set, so the callee can call showAd
                // right away.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }


    @Override
    public void showAd(Activity activity) {
        // The view is added only when it has no parent, because Android's addView throws for a
        // child that already has one; a repeated showAd therefore does nothing.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (adInfoContainer != null && adInfoContainer.getContainer() != null) {
                String logMsg = StringDecoder.decode("") + reportedPrice;
                feedAd.setAdInteractionListener(adInteractionListener);
                adInfoContainer.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Reads the SDK's internal ad info object from the loaded feed ad via reflection
    @Override
    public Object getAdInfo() throws Throwable {
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        // A NoSuchFieldException, or a NullPointerException when no ad has loaded, propagates to
        // the caller through the throws clause.
        return (AdInfo) field.get(feedAd);
    }
}
