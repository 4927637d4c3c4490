package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/** Makes the worker that loads and shows the ad of a launch. */
public class AdWorkerFactory {

    private static final AdWorkerFactory INSTANCE = new AdWorkerFactory();

    public static AdWorkerFactory getInstance() {
        return INSTANCE;
    }

    public PreLoadAdWorker create(Activity activity, AdLaunchParams params) {
        return new PreLoadAdWorker(activity, params);
    }
}
