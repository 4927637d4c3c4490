/*
 * Robolectric tests of the widget and shortcut code: each test drives one entry point and checks
 * its effect through Robolectric shadows of started activities, the app widget manager and the
 * shortcut manager, the package manager's component state, PrefsStore3 counters or EventBus. All
 * tests share the app context and several static flags and stored counters. The @After method
 * therefore resets the widget prompt flag and the foreground flag, and tests that read a counter
 * either set it first or compare against the value read before the call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.calvevan.major.business.shortcut.ShortcutManagerHelper;
import com.calvevan.major.business.shortcut.ShortcutParcel;
import com.calvevan.major.business.shortcut.ShortcutType;
import com.calvevan.major.business.shortcut.ui.FeedbackJumpActivity;
import com.calvevan.major.business.systemaction.SystemActionReceiver;
import com.calvevan.major.module.main.MainActivity;
import com.zensaza.toolwidgets.R;
import com.zensaza.toolwidgets.activity.WidgetGuideActivity;
import com.zensaza.toolwidgets.widgets.GreenPackageWidget;
import com.zensaza.toolwidgets.widgets.WifiLinkWidget;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/** The widgets, the widget service found through the router, shortcut clicks and the system-action receiver. */
@RunWith(RobolectricTestRunner.class)
public class WidgetShortcutTest {

    /**
     * The single application context from AppBootstrap, used by every test.
     */
    private final Context context = AppBootstrap.getAppContext();

    @After
    public void resetPrompt() {
        // Both flags are static, so leaving them set would change what later tests see.
        ToolWidgetManager.WidgetChecker.setPromptShown(false);
        ForegroundChecker.setForeground(false);
    }

    @Test
    public void addWidgetRowOpensTheGuideWhichAsksTheLauncherToPinAWidget() {
        // UserAccount hands out the widget service as its ad provider, so calls made through the
        // RewardAdProvider interface land in WidgetServiceImpl.
        RewardAdProvider provider = UserAccount.getInstance().getAdProvider();
        assertTrue(provider instanceof WidgetServiceImpl);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // On this provider, preloading starts the widget guide activity, which the shadow records
        // as the next started activity.
        provider.preloadAd(activity, false);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetGuideActivity.class.getName(), started.getComponent().getClassName());

        // Pin support has to be turned on before the guide is built, because its setup asks the
        // launcher to pin and then finishes.
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true);
        WidgetGuideActivity guide = Robolectric.buildActivity(WidgetGuideActivity.class, started).setup().get();
        assertTrue(guide.isFinishing());
        assertTrue(PrefsStore3.getInt("", 0) > 0); // the pin prompt is counted
    }

    @Test
    public void widgetServiceTurnsTheWidgetsOnAndOff() {
        RewardAdProvider provider = UserAccount.getInstance().getAdProvider();
        PackageManager pm = context.getPackageManager();
        ComponentName widget = new ComponentName(context, GreenPackageWidget.class);

        // initSdk sets the widget component's state from the foreground flag: disabled in the
        // background, enabled in the foreground.
        ForegroundChecker.setForeground(false);
        provider.initSdk(context);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(widget));

        ForegroundChecker.setForeground(true);
        provider.initSdk(context);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(widget));
    }

    @Test
    public void greenPackageWidgetShowsItsLayout() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget makes the provider and inflates the given layout, so hasPackageWidget then
        // finds a widget of this kind.
        int id = widgets.createWidget(GreenPackageWidget.class, R.layout.layout_widget_green_package);
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.root));
        assertTrue(ToolWidgetManager.hasPackageWidget(context));
    }

    @Test
    public void pinPromptsStopAfterThree() {
        // Puts one tool widget on the home screen before each refresh runs.
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(WifiLinkWidget.class, R.layout.layout_widget_tool);
        boolean[] calledBack = {false};

        // A stored prompt count of 3 is the limit, so the refresh shows no prompt and runs the
        // callback at once.
        PrefsStore3.putInt("", 3);
        new ToolWidgetManager().handleWidgetRefresh(context, false, () -> { calledBack[0] = true; return kotlin.Unit.INSTANCE; });
        assertTrue(calledBack[0]);

        calledBack[0] = false;
        // From a count of 0 the refresh prompts instead of calling back and raises the stored
        // count to 1.
        PrefsStore3.putInt("", 0);
        new ToolWidgetManager().handleWidgetRefresh(context, false, () -> { calledBack[0] = true; return kotlin.Unit.INSTANCE; });
        assertFalse(calledBack[0]);
        assertEquals(1, PrefsStore3.getInt("", 0));
    }

    @Test
    public void pinStateIsReadFromTheLauncher() {
        // With nothing pinned yet, refresh reads an empty pinned list from the shortcut manager.
        ShortcutManagerHelper.refresh(context);
        assertFalse(ShortcutManagerHelper.isPinned());

        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "wifi").setShortLabel("WiFi")
                .setIntent(new Intent(Intent.ACTION_MAIN)).build();
        // The shadow shortcut manager accepts the pin request, so the next refresh sees a pinned
        // shortcut.
        context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, null);
        ShortcutManagerHelper.refresh(context);
        assertTrue(ShortcutManagerHelper.isPinned());
        // Pinned state is matched by shortcut id: "wifi" was pinned, "scanner" was not.
        assertTrue(ShortcutManagerHelper.isShortcutPinned(context, "wifi"));
        assertFalse(ShortcutManagerHelper.isShortcutPinned(context, "scanner"));
    }

    @Test
    public void widgetAndNotificationClicksAreRecorded() {
        Intent widgetClick = new Intent().putExtra(ShortcutLauncher.parcelExtraKey,
                new ShortcutParcel(ShortcutType.WIDGET_RISK, GreenPackageWidget.class.getName(), "", ""));
        // The parcel is read back from the extra stored under parcelExtraKey, keeping its type.
        ShortcutParcel parcel = ShortcutLauncher.getParcelFromIntent(context, widgetClick);
        assertEquals(ShortcutType.WIDGET_RISK, parcel.getType());

        // Reading the count first makes the check relative, so counts left by earlier tests do not
        // matter.
        long shows = PrefsStore3.getLong("");
        Intent notifyClick = new Intent().putExtra(ShortcutLauncher.parcelExtraKey,
                new ShortcutParcel(ShortcutType.NOTIFY_FLOW, "", "", ""));
        ShortcutLauncher.getParcelFromIntent(context, notifyClick);
        assertEquals(shows + 1, PrefsStore3.getLong("")); // the show is counted
    }

    @Test
    public void clickSourcesHaveTheirRequestCodes() {
        ShortcutParcel parcel = new ShortcutParcel(ShortcutType.WIDGET_WIFI_LINK, "page", "title", "guide");
        // A WIDGET_WIFI_LINK parcel maps to request code 2012; a SHORTCUT_WIFI parcel has none, so
        // getRequestCode throws IllegalArgumentException.
        assertEquals(2012, ShortcutLauncher.INSTANCE.getRequestCode(parcel));
        try {
            ShortcutLauncher.INSTANCE.getRequestCode(new ShortcutParcel(ShortcutType.SHORTCUT_WIFI, "", "", ""));
            throw new AssertionError("a shortcut has no request code");
        } catch (IllegalArgumentException expected) {
        }
        // the page's class name is hidden, so a click intent cannot be built
        assertEquals(null, ShortcutLauncher.createPendingIntent(context, parcel));
    }

    public static class Listener {
        final List<ActionEvent> events = new ArrayList<>();

        @Subscribe
        public void onAction(ActionEvent event) {
            events.add(event);
        }
    }

    @Test
    public void systemActionReceiverPostsItsEvent() {
        Listener listener = new Listener();
        // Unregistering in finally keeps the listener off the shared default bus for later tests
        // even when a receive throws.
        EventBus.getDefault().register(listener);
        try {
            // Of these two broadcasts, one with an empty action and one with a null action, only
            // one event is expected; the null action also must not throw.
            new SystemActionReceiver().onReceive(context, new Intent(""));
            new SystemActionReceiver().onReceive(context, new Intent((String) null));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Events are checked after unregistering, because EventBus delivers in the posting thread
        // by default and the events are already recorded.
        assertEquals(1, listener.events.size());
    }

    @Test
    public void feedbackJumpOpensTheFeedbackPageAndCloses() {
        Activity page = Robolectric.buildActivity(FeedbackJumpActivity.class).setup().get();
        // the page's address is made of hidden strings, so the router falls back to the app's main screen
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The page starts the next screen during setup and finishes itself.
        assertTrue(page.isFinishing());
    }
}
