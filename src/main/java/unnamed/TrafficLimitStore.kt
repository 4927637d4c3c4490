/*
 * Stores the daily and monthly traffic limits as longs in one private preferences file, through a
 * single cached SharedPreferences instance. A limit that was never set reads as 0.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object TrafficLimitStore {

    var prefs: SharedPreferences? = null

    fun setDayTrafficLimit(context: Context, limitValue: Long) {
        // apply() commits to memory at once and writes to disk in the background.
        getPreferences(context).edit().putLong("KEY_DAY_TRAFFIC_LIMIT", limitValue).apply()
    }

    fun getMonthTrafficLimit(context: Context): Long {
        return getPreferences(context).getLong("KEY_MONTH_TRAFFIC_LIMIT", 0)
    }

    fun getDayTrafficLimit(context: Context): Long {
        return getPreferences(context).getLong("KEY_DAY_TRAFFIC_LIMIT", 0)
    }

    fun getPreferences(context: Context): SharedPreferences {
        // Only the first call's context opens the file; later calls reuse it whatever context they
        // pass.
        if (prefs == null) {
            prefs = context.getSharedPreferences("traffic_limit", Context.MODE_PRIVATE)
        }
        return prefs!!
    }

    fun setMonthTrafficLimit(context: Context, limit: Long) {
        getPreferences(context).edit().putLong("KEY_MONTH_TRAFFIC_LIMIT", limit).apply()
    }
}
