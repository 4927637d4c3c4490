package com.cyridor.yun.major.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdCallback;
import unnamed.AdLifecycleMonitor;

/** Releases a callback registered with the ad lifecycle monitor when its owner (an activity) is destroyed. */
public class MonitorObserver implements LifecycleEventObserver {
    private final LifecycleOwner recordOwner;
    private final AdCallback callback;

    private MonitorObserver(LifecycleOwner recordOwner, AdCallback callback) {
        this.recordOwner = recordOwner;
        this.callback = callback;
    }

    /** For a registered listener. */
    public static MonitorObserver create(AdCallback callback) {
        return new MonitorObserver(null, callback);
    }

    /** For a registration waiting for the monitor to start. */
    public static MonitorObserver create(LifecycleOwner owner, AdCallback callback) {
        return new MonitorObserver(owner, callback);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        owner.getLifecycle().removeObserver(this);
        if (recordOwner != null) {
            AdLifecycleMonitor.unregisterRecord(recordOwner, callback);
        } else {
            AdLifecycleMonitor.removeListener(callback);
        }
    }
}
