package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/** The shortcut pages: a tab opens one by its route. */
public final class ShortcutSwitch {

    public static Fragment createFragment(String path) {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
