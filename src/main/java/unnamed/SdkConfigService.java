package unnamed;

import android.app.Application;
import android.content.Context;

import com.cyridor.yun.common.base.services.ISdkConfigService;

/** The SDK config module: the ad counters that the app keeps (it counts shows, not clicks). */
public class SdkConfigService implements ISdkConfigService {

    @Override
    public void init(Application application) {
    }

    @Override
    public int getAdShowTimes(Context context) {
        return new AdShowCounter().showCount;
    }

    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
