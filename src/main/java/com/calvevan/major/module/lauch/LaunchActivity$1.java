package com.calvevan.major.module.lauch;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.module.main.MainActivity;
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog;

import unnamed.DeviceInfo6;
import unnamed.LaunchCallback;
import unnamed.PrivacyDialogManager;

/**
 * LaunchActivity's splash presenter. (In the app it is SplashPresenter's subclass; SplashPresenter waits for
 * units 3 and 14, so this one only runs the privacy step and then opens the next page.)
 * The dialog's answer reaches {@link #onGuideResult} through {@link LaunchCallback}.
 */
public class LaunchActivity$1 implements PrivacyDialogManager.PrivacyDialogListener {

    private final AppCompatActivity activity;

    public LaunchActivity$1(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Asks for the privacy acceptance unless it was given before. */
    public void start() {
        if (DeviceInfo6.isPrivacyAccepted()) {
            new LaunchCallback(this, false).invoke(true);
        } else if (PrivacyDialogManager.shouldShowPrivacy(activity)) {
            PrivacyDialogManager.showBrandDialog(activity, activity.getSupportFragmentManager(), this);
        } else {
            // The channel names are hidden strings, so no channel finds its own style: the first style of the table.
            PrivacyDialogManager.showDialog(activity, activity.getSupportFragmentManager(), new ZhenzhenPrivacyDialog(), this);
        }
    }

    /** prompt: the dialog was shown; agreed: the user accepted. A refusal leaves the app without going on. */
    public void onGuideResult(boolean prompt, Boolean agreed) {
        if (!Boolean.TRUE.equals(agreed)) {
            activity.finish();
            return;
        }
        if (prompt) {
            DeviceInfo6.setPrivacyAccepted(true);
        }
        gotoNextPage();
    }

    public void gotoNextPage() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAccept() {
        new LaunchCallback(this, true).invoke(true);
    }

    @Override
    public void onReject() {
        new LaunchCallback(this, true).invoke(false);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
        new LaunchCallback(this, true).invoke(false);
    }
}
