/*
 * Gates queued actions on a login result. A lazily created singleton reads disabled, deferred and
 * enabled flags from preferences. request() then either finishes each action at once or holds it
 * in pendingActions. onLoginResult accepts only a result whose sortOrder is 200. For that result
 * it persists the flags, forwards the config to SessionStore and resolves the queue, possibly
 * opening the stop or logout-hint screen. Actions copied into activeActions are run or dropped
 * later by finish, which also releases the activity and callback captured by initialize.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.component.activities.AppStopOperationActivity;
import com.cyridor.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    public static LoginManager instance;

    public boolean isDisabled = false;
    /**
     * Last accepted result; setDisabled reads its category fields, so it must be assigned before
     * setDisabled runs, as onLoginResult does.
     */
    public AdConfig2 result;

    /**
     * Set by both stopAppOperation and showLogoutHint and reported by isLogoutRequested.
     */
    public boolean logoutRequested = false;
    public boolean deferred;
    public boolean enabled;
    public Activity activity;
    public LoginCallback callback;
    /**
     * Actions awaiting onLoginResult; activeActions holds actions awaiting finish.
     */
    public List<PendingAction> pendingActions;
    public List<PendingAction> activeActions;

    /**
     * The disabled flag comes from one preference store, the deferred and enabled flags from
     * another, each defaulting to false.
     */
    public LoginManager() {
        Context context = AppBootstrap.getAppContext();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        this.isDisabled = store.getBoolean(StringDecoder.decode(""), false);
        PrefsStore2 configStore = new PrefsStore2(context, StringDecoder.decode(""));
        this.deferred = configStore.getBoolean(StringDecoder.decode(""), false);
        this.enabled = configStore.getBoolean(StringDecoder.decode(""), false);
        this.pendingActions = Collections.synchronizedList(new ArrayList<>());
        this.activeActions = Collections.synchronizedList(new ArrayList<>());
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public final void stopAppOperation() {
        StringDecoder.decode("");
        this.logoutRequested = true;
        Context context = AppBootstrap.getAppContext();
        AppStopOperationActivity.start(context);
    }

    public void setLogoutRequested(boolean requested) {
        this.logoutRequested = requested;
    }

    /**
     * Captures the references only when not disabled and enabled; otherwise any earlier values are
     * kept.
     */
    public void initialize(Activity activity, LoginCallback callback) {
        boolean skip = this.isDisabled;
        if (skip) {
            return;
        }
        boolean active = this.enabled;
        if (!active) {
            return;
        }
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Updates the local flags and passes them, with the minimum period, to SessionStore.
     */
    public void configure(boolean deferred, boolean enabled, long minimumPeriod) {
        this.deferred = deferred;
        this.enabled = enabled;
        SessionStore.getInstance(AppBootstrap.getAppContext()).configure(deferred, enabled, minimumPeriod);
    }

    /**
     * Persists the flag together with the current result's category and subCategory.
     */
    public final void setDisabled(boolean disabled) {
        this.isDisabled = disabled;
        Context context = AppBootstrap.getAppContext();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        store.putBoolean(StringDecoder.decode(""), disabled);
        store.putString(StringDecoder.decode(""), this.result.category);
        store.putString(StringDecoder.decode(""), this.result.subCategory);
    }

    /**
     * Maps visible to deferred and autoPlay to enabled; a null timeoutMillis gives a minimum
     * period of 0.
     */
    public final void applyResult(AdConfig2 result) {
        boolean deferred = result.visible;
        boolean enabled = result.autoPlay;
        Long raw = result.timeoutMillis;
        long minimumPeriod = raw != null ? raw.longValue() : 0L;
        this.configure(deferred, enabled, minimumPeriod);
    }

    /**
     * With start true, a captured activity routes to LogoutDispatcher, otherwise each active
     * action runs; in every case the active list and captured references are cleared.
     */
    public void finish(boolean start) {
        if (start) {
            if (this.activity != null) {
                LogoutDispatcher dispatcher = LogoutDispatcher.getInstance();
                dispatcher.dispatch(this.activity, this.callback);
            } else {
                for (PendingAction action : this.activeActions) {
                    action.run();
                }
            }
        }
        this.activeActions.clear();
        this.activity = null;
        this.callback = null;
    }

    public void onLoginResult(AdConfig2 result) {
        StringDecoder.decode("");
        // Any other sortOrder, or a null result, finishes all pending actions with false.
        if (result != null && result.sortOrder == 200) {
            this.result = result;
            boolean disabled = result.clickable;
            this.setDisabled(disabled);
            this.applyResult(result);
            boolean hasActions = this.pendingActions != null;
            // Screens are shown only when actions are waiting.
            if (hasActions && this.pendingActions.size() > 0) {
                boolean proceed = false;
                // clickable takes precedence, so visible is not checked when both are set.
                if (result.clickable) {
                    this.stopAppOperation();
                } else if (result.visible) {
                    boolean monitored = this.enabled;
                    if (monitored) {
                        for (PendingAction action : this.pendingActions) {
                            this.activeActions.add(action);
                        }
                    }
                    this.showLogoutHint();
                }

                boolean clickable = result.clickable;
                // proceed ends true when clickable or visible is set; for example clickable false
                // and visible false finishes pending actions with false.
                if (clickable || (proceed = result.visible)) {
                    proceed = true;
                }

                this.finishPending(proceed);
            }
        } else {
            this.finishPending(false);
            String message = StringDecoder.decode("") + (result != null ? result.sortOrder : null);
        }
    }

    /**
     * Checks run in order: disabled, deferred, fallback, then connectivity and result state.
     */
    public void request(PendingAction action) {
        StringDecoder.decode("");
        boolean disabled = this.isDisabled;
        if (disabled) {
            this.stopAppOperation();
            action.finish(true);
            return;
        }
        boolean deferred = this.deferred;
        // Deferred mode shows the hint and finishes the action with true, keeping it for finish
        // only when enabled.
        if (deferred) {
            boolean enabled = this.enabled;
            if (enabled) {
                this.activeActions.add(action);
            }

            this.showLogoutHint();
            action.finish(true);
            return;
        }
        boolean usesPrimary = LaunchAttributionManager.getInstance().isFallbackAllowed();
        // When fallback is allowed the action is finished with false without waiting.
        if (usesPrimary) {
            StringDecoder.decode("");
            action.finish(false);
            return;
        }
        Context context = AppBootstrap.getAppContext();
        boolean connected = DeviceInfoUtils.isNetworkConnected(context.getApplicationContext());
        // Queue the action only while online, without a result yet and not logging out
        boolean valid = !connected || this.result != null || LogoutDispatcher.getInstance().isLoggingOut();
        if (valid) {
            StringDecoder.decode("");
            action.finish(false);
        } else {
            // Held until onLoginResult calls finishPending.
            this.pendingActions.add(action);
            StringDecoder.decode("");
        }
    }

    /**
     * Clearing happens after the loop, so every queued action is finished with the same flag.
     */
    public final void finishPending(boolean start) {
        for (PendingAction action : this.pendingActions) {
            action.finish(start);
        }
        this.pendingActions.clear();
    }

    public final void showLogoutHint() {
        StringDecoder.decode("");
        this.logoutRequested = true;
        Context context = AppBootstrap.getAppContext();
        LogoutHintActivity.start(context);
    }

    public boolean isLogoutRequested() {
        return this.logoutRequested;
    }
}
