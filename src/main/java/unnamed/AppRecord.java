package unnamed;

import java.util.concurrent.TimeUnit;

/** A stored install record: the package, when the ad asked for it, and the ad's statistics bean as JSON. */
public class AppRecord {
    public String pkg;
    public long time;
    public String info;

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getJson() {
        return info;
    }

    /** A record is kept for a day. */
    public boolean isExpired() {
        return System.currentTimeMillis() - time > TimeUnit.DAYS.toMillis(1L);
    }
}
