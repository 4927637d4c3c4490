package unnamed;

/** A placement of an ad request (by loader-chain key): its price info, whether a sync is scheduled, whether it loaded. */
public class AdPlacement {
    /** The placement's price info (price, cost, rate, source, label); null when there is none. */
    public AdPositionConfig priorityInfo;
    public boolean syncScheduled;
    public boolean loaded;

    public AdPositionConfig getPriorityInfo() {
        return priorityInfo;
    }

    public boolean isSyncScheduled() {
        return syncScheduled;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
