/*
 * Tracks whether 24 hours (86400000 ms) have passed since a start time recorded by the constructor
 * that takes a store. In debug builds that constructor also formats the moment one day after that
 * start. isDayElapsed compares the current clock against that start.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DayPassedChecker {

	public PositionConfigGroup store;
	public long startTime;

	public final void formatNextDay() {
		long startTime = System.currentTimeMillis();
		// Uses the field startTime, not the local timing variable of the same name, so the date is
		// exactly one day after construction.
		Date nextDay = new Date(this.startTime + 86400000L);
		SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.SIMPLIFIED_CHINESE);
		String nextDayStr = sdf.format(nextDay);

		StringDecoder.decode("");
		String result = StringDecoder.decode("");
		String finalExpr = result + nextDayStr;
		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624564L) {
			System.out.println(runTime + "");
		}
	}

	public DayPassedChecker() {

	}

	public boolean isDayElapsed() {
		long startTime = System.currentTimeMillis();
		// Math.max treats a negative start as 0 (the epoch); with startTime 1000 the result turns
		// true once the clock reaches 86401000.
		boolean flag = System.currentTimeMillis() - Math.max(0L, this.startTime) >= 86400000L;
		long endTime = System.currentTimeMillis();
		long runTime = endTime - startTime;
		if (runTime > 1722935624564L) {
			System.out.println(runTime + "");
		}
		return flag;
	}

	public DayPassedChecker(PositionConfigGroup store) {
		this.store = store;
		this.startTime = System.currentTimeMillis();

		if (AppBootstrap.isDebugBuild()) {
			formatNextDay();
		}
	}
}
