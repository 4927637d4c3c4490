/*
 * Runs as a posted task that builds and shows an action-sheet dialog over the given activity. Each
 * of its three buttons is wired to at most one PermissionManager change and exactly one
 * PermissionResult call.
 */
package com.zx.network;

import android.app.Activity;
import android.view.View;

/**
 * Asks the user with the action sheet: confirm lets the service run, the option refuses, cancel leaves it unasked.
 */
public class PermissionRequestTask implements Runnable {
    public final PermissionManager manager;
    public final Activity activity;
    public final PermissionResult result;

    public PermissionRequestTask(PermissionManager manager, Activity activity, PermissionResult result) {
        this.manager = manager;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        final ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener dismisses the sheet first, so it is gone before the result
                // callback runs.
                dialog.dismiss();
                // The state is set before the result is reported, so a callback that checks
                // isGranted already sees the new answer.
                manager.grant();
                result.onAuthorized();
            }
        };
        dialog.optionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                manager.deny();
                result.onUnauthorized();
            }
        };
        dialog.cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel reports unauthorized but leaves the state UNKNOWN, so shouldRequest stays
                // true and the user can be asked again later.
                result.onUnauthorized();
            }
        };
        dialog.show();
    }
}
