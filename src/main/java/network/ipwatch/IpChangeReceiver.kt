/*
 * Handles connectivity broadcasts. When an available network shows up, it looks up the IP address
 * asynchronously, with starts throttled by the 30-second interval. The callback compares the
 * result with ext_ip_address in the SceneAdExt_SP store. On a first lookup or a changed address,
 * it saves the new value and calls fetchConfig on a lazily built AdPopup.
 */
package network.ipwatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.AdPopup
import unnamed.PrefsStore2 as SpHelper

class IpChangeReceiver(val context: Context) : BroadcastReceiver() {
    var connectivityManager: ConnectivityManager
    val managerLazy = lazy {
        AdPopup(context)
    }
    var lastCheckTime: Long

    init {
        connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Because lastCheckTime starts at construction, broadcasts in the first 30 seconds are
        // ignored.
        lastCheckTime = System.currentTimeMillis()
    }

    // Minimum time between two IP lookups
    val minIntervalMillis = 30 * 1000

    override fun onReceive(context: Context?, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        val action = intent.action
        if (action != null) {

            if (action == "android.net.conn.CONNECTIVITY_CHANGE") {

                var networkInfo: NetworkInfo? = null
                try {
                    networkInfo = connectivityManager.activeNetworkInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (networkInfo != null && networkInfo.isAvailable) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // For example, a broadcast 12,000 ms after the last lookup gives 12,000 <
                    // 30,000, so it returns without touching lastCheckTime.
                    if (currentTimeMillis - lastCheckTime < minIntervalMillis) {

                        return
                    }


                    NetworkUtils.getIPAddressAsync(true) {
                        handleIpAddress(context, this, it)

                    }
                    // lastCheckTime is set when the lookup starts, not when it finishes, so
                    // broadcasts during a slow lookup are still throttled.
                    lastCheckTime = currentTimeMillis
                }
            }
        }
    }

    companion object {
        private fun handleIpAddress(
            context: Context?,
            ipChangeReceiver: IpChangeReceiver,
            ipAddress: String?,

            ) {

            "ipAddress = " + ipAddress
            val sp = SpHelper(context, "SceneAdExt_SP")
            val lastIp = sp.getString("ext_ip_address")

            // An empty stored address always leads to a save and fetch. Otherwise, an empty or
            // null result leaves the stored address as it is.
            if (TextUtils.isEmpty(lastIp) || (!TextUtils.isEmpty(ipAddress) && lastIp != ipAddress)) {
                "\u544a\u77e5\u670d\u52a1\u5668IP\u53d1\u751f\u53d8\u5316 ipAddress = " + ipAddress

                sp.putString("ext_ip_address", ipAddress)

                ipChangeReceiver.managerLazy.value.fetchConfig(false, null, true, null, false, false, null, null)
            }
        }
    }
}
