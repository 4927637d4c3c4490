/*
 * Checks the floating clock window. A countdown row is inserted and read back, the window service
 * is started, and the settings page is opened with that row as its clockBean extra. While overlays
 * are denied, the overlay button leads through a confirm dialog to the system's overlay-permission
 * screen. Once overlays are allowed, the same button adds a view to the window manager that shows
 * the event's title and day count. The test then drags that view and checks how its layout
 * position moved.
 */
package com.dalvebex;

import static com.dalvebex.ClockTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvebex.activity.LinkClockSettingActivity;
import com.dalvebex.dialog.LinkFlowDialog;
import com.dalvebex.service.FlowClockWindowService;
import com.telsavia.ephem.R;
import com.xm.module_fake.clock.database.ClockBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.ClockSettings;

@RunWith(RobolectricTestRunner.class)
public class FlowClockWindowServiceTest {

    /**
     * Scans every view the Robolectric window manager holds and returns the first one containing
     * tv_time_title, or null; this picks the floating clock out from the other windows.
     */
    private static View floatingClock() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            if (view.findViewById(R.id.tv_time_title) != null) {
                return view;
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds a single-pointer event whose down time and event time are both now, and
        // dispatches it straight to the view, bypassing any window input path.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void showsTheClockOverOtherAppsAfterThePermissionAndDragsIt() throws Exception {
        freshDatabase();
        insert(new ClockBean(0, "Holiday", true, "2030-1-1-周二", "12", 0, -2, -2));
        // The row is read back through the countdown query, so it carries the id stored in the
        // database rather than the 0 it was built with.
        ClockBean holiday = rows(true).get(0);
        // The service is created and given one start command before the settings page exists.
        Robolectric.buildService(FlowClockWindowService.class).create().startCommand(0, 1);
        LinkClockSettingActivity activity = Robolectric.buildActivity(LinkClockSettingActivity.class,
                new Intent().putExtra("clockBean", holiday)).setup().get();
        // the page shows the extra at once and applies the stored row's colours when its load ends (-2: white)
        waitFor(() -> "12".equals(activity.getBinding().tvGoneTime.getText().toString())
                && ClockSettings.INSTANCE.getHighlightColor() == ClockSettings.INSTANCE.getWhiteColor());

        // Without the permission the screen asks for it and opens the system's overlay setting.
        ShadowSettings.setCanDrawOverlays(false);
        activity.getBinding().btnOverlay.performClick();
        // The overlay button shows a LinkFlowDialog; only its confirm tap starts the settings
        // intent checked next.
        find(activity.getSupportFragmentManager(), LinkFlowDialog.class).getBinding().tvConfirm.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The second click happens while the permission is allowed, and the drain runs posted work
        // before the window manager is searched.
        activity.getBinding().btnOverlay.performClick();
        ShadowLooper.idleMainLooper();
        View clock = floatingClock();
        assertNotNull("floating clock shown", clock);
        assertTrue(((TextView) clock.findViewById(R.id.tv_time_title)).getText().toString().contains("Holiday"));
        // "12" is the day count stored in the inserted row.
        assertEquals("12", ((TextView) clock.findViewById(R.id.tv_total)).getText().toString());

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) clock.getLayoutParams();
        int x = params.x;
        int y = params.y;
        // Finger path: down at (100, 100), then move and up at (60, 150), a change of -40 in x and
        // +50 in y. The test expects y to follow the finger down by 50, but x to rise by 40 even
        // though the finger moved 40 to the left.
        touch(clock, MotionEvent.ACTION_DOWN, 100, 100);
        touch(clock, MotionEvent.ACTION_MOVE, 60, 150);
        touch(clock, MotionEvent.ACTION_UP, 60, 150);
        params = (WindowManager.LayoutParams) clock.getLayoutParams();
        assertEquals(x + 40, params.x);
        assertEquals(y + 50, params.y);
    }
}
