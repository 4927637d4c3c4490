/*
 * Obtains a device identifier, caches it in a preferences store and sends a single analytics event
 * describing how the first request went. obtain is the entry point. It reuses a cached token, or
 * stops early once a fallback has been recorded, or else starts fetchIds. fetchIds picks one of
 * two loaders based on the app config and routes their callbacks either to a silent cache refresh
 * or to sendReport followed by saveAndRun. The singleton's token, reported and fallbackUsed fields
 * are mirrored in the store. The static lastRequestTime both times a request and blocks
 * overlapping obtain calls until sendReport resets it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdReporter {

    public static volatile DeviceIdReporter instance;
    /**
     * Holds -1 when no request is in flight; obtain sets it to the elapsed-realtime start and
     * sendReport clears it.
     */
    public static long lastRequestTime = -1L;
    public boolean prefetched = false;
    /**
     * The constructor loads token, reported and fallbackUsed from here, so their values survive a
     * new instance.
     */
    public PrefsStore2 store;
    public String token;
    public boolean reported;
    public boolean fallbackUsed;

    public DeviceIdReporter(Context context) {
        this.store = new PrefsStore2(
                context,
                StringDecoder.decode("")
        );
        this.token = store.getString(StringDecoder.decode(""));
        this.reported = store.getBoolean(StringDecoder.decode(""), false);
        this.fallbackUsed = store.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Static bridges like this one let the anonymous loader callbacks in fetchIds reach the
     * instance's members through DeviceIdReporter.this.
     */
    public static void runTimed(DeviceIdReporter reporter, String token, Runnable callback) {
        reporter.saveAndRun(token, callback);
    }

    public static PrefsStore2 getHelper(DeviceIdReporter reporter) {
        return reporter.store;
    }

    public static String setToken(DeviceIdReporter reporter, String token) {
        reporter.token = token;
        return token;
    }

    public static void reportResult(DeviceIdReporter reporter, Context context, int statusCode, String token) {
        reporter.sendReport(context, statusCode, token);
    }

    /**
     * Double-checked locking on the volatile field means at most one instance is built even if
     * several threads call this at once; the first caller's context is the one used.
     */
    public static DeviceIdReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdReporter.class) {
                if (instance == null) {
                    instance = new DeviceIdReporter(context);
                }
            }
        }
        return instance;

    }

    // Reports the outcome of the first id request once; a 500 with a network connection switches to the fallback path.
    public final void sendReport(Context context, int statusCode, String token) {
        long now = SystemClock.elapsedRealtime();
        // For a request started at 1000 ms and answered at 1350 ms, duration is 350 ms.
        long duration = now - lastRequestTime;
        String tag = StringDecoder.decode("");
        String log = StringDecoder.decode("") + duration + StringDecoder.decode("") + statusCode + StringDecoder.decode("") + token;
        // The reset runs before the reported check, so a finished request always unblocks obtain
        // even when no event is sent.
        lastRequestTime = -1L;
        if ((reported)) {
            return;
        }
        JSONObject parames = new JSONObject();
        try {
            parames.put(StringDecoder.decode(""), duration);
            // Success is recorded only for status 200; any other code, including unknown ones,
            // goes down the failure branch.
            parames.put(StringDecoder.decode(""), statusCode == 200);
            if (statusCode != 200) {
                String msg = StringDecoder.decode("");
                // Codes not listed keep the default message assigned just above.
                switch (statusCode) {
                    case 1008611:
                        msg = StringDecoder.decode("");
                        break;
                    case 1008615:
                        msg = StringDecoder.decode("");
                        break;
                    case 1008612:
                        msg = StringDecoder.decode("");
                        break;
                    case 1008613:
                        msg = StringDecoder.decode("");
                        break;
                    case 500:
                        msg = StringDecoder.decode("");
                        break;
                }
                parames.put(StringDecoder.decode(""), msg);
            } else
                parames.put(StringDecoder.decode(""), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker3.getInstance().track(StringDecoder.decode(""), parames);
        // Persisting the flag stops later instances, which reload it in the constructor, from
        // sending the event again.
        store.putBoolean(StringDecoder.decode(""), true);
        reported = true;
        // A 500 without network is treated as a connectivity problem and leaves fallbackUsed
        // false, so a later obtain tries again.
        if (statusCode == 500) {
            if (DeviceInfoUtils.isNetworkConnected(context)) {
                fallbackUsed = true;
                store.putBoolean(StringDecoder.decode(""), true);
            }
        }

    }


    public final boolean isDisabled() {
        return false;
    }

    /**
     * The pending tag is set and the callback runs before the token is persisted and stage 3 is
     * scheduled; a null callback is skipped.
     */
    public final void saveAndRun(String token, Runnable callback) {
        AppBootstrap.setPendingTag(token);
        if (callback != null) {
            callback.run();
        }
        store.putString(StringDecoder.decode(""), token);
        LaunchAttributionManager.getInstance().scheduleStage(3);
    }


    public final void fetchIds(Context context, boolean isPrefetch, Runnable doneCallback) {
        AppConfig2 config = AppBootstrap.getConfig();

        // isDisabled returns false, so only a missing config or an empty title value selects the
        // MiitHelper path; otherwise OaidLoader is started with that title.
        if (isDisabled() || config == null || TextUtils.isEmpty(config.getTitleOrDefault())) {
            String cur = Build.MANUFACTURER;
            // A null manufacturer is replaced by a decoded default before comparison, and trim
            // removes surrounding whitespace so padded values still match.
            cur = cur == null ? StringDecoder.decode("") : cur.trim();
            if (StringDecoder.decode("").equalsIgnoreCase(cur) || StringDecoder.decode("").equalsIgnoreCase(cur)) {
                // For the two matched manufacturers no request is made; a prefetch just returns,
                // while a real request reports code 1008611 and moves to stage 4 without running
                // the callback.
                if ((!isPrefetch)) {
                    sendReport(context, 1008611, "");
                    LaunchAttributionManager.getInstance().scheduleStage(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onIdFailed(int errorCode) {
                    // Failures during a prefetch are dropped without a report or stage change.
                    if ((!isPrefetch)) {
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, errorCode, "");
                        LaunchAttributionManager.getInstance().scheduleStage(4);
                    }
                }

                @Override
                public void onIdReceived(@NonNull String token) {
                    // A prefetch only updates the pending tag, the token field and the stored
                    // token; it neither reports nor runs a callback.
                    if ((isPrefetch)) {
                        AppBootstrap.setPendingTag(token);
                        DeviceIdReporter.setToken(DeviceIdReporter.this, token);
                        DeviceIdReporter.getHelper(DeviceIdReporter.this).putString(StringDecoder.decode(""), token);

                    } else {
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, 200, token);
                        DeviceIdReporter.runTimed(DeviceIdReporter.this, token, doneCallback);
                    }

                }
            }).requestIds(context);
        } else {
            String token = config.getTitleOrDefault();
            new OaidLoader(new OaidLoader.ResultCallback() {
                @Override
                public void onStatus(int statusCode) {

                    // Any status from OaidLoader is reported as a failure code, matching the
                    // MiitHelper error path.
                    if ((!isPrefetch)) {
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, statusCode, "");
                        LaunchAttributionManager.getInstance().scheduleStage(4);
                    }
                }

                @Override
                public void onResult(@NonNull String token) {

                    if ((isPrefetch)) {
                        AppBootstrap.setPendingTag(token);
                        DeviceIdReporter.setToken(DeviceIdReporter.this, token);
                        DeviceIdReporter.getHelper(DeviceIdReporter.this).putString(StringDecoder.decode(""), token);

                    } else {
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, 200, token);
                        DeviceIdReporter.runTimed(DeviceIdReporter.this, token, doneCallback);
                    }
                }
            }).start(context, token);
        }

    }


    public void obtain(Context context, Runnable callback) {

        // With a cached token the callback runs at once, and prefetch then refreshes the stored
        // value in the background.
        if (!TextUtils.isEmpty(token)) {
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + token;
            saveAndRun(token, callback);
            prefetch(context);
            return;
        }

        // After a recorded fallback no request is made and the callback is not run; only stage 4
        // is scheduled.
        if ((fallbackUsed)) {
            String log = StringDecoder.decode("");
            String tag = StringDecoder.decode("");
            LaunchAttributionManager.getInstance().scheduleStage(4);
            prefetch(context);
            return;
        }
        // A request is already in flight, so this call returns without running its callback.
        if (lastRequestTime != -1L) {
            return;
        }
        lastRequestTime = SystemClock.elapsedRealtime();
        fetchIds(context, false, callback);
    }


    // Runs a single background id request that only refreshes the stored token.
    public final void prefetch(Context context) {

        if ((prefetched)) {
            return;
        }
        // The flag is set before the request starts, so the first call wins even if the request
        // fails.
        prefetched = true;
        fetchIds(context, true, null);

    }

}
