/*
 * Forwards analytics events to a queue-backed sink, shared process-wide through a lazily created
 * singleton. attach must run before report, since it supplies the filter that report consults.
 * Events the filter accepts are kept out of the delegate, and all others pass straight through.
 * attach also registers activity lifecycle callbacks that count started minus stopped activities.
 * Whenever a stop leaves that count at zero or below, pending reports are flushed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public final class CachedEventSink implements EventSink {
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    public static volatile CachedEventSink instance;
    /**
     * Receives every event the filter rejects, and every flush.
     */
    public final EventSink delegate;
    /**
     * Set only by attach, so it is null until attach has been called.
     */
    public EventFilter filter;

    public CachedEventSink(Context context) {
        this.delegate = new ReportQueueSink(context);
    }

    /**
     * The context is used only by the call that creates the instance, and later calls return that
     * first instance unchanged.
     */
    public static CachedEventSink getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (CachedEventSink.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CachedEventSink(context);
                }
            }
        }
        CachedEventSink result = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935623991L) {
            System.out.println(l + "");
        }
        return result;
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.flush();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935623991L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void report(String event, JSONObject payload) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepted events only build two local strings and never reach the delegate. Rejected
        // events are forwarded unchanged.
        if (this.filter.accepts(event, payload)) {
            String key = StringDecoder.decode("");
            String combined = StringDecoder.decode("") + event + StringDecoder.decode("");
        } else {
            this.delegate.report(event, payload);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935623991L) {
            System.out.println(l + "");
        }
    }

    public void attach(EventFilter filter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.filter = filter;
        // Each call registers a new callback object with its own counter, so calling attach twice
        // makes both callbacks flush independently.
        ServiceLocator.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts at 0 and counts onActivityStarted minus onActivityStopped calls seen after
            // registration.
            public int activeCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                activeCount++;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                // The decrement comes before the idle check, so stopping the last visible activity
                // takes the count from 1 to 0 and triggers a flush.
                activeCount--;
                flushIfIdle();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }

            // When one activity opens another, the new one usually starts before the old one
            // stops. For example, the count goes 1 to 2 to 1, so no flush happens. Only a final
            // stop to 0 or below calls flush.
            public final void flushIfIdle() {
                long currentTimeMillis = System.currentTimeMillis();
                if (activeCount > 0) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722935623990L) {
                        System.out.println(l + "");
                    }
                    return;
                }
                CachedEventSink.this.flush();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935623990L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935623991L) {
            System.out.println(l + "");
        }
    }
}
