package unnamed;

/** An own-platform ad to be shown in a view: its detail, its id, and the callbacks of its show. */
public class AdData2 {
    public final AdInfo4 adInfo;
    public final String adId;
    public final AdController callback;

    public AdData2(AdInfo4 adInfo, String adId, AdController callback) {
        this.adInfo = adInfo;
        this.adId = adId;
        this.callback = callback;
    }

    public boolean isValid() {
        return adInfo != null;
    }
}
