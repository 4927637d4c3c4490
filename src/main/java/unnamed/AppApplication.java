/*
 * Extends SdkBridge to set up SDKs, build the main app configuration and start modules. initSdks
 * runs the parent setup, sets the log type and registers a login event subscriber. Unless
 * skipSetup is set, it also builds a config through createMainConfig and passes it, with a switch
 * flag, to AppInitializer. initModules shows a notification and starts push only when a stored
 * flag is true, then refreshes shortcuts and initializes the shared config. createMainConfig
 * derives several settings from the install channel and the proxy state.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.calvevan.major.business.shortcut.ShortcutManagerHelper;
import com.calvevan.major.business.utils.SDKLogcatUtil;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.notify.StepNotification;
import com.qq.e.R;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class AppApplication extends SdkBridge {

    @Override
    public void initSdks(Application app, boolean skipSetup) {
        // The parent setup runs before the subscriber is registered and before any config is
        // built.
        super.initSdks(app, skipSetup);

        SDKLogcatUtil.setSdkType(SDKLogcatUtil.SdkType.SCENE);
        // Each call registers a new subscriber instance on the default bus, so calling initSdks
        // twice leaves two subscribers receiving login events.
        EventBus.getDefault().register(new LoginEventSubscriber());
        if (!skipSetup) {
            SwitchFlag switchFlag = new SwitchFlag()
                    .setName(StringDecoder.decode(""))
                    .setValue("");

            AppConfig2 config = createMainConfig(app);
            // The callback receives the result, a config id and the configs once the initializer
            // reports back.
            AppInitializer.initialize(app, config, switchFlag, (result, configId, configs) -> {

                String status = StringDecoder.decode("")
                        + result
                        + StringDecoder.decode("")
                        + configId
                        + StringDecoder.decode("")
                        + configs;
            });
        }
    }

    @Override
    public void initModules(Application app) {
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");

        // With a null app, no module setup runs at all.
        if (app != null) {
            // When the flag is absent it defaults to false, so the notification and push stay off.
            if (PrefsStore3.getBoolean(StringDecoder.decode(""), false)) {
                StepNotification.showNotification(app);
                PushHelper.initPush(app, true);
            }
            ShortcutManagerHelper.refresh(app);
            ShortcutHelper.setupShortcuts(app);
            AppConfigProvider.getInstance().getConfig().init(app, false);
        }
    }

    @Override
    public AppConfig2 createMainConfig(Application app) {

        // The channel must be non-null because equals is called on it, and a null channel throws
        // NullPointerException.
        String channel = ChannelUtil.getChannel(app);
        // This flag picks the retry limit: 1 for the matched channel and 0 for every other
        // channel.
        boolean muted = channel.equals(StringDecoder.decode(""));

        // Retries are 0 while a proxy is active and 1 otherwise. Client and session info are
        // passed as suppliers, so they are built only when the config asks for them.
        AppConfig2.AppConfigBuilder config = AppConfig2.createSettingsBundle()
                .setWrapEnabled(ProxyChecker.isEnabled())
                .setActivityClass(MainActivity.class)
                .setHandlerClass(ServiceHandler.class)
                .setRetries(ProxyChecker.isProxyActive() ? 0 : 1)
                .setBaseUrl(channel)
                .setBookName(StringDecoder.decode(""))
                .setPageIndex(201)
                .setLocation(DeviceInfo6.getLocation())
                .setSourceTag(app.getResources().getString(R.string.app_name))
                .setUseHttps(ProxyChecker.isEnabled())
                .setAppName(StringDecoder.decode(""))
                .setBookTitle("")
                .setUserAgent(StringDecoder.decode(""))
                .setTimeZone("")
                .setHostName(SdkBootstrap.createDefaultSession().getSessionHost())
                .setSourceUrl(SdkBootstrap.createDefaultSession().getSessionHost())
                .setClient(() -> ClientFactory.createClient(StringDecoder.decode(""), app))
                .setSessionInfo(() -> RequestParams2.buildRequestParams(app))
                .setSourceName(StringDecoder.decode(""))
                .setRemark("")
                .setSignature("")
                .setKeyword("")
                .setPrefix("")
                .setVisible(true)
                .setTags(Collections.singletonList(StringDecoder.decode("")))
                .setDescription(StringDecoder.decode(""))
                .setRegion("")
                .setFileName("")
                .setCity("")
                .setActivityClass(MainActivity.class)
                .setPendingFlag(true)
                .setRetryLimit(muted ? 1 : 0)
                .setSecretEnabled(true);

        // These overrides apply to two specific channels. The inner check narrows to one of them,
        // and its setters run after the shared ones, so for that channel its values are the ones
        // left in the builder.
        if (StringDecoder.decode("").equals(channel)
                || StringDecoder.decode("").equals(channel)) {

            if (!TextUtils.isEmpty("")) {
                config.setFilePattern("");
            }
            if (!TextUtils.isEmpty("")) {
                config.setApiPath("");
            }

            if (StringDecoder.decode("").equals(channel)) {

                if (!TextUtils.isEmpty("")) {
                    config.setFilePattern("");
                }

                if (!TextUtils.isEmpty("")) {
                    config.setApiPath("");
                }
            }
        }
        return config.build();
    }

    @Override
    public void onBaseAttach(Application app) {
        super.onBaseAttach(app);
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN.
     */
    public static final class LoginEventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(LoginEvent event) {
            // A null event is ignored rather than dereferenced.
            if (event == null) {
                return;
            }

            // Only events of type 3 that carry a LoginResultBean get past this check.
            if (event.getType() == 3 && event.getData() instanceof LoginResultBean) {
                LoginResultBean bean = (LoginResultBean) event.getData();
            }
        }
    }
}
