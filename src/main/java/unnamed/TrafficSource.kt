package unnamed

import android.content.Context
import com.xm.netstat.bean.AppTrafficInfo
import java.util.Calendar

/** Where the traffic figures come from. */
interface TrafficSource {
    fun getSummary(context: Context, forNowCalendar: Calendar): TrafficSummary
    fun getAppTraffic(context: Context, start: Long, end: Long): List<AppTrafficInfo>
    fun sumTrafficBetween(context: Context, start: Long, end: Long): Long
}

/** Bytes used over WiFi and mobile data on a day and in its month. */
data class TrafficSummary(
    val dayWifiBytes: Long,
    val dayMobileBytes: Long,
    val monthWifiBytes: Long,
    val monthMobileBytes: Long
)
