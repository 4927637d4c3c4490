package unnamed;

import android.content.Context;

/** A launcher of what a page or a push asks for (its data is JSON text): each kind answers whether it handled it. */
public abstract class BaseLauncher {

    public boolean openActivity(Context context, String data) {
        return false;
    }

    public boolean openWebPage(Context context, String data) {
        return false;
    }
}
