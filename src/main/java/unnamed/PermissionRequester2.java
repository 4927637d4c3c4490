/*
 * Decides whether to ask the user for a runtime permission and, on the startup path, schedules
 * stage 1 or 2 on LaunchAttributionManager from the outcome. A lazily created singleton loads two
 * request timestamps from a prefs store, and markRequestTime writes them back and updates the
 * matching field. Each flow refuses to prompt again within 24 hours of its own timestamp.
 * checkAndRequestPermission drives startup, while requestWithCallbacks hands the outcome to caller
 * runnables and may open a dialog that leads to the app's settings screen. A logger records each
 * request and is flushed when the system result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.standard.PermissionTipDialog;

import java.util.List;

public class PermissionRequester2 {
    /**
     * Holds the shared object that getInstance creates on first use.
     */
    public static PermissionRequester2 instance;
    
    public static final String key = StringDecoder.decode("");
    
    /**
     * Milliseconds since the epoch of the last startup-path request; the code treats 0 as no
     * earlier request.
     */
    public long firstRequestTime;
    /**
     * Same as firstRequestTime, but for requestWithCallbacks.
     */
    public long secondRequestTime;
    public RequestLogger requestLogger;

    /**
     * Restores both timestamps, so the 24-hour limit holds across process restarts.
     */
    public PermissionRequester2() {
        PrefsStore2 prefs = new PrefsStore2(
                AppBootstrap.getAppContext(),
                StringDecoder.decode(""));
        firstRequestTime = prefs.getLong(StringDecoder.decode(""));
        secondRequestTime = prefs.getLong(StringDecoder.decode(""));
        requestLogger = new RequestLogger();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static PermissionRequester2 getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester2.class) {
                if (instance == null) {
                    instance = new PermissionRequester2();
                }
            }
        }
        return instance;
    }

    /**
     * Forwards to showSettingsDialog so the anonymous callback can reach it through the outer
     * instance.
     */
    public static void showSettingsDialogFor(PermissionRequester2 requester, Activity activity, String message) {
        requester.showSettingsDialog(activity, message);
    }

    public void recordRequest(String s) {
        requestLogger.log(s);
    }

    /**
     * Checks run in order and each one returns early after scheduling a stage, so at most one path
     * reaches the system prompt.
     */
    public void checkAndRequestPermission(Context context) {
        if (StringDecoder.decode("").equals(AppBootstrap.resolveChannel(context))) {
            LaunchAttributionManager.getInstance().scheduleStage(1);
            return;
        }

        // Below Marshmallow, permissions are granted at install time, so no runtime request is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StringDecoder.decode("");
            LaunchAttributionManager.getInstance().scheduleStage(1);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            LaunchAttributionManager.getInstance().scheduleStage(2);
            return;
        }

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            LaunchAttributionManager.getInstance().scheduleStage(1);
            return;
        }

        // Do not ask again within a day of the last request
        if (firstRequestTime != 0
                && System.currentTimeMillis() - firstRequestTime < 24 * 60 * 60 * 1000) {
            StringDecoder.decode("");
            LaunchAttributionManager.getInstance().scheduleStage(2);
            return;
        }

        StringDecoder.decode("");
        // The time is stored before prompting, so the 24-hour window starts even if the user never
        // answers.
        markRequestTime(StringDecoder.decode(""));
        recordRequest("");

        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Resumes the request at once instead of showing a custom rationale
                        // screen.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Each result flushes the logger before the stage is scheduled.
                        reportResult();
                        LaunchAttributionManager.getInstance().scheduleStage(1);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        reportResult();
                        LaunchAttributionManager.getInstance().scheduleStage(2);
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Persists now under the stage key, and refreshes an in-memory field only when the stage
     * matches one of the two known keys; any other key is stored without changing a field.
     */
    public void markRequestTime(String stage) {
        long currentTime = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(
                AppBootstrap.getAppContext(),
                StringDecoder.decode(""));
        prefs.putLong(stage, currentTime);

        if (StringDecoder.decode("").equals(stage)) {
            firstRequestTime = currentTime;
        } else if (StringDecoder.decode("").equals(stage)) {
            secondRequestTime = currentTime;
        }
    }

    public void reportResult() {
        requestLogger.flush();
    }

    /**
     * Ends with exactly one of onGranted or onDenied, except that the dialog paths also run
     * onDenied.
     */
    public void requestWithCallbacks(Activity activity, String rationaleMsg,
                                     Runnable onGranted, Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }

        // TextUtils.isEmpty covers both null and "", so the dialog always gets a message.
        final String msg = TextUtils.isEmpty(rationaleMsg)
                ? StringDecoder.decode("")
                : rationaleMsg;

        // Do not ask again within a day of the last request
        if (secondRequestTime != 0
                && System.currentTimeMillis() - secondRequestTime < 24 * 60 * 60 * 1000) {
            StringDecoder.decode("");
            // onDenied runs before the settings dialog appears.
            onDenied.run();

            showSettingsDialog(activity, msg);
            return;
        }

        markRequestTime(StringDecoder.decode(""));

        recordRequest(msg);

        // Captured just before the request, for the timing check in onDenied.
        final long requestStartTime = System.currentTimeMillis();

        // PermissionConstants.getPermissions expands a permission group name into its member
        // permissions.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        reportResult();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        reportResult();

                        boolean hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
                        boolean hasDenied = denied != null && denied.size() > 0;

                        // The dialog shows only when both denial lists are non-empty and the
                        // result came within 500 ms; for example, a result at 300 ms shows it,
                        // while one at 800 ms does not.
                        if (hasDeniedForever && hasDenied) {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - requestStartTime < 500) {
                                showSettingsDialogFor(PermissionRequester2.this, activity, msg);
                            }
                        }

                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * The first runnable is the confirm action and the second is an empty dismiss action.
     */
    public final void showSettingsDialog(Activity activity, String message) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(
                StringDecoder.decode(""),
                message,
                new Runnable() {
                    @Override
                    public void run() {
                        // The toast appears before the settings screen starts.
                        ToastUtils.showLong(StringDecoder.decode(""));
                        Intent intent = new Intent(StringDecoder.decode(""));
                        // The data URI carries this app's package name, so the opened screen
                        // refers to this app.
                        Uri uri = Uri.fromParts(StringDecoder.decode(""),
                                activity.getPackageName(), null);
                        intent.setData(uri);
                        // Starts the activity in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                    }
                }
        );
    }
}
