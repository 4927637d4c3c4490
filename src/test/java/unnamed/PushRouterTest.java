/*
 * Checks how push payloads become started activities, read back from the Robolectric shadow of the
 * Application. PushTask drains LocalPushModel and opens the queued link as an ACTION_VIEW intent.
 * PushRouter.handlePayload starts MainActivity with FLAG_ACTIVITY_NEW_TASK exactly once, whether
 * primaryLauncher takes the payload or passes on it. MainTabPresenter.handleTabClick opens a page
 * only for tabs of type 4.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.xm.push.PushTask;
import com.xm.push.model.LocalPushModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** Push start-up: a push payload is turned into an opened page, from the push task or a tab that names one. */
@RunWith(RobolectricTestRunner.class)
public class PushRouterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void queuedLocalPushOpensItsPage() {
        // The model is initialized before anything is queued.
        LocalPushModel.initialize(true);
        LocalPushModel.add("https://example.org/page");
        new PushTask(app).run();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/page", opened.getDataString());
        // next() returns null afterwards, so the run took the queued entry off.
        assertNull(LocalPushModel.next());
    }

    @Test
    public void payloadAskingForLaunchOpensTheLaunchPage() {
        PushRouter.handlePayload(app, "{\"\":{\"\":true}}");
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A second read is null, so exactly one activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A router that does not take the payload. */
    public static boolean notRouted(Context context, String payload) {
        // Found through getMethod, which sees only public methods, and its parameters must be
        // (Context, String) to match the lookup.
        return false;
    }

    @Test
    public void payloadThatOpenedTheLaunchPageIsNotOpenedAgainWhenTheRouterPassesOnIt() throws Exception {
        Method router = PushRouter.primaryLauncher;
        // primaryLauncher is static, so the finally block puts the original back for the other
        // tests.
        PushRouter.primaryLauncher = getClass().getMethod("notRouted", Context.class, String.class);
        try {
            PushRouter.handlePayload(app, "{\"\":{\"\":true}}");
        } finally {
            PushRouter.primaryLauncher = router;
        }
        // Even when the router passes on the payload, MainActivity is started, and only once.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onlyTabsOfTypeFourOpenTheirPageOnClick() {
        MainTabPresenter presenter = new MainTabPresenter(app, new MainTabPresenterTest.RecordingView());
        MainTabBean web = MainTabPresenterTest.tab(1, 0, 2);
        // A type 2 tab returns false and starts nothing.
        assertFalse(presenter.handleTabClick(web, app));
        assertNull(shadowOf(app).getNextStartedActivity());

        MainTabBean link = MainTabPresenterTest.tab(2, 1, 4);
        // For a type 4 tab the style value is what the started intent carries as its data.
        link.setStyle("https://example.org/tab");
        assertTrue(presenter.handleTabClick(link, app));
        assertEquals("https://example.org/tab", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
