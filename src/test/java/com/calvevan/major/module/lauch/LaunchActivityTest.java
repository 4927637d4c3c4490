package com.calvevan.major.module.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calvevan.major.module.main.MainActivity;
import com.privacy.toolprivacydialog.R;
import com.privacy.toolprivacydialog.base.AbstractPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfigProvider;
import unnamed.DeviceInfo6;
import unnamed.SdkProvider;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private static AbstractPrivacyDialog<?> privacyDialog(LaunchActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbstractPrivacyDialog) {
                return (AbstractPrivacyDialog<?>) fragment;
            }
        }
        return null;
    }

    @Test
    public void firstStartAsksForPrivacyThenOpensMainScreen() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AbstractPrivacyDialog<?> dialog = privacyDialog(activity);
        assertNotNull("privacy dialog shown on first start", dialog);

        dialog.requireView().findViewById(R.id.privacy_agree).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(DeviceInfo6.isPrivacyAccepted());
    }

    @Test
    public void refusalLeavesWithoutMainScreenAndAsksAgainNextTime() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        privacyDialog(activity).requireView().findViewById(R.id.privacy_reject).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertFalse(DeviceInfo6.isPrivacyAccepted());
        assertNotNull(privacyDialog(Robolectric.buildActivity(LaunchActivity.class).setup().get()));
    }

    @Test
    public void acceptanceIsRememberedSoTheNextStartGoesStraightOn() {
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        privacyDialog(first).requireView().findViewById(R.id.privacy_agree).performClick();
        ShadowLooper.idleMainLooper();

        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(privacyDialog(second));
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startUpWithoutPassedCheckSetsUpTheServiceThenGoesOn() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        privacyDialog(activity).requireView().findViewById(R.id.privacy_agree).performClick();
        ShadowLooper.idleMainLooper();

        // The start-up module was never preloaded, so its check fails: the service is set up and started instead.
        SdkProvider.Service service = AppConfigProvider.getProvider().getService();
        assertFalse(DeviceInfo6.isEnabled());
        assertTrue(service.started);
        assertEquals(AppConfigProvider.getConfig().getEnvConfig().getAppId(), service.appId);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
