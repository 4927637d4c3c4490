/*
 * Stores a timestamp in app-private SharedPreferences and later tells whether today's day of the
 * month equals the stored one. recordToday writes the timestamp and isSameDay reads it, so
 * isSameDay returns false until recordToday has run. Both depend on AppBootstrap having a context;
 * without one, recordToday writes nothing and isSameDay returns false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class DailyGate {

    /**
     * Preference file and key names, produced by StringDecoder when the class loads; recordToday
     * and isSameDay must use the same pair to see each other's data.
     */
    public static final String prefsName;
    public static final String lastDayKey;

    static {
        prefsName = StringDecoder.decode("");
        lastDayKey = StringDecoder.decode("");
    }

    public static void recordToday() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getAppContext() != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following isSameDay call already sees the value.
            AppBootstrap.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(lastDayKey, currentTimeMillis).apply();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624635L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isSameDay() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getAppContext() != null) {
            SharedPreferences sharedPreferences = AppBootstrap.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

            long adInstallTime = sharedPreferences.getLong(lastDayKey, 0);

            // Zero is the default passed to getLong, so a missing key means nothing was recorded
            // and the answer is false.
            if (adInstallTime == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935624635L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }

            Calendar today = Calendar.getInstance();
            Calendar installDay = Calendar.getInstance();
            installDay.setTimeInMillis(adInstallTime);

            // Only the day of the month is compared.
            int todayDay = today.get(Calendar.DAY_OF_MONTH);
            int installDayOfMonth = installDay.get(Calendar.DAY_OF_MONTH);

            // Example: a timestamp from March 5 and a current date of April 5 both give 5 here and
            // count as the same day; both Calendars use the default time zone.
            boolean sameDay = todayDay == installDayOfMonth;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624635L) {
                System.out.println(elapsed + "");
            }
            return sameDay;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624635L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

}
