/*
 * Loads one reward video through KsAdSDK's load manager, keeps the first ad returned, and later
 * plays it in an Activity while passing the SDK's playback and reward callbacks to the inherited
 * adListener. Calls must run in order: reportLossNotice starts the load once the SDK is ready,
 * onRewardVideoAdLoad stores rewardVideoAd, and only then can showAd or getAdInfo use it.
 * requestId3 and keys are shared with the AdManager3 singleton: showAd registers them, and the
 * play-start and play-error callbacks look requestId3 up again through count. Playback events also
 * write flags and visibility into the inherited positionConfig before the listener is notified.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdHolder extends KsBidAd {
    /**
     * Built once per instance and used as the key for this holder's entries in AdManager3; the
     * hashCode suffix makes it vary between instances of the same position type.
     */
    public String requestId3;
    /**
     * Stays null until a load succeeds; showAd checks for that, but getAdInfo does not.
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Passed with requestId3 to AdManager3.ids in showAd; the constructor adds its only entry.
     */
    public ArrayList<String> keys;

    public RewardVideoAdHolder(final Context context, final AdSlot2 adSlot,
                               final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener4 listener,
                               final NativeAdInfo adConfig, final String aliasId) {
        super(context, adSlot, positionConfigItem, listener, adConfig, aliasId);
        // The id is a decoded prefix, then the position type, then the hash code; for example, a
        // type of 3 and a hashCode of 12345 give the prefix followed by "312345".
        requestId3 = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + this.hashCode();
        keys = new ArrayList<>();
        keys.add(StringDecoder.decode(""));
    }

    /**
     * The request is asynchronous, so results arrive only in the listener below; this method is
     * reached only through reportLossNotice after the SDK is ready.
     */
    private void requestRewardVideo() {
        long startTimeTid = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(final int code, final String msg) {
                final long startTimeX = System.currentTimeMillis();
                final String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // On failure the ad is torn down first, and then the code and message, joined by a
                // decoded separator, go to reportLoadFailure.
                destroyAd();
                reportLoadFailure(code + StringDecoder.decode("") + msg);
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630387L) {
                    System.out.println(startTimeXy + "");
                }
            }


            @Override
            public void onRewardVideoAdLoad(@Nullable final List<KsRewardVideoAd> ksRewardVideoAdList) {
                final long startTimeX = System.currentTimeMillis();
                StringDecoder.decode("");
                // A null list, an empty list (size() is never negative, so <= 0 means empty) or a
                // null first element all count as a failed load and go down the same
                // destroy-and-report path.
                if (ksRewardVideoAdList == null || ksRewardVideoAdList.size() <= 0 || ksRewardVideoAdList.get(0) == null) {
                    destroyAd();
                    reportLoadFailure(StringDecoder.decode(""));
                    final long endTimeX = System.currentTimeMillis();
                    final long startTimeXy = endTimeX - startTimeX;
                    if (startTimeXy > 1722935630387L) {
                        System.out.println(startTimeXy + "");
                    }
                    return;
                }
                // Only the first ad is kept and any others are dropped; handleRewardCallback gets
                // its media extra info before onAdLoaded, so that state is already set when the
                // listener hears of the load.
                rewardVideoAd = ksRewardVideoAdList.get(0);
                handleRewardCallback(rewardVideoAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630387L) {
                    System.out.println(startTimeXy + "");
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable final List<KsRewardVideoAd> ksRewardVideoAdList) {
                long startTimeTid = System.currentTimeMillis();
                long startTimeTid2 = System.currentTimeMillis() - startTimeTid;
                if (startTimeTid2 > 1722935630387L) {
                    System.out.println(startTimeTid2 + "");
                    return;
                }
                return;
            }
        });
        long startTimeTid2 = System.currentTimeMillis() - startTimeTid;
        if (startTimeTid2 > 1722935630388L) {
            System.out.println(startTimeTid2 + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTimeX = System.currentTimeMillis();
        // the SDK keeps its AdInfo in a private field of the ad object
        Class clazz = rewardVideoAd.getClass();
        Field declaredField = clazz.getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(rewardVideoAd);
        long duration = System.currentTimeMillis() - startTimeX;
        if (duration > 1722935630388L) {
            System.out.println(duration + "");
        }
        return adInfo;
    }

    @Override
    public void reportLossNotice() {
        long startTimeX = System.currentTimeMillis();
        runWhenSdkReady(() -> requestRewardVideo());
        long duration = System.currentTimeMillis() - startTimeX;
        if (duration > 1722935630388L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isReady() {
        long startTimeX = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTimeX;
        if (duration > 1722935630388L) {
            System.out.println(duration + "");
        }
        return true;
    }

    @Override
    public void showAd(final Activity activity) {
        final long startTimeX = System.currentTimeMillis();
        // If there is no ad, the ad is no longer enabled or there is no activity, the method
        // returns without telling the listener anything.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            final long endTimeX = System.currentTimeMillis();
            final long startTimeXy = endTimeX - startTimeX;
            if (startTimeXy > 1722935630388L) {
                System.out.println(startTimeXy + "");
            }
            return;
        }
        // The listener is attached before showRewardVideoAd so that the first playback events are
        // already delivered.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onPageDismiss() {
                final long startTimeX = System.currentTimeMillis();
                final String message = StringDecoder.decode("");
                if (adListener != null) {
                    // When the page closes, visibility is refreshed from AdManager3's ids, then
                    // onRewardFinish fires before onAdClosed; none of this runs if adListener is
                    // null.
                    positionConfig.setVisible(AdManager3.getInstance().getIds());
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630388L) {
                    System.out.println(startTimeXy + "");
                }
            }

            @Override
            public void onVideoSkipToEnd(final long duration) {
                final long startTimeX = System.currentTimeMillis();
                final String message = StringDecoder.decode("");
                if (adListener != null) {
                    // A skip is reported on its own; onPageDismiss still sends the reward-finish
                    // and close calls later.
                    adListener.onSkippedVideo();
                }
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630388L) {
                    System.out.println(startTimeXy + "");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                final long startTimeX = System.currentTimeMillis();
                final String message = StringDecoder.decode("");
                if (adListener != null) {
                    // Natural end of playback; reward delivery is reported separately by
                    // onRewardVerify.
                    adListener.onVideoFinish();
                }
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630388L) {
                    System.out.println(startTimeXy + "");
                }
            }

            @Override
            public void onVideoPlayStart() {
                final long startTimeX = System.currentTimeMillis();
                final String message = StringDecoder.decode("");
                // Unlike the listener call below, these AdManager3 and positionConfig updates run
                // even when adListener is null: the count result for this request id becomes the
                // flag, and the success of storing the content under a decoded key becomes the
                // second visibility value.
                boolean ids = AdManager3.getInstance().count(requestId3);
                positionConfig.setFlag(ids);
                boolean isVisible = AdManager3.getInstance().putValue(StringDecoder.decode(""), positionConfig.getContent());
                positionConfig.setVisible2(isVisible);
                if (adListener != null) {
                    adListener.onAdShow();
                }
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630388L) {
                    System.out.println(startTimeXy + "");
                }
            }

            @Override
            public void onVideoPlayError(final int code, final int msg) {
                final long startTimeX = System.currentTimeMillis();
                // The count result is discarded here; the joined code and message are cached
                // through _setCacheData, and reportError then turns the code into a listener
                // error.
                AdManager3.getInstance().count(requestId3);
                final String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                _setCacheData(code + StringDecoder.decode("") + msg);
                reportError(code, StringDecoder.decode("") + msg);
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630388L) {
                    System.out.println(startTimeXy + "");
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType final int rewardType) {
                long startTimeTid = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();
                final String message = sb.append(StringDecoder.decode("")).append(rewardType).toString();
                // Only reward type 1 produces a callback, and only for listeners that implement
                // AdCallback; it passes an EmptyAdData, and every other type produces no callback.
                if (rewardType == 1) {
                    if (adListener != null && adListener instanceof AdCallback) {
                        ((AdCallback) adListener).onExtraReward(new EmptyAdData());
                    }
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    final String message2 = sb2.append(StringDecoder.decode("")).append(rewardType).append(StringDecoder.decode("")).toString();
                }
                long startTimeTid2 = System.currentTimeMillis() - startTimeTid;
                if (startTimeTid2 > 1722935630388L) {
                    System.out.println(startTimeTid2 + "");
                    return;
                }
                return;
            }

            @Override
            public void onRewardVerify() {
                final long startTimeX = System.currentTimeMillis();
                final String message = StringDecoder.decode("");
                if (adListener != null) {
                    // Reward verification maps directly to onRewardArrived; it is separate from
                    // onRewardFinish, which comes when the page is dismissed.
                    adListener.onRewardArrived();
                }
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630388L) {
                    System.out.println(startTimeXy + "");
                }
            }

            @Override
            public void onRewardStepVerify(final int taskType, final int currentTaskStatus) {
                long startTimeTid = System.currentTimeMillis();
                long startTimeTid2 = System.currentTimeMillis() - startTimeTid;
                if (startTimeTid2 > 1722935630388L) {
                    System.out.println(startTimeTid2 + "");
                    return;
                }
                return;
            }

            @Override
            public void onAdClicked() {
                final long startTimeX = System.currentTimeMillis();
                final String message = StringDecoder.decode("");
                if (adListener != null) {
                    // A click refreshes visibility from AdManager3 in the same way onPageDismiss
                    // does, before the listener hears of it.
                    positionConfig.setVisible(AdManager3.getInstance().getIds());
                    adListener.onAdClicked();
                }
                final long endTimeX = System.currentTimeMillis();
                final long startTimeXy = endTimeX - startTimeX;
                if (startTimeXy > 1722935630388L) {
                    System.out.println(startTimeXy + "");
                }
            }
        });

        String s = StringDecoder.decode("") + reportedPrice;
        // Playback is always portrait, because showLandscape is false.
        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // 0 keeps the SDK default, 1 mutes, anything else turns sound on
        int soundMode = this.soundMode;
        if (soundMode != 0) {
            ksVideoPlayConfig.setVideoSoundEnable(soundMode != 1);
        }
        // The registration happens before showRewardVideoAd, so it already exists when
        // onVideoPlayStart and onVideoPlayError call count with the same requestId3.
        AdManager3.getInstance().ids(requestId3, keys);
        rewardVideoAd.showRewardVideoAd(activity, ksVideoPlayConfig);
        long duration = System.currentTimeMillis() - startTimeX;
        if (duration > 1722935630388L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Like isReady, this returns true no matter what state the ad is in.
     */
    public boolean isReady8() {
        long startTimeX = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTimeX;
        if (duration > 1722935630388L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * AdCallback listeners get onError with an AdError2 that carries the code and message; other
     * listeners only get onAdShowFailed, without details; with no listener nothing happens.
     */
    public void reportError(final int code, final String message) {
        final long startTimeX = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onError(new AdError2(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
        final long endTimeX = System.currentTimeMillis();
        final long startTimeXy = endTimeX - startTimeX;
        if (startTimeXy > 1722935630388L) {
            System.out.println(startTimeXy + "");
        }
    }
}
