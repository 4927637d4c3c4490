/*
 * Sets up recurring analytics tracking. scheduleUpload reads a stored long and either hands the
 * TimerWrapper timer to DeviceReporter for heartbeats or starts that timer and calls
 * scheduleDelayed; it then always starts a repeating launch-tracking job. The static scheduler
 * TaskTimer is shared by scheduleRepeating and by the pre-Android-12 path of scheduleDelayed, so
 * whichever runs later reconfigures and restarts the same instance. The static timer is used only
 * on the Android 12 path.
 */
package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AnalyticsScheduler {

    public static final String datePattern = StringDecoder.decode("");
    public static TaskTimer scheduler;
    public static Timer timer;

    public static void trackLaunch() {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), new JSONObject());
        log(currentTimestamp() + StringDecoder.decode(""));
    }

    public static void scheduleUpload() {
        TimerWrapper timerWrapper = TimerWrapper.instance;
        if (timerWrapper.getTimer() != null) {
            // A stored value of zero, which is also the default when the key is absent, selects
            // the heartbeat path instead of the delayed device-info job.
            long second = PrefsStore3.getLong(StringDecoder.decode(""), 0);
            if (second == 0) {
                DeviceReporter.getInstance().scheduleHeartBeat(timerWrapper.getTimer());
            } else {
                timerWrapper.getTimer().start(second);
                scheduleDelayed(second);
            }
        }

        // Runs whichever timer branch was taken above, with an interval of 5 * 60 * 1000 = 300000
        // ms and a repeat count of 10.
        scheduleRepeating(5 * 60 * 1000, 10, StringDecoder.decode(""));
    }

    public static void scheduleRepeating(long intervalMs, int maxTime, String name) {
        log(currentTimestamp() + StringDecoder.decode("") + intervalMs + StringDecoder.decode("") + maxTime + StringDecoder.decode(""));
        // An existing scheduler is reused with its repeat count reset instead of a second one
        // being created, so the name argument only takes effect on first creation.
        if (scheduler != null) {
            scheduler.setRepeatCount(maxTime);
        } else {
            scheduler = TaskTimerFactory.create(AppBootstrap.getAppContext())
                    .withName(name);
        }
        // Each tick sends the launch event; the 25 * 60 * 1000L argument works out to 1500000 ms.
        scheduler.start(maxTime, intervalMs, 25 * 60 * 1000L, true, new TaskTimer.Callback() {
            @Override
            public void onTick(int remainingCount) {
                trackLaunch();
            }
        });
    }

    public static void log(String msg) {
        // Only the tag is decoded; the message is not written anywhere.
        StringDecoder.decode("");
    }

    public static String currentTimestamp() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(date);
    }

    public static void trackDeviceInfo() {
        AnalyticsTracker.trackEmpty();

        // The error code is reported only when the device is neither OnePlus nor Oppo and the
        // lower-cased manufacturer does not contain the decoded string.
        if (!RomUtils.isOneplus()
                && !RomUtils.isOppo()
                && !Build.MANUFACTURER.toLowerCase().contains(StringDecoder.decode(""))) {
            AppBootstrap.handleErrorCode(12150, StringDecoder.decode(""));
        }
        log(currentTimestamp() + StringDecoder.decode(""));
    }

    public static void scheduleDelayed(long delayMs) {
        log(currentTimestamp() + StringDecoder.decode(""));
        int targetSdkVersion = AppBootstrap.getAppContext().getApplicationInfo().targetSdkVersion;
        // java.util.Timer is used only when both the app's target SDK and the running OS are at
        // least Android 12 (S); otherwise the shared TaskTimer runs with 8 repeats.
        if (targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling the previous Timer keeps repeated calls from stacking several periodic
            // tasks.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    trackDeviceInfo();
                }
            };
            // The first run comes after delayMs, then one every 1500000 ms (25 minutes).
            timer.schedule(task, delayMs, 25 * 60 * 1000L);
        } else {
            if (scheduler != null) {
                scheduler.setRepeatCount(8);
            } else {
                scheduler = TaskTimerFactory.create(AppBootstrap.getAppContext())
                        .withName(StringDecoder.decode(""));
            }
            scheduler.start(8, delayMs, 25 * 60 * 1000, true, new TaskTimer.Callback() {
                @Override
                public void onTick(int remainingCount) {
                    trackDeviceInfo();
                }
            });
        }
    }
}
