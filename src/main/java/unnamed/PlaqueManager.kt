/*
 * Fetches a remote config list at most once per 15 minutes and turns it into two stored boolean
 * flags plus a fetch timestamp. fetchPlaqueConfig checks isThrottled, then loadPlaqueList enqueues
 * the request, and savePlaqueConfig writes the results on success. isPlaqueEnabled and isGateShown
 * read the flags, which are false until a save.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.tool.shortcut.bean.TablePlaqueConfigBean
import java.util.Calendar

object PlaqueManager {

    @JvmField
    val gateShownKey: String = StringDecoder.decode("")
    @JvmField
    val plaqueEnabledKey: String = StringDecoder.decode("")
    @JvmField
    val listCacheKey: String = StringDecoder.decode("")
    @JvmField
    val lastFetchKey: String = StringDecoder.decode("")

    /**
     * onComplete runs on the throttled, success and failure paths alike. A failure changes no
     * stored value, so the next call may try again at once.
     */
    fun fetchPlaqueConfig(callback: Callback) {
        if (isThrottled()) {
            callback.onComplete()
            return
        }

        loadPlaqueList(object : IResponse<List<TablePlaqueConfigBean>> {
            override fun onSuccess(data: List<TablePlaqueConfigBean>?) {
                savePlaqueConfig(data)
                callback.onComplete()
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                callback.onComplete()
            }
        })
    }

    /**
     * Check if we should throttle the plaque configuration fetching
     *
     * @return true if the fetching should be throttled, false otherwise
     */
    fun isThrottled(): Boolean {
        val calendar = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field, so on vivo this matches minutes 0 to 5 after both
        // midnight and noon.
        val hour = calendar[Calendar.HOUR]
        val minute = calendar[Calendar.MINUTE]
        if (RomUtils.isVivo() && hour == 0 && minute < 6) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return true
        }

        // A missing timestamp defaults to 0, which makes the interval huge, so the first fetch is
        // not time-throttled. For example, a fetch 10 minutes ago gives 600000 ms, which is inside
        // the 900000 ms window.
        val lastFetch = PreferenceStore.getLong(lastFetchKey, 0)
        val interval = System.currentTimeMillis() - lastFetch

        val throttled = interval <= 15 * 60 * 1000 // 900000 Milliseconds
        if (throttled) {
            StringDecoder.decode("")
            val message = StringDecoder.decode("") + lastFetch +
                StringDecoder.decode("") + interval +
                StringDecoder.decode("")
        }
        return throttled
    }

    /**
     * Save the plaque configuration based on the response data
     *
     * @param data    The list of plaque configuration data
     */
    private fun savePlaqueConfig(data: List<TablePlaqueConfigBean>?) {
        // Both flags start false, so an absent type, a null list or an empty list stores false. A
        // repeated type just sets true again.
        val plaqueStatusMap = linkedMapOf(
            3900 to false,
            3901 to false
        )

        if (!data.isNullOrEmpty()) {
            for (j in 0 until data.size) {
                when (data[j].functionType) {
                    3900 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        plaqueStatusMap[3900] = true
                    }
                    3901 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        plaqueStatusMap[3901] = true
                    }
                }
            }
        }

        StringDecoder.decode("")
        StringDecoder.decode("")

        // The time is stored on every success, even one with no entries, which starts a new
        // 15-minute window.
        PreferenceStore.putLong(this.lastFetchKey, System.currentTimeMillis())
        setPlaqueEnabled(plaqueStatusMap[3900] ?: false)
        setGateShown(plaqueStatusMap[3901] ?: false)
    }

    fun setGateShown(flag: Boolean) {
        PreferenceStore.putBoolean(gateShownKey, flag)
    }

    fun isGateShown(): Boolean {
        return PreferenceStore.getBoolean(gateShownKey, false)
    }

    fun setPlaqueEnabled(flag: Boolean) {
        PreferenceStore.putBoolean(plaqueEnabledKey, flag)
    }

    fun isPlaqueEnabled(): Boolean {
        return PreferenceStore.getBoolean(plaqueEnabledKey, false)
    }

    fun loadPlaqueList(response: IResponse<List<TablePlaqueConfigBean>>) {
        ApiClient.request(ApiUrls.getPathUrl(listCacheKey))
            .enqueue(response)
    }

    interface Callback {
        fun onComplete()
    }
}
