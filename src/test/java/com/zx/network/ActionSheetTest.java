package com.zx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zx.sdk.api.PermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent check that would show the network-type action sheet. The sheet itself cannot open in this build: its
 * colours are hidden strings (Color.parseColor("") throws), so only the path that does not ask is run here.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionSheetTest {

    @Test
    public void grantedIsNotAskedAgain() {
        List<String> answers = new ArrayList<>();
        PermissionManager.Holder.instance.grant();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PermissionCheckTask(null, new PermissionCallback() {
            @Override public void onAuthorized() { answers.add("authorized"); }
            @Override public void onUnauthorized() { answers.add("unauthorized"); }
        }, activity).run();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("authorized"), answers);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
