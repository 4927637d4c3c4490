/*
 * Tracks activity lifecycle across the whole application and relays selected events to a static
 * list of listeners. register resets two stored values when running in the main process, then
 * installs Application callbacks that log each event with a numeric code and keep a stored counter
 * of started activities, incremented on start and decremented on stop. When a stop brings the
 * counter to zero, a stored flag records it and stop listeners are notified. A later start that
 * finds a stored flag set clears it and notifies start listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleHub
{
    /**
     * Callbacks reached through the dispatch methods; each non-null registered listener gets one
     * call per relayed event.
     */
    public interface ActivityLifecycleListener
    {
        void onActivityPaused2(Activity activity);

        void onActivityStarted2(Activity activity);

        void onActivityStopped2(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    /**
     * Values are decoded once at class load; register resets these two entries only in the main
     * process.
     */
    public static final String launchCountKey = StringDecoder.decode("");
    public static final String firstRunKey = StringDecoder.decode("");

    /**
     * Iteration in the dispatch loops works on a snapshot, so a listener added during a dispatch
     * is first called on the next event.
     */
    public static CopyOnWriteArrayList<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Call once with the application object; a second call installs a second set of callbacks, so
     * every start and stop would be counted twice.
     */
    public static void register(Application application)
    {
        final String currentProcessName = AppUtils2.getProcessName();
        // The main process has the same name as the package, so only it resets the stored values;
        // other processes keep what is already stored.
        if (application.getPackageName().equals(currentProcessName))
        {
            PreferenceStore.putInt(launchCountKey, 0);
            PreferenceStore.putBoolean(firstRunKey, false);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle)
            {
                ActivityLifecycleHub.notifyActivityCreated(activity);
                EventLogger.logEvent(StringDecoder.decode(""), 1);

            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                ActivityLifecycleHub.notifyActivityDestroyed(activity);
                EventLogger.logEvent(StringDecoder.decode(""), 6);
            }

            @Override
            public void onActivityPaused(Activity activity)
            {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventLogger.logEvent(StringDecoder.decode(""), 4);
            }

            @Override
            public void onActivityResumed(Activity activity)
            {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventLogger.logEvent(StringDecoder.decode(""), 3);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
            {

            }

            @Override
            public void onActivityStarted(Activity activity)
            {
                // The foreground flag is set on every start, before the counter is updated.
                SessionChecker.setForeground(true);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventLogger.logEvent(StringDecoder.decode(""), 2);
                // Read-modify-write on the stored counter; each start adds one, balanced by the
                // decrement in onActivityStopped.
                PreferenceStore.putInt(StringDecoder.decode(""), PreferenceStore.getInt(StringDecoder.decode(""), 0) + 1);
                // A count of 1 means this is the only started activity.
                if (PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1)
                {
                    SessionState.setFirstLaunch(true);
                }
                // Clearing the flag before notifying means later starts in the same foreground
                // stretch do not notify start listeners again.
                if (PreferenceStore.getBoolean(StringDecoder.decode(""), false))
                {
                    String diagnosticMessage = StringDecoder.decode("");
                    String debugMessage = StringDecoder.decode("");
                    PreferenceStore.putBoolean(StringDecoder.decode(""), false);
                    ActivityLifecycleHub.notifyActivityStarted(activity);
                    EventLogger.logEvent(StringDecoder.decode(""), 11);
                }
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventLogger.logEvent(StringDecoder.decode(""), 5);
                // With two started activities, one stop takes the counter from 2 to 1 and nothing
                // is notified; stopping the last takes it to 0, stores true and notifies stop
                // listeners.
                int launchCount = PreferenceStore.getInt(StringDecoder.decode(""), 0) - 1;
                PreferenceStore.putInt(StringDecoder.decode(""), launchCount);
                PreferenceStore.putBoolean(StringDecoder.decode(""), launchCount == 0);
                if (launchCount == 0)
                {
                    String diagnosticMessage = StringDecoder.decode("");
                    String debugMessage = StringDecoder.decode("");
                    ActivityLifecycleHub.notifyActivityStopped(activity);
                    SessionState.setFirstLaunch(false);
                    EventLogger.logEvent(StringDecoder.decode(""), 12);
                }
            }
        });
    }

    /**
     * Each dispatch loop skips null entries; an exception thrown by one listener propagates and
     * the remaining listeners are not called for that event.
     */
    public static void dispatchActivityPaused(Activity activity)
    {
        for (ActivityLifecycleListener activityLifecycleListener : listeners)
        {
            if (activityLifecycleListener != null)
            {
                activityLifecycleListener.onActivityPaused2(activity);
            }
        }

    }

    public static void dispatchActivityStarted(Activity activity)
    {
        for (ActivityLifecycleListener activityLifecycleListener : listeners)
        {
            if (activityLifecycleListener != null)
            {
                activityLifecycleListener.onActivityStarted2(activity);
            }
        }

    }

    public static void dispatchActivityStopped(Activity activity)
    {
        for (ActivityLifecycleListener activityLifecycleListener : listeners)
        {
            if (activityLifecycleListener != null)
            {
                activityLifecycleListener.onActivityStopped2(activity);
            }
        }
    }

    public static void dispatchActivityDestroyed(Activity activity)
    {
        for (ActivityLifecycleListener activityLifecycleListener : listeners)
        {
            if (activityLifecycleListener != null)
            {
                activityLifecycleListener.onActivityDestroyed(activity);
            }
        }
    }

    /**
     * Forwards to dispatchActivityPaused, so listeners receive creation through onActivityPaused2.
     */
    public static void notifyActivityCreated(Activity activity)
    {
        dispatchActivityPaused(activity);
    }

    public static void notifyActivityStarted(Activity activity)
    {
        dispatchActivityStarted(activity);
    }

    public static void notifyActivityStopped(Activity activity)
    {
        dispatchActivityStopped(activity);
    }

    public static void notifyActivityDestroyed(Activity activity)
    {
        dispatchActivityDestroyed(activity);
    }

    /**
     * A listener equal to one already present is ignored, so each listener receives one call per
     * event.
     */
    public static void addListener(ActivityLifecycleListener listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }
}
