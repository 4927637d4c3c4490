/*
 * Checks FrequencyLimiter's counting: configure sets the window and maximum, tryAcquire answers 0
 * when a report may go, and markPending and onReport record reports that are in flight or done.
 * With a window of 0 nothing is held back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frequency limiter lets at most maxCount reports through within its window, counting pending ones. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyLimiterTest {

    @Test
    public void repeatedReportsAreHeldBackAtTheLimit() {
        FrequencyLimiter limiter = new FrequencyLimiter();
        limiter.configure(60, 2);
        assertEquals(0, limiter.tryAcquire("s1", "", "a", false, false));
        limiter.markPending("s1", "a", "");
        limiter.onReport("s1", "a", "", 0, "");
        assertEquals(0, limiter.tryAcquire("s2", "", "b", false, false));
        limiter.markPending("s2", "b", "");
        // Two reports are counted against a maximum of 2, so the third gets 6 instead of 0; the
        // same call with true as its fourth argument gets 0.
        assertEquals(6, limiter.tryAcquire("s3", "", "c", false, false));
        assertEquals(0, limiter.tryAcquire("s3", "", "c", true, false));
    }

    @Test
    public void anUnconfiguredLimiterLetsEverythingThrough() {
        FrequencyLimiter limiter = new FrequencyLimiter();
        limiter.configure(0, 2);
        limiter.markPending("s1", "a", "");
        limiter.markPending("s2", "b", "");
        // Two pending reports would reach the maximum of 2, but the zero window lets the third
        // through anyway.
        assertEquals(0, limiter.tryAcquire("s3", "", "c", false, false));
    }
}
