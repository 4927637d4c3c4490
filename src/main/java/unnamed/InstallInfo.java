package unnamed;

/** An app that an ad asked to install: its package, when, and the ad's statistics (as JSON). */
public class InstallInfo {
    public String pkg;
    public long time;
    public Object info;

    public String getPkg() {
        return pkg;
    }

    public long getTime() {
        return time;
    }
}
