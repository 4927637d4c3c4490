/*
 * Runs the splash-screen startup sequence as a chain of asynchronous callbacks. `initialize` first
 * applies the privacy step, then branches on whether a token is stored: with a token it finishes
 * startup directly, and without one it waits for `AppBootstrap` to report completion. Both paths
 * reach `checkFirstLaunch`, which leads through an optional permission prompt to `gotoNextPage`.
 * From there `handleVersionInfo`, `postDelayedInit` and `doRegisterDevice` feed into
 * `fetchSwitchConfig`, then `fetchAppConfig`, and finally `initAds`. Shared state lives in
 * `DeviceInfo6` flags and the `activity` field.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.solar.launch.R;

import java.util.List;

/**
 * The class is abstract, so `isReady`, `setCallback` and `loadAd`, called here but not defined,
 * must come from `AdProvider`; subclasses also implement `onAgreeChanged`.
 */
public abstract class SplashPresenter implements AdProvider {

    /**
     * Assigned only by `initialize`, so that method must run before any other; every later step
     * reads this field for a context or an application.
     */
    public AppCompatActivity activity;

    public void initialize(AppCompatActivity activity) {
        this.activity = activity;

        // Runs before the token check, so the privacy step happens ahead of every other startup
        // branch.
        showPrivacyPolicy();

        AnalyticsTracker.trackTiming(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        // A stored token skips the bootstrap attach and runs the completion steps at once; these
        // are the same steps `onComplete` runs, minus `setupLogs`.
        if (!TextUtils.isEmpty(DeviceInfo6.getToken())) {
            AppStartupManager.finishStartup();
            DeviceInfo6.setStarted(true);
            AnalyticsTracker.trackTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            checkFirstLaunch();
            if (AppConfigProvider.getProvider().getInstance() != null) {
                AppConfigProvider.getProvider().getInstance().init(activity.getApplicationContext());
            }
            LifecycleTracker.track(activity);
            // The loaded flag keeps a second `initialize` from requesting the ad again.
            if (!DeviceInfo6.isAdLoaded()) {
                loadAd();
            }
        } else {
            AnalyticsTracker.trackTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            AppBootstrap.attachActivity(activity, new LoginCallback() {

                @Override
                public boolean isReady() {
                    return SplashPresenter.this.isReady();
                }

                @Override
                public void onError(int code) {
                    // Error code 2 clears the stored token and the started flag, so the next
                    // `initialize` takes this attach branch again; other codes change nothing.
                    if (code == 2) {
                        DeviceInfo6.setToken("");
                        DeviceInfo6.setStarted(false);
                        AnalyticsHelper.registerSuperProperty("");
                    }
                }

                @Override
                public void onSuccess(AdCallback callback) {
                    AnalyticsTracker.trackTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                    // Hands the callback received from bootstrap to the `AdProvider` side through
                    // `setCallback`.
                    SplashPresenter.this.setCallback(callback);
                }

                @Override
                public void onComplete() {
                    // Unlike the stored-token branch, this path also configures logging with
                    // `false` before marking startup finished.
                    AppBootstrap.setupLogs(activity.getApplication(), false);
                    DeviceInfo6.setStarted(true);
                    AppStartupManager.finishStartup();
                    AnalyticsTracker.trackTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                    SplashPresenter.this.checkFirstLaunch();
                    if (AppConfigProvider.getProvider().getInstance() != null) {
                        AppConfigProvider.getProvider().getInstance().init(activity.getApplicationContext());
                    }
                    LifecycleTracker.track(activity);
                    if (!DeviceInfo6.isAdLoaded()) {
                        SplashPresenter.this.loadAd();
                    }
                }
            });
        }
    }

    /**
     * `startFromCache` runs only while the privacy flag is unset; once the flag is set, later
     * calls do nothing.
     */
    public final void showPrivacyPolicy() {
        if (!DeviceInfo6.isPrivacyAccepted()) {
            AppStartupManager.startFromCache();
            DeviceInfo6.setPrivacyAccepted(true);
        }
    }

    /**
     * Last network step of the chain. Success and failure both reach `initAds`, but only success
     * stores the verify result and schedules the analytics upload.
     */
    public void fetchAppConfig() {
        AppStartupManager.getConfig().warmUp();
        AnalyticsTracker.trackTiming(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        // When the config is null, `initAds` is never reached, so the chain stops here.
        if (AppStartupManager.getConfig() != null) {
            AppStartupManager.getConfig().checkState(activity.getApplicationContext(), new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    AnalyticsTracker.trackTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + data
                    );
                    DeviceInfo6.setVerifyResult(data);
                    SplashPresenter.this.initAds();
                    AnalyticsScheduler.scheduleUpload();
                }

                @Override
                public void onFailure(String code, String message) {
                    AnalyticsTracker.trackTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                    SplashPresenter.this.initAds();
                }
            });
        }
    }

    public void fetchSwitchConfig() {
        AppStartupManager.getConfig().fetchInfo(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // If the key is missing or `data` is null, the previously stored switch value
                // stays unchanged.
                if (data != null && data.containsKey(StringDecoder.decode(""))) {
                    DeviceInfo6.setSwitchEnabled(data.getBoolean(StringDecoder.decode("")));
                }
                AnalyticsTracker.trackTiming(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + DeviceInfo6.getSwitchValue()
                );
                // Both outcomes continue to `fetchAppConfig`, so a failed switch fetch does not
                // block startup.
                SplashPresenter.this.fetchAppConfig();
            }

            @Override
            public void onFailure(String code, String message) {
                AnalyticsTracker.trackTiming(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                );
                SplashPresenter.this.fetchAppConfig();
            }
        });
    }

    public void initAds() {
        // Runs before the enabled check, so it executes on both branches.
        AppListReporter.fetchConfig(activity);
        if (DeviceInfo6.isEnabled()) {
            AppBootstrap.setDebugLogging(true);
            onAgreeChanged(DeviceInfo6.isEnabled());
        } else {
            onAgreeChanged(DeviceInfo6.isEnabled());
            // The remote service is set up and started only when `DeviceInfo6.isEnabled()` is
            // false; in the enabled branch only debug logging is switched on.
            AppConfigProvider.getProvider().getService().setup(
                    RemoteConfigHolder.getAppId(),
                    RemoteConfigHolder.getAppKey().getValue()
            );
            AppConfigProvider.getProvider().getService().start();
        }
    }

    public abstract void onAgreeChanged(boolean isAgree);

    /**
     * Does nothing when the config is null; in that case `fetchSwitchConfig` and `initAds` never
     * run through this path.
     */
    public final void doRegisterDevice() {
        if (AppStartupManager.getConfig() != null) {
            AppStartupManager.getConfig().reportEvent(
                    activity.getApplicationContext(),
                    false,
                    DeviceInfo6.getToken(),
                    DeviceInfo6.isAdLoaded(),
                    new IResponse<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            SplashPresenter.this.fetchSwitchConfig();
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            SplashPresenter.this.fetchSwitchConfig();
                            // Only failure also reports a first launch; both outcomes still
                            // continue to `fetchSwitchConfig`.
                            DeviceReporter.getInstance().reportFirstLaunch();
                        }
                    }
            );
            // Called right after `reportEvent` is issued, so the preload does not wait for that
            // response.
            AppStartupManager.getConfig().preload(activity.getApplicationContext());
        }
    }

    /**
     * A true status leads to the permission check; false or a failed query goes straight to
     * `gotoNextPage`.
     */
    public void checkFirstLaunch() {
        AppStartupManager.getConfig().queryStatus(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    SplashPresenter.this.checkImeiPermission();
                } else {
                    SplashPresenter.this.gotoNextPage();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                SplashPresenter.this.gotoNextPage();
            }
        });
    }

    public void checkImeiPermission() {
        // The guide is shown only when `PermissionCache` reports this key as asked and the device
        // runs API level 28 or lower; otherwise a false result is tracked and navigation
        // continues.
        if (PermissionCache.isAsked(StringDecoder.decode("")) && Build.VERSION.SDK_INT <= 28) {
            AnalyticsTracker.trackDuration(
                    StringDecoder.decode(""),
                    false
            );
            AppCompatActivity activity = this.activity;
            PermissionGuideActivity.requestPermissions(
                    activity,
                    activity.getResources().getString(R.string.imei_permission_tips),
                    new PermissionGuideActivity.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted, List<String> grantedList, List<String> deniedList) {
                            AnalyticsTracker.trackDuration(
                                    StringDecoder.decode(""),
                                    granted
                            );
                            // Marked after every result, granted or not, and navigation continues
                            // either way.
                            PermissionCache.markAsked(StringDecoder.decode(""));
                            SplashPresenter.this.gotoNextPage();
                        }
                    },
                    StringDecoder.decode("")
            );
        } else {
            AnalyticsTracker.trackDuration(
                    StringDecoder.decode(""),
                    false
            );
            gotoNextPage();
        }
    }

    public void gotoNextPage() {
        AnalyticsTracker.trackTiming(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        // The status call with 1 delivers an `AdConfig2` to `handleVersionInfo` through the
        // lambda.
        AppBootstrap.notifyStatus(1, adConfig -> handleVersionInfo(adConfig));
    }

    private void handleVersionInfo(AdConfig2 adConfig) {
        // A null config or an empty url skips login and device registration and jumps straight to
        // the switch fetch.
        if (adConfig == null || TextUtils.isEmpty(adConfig.url)) {
            fetchSwitchConfig();
        } else {
            // The config's url field is what gets stored as the token. Because of that, a later
            // `initialize` takes the stored-token branch.
            String token = adConfig.url;
            AnalyticsTracker.trackTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + token
                            + StringDecoder.decode("") + DeviceInfo2.getDeviceId(activity)
                            + StringDecoder.decode("") + adConfig.adUnitId
            );
            DeviceInfo6.setToken(token);
            AnalyticsHelper.registerSuperProperty(token);
            DeviceInfo6.setAdUnitId(adConfig.adUnitId);
            DeviceInfo6.setPlacementId(adConfig.placementId);
            AnalyticsTracker.trackTiming(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            // Either callback can lead to `postDelayedInit`: `finish` does so only when `loggedIn`
            // is false, and `run` always does.
            AppBootstrap.openLogin(activity, new PendingAction() {
                @Override
                public void finish(boolean loggedIn) {
                    AnalyticsTracker.trackTiming(
                            StringDecoder.decode("") + loggedIn,
                            StringDecoder.decode("") + loggedIn
                    );
                    if (!loggedIn) {
                        SplashPresenter.this.postDelayedInit();
                    }
                }

                @Override
                public void run() {
                    SplashPresenter.this.postDelayedInit();
                }
            });
        }
    }

    /**
     * The delay applies only to `onAppStart`, and only while no ad is loaded. For example, with no
     * ad loaded `doRegisterDevice` runs now and `onAppStart` about 1000 ms later.
     */
    public final void postDelayedInit() {
        if (!DeviceInfo6.isAdLoaded()) {
            BackgroundExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnalyticsTracker.trackTiming(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                    // `activity` is read when the runnable fires, not when it is posted.
                    AppStartupManager.getConfig().onAppStart(SplashPresenter.this.activity.getApplication());
                }
            }, 1000L);
        }
        // Called outside the ad check, so device registration, and with it the rest of the chain,
        // starts on every call.
        doRegisterDevice();
    }

}
