/*
 * Tracks device traffic by turning cumulative byte counters into per-interval records and summing
 * those records by time. Each public query first opens the preferences and then calls
 * recordTraffic. recordTraffic compares the current counters with the last saved ones, inserts any
 * growth as mobile or Wi-Fi rows in the NetStat database, and saves the new counters. The sums
 * then read those rows back for a day, a month or a given span.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.xm.netstat.bean.AppTrafficInfo
import java.util.ArrayList
import java.util.Calendar

class TrafficRecorder : TrafficSource {
	companion object {
		// network type stored with each traffic record
		private const val TYPE_WIFI = 1
		private const val TYPE_MOBILE = 2
	}

	/**
	 * Holds the last saved counters. Until initPrefs runs it is null, so every read yields 0 and
	 * every save is skipped.
	 */
	private var prefs: SharedPreferences? = null

	@Synchronized
	private fun recordTraffic(context: Context) {
		val lastMobileBytes = getLastMobileBytes()
		val lastWifiBytes = getLastWifiBytes()

		val newMobileBytes = getMobileTrafficBytes()
		// Wi-Fi is derived as total minus mobile; for example, a total of 5000 and mobile of 1500
		// give 3500.
		val newWifiBytes = getTotalTrafficBytes() - newMobileBytes

		// A stored 0 means there is no baseline yet, so the first call only saves the counters. A
		// counter that drops below its last value records nothing but still rebaselines. Example:
		// last 1000 and new 1500 insert a 500-byte mobile row.
		if (lastMobileBytes != 0L && newMobileBytes > lastMobileBytes) {
			val netStat = NetStat(type = TYPE_MOBILE, bytes = (newMobileBytes - lastMobileBytes),
				timestamp = System.currentTimeMillis())
			NetStatDatabaseHolder.getDatabase(context)?.netStatDao()?.insert(netStat)
		}

		if (lastWifiBytes != 0L && newWifiBytes > lastWifiBytes) {
			val netStat = NetStat(type = TYPE_WIFI, bytes = (newWifiBytes - lastWifiBytes),
				timestamp = System.currentTimeMillis())
			NetStatDatabaseHolder.getDatabase(context)?.netStatDao()?.insert(netStat)
		}

		saveMobileBytes(newMobileBytes)
		saveWifiBytes(newWifiBytes)
	}

	/**
	 * Returns 0 when the database or DAO is null or when no rows match.
	 */
	private fun sumTraffic(context: Context, type : Int, start: Long, end: Long): Long {
		val stats = NetStatDatabaseHolder.getDatabase(context)?.netStatDao()?.queryByTime(start, end, type)
		var sum = 0L
		stats?.forEach { sum += it.bytes }

		return sum
	}

	private fun sumTrafficOfDay(context: Context, type : Int, forNowCalendar : Calendar) : Long {
		val start = getDayStartMillis(forNowCalendar)
		val end = getDayEndMillis(forNowCalendar)

		return sumTraffic(context, type, start, end)
	}

	private fun sumTrafficOfMonth(context: Context, type : Int, forNowCalendar: Calendar) : Long {
		val start = getMonthStartMillis(forNowCalendar)
		val end = getMonthEndMillis(forNowCalendar)

		return sumTraffic(context, type, start, end)
	}

	private fun initPrefs(context: Context) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("net_work_all_bytes", Context.MODE_PRIVATE)
		}
	}

	override fun getSummary(context: Context, forNowCalendar: Calendar): TrafficSummary {
		// initPrefs must run first; otherwise recordTraffic reads zeros and its saves do nothing.
		this.initPrefs(context)
		recordTraffic(context)
		return TrafficSummary(sumTrafficOfDay(context, TYPE_WIFI, forNowCalendar), sumTrafficOfDay(context, TYPE_MOBILE, forNowCalendar),
			sumTrafficOfMonth(context, TYPE_WIFI, forNowCalendar), sumTrafficOfMonth(context, TYPE_MOBILE, forNowCalendar))
	}

	override fun getAppTraffic(context: Context, start: Long, end: Long): List<AppTrafficInfo> {
		return ArrayList<AppTrafficInfo>()
	}

	/**
	 * Counts only mobile rows in the span, after first recording any pending counter growth.
	 */
	override fun sumTrafficBetween(context: Context, start: Long, end: Long): Long {
		this.initPrefs(context)
		recordTraffic(context)
		return sumTraffic(context, TYPE_MOBILE, start, end)
	}

	private fun getLastMobileBytes(): Long {
		return prefs?.getLong("last_time_mobile_bytes", 0) ?: 0
	}

	private fun getLastWifiBytes(): Long {
		return prefs?.getLong("last_time_wifi_bytes", 0) ?: 0
	}

	private fun saveMobileBytes(bytes: Long) =
		prefs?.edit()?.putLong("last_time_mobile_bytes", bytes)?.apply()

	private fun saveWifiBytes(bytes: Long) =
		prefs?.edit()?.putLong("last_time_wifi_bytes", bytes)?.apply()
}
