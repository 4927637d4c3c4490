package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.base.activity.AbstractActivity;
import com.xm.wifi.databinding.ActivityWifiSafeBinding;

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
        LottieComposition empty = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();
        LottieCompositionCache.getInstance().put("asset_", empty);
    }

    static Activity open(String route) throws ClassNotFoundException {
        return open(ARouter.getInstance().build(route));
    }

    static Activity open(Postcard postcard) throws ClassNotFoundException {
        giveEmptyAnimation();
        String route = postcard.getPath();
        Application app = RuntimeEnvironment.getApplication();
        postcard.navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(route, intent.getComponent().getClassName().endsWith(route.substring(route.lastIndexOf('/') + 1)));
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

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
        for (String route : routes) {
            @SuppressWarnings("unchecked")
            ActivityWifiSafeBinding binding = ((AbstractActivity<ActivityWifiSafeBinding>) open(route)).binding;
            ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(route, View.VISIBLE, binding.finishPage.getVisibility());
            assertEquals(route, View.GONE, binding.loadingLayout.getRoot().getVisibility());
            assertEquals(route, 100, binding.loadingLayout.progressBar.getProgress());
        }
    }

    @Test
    public void aToolPageOpenedFromTheGuideEndsOnTheGuidePage() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityWifiSafeBinding binding = ((AbstractActivity<ActivityWifiSafeBinding>) open(ARouter.getInstance()
                .build("/wifi/TrafficSafeActivity").withBoolean(StringDecoder.decode(""), true))).binding;
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, binding.guideFinishPage.getVisibility());
        assertEquals(View.GONE, binding.finishPage.getVisibility());
    }
}
