/*
 * Drives two Robolectric UI paths against the StandInServer. The first is the safety detection
 * page, opened by route inside ARouterShellActivity; the second is SpeedTestInitView, hosted in a
 * bare FragmentActivity. Each helper that builds an activity stores its controller in one shared
 * field. After each test, closePage tears that activity down and resets the static
 * SafeDetectFragment.skipReload flag, so state does not pass between tests. Time moves either by
 * idling the main looper for fixed amounts or by polling with real sleeps while background work
 * reaches the server.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;
import com.xm.wifi.speedtest.speedinit.SpeedTestInitView;

import java.util.concurrent.TimeUnit;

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

import unnamed.StandInServer;

/** The safety detection page (by its route, in the shell page) and the speed test view against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SafeDetectAndSpeedInitTest {

    static StandInServer server;
    /**
     * Holds the last activity a test built; it is null when no page was opened, which closePage
     * checks.
     */
    ActivityController<?> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closePage() {
        if (controller != null) {
            // Pausing, stopping and destroying the activity ends its observers and timers before
            // the next test.
            controller.pause().stop().destroy();
        }
        // skipReload is static, so a value set by one test would otherwise carry into the next.
        SafeDetectFragment.skipReload = false;
    }

    private SafeDetectFragment openSafeDetect() {
        // The shell reads the route from EXTRA_PATH; the cast below relies on the fragment for
        // that route being the first one the shell holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARouterShellActivity.class)
                .putExtra(ARouterShellActivity.EXTRA_PATH, "/wifi/SafetyDetectFragment");
        ActivityController<ARouterShellActivity> shell = Robolectric.buildActivity(ARouterShellActivity.class, intent).setup();
        controller = shell;
        return (SafeDetectFragment) shell.get().getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void safeDetectChecksItsListAndShowsTheResult() {
        SafeDetectFragment page = openSafeDetect();
        FragmentSafeDetectBinding binding = page.binding;
        int checks = page.adapter.getItemCount();
        // The detection list is expected to hold five checks.
        assertEquals(5, checks);
        // (the page's ring animation runs to its end as the page opens, which moves the clock past the scan)
        ShadowLooper.idleMainLooper(DetectListAdapter.STEP_MILLIS * checks, TimeUnit.MILLISECONDS);
        // The finished count shows as done/total, here "5/5".
        assertEquals(checks + "/" + checks, binding.countText.getText().toString());
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());
        assertEquals(View.GONE, binding.hintView.getVisibility());
        // no ad loads here: the ads' failure path switches the page to its result
        assertEquals(View.VISIBLE, binding.resultView.getVisibility());
        assertEquals(View.GONE, binding.loadingView.getVisibility());
    }

    @Test
    public void backClosesThePageAndClearsTheSkipFlag() {
        openSafeDetect();
        // The flag is set before back so that the assertion can see the back handling clear it.
        SafeDetectFragment.skipReload = true;
        ARouterShellActivity shell = (ARouterShellActivity) controller.get();
        shell.onBackPressed();
        assertFalse(SafeDetectFragment.skipReload);
        assertTrue(shell.isFinishing());
    }

    @Test
    public void shellKeepsItsPageWhenRecreated() {
        openSafeDetect();
        // recreate runs the configuration-change path; exactly one visible fragment must remain,
        // so the shell does not add a second copy.
        controller.recreate();
        ARouterShellActivity shell = (ARouterShellActivity) controller.get();
        assertEquals(1, shell.getSupportFragmentManager().getFragments().size());
        assertTrue(shell.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    private SpeedTestInitView speedView() {
        // The view is built on the set-up host, made its content, and then given the host through
        // bindViewModel.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller = host;
        SpeedTestInitView view = new SpeedTestInitView(host.get());
        host.get().setContentView(view);
        view.bindViewModel(host.get());
        return view;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 20 ms looper time plus 20 ms real sleep, about 20 s of wall time;
        // it returns quietly if the condition never holds, and the assertions that follow decide
        // the outcome.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void speedTestMeasuresAndShowsDownloadAndUpload() throws Exception {
        SpeedTestInitView view = speedView();
        view.resetViews();
        view.viewModel.startTest();
        // the page's check after 5 s finds no ad and ends the test's page
        waitFor(() -> view.binding.finishedText.getVisibility() == View.VISIBLE && !view.viewModel.testing);
        // Stops the test explicitly so that no measurement continues while the results are read.
        view.viewModel.stopTest();
        // The speeds are read back from the text views, so they must parse as doubles; both
        // directions must be positive and the server must have received upload bytes.
        assertTrue(Double.parseDouble(view.binding.downloadView.getText().toString()) > 0);
        assertTrue(Double.parseDouble(view.binding.uploadView.getText().toString()) > 0);
        assertTrue(server.uploaded > 0);
        assertTrue(Double.parseDouble(view.binding.speedView.getText().toString()) >= 0);
        assertEquals(View.GONE, view.binding.actionButton.getVisibility());
    }

    @Test
    public void clickOnTheStopLabelStopsTheTest() throws Exception {
        SpeedTestInitView view = speedView();
        view.viewModel.startTest();
        // After start the button label is empty, which is the state in which a click stops the
        // test.
        assertTrue(view.isButtonLabelEmpty());
        view.binding.actionButton.performClick();
        assertFalse(view.viewModel.testing);
        // Stopping is expected to reset the progress to 0 within the click itself.
        assertEquals(0, view.binding.progressView.getProgress());
    }
}
