package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A permission request asks the system (the permission's name is hidden, so the answer is a refusal); asked again
 * within a day, it is refused at once with the tip that offers the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequester2Test {

    @Test
    public void requestAskedAgainTheSameDayShowsTheSettingsTip() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger granted = new AtomicInteger();
        AtomicInteger denied = new AtomicInteger();

        new PermissionRequester2().requestWithCallbacks(activity, "why", granted::incrementAndGet, denied::incrementAndGet);
        assertEquals(1, denied.get());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the request's time is kept (under the hidden key both times share) and read back by the next requester
        PermissionRequester2 again = new PermissionRequester2();
        assertTrue(again.secondRequestTime > 0);
        again.requestWithCallbacks(activity, "why", granted::incrementAndGet, denied::incrementAndGet);
        assertEquals(2, denied.get());
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals("why", shadowOf(tip).getMessage().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
