/*
 * Loads and chains three ads for the scan screen and holds the list provider and the result flag
 * the fragment observes. loadAds creates and preloads, in order, the worker kept in
 * interstitialAdWorker, the one kept in rewardAdWorker and the banner worker. showInterstitialAd
 * shows the first; its close or failure calls showRewardAd. When that second ad closes or errors,
 * the result flag is posted true and the banner is shown.
 */
package com.xm.wifi.safedetect;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import unnamed.AdLoadCallback2;
import unnamed.AdError2;
import unnamed.ListProvider;
import unnamed.NativeRenderer;
import unnamed.SensorsTrackKt;
import unnamed.StringDecoder;
import unnamed.AdLoader;
import unnamed.NativeAdInfo;
import unnamed.AdLaunchParams;

public class SafeDetectViewModel extends AbstractViewModel {

    /**
     * Supplies the list the fragment passes to its adapter.
     */
    public final ListProvider listProvider = new ListProvider();

    /**
     * Each worker stays null until loadAds runs; the show methods skip a null worker.
     */
    public PreLoadAdWorker rewardAdWorker;
    public PreLoadAdWorker interstitialAdWorker;
    public PreLoadAdWorker bannerAdWorker;

    /**
     * Set only by the callbacks of the ad created in loadInterstitialAd, on close or on error.
     */
    public final LiveDecoration<Boolean> resultLiveData = new LiveDecoration<>();


    /**
     * Tracks an event, then shows the worker created by loadInterstitialAd on the top activity.
     */
    public final void showRewardAd() {
        ARouterShellActivity.loadingAdapter = StringDecoder.decode("");
        SensorsTrackKt.trackWithValue(StringDecoder.decode(""));
        if (rewardAdWorker != null) {
            rewardAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    /**
     * Called by the fragment 800 ms after the scan finishes.
     */
    public void showInterstitialAd() {
        if (interstitialAdWorker != null) {
            interstitialAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    public final void loadInterstitialAd() {
        AdLaunchParams adLaunchParams = new AdLaunchParams.AdLaunchParamsBuilder()
                .setAdId(StringDecoder.decode(""))
                .setPlatform(new AdLoadCallback2() {
                    @Override
                    public void onAdClosed() {
                        // Close and error take the same path, so the result view appears whether
                        // or not this ad succeeded, and the banner follows.
                        resultLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdError(AdError2 errorCode) {
                        super.onAdError(errorCode);
                        resultLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                }).build();
        // Stored in rewardAdWorker, which is the worker showRewardAd shows.
        rewardAdWorker = AdLoader.getInstance().create(ActivityUtils.getTopActivity(), adLaunchParams);
        rewardAdWorker.preload();
    }

    public final void loadBannerAd(ViewGroup adContainer) {
        NativeAdInfo nativeAdInfo = new NativeAdInfo();
        nativeAdInfo.setContainer(adContainer);
        // The factory ignores its arguments and always renders into adContainer using the top
        // activity.
        nativeAdInfo.setRenderFactory((viewType, context, container, presenter) -> new NativeRenderer(ActivityUtils.getTopActivity(), adContainer));
        AdLaunchParams adLaunchParams = new AdLaunchParams.AdLaunchParamsBuilder()
                .setAdId(StringDecoder.decode(""))
                .setListener(nativeAdInfo).build();
        bannerAdWorker = AdLoader.getInstance().create(ActivityUtils.getTopActivity(), adLaunchParams);
        bannerAdWorker.preload();
    }
    public ListProvider getListProvider() {
        return listProvider;
    }

    public LiveDecoration<Boolean> getResultData() {
        return resultLiveData;
    }

    /**
     * Requires the fragment's ad container; each worker is preloaded right after it is created.
     */
    public void loadAds(ViewGroup adContainer) {
        AdLaunchParams adLaunchParams = new AdLaunchParams.AdLaunchParamsBuilder()
                .setAdId(StringDecoder.decode(""))
                .setPlatform(new AdLoadCallback2() {

                    @Override
                    public void onAdShown() {
                        super.onAdShown();

                    }

                    @Override
                    public void onAdFailed(String message) {
                        // Failure and close both move on to showRewardAd, so the chain advances
                        // either way.
                        showRewardAd();
                    }

                    @Override
                    public void onAdClosed() {
                        showRewardAd();

                    }

                }).build();

        interstitialAdWorker = AdLoader.getInstance().create(ActivityUtils.getTopActivity(), adLaunchParams);
        interstitialAdWorker.preload();
        loadInterstitialAd();
        loadBannerAd(adContainer);

    }
}
