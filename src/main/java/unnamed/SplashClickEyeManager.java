package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The small window ("click eye") a CSJ splash ad shrinks into after it closes: the splash ad and its views are bound
 * here, and the window is shown once the ad says it is ready.
 */
public class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    public CSJSplashAd splashAd;
    public View splashView;
    public View decorView;
    public boolean readyToShow;
    public boolean showing;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void bind(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void setReadyToShow(boolean readyToShow) {
        this.readyToShow = readyToShow;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the small window in the container, or tells the callback why not (1: not ready, 2: no view). */
    public void show(View clickEyeView, ViewGroup container, ClickEyeCallback callback) {
        if (!readyToShow) {
            callback.onError(1);
        } else if (clickEyeView == null || container == null) {
            callback.onError(2);
        } else {
            showing = true;
            callback.onShow();
        }
    }

    public void reset() {
        splashAd = null;
        splashView = null;
        decorView = null;
        readyToShow = false;
        showing = false;
    }

    public interface ClickEyeCallback {
        void onShow();

        void onError(int errorCode);
    }
}
