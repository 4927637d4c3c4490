/*
 * Tests check AdShowCounter and DayPassedChecker. AdShowCounter counts shows only while the
 * logged-in user's ctime is recent, and it stores the count so a new counter reads it back.
 * DayPassedChecker's gate opens once a day has passed since startTime.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.common.base.services.IUserService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The show counter counts each show of a user's first day and keeps the count; the daily gate opens again once a day has passed. */
@RunWith(RobolectricTestRunner.class)
public class AdCountersTest {

    @Test
    public void showCounterCountsEachShowAndKeepsTheCount() {
        ((UserService) ServiceLocator.getService(IUserService.class)).loginManager.ctime = System.currentTimeMillis();
        AdShowCounter counter = new AdShowCounter();
        List<String> results = new ArrayList<>();
        // Each recordShow reports the running count as a string: "1", then "2".
        counter.recordShow(results::add);
        counter.recordShow(results::add);
        assertEquals(List.of("1", "2"), results);

        // A fresh counter reads back the stored count of 2.
        AdShowCounter reopened = new AdShowCounter();
        assertEquals(2, reopened.showCount);
    }

    @Test
    public void showsAreNotCountedForAUserAttributedMoreThanADayAgo() {
        List<String> results = new ArrayList<>();
        // This test does not set ctime to now, and recordShow calls back nothing.
        new AdShowCounter().recordShow(results::add);
        assertTrue(results.isEmpty());
    }

    @Test
    public void dailyGateStaysShutWithinTheDay() {
        DayPassedChecker gate = new DayPassedChecker(new PositionConfigGroup());
        assertFalse(gate.isDayElapsed());
    }

    @Test
    public void dailyGateOpensOnceADayHasPassed() {
        DayPassedChecker gate = new DayPassedChecker(new PositionConfigGroup());
        // Moving startTime back 86,400,000 ms (24 hours) opens the gate.
        gate.startTime = System.currentTimeMillis() - 86400000L;
        assertTrue(gate.isDayElapsed());
    }
}
