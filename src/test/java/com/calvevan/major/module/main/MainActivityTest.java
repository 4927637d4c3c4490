package com.calvevan.major.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.calvevan.major.R;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.mine.ToolMineFrag;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppApplication;
import unnamed.StandInServer;

/** The start: the Application, then the main screen with the tabs that the (stand-in) server's answer gives. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < 200 && bar.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void appStartsAndShowsItsTabBar() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        MainActivity activity = startMain();
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());
        assertTrue(activity.getFragments().get(0) instanceof NewFakeFragment);
        assertTrue(activity.getFragments().get(0).isVisible());
    }

    @Test
    public void mineTabShowsItsRowsAndFeedbackAsksForStorage() throws Exception {
        MainActivity activity = startMain();
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        ToolMineFrag mine = (ToolMineFrag) activity.getFragments().get(2);
        assertTrue(mine.isVisible());
        assertTrue(!activity.getFragments().get(0).isVisible());
        View root = mine.requireView();
        assertEquals(AppUtils.getAppVersionName(), ((TextView) root.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.mine_layout_feedback).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mine_layout_add_widget).getVisibility());

        root.findViewById(R.id.mine_layout_feedback).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(com.calvevan.major.business.R.string.write_permission_tips), next.getStringExtra("tips"));
    }
}
