/*
 * Tracks time spent in the app and how many times a chosen activity is opened per day. It keeps
 * the daily count and its day number in PrefsStore2 and emits UsageEvent records. The first
 * scheduleReport call for the target activity creates a Scheduler that runs ReportTask; ReportTask
 * records elapsed time and the count, then runs initTask on the background executor to reset the
 * start time. scheduleReport, onActivityVisible and toggleStartTime share startTime, elapsedMillis
 * and pendingResume, where a startTime of 0 means timing has not started. Each method times itself
 * and prints the duration past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class UsageTracker {
    public static final String LABEL = StringDecoder.decode("");
    public static final String PREFIX = StringDecoder.decode("");
    public static final String SUFFIX = StringDecoder.decode("");
    /**
     * Substrings matched by isIgnored; it is empty as declared, so no activity name is ignored.
     */
    public static final String[] IGNORED_NAMES = new String[0];

    public final String targetClassName;
    public final Runnable initTask;

    public PrefsStore2 prefs;
    /**
     * Wall-clock start of the current timing window in milliseconds; 0 means not started, which
     * scheduleReport checks before setting it.
     */
    public long startTime;
    public long elapsedMillis;
    public int dailyCount;
    public int dayOfYear;
    /**
     * Set in onActivityVisible so that the next toggleStartTime clears startTime to 0 instead of
     * restarting it.
     */
    public boolean pendingResume;
    public Scheduler scheduler;

    public UsageTracker(String className) {
        targetClassName = className;
        initTask = UsageTracker.this::initialize;
        startTime = 0L;
        elapsedMillis = 0L;
        pendingResume = false;
        // Loading here means dailyCount and dayOfYear are ready before any activity callback
        // updates them.
        loadState();
    }

    private void initialize() {
        long stop = System.currentTimeMillis();
        StringDecoder.decode("");
        toggleStartTime();
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public class ReportTask implements Runnable {
        @Override
        public void run() {
            long stop = System.currentTimeMillis();
            // Records usage first, then queues initTask, so the timing window is reset or cleared
            // only after the current elapsed time has been reported.
            refresh(UsageTracker.this);
            AppExecutors.backgroundExecutor.execute(getReportTask(UsageTracker.this));
            long took = System.currentTimeMillis() - stop;
            if (took > 1722935624357L) {
                System.out.println(took + "");
            }
        }
    }

    public static void refresh(UsageTracker tracker) {
        long stop = System.currentTimeMillis();
        tracker.recordUsage();
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public static Runnable getReportTask(UsageTracker tracker) {
        long stop = System.currentTimeMillis();
        Runnable result = tracker.initTask;
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
        return result;
    }

    public final void recordUsage() {
        long stop = System.currentTimeMillis();
        // While startTime is 0, computeElapsed returns the full current epoch time.
        elapsedMillis = computeElapsed();
        // Passing false keeps the count unchanged on the same day but sets it to 1 on a new day,
        // so the reported count never carries over across days.
        updateDailyCount(false);
        saveState();
        TaskExecutor.submit(new UsageEvent(elapsedMillis, dailyCount));
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public void onActivityStart(Activity act) {
        long stop = System.currentTimeMillis();
        if (!isTargetActivity(act)) {
            long took = System.currentTimeMillis() - stop;
            if (took > 1722935624358L) {
                System.out.println(took + "");
            }
            return;
        }
        // Only launches of the activity whose canonical name equals targetClassName are counted,
        // and the count is saved at once so it persists.
        updateDailyCount(true);
        saveState();
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public final void loadState() {
        long stop = System.currentTimeMillis();
        prefs = new PrefsStore2(AppBootstrap.getAppContext(), StringDecoder.decode(""));
        dailyCount = prefs.getInt(StringDecoder.decode(""));
        dayOfYear = prefs.getInt(StringDecoder.decode(""));
        // Only the day number within the year is stored, so the count resets when it differs from
        // today's. For example, stored day 40 with count 5 and today 41 gives count 0 and day 41,
        // kept in memory until saveState runs.
        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != currentDay) {
            dailyCount = 0;
            dayOfYear = currentDay;
        }
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public final void saveState() {
        long stop = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(""), dailyCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public final boolean isTargetActivity(Activity act) {
        long stop = System.currentTimeMillis();
        boolean result = act.getClass().getCanonicalName().equals(targetClassName);
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
        return result;
    }

    public void onActivityVisible(Activity activity, int reason) {
        long stop = System.currentTimeMillis();
        if (!hasScheduler()) {
            long took = System.currentTimeMillis() - stop;
            if (took > 1722935624358L) {
                System.out.println(took + "");
            }
            return;
        }

        elapsedMillis = computeElapsed();

        // Reason 0 for a non-ignored activity marks pendingResume and starts the scheduler; other
        // reasons only refresh elapsedMillis.
        if (reason == 0) {
            if (isIgnored(activity.getClass().getSimpleName())) {
                String message = StringDecoder.decode("") + activity.getClass().getSimpleName();
                long took = System.currentTimeMillis() - stop;
                if (took > 1722935624358L) {
                    System.out.println(took + "");
                }
                return;
            }
            StringDecoder.decode("");
            pendingResume = true;
            scheduler.start();
        }

        String message = StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode("");
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public final long computeElapsed() {
        long stop = System.currentTimeMillis();
        long result = System.currentTimeMillis() - startTime;
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
        return result;
    }

    public final void updateDailyCount(boolean shouldCount) {
        long stop = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        // On a new day the count restarts at 1 whether or not shouldCount is set. For example, day
        // 40 with count 5 and a call on day 41 gives count 1 and day 41.
        if (dayOfYear == currentDay) {
            if (shouldCount) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = currentDay;
        }
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public final boolean isIgnored(String className) {
        long stop = System.currentTimeMillis();
        for (String name : IGNORED_NAMES) {
            if (className.contains(name)) {
                long took = System.currentTimeMillis() - stop;
                if (took > 1722935624358L) {
                    System.out.println(took + "");
                }
                return true;
            }
        }
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
        return false;
    }

    public void scheduleReport(Activity activity, int reason) {
        long stop = System.currentTimeMillis();
        // The scheduler is created once, on the first target activity, with the values 60000L and
        // 180000L. It stays non-null after cancel, so later calls never create another.
        if (scheduler == null && isTargetActivity(activity)) {
            scheduler = new Scheduler();
            scheduler.schedule(new ReportTask(), 60000L, 180000L);
            StringDecoder.decode("");
        }

        if (hasScheduler()) {
            StringDecoder.decode("");
            // A running window only refreshes elapsedMillis. With no window, a non-ignored
            // activity starts one at the current time and cancels the scheduler.
            if (startTime != 0L) {
                elapsedMillis = computeElapsed();
                String message = StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode("");
            } else {
                String simpleName = activity.getClass().getSimpleName();
                if (!isIgnored(simpleName)) {
                    startTime = System.currentTimeMillis();
                    if (scheduler != null) {
                        scheduler.cancel();
                    }
                    StringDecoder.decode("");
                } else {
                    String message = StringDecoder.decode("") + simpleName;
                }
            }
        }

        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public final boolean hasScheduler() {
        long stop = System.currentTimeMillis();
        boolean result = scheduler != null;
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
        return result;
    }

    public final void toggleStartTime() {
        long stop = System.currentTimeMillis();
        // pendingResume is consumed here: when set, startTime goes to 0 so the next scheduleReport
        // opens a new window; otherwise the window restarts now. elapsedMillis is cleared in both
        // cases.
        if (pendingResume) {
            pendingResume = false;
            startTime = 0L;
        } else {
            startTime = System.currentTimeMillis();
        }
        elapsedMillis = 0L;
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
    }

    public final int getElapsedSeconds() {
        long stop = System.currentTimeMillis();
        // Integer division truncates; for example, 2999 ms gives 2 seconds.
        int seconds = (int) (elapsedMillis / 1000);
        long took = System.currentTimeMillis() - stop;
        if (took > 1722935624358L) {
            System.out.println(took + "");
        }
        return seconds;
    }
}
