package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a push payload that no router handled: a web address in the browser, anything else in the launch page. */
public final class FallbackLauncher {

    public static void launch(Context context, String payload) {
        Uri uri = Uri.parse(payload == null ? "" : payload);
        Intent intent;
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        } else if (AppBootstrap.getConfig() != null && AppBootstrap.getConfig().getLaunchActivity() != null) {
            intent = new Intent(context, AppBootstrap.getConfig().getLaunchActivity());
            PushRouter.putStringExtras(intent, payload, null);
        } else {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
