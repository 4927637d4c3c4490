package unnamed;

import android.app.Application;

/** Counts the full-screen and reward videos' shows and completions, with the label of the last one shown. */
public class AdEventTracker {
    private static AdEventTracker instance;

    public String label;
    public int shows;
    public int completions;

    public static synchronized AdEventTracker getInstance(Application application) {
        if (instance == null) {
            instance = new AdEventTracker();
        }
        return instance;
    }

    public static AdEventTracker track(Application application) {
        return getInstance(application);
    }

    public static AdEventTracker forContext(Application application) {
        return getInstance(application);
    }

    public synchronized void trackShow(String label) {
        this.label = label;
        shows++;
    }

    public void setLabel(String label) {
        trackShow(label);
    }

    public void setReportExtra(String label) {
        trackShow(label);
    }

    public void trackEvent(String label) {
        trackShow(label);
    }

    public synchronized void trackComplete() {
        completions++;
    }

    public void reportVideoComplete() {
        trackComplete();
    }

    /** Sends what is pending: nothing is queued here. */
    public void flush() {
    }
}
