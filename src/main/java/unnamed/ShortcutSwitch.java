package unnamed;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Pair;

/** The shortcut pages: a tab opens one by its route; a shortcut click opens one with what the click carries. */
public final class ShortcutSwitch {

    @SafeVarargs
    public static void launch(String path, Pair<String, ? extends Parcelable>... extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        for (Pair<String, ? extends Parcelable> extra : extras) {
            postcard.withParcelable(extra.getFirst(), extra.getSecond());
        }
        postcard.navigation();
    }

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
