package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ProcessUtils;

/**
 * The SDK host: the Application that runs the app's {@link SdkApi} steps in order when the process starts
 * (attach, then SDK set-up, modules, push and notices, app create and start).
 */
public abstract class SdkApplication extends Application implements SdkApi {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        onBaseAttach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdks(this, !ProcessUtils.isMainProcess());
        initModules(this);
        initPush(this, true);
        initNotice(this);
        onAppCreate(this);
        onAppStart(this);
    }

    @Override
    public void initSdks(Application application, boolean skipSetup) {
        initSdk(application, false);
    }

    @Override
    public AppConfig2 buildAppConfig(Application application) {
        return createMainConfig(application);
    }

    @Override
    public void onBaseAttach(Application application) {
    }
}
