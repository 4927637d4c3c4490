/*
 * Tracks ad callbacks and runs a ticking timer while the monitor is active. Before startMonitoring
 * runs, register only buffers owner/callback pairs in records. startMonitoring then sets started,
 * subscribes this instance to the default EventBus and the process lifecycle observer, and replays
 * the unfinished records through register. Once started, register adds the callback to the shared
 * listeners list and posts StartEvent(true), which checkStartEvent turns into timer.start();
 * removing the last listener posts StartEvent(false), which cancels the timer. Ad statistics
 * arriving through reportAdStatistics go to every listener via dispatchEvent, and the timer's
 * scheduleCheck asks the AdCacheManager to refresh.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cyridor.yun.major.adcore.ad.lifecycle.MonitorObserver;
import com.cyridor.yun.major.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 广告的生命周期， 需要监管广告的生命周期， 调用 {@link #register(LifecycleOwner, AdCallback)} 接口注册
 */
public class AdLifecycleMonitor implements StatisticsListener, AdContext {
    /**
     * Shared by every instance. register appends with no duplicate check, so registering the same
     * callback twice makes it receive each event twice, and it then needs two removeListener calls
     * before the list can empty.
     */
    public static final List<AdCallback> listeners = new ArrayList<>();

    /**
     * Only startMonitoring assigns it. While it is false, register buffers into records instead of
     * adding listeners; volatile so that a register on another thread sees the switch.
     */
    public static volatile boolean started = false;

    /**
     * Set by every register call made after start, whether or not monitoring is enabled.
     * checkStartEvent starts the timer only when both this flag and started are true.
     */
    public static volatile boolean pendingStart = false;

    /**
     * Holds registrations made before start. addRecord and unregisterRecord change it under the
     * class lock, and flushRecords empties it once the entries are replayed.
     */
    public static List<LifecycleRecord> records = new ArrayList<>();

    /**
     * Takes one of two paths. Before start it records the pair and returns, so nothing is observed
     * or posted; after start it adds the callback and posts a start request.
     */
    public static void register(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdCallback callback) {
        // Every method in this class times itself this way and prints the elapsed milliseconds
        // only when they exceed the fixed constant compared below. The result never changes
        // control flow.
        long methodStart = System.currentTimeMillis();
        if (!started) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            addRecord(lifecycleOwner, callback);
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624492L) {
                System.out.println(methodDuration + "");
            }
            return;
        }
        // Set before the enabled check, so a disabled configuration still leaves pendingStart true
        // for a later checkStartEvent.
        pendingStart = true;
        // 在不使用广告监管 时， 不进行后续的操作
        if (!isEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624492L) {
                System.out.println(methodDuration + "");
            }
            return;
        }

        listeners.add(callback);

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + callback;
        if (lifecycleOwner != null) {
            // Here the observer is built from the callback alone, unlike the owner-and-callback
            // form used in addRecord. With a null owner no observer is attached at all.
            lifecycleOwner.getLifecycle().addObserver(MonitorObserver.create(callback));
        } else {
            StringDecoder.decode("");
            String ownerlessMessage = StringDecoder.decode("") + callback;
        }
        // Goes to the default EventBus, so it reaches checkStartEvent only on instances that have
        // called startMonitoring. The subscriber's MAIN thread mode delivers it on the main
        // thread.
        postStateChange(true);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Removes one entry that is equal to the listener. If the list is empty afterwards, even when
     * the listener was never present, StartEvent(false) is posted and checkStartEvent cancels the
     * timer.
     */
    public static void removeListener(@NonNull AdCallback listener) {
        long methodStart = System.currentTimeMillis();
        List<AdCallback> ls = listeners;
        ls.remove(listener);
        // the last listener is gone: stop the monitoring timer
        if (ls.size() == 0) {
            postStateChange(false);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Only the list update is under the class lock; the observer is attached outside it. A record
     * is kept even when owner is null, and flushRecords replays it unless unregisterRecord marks
     * it finished first.
     */
    public static void addRecord(@Nullable LifecycleOwner owner, @NonNull AdCallback callback) {
        long methodStart = System.currentTimeMillis();
        synchronized (AdLifecycleMonitor.class) {
            records.add(new LifecycleRecord(owner, callback));
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(MonitorObserver.create(owner, callback));
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Reads the cached show-count config on each call. It returns true only when the config and
     * its configData exist and status equals 1, so a missing config, missing data or a status of 0
     * or 2 all give false.
     */
    public static boolean isEnabled() {
        long methodStart = System.currentTimeMillis();
        PositionConfigGroup enabledConfig = AdConfigCache.loadShowCountDataOrDefault();
        boolean result;
        if (enabledConfig != null && enabledConfig.configData != null && enabledConfig.configData.status == 1) {
            result = true;
        }
        else {
            result = false;
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
        return result;
    }

    /**
     * Walks the live shared list on the caller's thread and hands each callback to
     * TaskRunner.post. onEvent therefore runs later with the captured values rather than inline,
     * and with no listeners the event is dropped.
     */
    public static void dispatchEvent(int eventId, double ecpm, long totalTime) {
        long methodStart = System.currentTimeMillis();
        List<AdCallback> ls = listeners;
        if (ls.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            for (AdCallback c : ls) {
                TaskRunner.post(() -> {
                    long lambdaStart = System.currentTimeMillis();
                    c.onEvent(eventId, ecpm, totalTime);
                    long lambdaDuration = System.currentTimeMillis() - lambdaStart;
                    if (lambdaDuration > 1722935624492L) {
                        System.out.println(lambdaDuration + "");
                    }
                });
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Static accessor that the timer's anonymous subclass uses to reach the enclosing instance's
     * handler.
     */
    public static AdCacheManager getHandler(AdLifecycleMonitor monitor) {
        long methodStart = System.currentTimeMillis();
        AdCacheManager result = monitor.handler;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
        return result;
    }

    /**
     * Every instance registered on the default bus receives this event, not only the one whose
     * listeners changed.
     */
    public static void postStateChange(boolean start) {
        long methodStart = System.currentTimeMillis();
        EventBus.getDefault().post(new StartEvent(start));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * A buffered registration. Its finished flag marks it as cancelled so that flushRecords skips
     * it.
     */
    public static final class LifecycleRecord {
        public AdCallback callback;
        public LifecycleOwner owner;
        public boolean finished;

        public LifecycleRecord(LifecycleOwner owner, AdCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        /**
         * Writes the flag and returns the same value, so passing true returns true.
         */
        public static boolean setFinished(LifecycleRecord r, boolean value) {
            long methodStart = System.currentTimeMillis();
            r.finished = value;
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
            return value;
        }

        public static AdCallback getCallback(LifecycleRecord r) {
            long methodStart = System.currentTimeMillis();
            AdCallback result = r.callback;
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
            return result;
        }

        public static LifecycleOwner getOwner(LifecycleRecord r) {
            long methodStart = System.currentTimeMillis();
            LifecycleOwner result = r.owner;
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
            return result;
        }

        public static boolean isFinished(LifecycleRecord r) {
            long methodStart = System.currentTimeMillis();
            boolean result = r.finished;
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
            return result;
        }

        /**
         * Drops the owner and callback references via clear. The record itself stays in records
         * until flushRecords clears the list.
         */
        public static void release(LifecycleRecord r) {
            long methodStart = System.currentTimeMillis();
            r.clear();
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
        }

        /**
         * Afterwards getOwner and getCallback return null, so unregisterRecord can no longer match
         * this record by its former pair.
         */
        public final void clear() {
            long methodStart = System.currentTimeMillis();
            owner = null;
            callback = null;
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
        }
    }

    /**
     * Matches by reference identity on both owner and callback and acts on the first hit only. A
     * duplicate registration of the same pair stays live until another call matches it, and with
     * no match nothing happens. It is static synchronized, so it shares the class lock with
     * addRecord.
     */
    public static synchronized void unregisterRecord(@Nullable LifecycleOwner owner, @NonNull AdCallback callback) {
        long methodStart = System.currentTimeMillis();
        LifecycleRecord target = null;
        for (LifecycleRecord record : records) {
            if (LifecycleRecord.getOwner(record) == owner && LifecycleRecord.getCallback(record) == callback) {
                target = record;
                break;
            }
        }
        if (target != null) {
            LifecycleRecord.setFinished(target, true);
            LifecycleRecord.release(target);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Built during field initialisation with this instance passed in, so the manager receives the
     * monitor before the constructor body runs.
     */
    public final AdCacheManager handler = new AdCacheManager(this);

    /**
     * Belongs to this instance: checkStartEvent starts it and resetTimer cancels it.
     */
    public final TickTimer timer = new TickTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            long methodStart = System.currentTimeMillis();
            StringDecoder.decode("");
            // Reports the remaining time in whole seconds by integer division, e.g. 59500 ms gives
            // 59.
            String message = StringDecoder.decode("") + (millisUntilFinished / 1000L) + StringDecoder.decode("");
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
        }

        @Override
        public void scheduleCheck(int delay) {
            long methodStart = System.currentTimeMillis();
            StringDecoder.decode("");
            // Integer.MAX_VALUE gets its own wording in the message text. The refresh below is
            // queued whatever the delay.
            String message = StringDecoder.decode("") + (delay == Integer.MAX_VALUE ? StringDecoder.decode("") : delay) + StringDecoder.decode("") + Thread.currentThread().getName();
            // The method reference binds the handler at this call, and ThreadUtils.execute then
            // runs its refresh.
            ThreadUtils.execute(getHandler(AdLifecycleMonitor.this)::refresh);
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624491L) {
                System.out.println(methodDuration + "");
            }
        }
    };

    public AdLifecycleMonitor() {
    }

    /**
     * Order matters here. started must be true before flushRecords, or each replayed register
     * would append to records while the for-each iterates it and throw
     * ConcurrentModificationException. The bus registration also comes first so that the
     * StartEvent posted by each replayed register reaches this instance.
     */
    public void startMonitoring() {
        long methodStart = System.currentTimeMillis();
        started = true;
        ProcessLifecycleObserver.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        flushRecords();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Replays only unfinished records through register, which now takes the started path, then
     * empties the buffer. It locks the instance rather than the class, so it does not exclude
     * addRecord or unregisterRecord.
     */
    public final synchronized void flushRecords() {
        long methodStart = System.currentTimeMillis();
        if (records.size() == 0) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624492L) {
                System.out.println(methodDuration + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        for (LifecycleRecord r : records) {
            if (!LifecycleRecord.isFinished(r)) {
                register(LifecycleRecord.getOwner(r), LifecycleRecord.getCallback(r));
            }
        }
        records.clear();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    @Override
    public void reportAdStatistics(HashMap<Integer, AdCacheEntry> hashMap) {
        long methodStart = System.currentTimeMillis();
        if(hashMap.size() == 0) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1722935624492L) {
                System.out.println(methodDuration + "");
            }
            return;
        }
        for (Map.Entry<Integer, AdCacheEntry> entry : hashMap.entrySet()) {
            AdCacheEntry i = entry.getValue();
            i.setUsed(true);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + i.adLoader.getSourceId() + StringDecoder.decode("") + i.adLoader.getLoaderName() + StringDecoder.decode("") + i.adLoader.getEcpm();

            dispatchEvent(i.adLoader.getAdId(), i.adLoader.getEcpm(), i.getRemainingTime());
            EventReporter.reportBasic(i.adLoader.getStatisticsAdBean());
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Only cancels. A later StartEvent(true) that passes the checks in checkStartEvent starts the
     * timer again.
     */
    public void resetTimer() {
        long methodStart = System.currentTimeMillis();
        timer.cancel();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Detaches from the process observer and the bus. It leaves started, pendingStart and
     * listeners as they are and does not cancel the timer.
     */
    public void stopMonitoring() {
        long methodStart = System.currentTimeMillis();
        ProcessLifecycleObserver.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    @Override
    public void onStateChanged(boolean showing) {
        long methodStart = System.currentTimeMillis();
        PositionConfigGroup enabledConfig = AdConfigCache.loadShowCountDataOrDefault();
        boolean enabled = enabledConfig != null && enabledConfig.configData != null && enabledConfig.configData.enabled;
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + showing + StringDecoder.decode("") + enabled;

        if (!enabled) {
            if (showing) {
                tryStart();
            }
            else {
                resetTimer();
            }
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * isEnabled is checked here and again in checkStartState, so the config is read twice on the
     * start path.
     */
    public void tryStart() {
        long methodStart = System.currentTimeMillis();
        if (isEnabled()) {
            checkStartState();
        }
        else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Calls checkStartEvent directly instead of posting it. The start therefore runs on the
     * calling thread and affects only this instance.
     */
    public void checkStartState() {
        long methodStart = System.currentTimeMillis();
        if (isEnabled()) {
            checkStartEvent(new StartEvent(true));
        }
        else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StartEvent event) {
        long methodStart = System.currentTimeMillis();
        if (event.isStart()) {
            if (started && pendingStart) {
                timer.start();
            }
            else {
                if (!started) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        else {
            resetTimer();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1722935624492L) {
            System.out.println(methodDuration + "");
        }
    }
}
