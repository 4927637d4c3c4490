/*
 * Opens two wifi pages by route through ToolPagesTest.open and checks their end states, using
 * ToolPagesTest's cleanup after each test. The guide test binds each of the four step rows by hand
 * and taps its action, expecting the shown count to fall by one per step until FunctionViewModel
 * reports no guide items and the tip gives way to the icon. The speed-up test advances the looper
 * clock until the finish page shows, then further until the activity is finishing.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import com.blizzard.tool.base.activity.AbstractActivity;
import com.xm.wifi.databinding.ActivityFunctionGuideBinding;
import com.xm.wifi.databinding.ActivityLaunchSppedUpBinding;
import com.xm.wifi.toolmodel.adapter.FunctionGuideAdapter;
import com.xm.wifi.toolmodel.adapter.holder.FunctionGuideItemViewHolder;
import com.xm.wifi.toolmodel.vm.FunctionViewModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The function guide's four steps, and the launch speed-up page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class GuideAndLaunchTest {

    @After
    public void closePages() {
        // A new ToolPagesTest instance is created only to reuse its closePages, so pages opened
        // here are closed the same way.
        new ToolPagesTest().closePages();
    }

    @Test
    public void guideStepsAreDoneOneByOne() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityFunctionGuideBinding binding =
                ((AbstractActivity<ActivityFunctionGuideBinding>) ToolPagesTest.open("/wifi/FunctionGuideActivity")).binding;
        assertEquals("4", binding.countText.getText().toString());
        assertEquals(View.VISIBLE, binding.tipText.getVisibility());
        FunctionGuideAdapter adapter = (FunctionGuideAdapter) binding.recyclerView.getAdapter();
        for (int step = 0; step < 4; step++) {
            // Each holder is created with view type 0 and bound to the next position directly,
            // without laying out the list.
            FunctionGuideItemViewHolder holder = adapter.onCreateViewHolder(binding.recyclerView, 0);
            adapter.onBindViewHolder(holder, step);
            holder.getBinding().tvAction.performClick();
            // One second of looper time lets the tap's posted work run. After step k (counted from
            // 0) the count reads 3 - k, so "3" after the first tap and "0" after the fourth.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(String.valueOf(3 - step), binding.countText.getText().toString());
        }
        assertEquals(0, FunctionViewModel.Companion.getGuideItemCount());
        assertEquals(View.GONE, binding.tipText.getVisibility());
        assertEquals(View.VISIBLE, binding.iconView.getVisibility());
    }

    @Test
    public void launchSpeedUpEndsOnItsFinishPage() throws Exception {
        Activity page = ToolPagesTest.open("/wifi/LaunchSpeedUpActivity");
        @SuppressWarnings("unchecked")
        ActivityLaunchSppedUpBinding binding = ((AbstractActivity<ActivityLaunchSppedUpBinding>) page).binding;
        // At 11 seconds the finish page is shown and the working layout is hidden.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, binding.finishPage.getVisibility());
        assertEquals(View.GONE, binding.layout.getVisibility());
        // Six more seconds, 17 in all, must bring the page to finishing.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
    }
}
