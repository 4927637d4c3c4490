package com.cyridor.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells the user that a permission is off and offers to open the app's settings to turn it on. */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
