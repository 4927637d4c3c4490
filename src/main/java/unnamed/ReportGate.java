package unnamed;

/** Decides whether an ad report may go out now; 0 lets it pass, another code holds it back. */
public interface ReportGate {

    int tryAcquire(String sessionKey, String reportTypeStr, String offsetKey, boolean needBefore, boolean needAfter);

    void markPending(String sessionKey, String offsetKey, String reportTypeStr);

    void onReport(String sessionKey, String offsetKey, String reportTypeStr, int code, String msg);
}
