package com.cyridor.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** A dialog that lists the start-up checks that have not passed. */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showMessage(String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
