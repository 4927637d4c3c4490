/*
 * Opens the WiFi tool pages through ARouter under Robolectric and checks that each scan ends on
 * its expected finish page. open navigates with a postcard, takes the Intent that navigation
 * started from the shadow application, builds and sets up that activity, and records its
 * controller in OPEN. closePages destroys every recorded page after each test. Before each page
 * opens, Lottie's cache gets an empty composition, and the class-level ShadowHiddenColor lets
 * Color.parseColor accept the pages' colours. Time moves only by idling the main looper.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.base.activity.AbstractActivity;
import com.xm.wifi.databinding.ActivityWifiSafeBinding;
import com.xm.wifi.toolmodel.adapter.FunctionLoadingAdapter;
import com.xm.wifi.toolmodel.vm.FunctionViewModel;

import unnamed.LoadingItem;
import unnamed.StringDecoder;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The seven tool pages open by their routes, run their scan and end on their finish page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHiddenColor.class)
public class ToolPagesTest {

    /**
     * The pages' animation names are hidden strings (all empty), and Lottie throws on an asset it cannot open; the
     * tests give it an empty animation under the empty name.
     */
    static void giveEmptyAnimation() {
        // A minimal composition of 30 frames at 30 fps, 10 by 10, with no layers, parsed
        // synchronously.
        LottieComposition empty = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();
        // Lottie caches asset compositions under "asset_" plus the file name, so an asset request
        // for the empty name finds this entry.
        LottieCompositionCache.getInstance().put("asset_", empty);
    }

    static Activity open(String route) throws ClassNotFoundException {
        // Builds a postcard for the route and hands it to the postcard overload.
        return open(ARouter.getInstance().build(route));
    }

    static Activity open(Postcard postcard) throws ClassNotFoundException {
        giveEmptyAnimation();
        String route = postcard.getPath();
        Application app = RuntimeEnvironment.getApplication();
        // Navigating with the application as context only starts an Intent, which Robolectric
        // records instead of launching.
        postcard.navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started class name must end with the route's last segment, for example
        // WiFiSafeActivity for /wifi/WiFiSafeActivity; the route serves as the failure message.
        assertTrue(route, intent.getComponent().getClassName().endsWith(route.substring(route.lastIndexOf('/') + 1)));
        // Loading the class from the Intent lets one helper serve any route.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the page starts its scan
        // as in a real launch.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /**
     * Static so the static helpers can add to it; closePages empties it after each test.
     */
    static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Ends the pages a test opened: the app's event channels outlive a test. */
    @After
    public void closePages() {
        for (ActivityController<? extends Activity> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    @Test
    public void eachToolPageScansAndShowsItsFinishPage() throws Exception {
        String[] routes = {"/wifi/WiFiSafeActivity", "/wifi/WiFiDefendActivity", "/wifi/SignalOptActivity",
                "/wifi/TrafficSafeActivity", "/wifi/SpeedUpActivity", "/wifi/WiFiBodyguardActivity",
                "/wifi/NetworkSafeActivity"};
        // All seven pages are expected to use the ActivityWifiSafeBinding layout, which the cast
        // relies on.
        for (String route : routes) {
            @SuppressWarnings("unchecked")
            ActivityWifiSafeBinding binding = ((AbstractActivity<ActivityWifiSafeBinding>) open(route)).binding;
            // Eleven seconds of main-looper time lets each page's scan and progress run to their
            // end.
            ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(route, View.VISIBLE, binding.finishPage.getVisibility());
            assertEquals(route, View.GONE, binding.loadingLayout.getRoot().getVisibility());
            // A progress of 100 with the loading layout gone marks the end of the scan.
            assertEquals(route, 100, binding.loadingLayout.progressBar.getProgress());
        }
    }

    @Test
    public void aToolPageOpenedFromTheGuideEndsOnTheGuidePage() throws Exception {
        // guide steps still to do: the page offers the next one
        FunctionViewModel.Companion.initGuideItems();
        // Only these two routes are checked in guide mode.
        for (String route : new String[] {"/wifi/TrafficSafeActivity", "/wifi/WiFiBodyguardActivity"}) {
            // The postcard carries a boolean extra set to true, keyed by the StringDecoder result;
            // with it the page ends on guideFinishPage instead of finishPage.
            @SuppressWarnings("unchecked")
            AbstractActivity<ActivityWifiSafeBinding> page = (AbstractActivity<ActivityWifiSafeBinding>) open(
                    ARouter.getInstance().build(route).withBoolean(StringDecoder.decode(""), true));
            ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(route, View.VISIBLE, page.binding.guideFinishPage.getVisibility());
            assertEquals(route, View.GONE, page.binding.finishPage.getVisibility());
            // After the scan, the FunctionViewModel scoped to the page must hold guide item data.
            assertNotNull(route, new ViewModelProvider(page).get(FunctionViewModel.class).getGuideItemData().getValue());
        }
    }

    @Test
    public void theLoadingListMayGetShorterWhileItRuns() {
        // the animation's errors reach the thread's handler
        List<Throwable> errors = new ArrayList<>();
        // The previous handler is saved here and restored in finally, so later tests keep their
        // usual handler.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        try {
            FunctionLoadingAdapter adapter = new FunctionLoadingAdapter();
            // Two items of 1000 ms each start the animation, then an empty list replaces them
            // while it runs.
            adapter.setItems(List.of(new LoadingItem("a", true, true, 1000L), new LoadingItem("b", true, true, 1000L)));
            adapter.startLoadingAnimation(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            adapter.setItems(new ArrayList<>());
            // Three seconds cover both 1000 ms steps, so any step that reaches the removed items
            // runs within this window.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // No error may have reached the handler.
        assertEquals(List.of(), errors);
    }
}
