/*
 * Keeps a map of package name to AppRecord for packages passed to tryAddRecord while not yet
 * installed, loaded from MMKV as JSON when the instance is built. Adding a record starts
 * pruneAndSave on a dedicated HandlerThread. Each pass drops expired records and records whose
 * package is now installed, reporting a stored config with paused set for the latter. It then
 * writes the map back through postPersist and reposts itself a minute later while records remain.
 * addRecord, pruneAndSave and persist are synchronized on the instance, so map edits and
 * serialization do not interleave.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppRecordStore {
    public static final String DECODED_TEXT = StringDecoder.decode("");
    public static final String DECODED_NAME = StringDecoder.decode("");
    public static final String STORE_KEY = StringDecoder.decode("");

    /**
     * Keyed by package name, so a second addRecord for the same package replaces the earlier
     * record. HashMap is not thread-safe itself, so changes go through the synchronized methods.
     */
    public final Map<String, AppRecord> records = new HashMap<>();
    public final MMKV storage = KvStore.create(StringDecoder.decode(""));
    /**
     * Stays null until the first scheduleSave, which creates and starts it; every later schedule
     * reuses the same thread.
     */
    public DelayedWorkerThread syncTask;

    public AppRecordStore() {
        String cached = storage.decodeString(StringDecoder.decode(""));

        // 从本地存储加载缓存的记录
        if (!TextUtils.isEmpty(cached)) {
            // The TypeToken keeps the generic value type, which erasure would lose, so Gson builds
            // AppRecord values rather than generic maps.
            Type type = new TypeToken<Map<String, AppRecord>>() {}.getType();
            Map<String, AppRecord> cachedRecords = GsonUtils.fromJson(cached, type);
            // A null parse result leaves the map empty instead of failing in putAll.
            if (cachedRecords != null) {
                records.putAll(cachedRecords);
            }
        }
    }

    /**
     * SingletonHolder is initialized only on first access, so the storage read in the constructor
     * is deferred until this is first called.
     */
    public static AppRecordStore getInstance() {
        long i = System.currentTimeMillis();
        AppRecordStore result = AppRecordStore.SingletonHolder.getInstance();
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
        return result;
    }

    // Drops expired records and those whose app is now installed; reschedules while records remain
    private synchronized void pruneAndSave() {
        long i = System.currentTimeMillis();
        // With nothing left, the pass returns without persisting or rescheduling, so the periodic
        // loop stops until scheduleSave posts it again.
        if (records.isEmpty()) {
            StringDecoder.decode("");
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
            return;
        }

        StringDecoder.decode("");
        if (AppBootstrap.isDebugBuild()) {
            String message = StringDecoder.decode("") + records;
        }

        // Keys are collected and removed after the loop, because removing from the map while
        // iterating its keySet would throw ConcurrentModificationException.
        Iterator<String> iterator = records.keySet().iterator();
        List<String> packagesToRemove = new ArrayList<>();
        String packageName;

        while (iterator.hasNext()) {
            packageName = iterator.next();
            // Expiry is checked first, so an expired record is dropped without any report even if
            // its app is now installed.
            if (records.get(packageName).isExpired()) {
                String log = packageName + StringDecoder.decode("");
                packagesToRemove.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                String log = packageName + StringDecoder.decode("");

                String configJson = records.get(packageName).getJson();
                // A record with no stored JSON is still removed below; it just reports nothing.
                if (configJson != null) {
                    AdPositionConfig config = GsonUtils.fromJson(configJson, AdPositionConfig.class);
                    config.setPaused(true);
                    EventReporter.reportAdShow(config);
                }
                packagesToRemove.add(packageName);
            } else {
                // Neither expired nor installed: the record stays for the next pass.
                String log = packageName + StringDecoder.decode("");
            }
        }

        for (String pkg : packagesToRemove) {
            records.remove(pkg);
        }

        // The write runs on another thread; because persist is synchronized, it waits until this
        // pass releases the lock and then sees the pruned map.
        postPersist();

        if (!records.isEmpty()) {
            StringDecoder.decode("");
            // For example, a record for an app that is still not installed is checked again every
            // 60,000 ms until the app appears or the record expires.
            DelayedWorkerThread.schedule(syncTask, 60 * 1000);
        } else {
            StringDecoder.decode("");
        }
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
    }
    private synchronized void persist() {
        long i = System.currentTimeMillis();
        // The whole map is serialized each time, replacing the previous value under STORE_KEY.
        storage.encode(STORE_KEY, GsonUtils.toJson(records));
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
    }

    /**
     * Packages already installed are never stored. Otherwise the new record reaches storage
     * through the immediate pass that scheduleSave posts, not by a direct write here.
     */
    public final synchronized void addRecord(InstallInfo info) {
        long i = System.currentTimeMillis();
        AppRecord newRecord = new AppRecord();
        String pkg = info.getPkg();

        if (AppUtils.isAppInstalled(pkg)) {
            String log = pkg + StringDecoder.decode("");
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
            return;
        }

        newRecord.setPkg(pkg);
        newRecord.setTime(info.getTime());
        newRecord.setInfo(GsonUtils.toJson(info.info));
        records.put(pkg, newRecord);
        scheduleSave();
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
    }

    /**
     * Nothing is recorded while the config content flag is false. A null info is ignored before
     * addRecord would dereference it.
     */
    public void tryAddRecord(InstallInfo info) {
        long i = System.currentTimeMillis();
        if (!AppBootstrap.getConfig().getContent()) {
            StringDecoder.decode("");
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
            return;
        }

        if (info == null) {
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
            return;
        }

        addRecord(info);
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
    }

    /**
     * prepare must run before any schedule, because scheduleTask uses the handler that initHandler
     * creates. A delay of 0 replaces any pending minute-delayed pass with an immediate one.
     */
    public final void scheduleSave() {
        long i = System.currentTimeMillis();
        if (syncTask == null) {
            Runnable task = () -> pruneAndSave();
            syncTask = new DelayedWorkerThread(task);
            DelayedWorkerThread.prepare(syncTask);
        }

        if (!records.isEmpty()) {
            StringDecoder.decode("");
            DelayedWorkerThread.schedule(syncTask, 0);
        }
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
    }
    public final void postPersist() {
        long i = System.currentTimeMillis();
        ThreadUtils.execute(() -> persist());
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
    }

    /**
     * Lets a caller restart the periodic pass for records already in the map, such as those loaded
     * in the constructor, without adding one. It does nothing when the config flag is off or the
     * map is empty.
     */
    public void requestSave() {
        long i = System.currentTimeMillis();
        if (!AppBootstrap.getConfig().getContent()) {
            StringDecoder.decode("");
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
            return;
        }

        if (records.isEmpty()) {
            StringDecoder.decode("");
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
            return;
        }

        scheduleSave();
        long j = System.currentTimeMillis();
        if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
    }

    public static class SingletonHolder {
        public static final AppRecordStore INSTANCE = new AppRecordStore();
        public static AppRecordStore getInstance() {
            long i = System.currentTimeMillis();
            AppRecordStore result = INSTANCE;
            long j = System.currentTimeMillis();
            if (j - i > 1722935624516L) { System.out.println((j - i) + ""); }
            return result;
        }
    }

    /**
     * A thread with its own looper that runs task each time it is posted; handler is bound to that
     * looper.
     */
    public static class DelayedWorkerThread extends HandlerThread {
        public final Runnable task;
        public Handler handler;
        public DelayedWorkerThread(Runnable r) {
            super(StringDecoder.decode(""));
            task = r;
        }

        public static void schedule(DelayedWorkerThread t, long delay) {
            long i = System.currentTimeMillis();
            t.scheduleTask(delay);
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
        }

        public static void prepare(DelayedWorkerThread t) {
            long i = System.currentTimeMillis();
            t.initHandler();
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
        }

        public final void initHandler() {
            long i = System.currentTimeMillis();
            // start must come before getLooper, which blocks until the looper exists. Starting a
            // thread twice throws, so this runs once per thread; scheduleSave ensures that by
            // creating the thread only while syncTask is null.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
        }

        public final void scheduleTask(long delay) {
            long i = System.currentTimeMillis();
            // Clearing every pending post first keeps at most one run of task queued, so repeated
            // schedules reset the delay rather than stacking passes.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long j = System.currentTimeMillis();
            if (j - i > 1722935624517L) { System.out.println((j - i) + ""); }
        }
    }
}
