package unnamed;

import android.content.Context;

/** Opens a page by its address, the way a push opens one. */
public final class PageNavigator {

    public static void navigate(Context context, String url) {
        PushRouter.handlePayload(context, url);
    }
}
