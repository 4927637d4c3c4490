/*
 * Caches the floating-window A/B bean in a volatile field and hands it to callers through
 * ifAvailable. If a bean is cached, the callback runs at once on the calling thread. Otherwise
 * FloatWindowAbLoader fetches the bean; a non-null result is cached through setConfig and then
 * passed on. A failure or a null result never calls the callback.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

/** The floating-window A/B config for the main screen: handed to a caller once it is known, loaded from the server (FloatWindowAbLoader) until then. */
public final class FloatWindowManager {

    /** Told the config once it is known. */
    public interface ConfigCallback {
        void onConfig(FloatWindowABBean bean);
    }

    private static final FloatWindowManager instance = new FloatWindowManager();
    private Context context;
    private volatile FloatWindowABBean config;

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public void setContext(Context value) {
        // Only the application context is kept, so passing an activity here does not hold on to
        // it.
        context = value.getApplicationContext();
    }

    public void setConfig(FloatWindowABBean value) {
        config = value;
    }

    public void ifAvailable(ConfigCallback callback) {
        // The volatile field is read once, so the null check and the callback see the same bean
        // even if setConfig runs at the same time.
        FloatWindowABBean bean = config;
        if (bean != null) {
            callback.onConfig(bean);
            return;
        }
        FloatWindowAbLoader.load(new IResponse<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean data) {
                if (data != null) {
                    setConfig(data);
                    callback.onConfig(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * A null bean counts as blocked, but isGuideMode treats a null bean as not in guide mode.
     */
    public boolean isBlocked(FloatWindowABBean bean) {
        return bean == null || bean.isBlocked();
    }

    public boolean isGuideMode(FloatWindowABBean bean) {
        return bean != null && bean.isGuideMode();
    }
}
