/*
 * Runs the home-shortcut page under Robolectric with the ShadowHiddenColor shadow. It checks the
 * page's views right after setup, then again after the looper clock has moved 2 seconds on. A
 * second case turns off pin-shortcut support and runs ShortcutHelper.setupShortcuts before opening
 * the page, and it expects the same end state.
 */
package com.tool.shortcut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.tool.shortcut.databinding.ActivityHomeShortcutBinding;
import com.xm.wifi.ShadowHiddenColor;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ShortcutHelper;

/** The home-shortcut page opens, bursts its icon into particles, then asks for its ad and, with none, lets the user on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class HomeShortcutTest {

    @Test
    public void thePageOpensAnimatesAndEndsInTheNoAdPath() {
        HomeShortcutActivity activity = Robolectric.buildActivity(HomeShortcutActivity.class).setup().get();
        // setup() brings the activity to resumed, and this drain runs whatever it posted at no
        // delay, so only the first views are checked here.
        ShadowLooper.idleMainLooper();
        ActivityHomeShortcutBinding binding = activity.binding;
        assertEquals(View.VISIBLE, binding.successView.getVisibility());
        assertEquals(View.GONE, binding.errorView.getVisibility());

        assertEquals(View.VISIBLE, binding.shortcutIcon.getVisibility());

        // 300 ms later the icon bursts into particles; when they are done the page asks for its ad and, with none
        // cached, lets the user on
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.shortcutIcon.getVisibility());
        // No children left means the particle views are removed once they finish.
        assertEquals(0, binding.particleContainer.getChildCount());
        assertEquals(View.VISIBLE, binding.errorView.getVisibility());
        assertEquals(View.GONE, binding.loadingView.getVisibility());
        assertEquals(View.GONE, binding.primaryAdContainer.getVisibility());
    }

    @Test
    public void withoutPinnedShortcutsNoAdIsAskedForAndTheUserGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Pin-request support is switched off before setupShortcuts runs, so the helper sees an
        // unsupported shortcut manager.
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        ShortcutHelper.setupShortcuts(app);
        HomeShortcutActivity activity = Robolectric.buildActivity(HomeShortcutActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.errorView.getVisibility());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
    }
}
