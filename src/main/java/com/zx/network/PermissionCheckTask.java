/*
 * Decides how to answer a permission query. If the PermissionManager singleton says a request is
 * needed, a PermissionRequestTask is posted to the main handler; otherwise the callback, wrapped
 * in a PermissionResult, is told authorized or unauthorized at once. Any throwable is sent to
 * ErrorReporter.
 */
package com.zx.network;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class PermissionCheckTask implements Runnable {
    public final PermissionCallback callback;
    public final Activity activity;

    public PermissionCheckTask(SaidManager server, PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PermissionResult pr = new PermissionResult(callback);
            Handler handler = PermissionManager.mainHandler;
            PermissionManager instance = PermissionManager.Holder.instance;
            // shouldRequest is checked first. Only the request path moves to the main handler's
            // thread; the other two outcomes run on the thread calling run().
            if (instance.shouldRequest()) {
                handler.post(new PermissionRequestTask(instance, activity, pr));
            } else if (instance.isAuthorized()) {
                pr.onAuthorized();
            } else {
                pr.onUnauthorized();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, TextBuilder.of(StringDecoder.decode("")));
        }
    }
}
