/*
 * Routes an incoming push payload string to a launch path, and attaches string extras to intents.
 * handlePayload parses the JSON and stores a token and an extra in shared holders. It may start
 * the configured launch activity, then tries two handler methods that the static initializer looks
 * up by reflection. If nothing reports success, it hands the payload to FallbackLauncher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class PushRouter {

    /**
     * Each is a static method taking a Context and the raw payload and returning a boolean. It
     * stays null when its class or method can't be found, and handlePayload then skips it.
     */
    public static Method primaryLauncher;
    public static Method fallbackLauncher;

    static {
        try {
            primaryLauncher = Class.forName(StringDecoder.decode(""))
                    .getMethod(StringDecoder.decode(""),
                            Context.class, String.class);
        } catch (Exception ignored) {
        }
        try {
            fallbackLauncher = Class.forName(StringDecoder.decode(""))
                    .getMethod(StringDecoder.decode(""),
                            Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing when the intent is null or the name is empty. The value is added only when
     * non-empty, so an empty value leaves that extra absent rather than empty.
     */
    public static void putStringExtras(Intent intent, String name, String value) {
        long start = System.currentTimeMillis();
        if (intent == null || TextUtils.isEmpty(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624611L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(""), name);
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(StringDecoder.decode(""), value);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624611L) {
            System.out.println(elapsed + "");
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject data) {
        long start = System.currentTimeMillis();
        if (intent == null || data == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624611L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // optString yields an empty string for a missing key, so the extra is always set once data
        // is non-null.
        intent.putExtra(StringDecoder.decode(""),
                data.optString(StringDecoder.decode("")));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624611L) {
            System.out.println(elapsed + "");
        }
    }

    public static void handlePayload(Context context, String payload) {
        long start = System.currentTimeMillis();
        boolean handled = false;
        try {
            // A payload that isn't valid JSON throws here; the catch leaves handled false, and the
            // routing below still runs with the raw string.
            JSONObject obj = new JSONObject(payload);
            JSONObject nested = obj.optJSONObject(StringDecoder.decode(""));
            if (nested != null) {
                String token = nested.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(token)) {
                    AppBootstrap.setPendingToken(token);
                }
                String pendingExtra = nested.optString(StringDecoder.decode(""));
                // optString returns an empty string for a missing key, so the store is still
                // called with an empty string.
                PendingExtraStore.setPendingExtra(pendingExtra);
                boolean launchRequested = nested.optBoolean(StringDecoder.decode(""), false);
                if (launchRequested && AppBootstrap.getConfig() != null
                        && AppBootstrap.getConfig().getLaunchActivity() != null) {
                    Intent launchIntent = new Intent(context, AppBootstrap.getConfig().getLaunchActivity());
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                    handled = true;
                }
            }
        } catch (Exception ignored) {
        }

        // Route through primary or fallback handler
        try {
            if (primaryLauncher != null) {
                // The primary handler runs even after a launch, and |= keeps handled true if the
                // launch already succeeded. A null return throws when cast to boolean, and the
                // exception is swallowed.
                handled |= (boolean) primaryLauncher.invoke(null, context, payload);
            }
        } catch (Exception ignored) {
        }
        if (!handled) {
            try {
                if (fallbackLauncher != null) {
                    handled = (boolean) fallbackLauncher.invoke(null, context, payload);
                }
            } catch (Exception ignored) {
            }
        }
        if (!handled) {
            FallbackLauncher.launch(context, payload);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624611L) {
            System.out.println(elapsed + "");
        }
    }
}
