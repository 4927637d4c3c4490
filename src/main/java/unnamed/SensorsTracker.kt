/*
 * Sends analytics events to the Sensors Data SDK. The vararg entry points take alternating key and
 * value strings, build a JSONObject from them and hand it to trackEvent, which calls the shared
 * SDK instance with or without properties.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object SensorsTracker {

    @JvmField
    val FIXED_TEXT: String = StringDecoder.decode("")

    @JvmField
    var text: String = StringDecoder.decode("")

    @JvmStatic
    fun trackWithPairs(event: String, vararg pairs: String) {
        val list = pairs.toMutableList()
        // 键值个数为奇数时补一个空字符串
        if ((1 and list.size.rem(2)) != 0) {
            // For example, pairs ("a", "b", "c") become {a: "b", c: ""}.
            list.add("")
        }
        try {
            val jsonObject = JSONObject()
            // An empty list gives an empty range, so an empty object is still tracked; a repeated
            // key keeps its last value.
            for (i in 0..(list.size - 1) step 2) {
                jsonObject.put(list[i], list[i + 1])
            }
            trackEvent(event, jsonObject)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun track(event: String, vararg pairs: String) = trackWithPairs(event, *pairs)

    @JvmStatic
    fun homeDeskPlugClickByValue(event: String, vararg pairs: String) = trackWithPairs(event, *pairs)

    @JvmStatic
    fun trackEvent(event: String, properties: JSONObject?) {
        // 以下两个结果均未使用
        StringDecoder.decode("")
        "$event${StringDecoder.decode("")}${properties?.toString()}"
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(event)
        } else {
            SensorsDataAPI.sharedInstance().track(event, properties)
        }
    }
}
