package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the legacy support library's ActivityCompat (com.android.support:support-compat), which arouter-api
 * 1.5.2 calls to start a route's activity; the app itself uses AndroidX, whose res the build's aapt takes, and the
 * legacy libraries are kept off the build. Only the two calls ARouter makes.
 */
public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
