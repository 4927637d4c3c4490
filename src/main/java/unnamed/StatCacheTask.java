/*
 * Queues statistics work as Handler messages and processes them one at a time in handleMessage:
 * 101 clears stored stats, 102 stores stats parsed from JSON, 103 uploads stored stats once enough
 * have built up, and 104 stores a single Stat. The public request and enqueue methods only post
 * messages, so database work runs on the handler's thread. An upload runs collectStats inside a
 * database transaction through call(), so reading and deleting the uploaded rows commit together
 * before reporter sends them. A locked database is retried by reposting the message with a delay.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatCacheTask implements Handler.Callback, Callable {
    public final StatReporter reporter;
    public final IndexCallback listener;
    /**
     * Created with this object as its callback, so every posted message ends up in handleMessage.
     */
    public final Handler handler;
    /**
     * Set only after the tracker hook succeeds; it is volatile so that a write on one thread is
     * seen by others.
     */
    public volatile boolean hookInstalled = false;

    public StatCacheTask(StatContext context, IndexCallback listener) {

        this.reporter = new StatReporter(context);
        this.listener = listener;
        this.handler = StatRepository.createHandler(StringDecoder.decode(""), this);
    }

    @Override
    public Object call() throws Exception {

        return collectStats();
    }



    @Override
    public boolean handleMessage(Message message) {

        if (message == null) {

            return false;
        }
        // Attempted before each message, and returns at once after the hook is in place.
        this.installInvalidationHook();
        try {
            this.dispatchMessage(message);
            return false;
        } catch (SQLiteDatabaseLockedException e) {
            // The looper recycles the delivered message after handleMessage returns, so a copy is
            // reposted instead.
            this.scheduleRetry(Message.obtain(message), e);
            return false;
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void requestSave() {

        // A minimum of 0 means an upload happens whenever at least one stat is stored.
        this.requestUpload(0);
    }

    public final void scheduleRetry(Message message, SQLiteDatabaseLockedException ex) {


        Object payload = message.obj;
        // First lock on this message: the original obj is kept inside a WrappedMessage with code
        // 1, and the message is reposted after 3 s.
        if (!(payload instanceof WrappedMessage)) {
            WrappedMessage retryMessage = new WrappedMessage();
            retryMessage.code = 1;
            retryMessage.payload = payload;
            message.obj = retryMessage;
            StringDecoder.decode("");
            StringDecoder.decode("");
            handler.sendMessageDelayed(message, 3_000L);
        } else {
            int status = ((WrappedMessage) payload).code;
            if (status == 1) {
                // Later locks on a wrapped message end any transaction still open on this thread,
                // then repost after 5 s. The code stays 1, so each further lock repeats this
                // branch.
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                handler.sendMessageDelayed(message, 5_000L);
            } else {
                throw ex;
            }
        }
    }

    public void submitJson(JSONObject source) {

        // Only the nested object returned by AdRequestHelper is posted, not the whole source.
        JSONObject json = AdRequestHelper.getNestedObject(source);
        Message message = handler.obtainMessage(102, json);
        handler.sendMessage(message);
    }

    public void requestUpload(int minCount) {

        Message message = handler.obtainMessage(103, Integer.valueOf(minCount));
        handler.sendMessage(message);
    }

    public void requestCleanup() {


        Message message = handler.obtainMessage(101);
        handler.sendMessage(message);
    }

    public final void installInvalidationHook() {

        if (hookInstalled) {

            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();

            Field refreshField = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            refreshField.setAccessible(true);
            Runnable originalRefresh = (Runnable) refreshField.get(tracker);
            // With no runnable to wrap, the flag stays false and the hook is tried again on the
            // next message.
            if (originalRefresh == null) {

                return;
            }
            // Wrap the tracker's runnable so that its exceptions are swallowed
            refreshField.set(tracker, new Runnable() {

                @Override
                public void run() {

                    try {
                        originalRefresh.run();
                    } catch (Exception e) {
                        StringDecoder.decode("");
                    }
                }
            });
            hookInstalled = true;

        } catch (Exception e) {
            // Any reflection failure also leaves the flag false, so the hook is retried.
            StringDecoder.decode("");
        }
    }

    /**
     * Runs as the Callable passed to runInTransaction: it reads every stored Stat and deletes
     * those rows by session id before returning them. If the read throws, an empty list is
     * returned and nothing is deleted.
     */
    public List<Stat> collectStats() throws Exception {

        StatDatabaseHolder.getDao().clear();

        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getDao().getAll();
        } catch (Exception e) {
            stats = new ArrayList<>();
            StringDecoder.decode("");
        }
        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {

            return stats;
        }
        for (Stat stat : stats) {

            sessionIds.add(stat.sessionId);
        }

        StatDatabaseHolder.getDao().deleteByIds(sessionIds);

        return stats;
    }

    public final void dispatchMessage(Message message) {

        Object payload = message.obj;
        switch (message.what) {
            case 101:
                StatDatabaseHolder.getDao().deleteAll();
                StatDatabaseHolder.getDao().clear();
                StatRepository.log(StringDecoder.decode(""));

                break;
            case 102:
                JSONObject json;
                // Payloads may arrive wrapped after a lock retry, so each case unwraps
                // WrappedMessage before casting.
                if (payload instanceof WrappedMessage) {
                    json = (JSONObject) ((WrappedMessage) payload).payload;
                } else {
                    json = (JSONObject) payload;
                }

                List parsed = StatRepository.parseStats(json);
                // A null or empty parse result leaves the database untouched.
                if (parsed != null && !parsed.isEmpty()) {
                    StatDatabaseHolder.getDao().insertAll(parsed);
                    StatRepository.log((StringDecoder.decode("") + parsed));
                }
                break;
            case 103:
                StatRepository.log(StringDecoder.decode(""));

                int minCount;
                if (payload instanceof WrappedMessage) {
                    minCount = ((Integer) ((WrappedMessage) payload).payload).intValue();
                } else {
                    minCount = ((Integer) payload).intValue();
                }
                int total = 0;
                try {
                    total = StatDatabaseHolder.getDao().count();
                } catch (Exception e) {
                    StringDecoder.decode("");
                }

                // The listener receives 2 whenever any stat is stored, even if the count is below
                // minCount.
                if (listener != null && total != 0) {
                    listener.onIndexSelected(2);
                }
                // Example: with minCount 10, a count of 7 only notifies the listener, while a
                // count of 12 triggers the upload. A failed count leaves total at 0 and skips
                // both.
                if (total != 0 && total >= minCount) {
                    IModuleSceneAdService adService = ServiceLocator.getService(IModuleSceneAdService.class);
                    // The upload is skipped while the ad service reports the Android ID as
                    // disabled, and the stats stay stored.
                    if (adService.isDisableAndroidId()) {
                        StatRepository.log(StringDecoder.decode(""));
                        break;
                    }
                    try {
                        List results = (List) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        reporter.report(results);

                        StatRepository.log(StringDecoder.decode("") + results);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 104:
                Stat stat;
                if (payload instanceof WrappedMessage) {
                    stat = (Stat) ((WrappedMessage) payload).payload;
                } else {
                    stat = (Stat) payload;
                }

                // A full database is only reported by printing the trace, and the log line after
                // it still runs.
                try {
                    StatDatabaseHolder.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatRepository.log((StringDecoder.decode("") + stat));
                break;
            default:
        }
    }

    public void enqueueStat(String tag, JSONObject body) {

        Stat stat = StatRepository.createStat(tag, body);
        Message message = handler.obtainMessage(104, stat);
        handler.sendMessage(message);
    }

    public static class WrappedMessage {
        /**
         * Retry state; scheduleRetry sets it to 1 when it first wraps a message.
         */
        public int code;
        /**
         * The message's original obj, which dispatchMessage unwraps.
         */
        public Object payload;
    }
}
