/*
 * Counts the activities that are started and not yet stopped, and turns that count into foreground
 * and background events for the AdContext listeners. The single instance registers itself with
 * ActivityLifecycleHub when it is created, so start and stop events come in from the hub and
 * change the counter. Only a change to or from zero calls onStateChanged on every listener.
 */
package com.cyridor.yun.major.adcore.core.managers;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityLifecycleHub;
import unnamed.AdContext;

/** Tells its listeners when the app comes to the foreground (its first started activity) and goes to the background. */
public class ProcessLifecycleObserver implements ActivityLifecycleHub.ActivityLifecycleListener {
    private static final ProcessLifecycleObserver instance = new ProcessLifecycleObserver();
    /**
     * A copy-on-write list lets a listener be added or removed while a notify loop runs; the loop
     * keeps iterating over the list as it was when the loop began.
     */
    private final List<AdContext> listeners = new CopyOnWriteArrayList<>();
    /**
     * Activities started and not yet stopped; zero means no started activity, which counts as the
     * background.
     */
    private int started;

    private ProcessLifecycleObserver() {
        ActivityLifecycleHub.addListener(this);
    }

    public static ProcessLifecycleObserver getInstance() {
        return instance;
    }

    public void addListener(AdContext listener) {
        listeners.add(listener);
    }

    public void removeListener(AdContext listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted2(Activity activity) {
        // The post-increment compares the old count, so only 0 to 1 notifies; a second activity
        // starting (1 to 2) tells no one.
        if (started++ == 0) {
            for (AdContext listener : listeners) {
                listener.onStateChanged(true);
            }
        }
    }

    @Override
    public void onActivityStopped2(Activity activity) {
        // The guard stops a stop event with no matching start from pushing the count below zero;
        // only 1 to 0 notifies.
        if (started > 0 && --started == 0) {
            for (AdContext listener : listeners) {
                listener.onStateChanged(false);
            }
        }
    }

    @Override
    public void onActivityPaused2(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
