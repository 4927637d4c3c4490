/*
 * Feeds LoginManager hand-built AdConfig2 verdicts and checks two effects: which activity is
 * started, and how each PendingAction is called back. Actions are either queued on pendingActions
 * before the verdict or passed to request after it. Action records each callback in order, so
 * [true, "run"] means it was told it was blocked and then run. After each test the dispatcher's
 * blocked flag and the LoginManager singleton are reset, because a blocking verdict keeps applying
 * to later requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.calvevan.major.R;

import com.cyridor.yun.component.activities.AppStopOperationActivity;
import com.cyridor.yun.component.activities.LogoutHintActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Risk control: the server's verdict can stop the app, or hold actions behind the logout hint. */
@RunWith(RobolectricTestRunner.class)
public class RiskControlTest {

    @After
    public void loggedIn() {
        // Resets both shared states so one test's verdict cannot hold or block actions in the
        // next; the last test fills the singleton through getInstance.
        LogoutDispatcher.getInstance().blocked = false;
        LoginManager.instance = null;
    }

    /** An action that records how its wait ended and whether it ran. */
    static class Action implements PendingAction {
        /**
         * Entries are kept in call order: a Boolean from finish, or "run" from run.
         */
        final List<Object> told = new ArrayList<>();

        @Override
        public void run() {
            told.add("run");
        }

        @Override
        public void finish(boolean blocked) {
            told.add(blocked);
        }
    }

    /**
     * Fields are used as the tests read them: sortOrder as the result code, clickable as the stop
     * flag and visible as the hint flag; autoPlay is set true in every verdict.
     */
    private static AdConfig2 verdict(int code, boolean stop, boolean hint) {
        AdConfig2 result = new AdConfig2();
        result.sortOrder = code;
        result.clickable = stop;
        result.visible = hint;
        result.autoPlay = true;
        return result;
    }

    private static Intent nextStarted() {
        // Each call removes one started intent from the shadow application and gives null when
        // none is left, so a second check sees only the starts made since the first.
        return shadowOf((Application) AppBootstrap.getAppContext()).getNextStartedActivity();
    }

    @Test
    public void aBlockingVerdictStopsTheAppAndEveryLaterAction() {
        LoginManager manager = new LoginManager();
        Action waiting = new Action();
        manager.pendingActions.add(waiting);
        manager.onLoginResult(verdict(200, true, false));
        assertEquals(AppStopOperationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(List.of(true), waiting.told);

        Action later = new Action();
        manager.request(later);
        // The later action is refused at once, told true and never run, and the stop page is
        // started again.
        assertEquals(List.of(true), later.told);
        assertEquals(AppStopOperationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theStopPageShowsItsNoticeAndItsButtonClosesIt() {
        LoginManager manager = new LoginManager();
        manager.pendingActions.add(new Action());
        manager.onLoginResult(verdict(200, true, false));
        // The page is built from the exact intent the manager started, so any extras on it reach
        // the page.
        AppStopOperationActivity page = Robolectric.buildActivity(AppStopOperationActivity.class, nextStarted()).setup().get();
        assertEquals(page.getString(R.string.app_stop_notice), ((TextView) page.findViewById(R.id.tv_notice)).getText().toString());
        page.findViewById(R.id.btn_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedCheckLetsTheWaitingActionsGo() {
        LoginManager manager = new LoginManager();
        Action waiting = new Action();
        manager.pendingActions.add(waiting);
        // Code 500 counts as a failed check even with the stop flag set: the waiting action is
        // told false, no page starts and the queue is emptied.
        manager.onLoginResult(verdict(500, true, false));
        assertEquals(List.of(false), waiting.told);
        assertNull(nextStarted());
        assertTrue(manager.pendingActions.isEmpty());
    }

    @Test
    public void aHintVerdictHoldsActionsUntilTheHintEnds() {
        LoginManager manager = new LoginManager();
        manager.onLoginResult(verdict(200, false, true));
        Action action = new Action();
        manager.request(action);
        assertEquals(LogoutHintActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The action is told it is held but has not run yet; finish(true) then releases it and
        // appends "run".
        assertEquals(List.of(true), action.told);
        manager.finish(true);
        assertEquals(List.of(true, "run"), action.told);
    }

    @Test
    public void withoutAVerdictAnActionIsNotHeld() {
        Action action = new Action();
        new LoginManager().request(action);
        // With no verdict, the action is told false at once and nothing is started.
        assertEquals(List.of(false), action.told);
        assertNull(nextStarted());
    }

    @Test
    public void theHintPageShowsItsNoticeAndItsButtonLetsTheHeldActionsGo() {
        // Uses the shared instance, and the page's close button is expected to release the actions
        // queued on it.
        LoginManager manager = LoginManager.getInstance();
        Action held = new Action();
        manager.pendingActions.add(held);
        manager.onLoginResult(verdict(200, false, true));
        LogoutHintActivity page = Robolectric.buildActivity(LogoutHintActivity.class, nextStarted()).setup().get();
        assertEquals(page.getString(R.string.logout_hint_notice), ((TextView) page.findViewById(R.id.tv_notice)).getText().toString());
        page.findViewById(R.id.btn_close).performClick();
        // The click must both release the held action, telling it true and then running it, and
        // finish the page.
        assertEquals(List.of(true, "run"), held.told);
        assertTrue(page.isFinishing());
    }
}
