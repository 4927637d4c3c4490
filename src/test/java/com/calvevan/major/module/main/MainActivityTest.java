/*
 * Tests the app's start and its main screen under Robolectric, with one local StandInServer shared
 * by the whole class to answer the app's requests. Each test opens MainActivity through open(),
 * which records the controller so that closeMain can take every opened screen down after the test.
 * startMain then waits for the tab bar to fill, because the tabs come from the server's answer and
 * arrive asynchronously. The tests click tabs and check fragments, started intents and LiveData
 * observers, or read private fields by reflection through field().
 */
package com.calvevan.major.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.calvevan.major.R;
import com.calvevan.major.business.ad.CashRedPacketInsertAd;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.mine.MineViewModel;
import com.calvevan.major.module.mine.ToolMineFrag;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppApplication;
import unnamed.PlaqueManager2;
import unnamed.RewardVideoAd2;
import unnamed.StandInServer;

/** The start: the Application, then the main screen with the tabs that the (stand-in) server's answer gives. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared by every test in the class; startForApp sets the system property holding the server's
     * URL, so it has to run before any activity is built.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        // Closing the socket makes the server's accept loop hit an IOException and return, which
        // ends its thread.
        server.stop();
    }

    /**
     * Holds the controllers of every main screen opened in the current test; closeMain empties it
     * after each test.
     */
    private static final List<ActivityController<MainActivity>> OPEN = new ArrayList<>();

    /** Ends the main screens a test opened: the app's event channels outlive a test. */
    @After
    public void closeMain() {
        for (ActivityController<MainActivity> controller : OPEN) {
            // Each controller goes through pause, stop and destroy in the order the platform uses,
            // so the activity's teardown callbacks run.
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = open().get();
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        // Polls at most 200 times, idling the main looper and sleeping 20 ms each time, so the
        // wait lasts about 4 s at most. If the bar is still empty after that, the activity is
        // returned anyway and the caller's assertions fail.
        for (int i = 0; i < 200 && bar.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return activity;
    }

    private static ActivityController<MainActivity> open() {
        // setup() drives the activity through create, start and resume, so the screen returned
        // here is already resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        OPEN.add(controller);
        return controller;
    }

    @Test
    public void appStartsAndShowsItsTabBar() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        MainActivity activity = startMain();
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        // The three tab views match the three entries of StandInServer.TABS, which the server
        // sends by default.
        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());
        assertTrue(activity.getFragments().get(0) instanceof NewFakeFragment);
        assertTrue(activity.getFragments().get(0).isVisible());
    }

    @Test
    public void mineTabShowsItsRowsAndFeedbackAsksForStorage() throws Exception {
        MainActivity activity = startMain();
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        // Child 2 is the tab built from the third TABS entry. Idling the looper lets the fragment
        // switch run before the visibility checks.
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
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // would not return it again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(com.calvevan.major.business.R.string.write_permission_tips), next.getStringExtra("tips"));
    }

    @Test
    public void mineTabWatchesItsDataOnlyWhileItsViewLives() throws Exception {
        MainActivity activity = startMain();
        ((LinearLayout) activity.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        ToolMineFrag mine = (ToolMineFrag) activity.getFragments().get(2);
        // The ViewModel is scoped to the fragment rather than its view, so the same instance lives
        // through the detach and attach below.
        MineViewModel model = new ViewModelProvider(mine).get(MineViewModel.class);
        // the tab's view is destroyed and made again, as a pager does
        activity.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        // Detaching destroys the fragment's view, and observers bound to the view's lifecycle are
        // removed then.
        assertFalse(model.getCoinState().hasObservers());
        assertFalse(model.getWithdrawResult().hasObservers());
        activity.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        assertTrue(model.getCoinState().hasObservers());
    }

    @Test
    public void interruptedPermissionRequestCountsAsDenied() throws Exception {
        MainActivity activity = startMain();
        List<String> denied = new ArrayList<>();
        PermissionGuideActivity.requestPermissions(activity, "", (allGranted, grantedList, deniedList) -> denied.addAll(deniedList),
                android.Manifest.permission.CAMERA);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // an interrupted request: the system answers with empty arrays
        Robolectric.buildActivity(PermissionGuideActivity.class, next).setup().get()
                .onRequestPermissionsResult(1, new String[0], new int[0]);
        // CAMERA, the only permission asked for, has to be reported as denied even though both
        // result arrays were empty.
        assertEquals(List.of(android.Manifest.permission.CAMERA), denied);
    }

    @Test
    public void mainScreenAsksForItsInsertAd() throws Exception {
        // The ad is enabled before the screen is built.
        CashRedPacketInsertAd.Companion.enableAd();
        ActivityController<MainActivity> main = open();
        // the switch, the ad's channel and the lifecycle hub's marks share one hidden key: the switch set now holds
        // until the hub's next event, the main screen's pause
        PlaqueManager2.enableFeatureTwo();
        main.pause();
        // These names must match the private fields exactly, or getDeclaredField throws
        // NoSuchFieldException.
        Object cashRedPacketAd = field(main.get(), "cashRedPacketInsertAd");
        assertTrue(field(cashRedPacketAd, "insertAd") instanceof RewardVideoAd2);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass would not be found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
