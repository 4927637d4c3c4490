package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/** The shortcut pages: a tab opens one by its route. */
public final class ShortcutSwitch {

    public static Fragment createFragment(String path) {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /** Stores whether the feature switch of this key is on. */
    public static void setState(String key, boolean on) {
        PrefsStore3.putBoolean(key, on);
    }

    public static void setTracker(String key, boolean on) {
        setState(key, on);
    }
}
