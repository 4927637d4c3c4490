/*
 * Limits how many reports of one type go out within a sliding time window. markPending records a
 * session/offset key as in flight, and onReport turns that key into a timestamp once the matching
 * report arrives. tryAcquire first drops timestamps older than the window, then refuses with 6
 * when completed plus pending reports reach maxCount, and otherwise returns 0. Until configure
 * sets a positive window and count, every method returns early and nothing is tracked. Reports
 * whose type string differs from the decoded constant are ignored throughout.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements ReportGate {
    public int windowSeconds = 0;
    public int maxCount = 0;
    /**
     * Keys marked by markPending whose report has not yet come back; being a set, repeated marks
     * of one key count once.
     */
    public Set pendingKeys = new HashSet();
    /**
     * Completion times in SystemClock.elapsedRealtime milliseconds, appended in call order so the
     * oldest is always at the head.
     */
    public LinkedList<Long> timestamps = new LinkedList<>();
    public boolean enabled = false;

    /**
     * Because timestamps are ordered oldest first, the loop stops at the first entry still inside
     * the window. Example: window 60 s, entries at 10 s and 55 s, now 70 s: 70 minus 10 is not
     * below 60 000 ms, so that entry goes; 70 minus 55 is, so the loop ends.
     */
    public final void evictExpired() {
        long start = System.currentTimeMillis();
        Long first = timestamps.peekFirst();
        while (first != null) {
            if ((SystemClock.elapsedRealtime() - first) < ((windowSeconds * 1000))) {
                break;
            }
            timestamps.poll();
            first = timestamps.peekFirst();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624518L) {
            System.out.println(elapsed + "");
        }
    }

    public void configure(int windowSeconds, int maxCount) {
        long start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative window or count leaves the limiter switched off rather than blocking
        // everything.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        // Logs the new settings and whether limiting is on.
        ToastLog.getInstance().report(StringDecoder.decode(""),
                (StringDecoder.decode("") + windowSeconds + StringDecoder.decode("") + maxCount
                        + StringDecoder.decode("") + StringDecoder.decode(enabled ? "" : "")
                        + StringDecoder.decode("")));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624518L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onReport(String sessionKey, String offsetKey, String reportTypeStr, int code, String msg) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!StringDecoder.decode("").equals(reportTypeStr)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Only a key that was marked pending adds a timestamp, so a report with no prior
        // markPending, or a second report for the same key, is not counted.
        if (pendingKeys.remove(makeKey(sessionKey, offsetKey))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624518L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int tryAcquire(String sessionKey, String reportTypeStr, String offsetKey, boolean needBefore, boolean needAfter) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        if (!StringDecoder.decode("").equals(reportTypeStr)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        // Callers passing needBefore bypass the limit entirely.
        if (needBefore) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        // Stale timestamps must be evicted before counting, or reports outside the window would
        // still use up slots.
        evictExpired();
        // Pending keys count as well, so reports still in flight hold their slots. This method
        // reserves nothing itself; only markPending adds to pendingKeys.
        int total = timestamps.size() + pendingKeys.size();
        StringBuffer b = new StringBuffer(StringDecoder.decode(""));
        b.append(sessionKey);
        b.append(StringDecoder.decode(""));
        b.append(timestamps.size());
        b.append(StringDecoder.decode(""));
        b.append(StringDecoder.decode(""));
        b.append(pendingKeys.size());
        b.append(StringDecoder.decode(""));
        // Example: maxCount 3 with 2 recent timestamps and 1 pending key gives total 3, so the
        // request is refused.
        if (total >= maxCount) {
            StringBuffer append = b.append(StringDecoder.decode(""));
            ToastLog.getInstance().report(StringDecoder.decode(""), append.toString());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return 6;
        }
        ToastLog.getInstance().report(StringDecoder.decode(""), b.toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624518L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    @Override
    public void markPending(String sessionKey, String offsetKey, String reportTypeStr) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!StringDecoder.decode("").equals(reportTypeStr)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722935624518L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        pendingKeys.add(makeKey(sessionKey, offsetKey));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624518L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Both markPending and onReport build keys here, so the same session/offset pair always yields
     * the same set entry.
     */
    public final String makeKey(String sessionKey, String offsetKey) {
        long start = System.currentTimeMillis();
        String result = sessionKey + StringDecoder.decode("") + offsetKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722935624518L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
