/*
 * Keeps a process-wide singleton holding three check items, each with an order, a priority used as
 * a lookup key, a title, a message and a checked flag. Static helpers mark or query items by
 * priority and join their descriptions. showCheckDialog shows those descriptions in a dialog once,
 * in debug builds only, once 20 seconds have passed since its first call and only if some item is
 * unchecked. A separate Context constructor adds tab JSON storage in shared preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.cyridor.yun.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查项在实例化时登记
 * 检查状态的展示：首次检查20秒后展示一次，展示后记录
 */
public class CacheManager {

    public List<CacheEntry> entries;

    public class CacheEntry {
        /**
         * 检查项的序号，输出描述时显示
         */
        public int order;
        /**
         * 检查项的编号，按该编号查找检查项
         */
        public int priority;
        public String title;
        public String message;

        /**
         * 是否已检查通过
         */
        public boolean checked;

        public CacheEntry(int order, int priority, String title, String message, boolean checked) {
            this.order = order;
            this.priority = priority;
            this.title = title;
            this.message = message;
            this.checked = checked;
        }

        @Override
        public String toString() {
            // Appends the order, the title and a status text. The message follows on a new line
            // only while the item is unchecked.
            StringBuffer buffer = new StringBuffer();
            buffer.append(order);
            buffer.append(StringDecoder.decode(""));
            buffer.append(title);
            buffer.append(StringDecoder.decode(""));
            buffer.append(StringDecoder.decode(checked ? "" : ""));
            if (!checked) {
                buffer.append("\n ");
                buffer.append(message);
            }
            return buffer.toString();
        }

        public void markChecked() {
            this.checked = true;
        }

        public static boolean isChecked(CacheEntry self) {

            return self.checked;
        }

        public static int getPriority(CacheEntry self) {

            return self.priority;
        }
    }

    /**
     * Reads the singleton's entries rather than this object's own list. An empty list counts as
     * all checked.
     */
    public boolean allChecked() {
        for (CacheEntry entry : instance.entries) {
            if (CacheEntry.isChecked(entry) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first item with the given priority is marked, and an unknown priority changes
     * nothing.
     */
    public static void markEntryChecked(int priority) {
        CacheManager instance = CacheManager.getInstance();
        for (CacheEntry entry : instance.entries) {
            if (CacheEntry.getPriority(entry) == priority) {
                entry.markChecked();
                break;
            }
        }
    }

    public static boolean isEntryChecked(int priority) {
        CacheManager instance = CacheManager.getInstance();
        for (CacheEntry entry : instance.entries) {
            if (CacheEntry.getPriority(entry) == priority) {

                return CacheEntry.isChecked(entry);
            }
        }

        //找不到对应检查项时视为已检查
        return true;
    }

    /**
     * Joins item descriptions with newlines placed between items, so there is no trailing newline.
     * An empty list gives an empty string.
     */
    public static String describeEntries() {
        CacheManager instance = CacheManager.getInstance();
        StringBuffer buffer = new StringBuffer();
        int count = 0;
        for (CacheEntry entry : instance.entries) {
            if (count != 0) {
                buffer.append("\n");
            }
            count++;
            buffer.append(entry.toString());
        }
        return buffer.toString();
    }

    //首次检查之后多久展示检查弹窗
    private static final long MAX_DELAY_MILL = 20000L;
    //第一次调用检查的时间
    public long firstSeenTime = -1L;
    //弹过或已记录过就不再弹了
    public boolean dialogShown = false;

    public static void showCheckDialog(Activity activity) {
        if (AppBootstrap.isDebugBuild() == false) {
            return;
        }
        if (CacheManager.getInstance().dialogShown) {
            return;
        }
        // The first call only records the start time. Each later call measures from it; for
        // example, a start at 5000 ms and a call at 26000 ms gives 21000, which exceeds 20000,
        // while a call at 25000 ms gives exactly 20000 and waits.
        if (CacheManager.getInstance().firstSeenTime <= 0) {
            CacheManager.getInstance().firstSeenTime = SystemClock.elapsedRealtime();
        } else {
            long delayed = SystemClock.elapsedRealtime() - CacheManager.getInstance().firstSeenTime;
            if (delayed > MAX_DELAY_MILL) {
                PrefsStore2 provider = new PrefsStore2(activity.getApplicationContext(), StringDecoder.decode(""));
                // The persisted flag stops the dialog from appearing again after a restart.
                CacheManager.getInstance().dialogShown = provider.checkShown(StringDecoder.decode(""));
                if (CacheManager.getInstance().dialogShown == false) {
                    // The flags are set whether or not the dialog appears, so a check that passes
                    // at this moment is never retried.
                    CacheManager.getInstance().dialogShown = true;
                    if (CacheManager.getInstance().allChecked() == false) {
                        CheckStandardDialog dialog = new CheckStandardDialog(activity);
                        dialog.showMessage(describeEntries());
                    }
                    provider.saveFlag(StringDecoder.decode(""), true);
                }
            }
        }
    }

    /**
     * Volatile, together with the second null check under the class lock, makes sure threads
     * racing in getInstance get one fully built instance.
     */
    public static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    // The tab bar's cached JSON, kept in the app's shared preferences (MainTabPresenter)
    public SharedPreferences tabPrefs;

    /**
     * Chaining to this() also builds the check items. read and write need an instance built this
     * way, because only this constructor sets tabPrefs.
     */
    public CacheManager(Context context) {
        this();
        tabPrefs = context.getSharedPreferences("main_tabs", Context.MODE_PRIVATE);
    }

    public String read() {
        // Returns an empty string when nothing has been stored yet.
        return tabPrefs.getString("tabs", "");
    }

    public void write(String json) {
        // apply() writes to disk asynchronously, but later reads through the same preferences
        // already see the new value.
        tabPrefs.edit().putString("tabs", json).apply();
    }

    /**
     * Builds three unchecked items with orders 1 to 3 and priorities 0 to 2, which are the keys
     * that markEntryChecked and isEntryChecked match against.
     */
    public CacheManager() {
        entries = new ArrayList<CacheEntry>();
        entries.add(new CacheEntry(1, 0, StringDecoder.decode(""), StringDecoder.decode(""), false));
        entries.add(new CacheEntry(2, 1, StringDecoder.decode(""), StringDecoder.decode(""), false));
        entries.add(new CacheEntry(3, 2, StringDecoder.decode(""), StringDecoder.decode(""), false));
    }
}
