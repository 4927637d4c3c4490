package com.calvevan.major.module.lauch;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.module.main.MainActivity;
import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog;

import unnamed.AdCallback;
import unnamed.DeviceInfo6;
import unnamed.LaunchCallback;
import unnamed.PrivacyDialogManager;
import unnamed.SplashPresenter;

/**
 * LaunchActivity's splash presenter: the privacy step, then SplashPresenter's start-up, then the next page.
 * The dialog's answer reaches {@link #onGuideResult} through {@link LaunchCallback}.
 */
public class LaunchActivity$1 extends SplashPresenter implements PrivacyDialogManager.PrivacyDialogListener {

    private AdCallback adCallback;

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

    /**
     * prompt: the dialog was shown; agreed: the user accepted. A refusal leaves the app without going on; an
     * acceptance runs the start-up (which remembers the acceptance).
     */
    public void onGuideResult(boolean prompt, Boolean agreed) {
        if (!Boolean.TRUE.equals(agreed)) {
            activity.finish();
            return;
        }
        initialize(activity);
    }

    public void openNextPage() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /** No splash ad is loaded: the ad loaders (units 6-13) are not built. */
    @Override
    public boolean isReady() {
        return false;
    }

    /** The splash ad's step: without the ad loaders (units 6-13) the splash takes its no-ad path, the next page. */
    @Override
    public void loadAd() {
        openNextPage();
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.adCallback = callback;
    }

    /** Whether the start-up check passed: it changes nothing on this page without the ad loaders. */
    @Override
    public void onAgreeChanged(boolean isAgree) {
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
