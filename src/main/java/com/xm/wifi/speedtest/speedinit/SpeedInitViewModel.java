/*
 * Drives a network speed test screen and the ads shown around it, and publishes results to
 * observers through LiveDecoration fields. startWithAd builds three ad workers: a view ad, a page
 * ad and a native ad placed in a container. startTest then runs a SpeedTester whose callbacks
 * format the numbers and schedule a check five seconds after start. That check, the testing flag
 * and the ad callbacks together decide how the test ends: the view ad first, then the page ad,
 * then the container ad, with finishListener told and the tester stopped along the way.
 */
package com.xm.wifi.speedtest.speedinit;

import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.Locale;

import unnamed.AdError2;
import unnamed.AdLaunchParams;
import unnamed.AdWorkerFactory;
import unnamed.BackgroundExecutor;
import unnamed.ByteSizeFormatter;
import unnamed.FinishListener;
import unnamed.ForegroundChecker;
import unnamed.NativeAdInfo;
import unnamed.NativeAdLoadCallback;
import unnamed.NumberFormatter;
import unnamed.SensorsTrackKt;
import unnamed.SpeedTester;
import unnamed.StringDecoder;

public class SpeedInitViewModel extends AbstractViewModel {
        public final LiveDecoration<String> speedText = new LiveDecoration<>();
        public final LiveDecoration<String> downloadText = new LiveDecoration<>();
        public final LiveDecoration<String> uploadText = new LiveDecoration<>();
        public final LiveDecoration<Float> progress = new LiveDecoration<>();
        public final LiveDecoration<String> summaryText = new LiveDecoration<>();
        public final LiveDecoration<Boolean> failed = new LiveDecoration<>();
        public final LiveDecoration<Boolean> completed = new LiveDecoration<>();
        /**
         * Read by checkSpeedTestState, which BackgroundExecutor runs later, so volatile makes sure
         * a change from startTest, stopTest or an ad callback is seen there.
         */
        public volatile boolean testing;

        public FinishListener finishListener;
        public SpeedTester speedTester;
        /**
         * Each worker is replaced whenever its load method runs again, and each is bound to the
         * activity that was on top at that moment.
         */
        public PreLoadAdWorker viewAdWorker;
        public PreLoadAdWorker pageAdWorker;
        public PreLoadAdWorker groupAdWorker;
        /**
         * Only the view ad's onAdLoaded sets this to true, so when it is true viewAdWorker is
         * already built, which checkSpeedTestState needs before calling show.
         */
        public boolean adLoaded = false;

        public void setFinishListener(FinishListener finishListener) {
                this.finishListener = finishListener;
        }

        /**
         * 加载测速页面的广告
         */
        public void startWithAd(ViewGroup adContainer) {
                // The close of this view ad ends the run: it moves on to the page ad, posts false
                // to completed and clears testing, so a later state check returns early.
                NativeAdLoadCallback callback = new NativeAdLoadCallback() {
                        @Override
                        public void onAdLoaded() {
                                super.onAdLoaded();
                                adLoaded = true;
                        }

                        @Override
                        public void onAdClosed() {
                                super.handleAdClosed();
                                showPageAd();
                                completed.postValue(false);
                                testing = false;
                        }

                        @Override
                        public void onAdFailed(String error) {
                                super.onAdFailed(error);
                                String msg =
                                                StringDecoder.decode("") + error;
                        }

                        @Override
                        public void onAdClicked() {
                                super.onAdClicked();
                                showPageAd();
                        }
                };
                AdLaunchParams params = new AdLaunchParams.AdLaunchParamsBuilder()
                                .setAdId(StringDecoder.decode(""))
                                .setCallback(callback)
                                .build();
                viewAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), params);
                viewAdWorker.build();
                // startWithAd has to run before the state check fires, because showPageAd and the
                // container ad only act on workers built here.
                loadPageAd();
                loadAdIntoGroup(adContainer);
        }

        /**
         * Clears testing on nothing and sets it before the new tester exists, so a check scheduled
         * by an earlier run can still act on this one.
         */
        public void startTest() {
                ARouterShellActivity.loadingAdapter = StringDecoder.decode("");
                SensorsTrackKt.trackWithValue(StringDecoder.decode(""));
                this.testing = true;
                // Stops any earlier tester before it is replaced, so two testers never report into
                // the same fields.
                if (speedTester != null) {
                        speedTester.stop();
                }
                // The tester reports every 100 ms with a 2000 ms timeout. The string listener
                // feeds speedText, while the numeric callbacks feed the download, upload, progress
                // and summary fields.
                speedTester = new SpeedTester.Builder()
                                .setSpeedListener(speedResponse -> {
                                        showSpeed(speedResponse);
                                })
                                .setListener(new SpeedTester.Callback() {

                                        @Override
                                        public void onStart() {
                                                scheduleStateCheck();
                                        }

                                        @Override
                                        public void onProgress(long downloadSpeed, long uploadSpeed) {
                                                updateSpeed(downloadSpeed, uploadSpeed);
                                        }

                                        // In the background the tester's finish alone notifies
                                        // finishListener. In the foreground the ad chain started
                                        // by checkSpeedTestState does that job.
                                        @Override
                                        public void onFinish(long downloadSpeed, long uploadSpeed) {
                                                updateSpeed(downloadSpeed, uploadSpeed);
                                                if (!ForegroundChecker.isForeground() && finishListener != null) {
                                                        finishListener.onFinish();
                                                }
                                        }
                                })
                                .setInterval(100)
                                .setTimeout(2000L)
                                .build();
                speedTester.start();
        }

        /**
         * A null value stands for a failed reading: it shows a short toast and posts a fixed
         * decoded text in place of a number.
         */
        private void showSpeed(String speed) {
                if (speed == null) {
                        Toast.makeText(
                                CommonApp.getInstance().getContext(),
                                        StringDecoder.decode(""),
                                Toast.LENGTH_SHORT
                        ).show();
                        speedText.postValue(StringDecoder.decode(""));
                        return;
                }
                // Any string that is not numeric makes parseDouble throw NumberFormatException,
                // and the method does not catch it.
                double downloadKbs = Double.parseDouble(speed);
                String formattedMbs = NumberFormatter.format(downloadKbs, 0);
                speedText.postValue(formattedMbs);
        }

        /**
         * 停止测试
         */
        public void stopTest() {
                ARouterShellActivity.loadingAdapter = StringDecoder.decode("");
                if (speedTester != null) {
                        speedTester.stop();
                }
                this.testing = false;
        }

        /**
         * Both arguments are unboxed for the comparison below, so a null Long would throw
         * NullPointerException.
         */
        public final void updateSpeed(Long downloadSpeed, Long uploadSpeed) {
                // Failure needs both speeds to be -1. A single -1 still takes the formatting path.
                if (downloadSpeed == -1 && uploadSpeed == -1) {
                        failed.postValue(true);
                } else {
                        // Only the first part of each formatted array is posted, the number
                        // without its unit.
                        String[] downloadSpeedInfo = ByteSizeFormatter.toParts(downloadSpeed);
                        String[] uploadSpeedInfo = ByteSizeFormatter.toParts(uploadSpeed);
                        downloadText.postValue(downloadSpeedInfo[0]);
                        uploadText.postValue(uploadSpeedInfo[0]);
                        // Works out to downloadSpeed / 16384; for example 1310720 gives 10485760 /
                        // 1024 = 10240, then / 128 = 80.0. Upload speed plays no part in progress
                        // or the summary.
                        double averageSpeed = (double) (8 * downloadSpeed) / 1024 / 128;
                        // Scales the value so that 100 maps to 1.0; the 80.0 above becomes 0.8.
                        // The value is not clamped, so results above 100 give progress above 1.
                        progress.postValue((float) averageSpeed / 100f);
                        summaryText.postValue(String.format(Locale.CHINA,
                                StringDecoder.decode(""), averageSpeed));
                }
        }

        public LiveDecoration<String> getSpeedText() {
                return speedText;
        }

        public LiveDecoration<String> getDownloadText() {
                return downloadText;
        }

        public LiveDecoration<String> getUploadText() {
                return uploadText;
        }

        public LiveDecoration<Float> getProgress() {
                return progress;
        }

        public LiveDecoration<String> getSummaryText() {
                return summaryText;
        }

        public LiveDecoration<Boolean> getFailed() {
                return failed;
        }

        // 5 秒后检查测速状态
        public final void scheduleStateCheck() {
                // The toast shows only while the app is in the foreground, but the delayed check
                // is scheduled either way.
                if (ForegroundChecker.isForeground()) {
                        Toast.makeText(
                                        CommonApp.getInstance().getApplicationContext(), R.string.speeding_with_video, Toast.LENGTH_SHORT)
                                        .show();
                }

                BackgroundExecutor.postDelayed(this::checkSpeedTestState, 5000L);
        }


        /**
         * Runs on BackgroundExecutor five seconds after onStart and decides how the run ends
         * according to whether the app is in the foreground.
         */
        private void checkSpeedTestState() {
                // stopTest, or a closed view ad, has already ended the run, so nothing further
                // happens.
                if (!testing) {
                        return;
                }

                // In the background no ad is shown: completed gets false, the listener is told,
                // and the tester is stopped.
                if (!ForegroundChecker.isForeground()) {
                        completed.postValue(false);
                        if (finishListener != null) {
                                finishListener.onFinish();
                        }
                        if (speedTester != null && testing) {
                                speedTester.stop();
                        }
                } else {
                        // In the foreground the view ad goes first if it loaded, and its
                        // onAdClosed then moves on to the page ad. Otherwise this branch moves to
                        // the page ad right away and ends the run itself.
                        if (adLoaded) {
                                viewAdWorker.show(ActivityUtils.getTopActivity());
                        } else {
                                showPageAd();
                                completed.postValue(false);
                                testing = false;
                        }
                }
        }

        public LiveDecoration<Boolean> getCompleted() {
                return completed;
        }

        /**
         * Does nothing until loadPageAd has built the worker.
         */
        public final void showPageAd() {
                if (pageAdWorker != null) {
                        pageAdWorker.show(ActivityUtils.getTopActivity());
                }
        }

        public final void loadPageAd() {
                // Closing the page ad, clicking it or getting an error from it each have the same
                // effect: notify finishListener, stop the tester if a run is active, then show the
                // container ad. onAdFailed only forwards to the parent.
                NativeAdLoadCallback pageAdLoadCallback = new NativeAdLoadCallback() {
                        @Override
                        public void onAdClosed() {
                                if (finishListener != null) {
                                        finishListener.onFinish();
                                }
                                // The testing check avoids stopping a tester whose run stopTest or
                                // the view ad close has already ended.
                                if (speedTester != null && testing) {
                                        speedTester.stop();
                                }
                                if (groupAdWorker != null) {
                                        groupAdWorker.show(ActivityUtils.getTopActivity());
                                }
                        }

                        @Override
                        public void onAdFailed(String error) {
                                super.onAdFailed(error);
                                String msg = StringDecoder.decode("") + error;
                        }

                        @Override
                        public void onAdClicked() {
                                super.onAdClicked();
                                if (finishListener != null) {
                                        finishListener.onFinish();
                                }
                                if (speedTester != null && testing) {
                                        speedTester.stop();
                                }
                                if (groupAdWorker != null) {
                                        groupAdWorker.show(ActivityUtils.getTopActivity());
                                }
                        }

                        @Override
                        public void onAdError(AdError2 adError) {
                                super.onAdError(adError);
                                if (finishListener != null) {
                                        finishListener.onFinish();
                                }
                                if (speedTester != null && testing) {
                                        speedTester.stop();
                                }
                                if (groupAdWorker != null) {
                                        groupAdWorker.show(ActivityUtils.getTopActivity());
                                }
                        }
                };

                AdLaunchParams params = new AdLaunchParams.AdLaunchParamsBuilder()
                                .setAdId(StringDecoder.decode(""))
                                .setCallback(pageAdLoadCallback)
                                .build();
                // The page ad is built here but shown only by showPageAd, from the view ad
                // callbacks or the state check.
                pageAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), params);
                pageAdWorker.build();
        }

        /**
         * Unlike the other two workers, this one gets a NativeAdInfo holding the container as its
         * listener instead of a load callback. It is shown only after the page ad closes, is
         * clicked or reports an error.
         */
        public final void loadAdIntoGroup(ViewGroup adGroupContainer) {
                NativeAdInfo nativeAdInfo = new NativeAdInfo();
                nativeAdInfo.setContainer(adGroupContainer);
                AdLaunchParams params = new AdLaunchParams.AdLaunchParamsBuilder()
                                .setAdId(StringDecoder.decode(""))
                                .setListener(nativeAdInfo)
                                .build();
                groupAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), params);
                groupAdWorker.build();
        }
}
