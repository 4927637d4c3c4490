/*
 * Sends analytics events through SensorsDataAPI: trackEvent, trackWithValue and trackPair each put
 * a value into a JSONObject under keys from StringDecoder.decode, pass it to logEvent, then call
 * track with a decoded event name. A JSONException stops the send and is only printed.
 * trackEventName and trackEventWithLabel forward to trackEvent with fewer extras.
 */
@file:JvmName("SensorsTrackKt")

package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

@JvmField
val eventKey: String = StringDecoder.decode("")

@JvmOverloads
fun trackEvent(value: String, extra1: String? = null, extra2: String? = null, extra3: String? = null) {
    try {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), value)
        // A null extra is skipped, so its key is absent from the JSON rather than holding null.
        extra1?.let {
            json.put(StringDecoder.decode(""), it)
        }
        extra2?.let {
            json.put(StringDecoder.decode(""), it)
        }
        extra3?.let {
            json.put(StringDecoder.decode(""), it)
        }

        logEvent(json, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

fun trackWithValue(value: String) {
    try {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), value)
        logEvent(json, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

fun trackPair(item1: String, item2: String) {
    try {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), item1)
        json.put(StringDecoder.decode(""), item2)
        logEvent(json, StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

// Builds a log line; the result is not used.
fun logEvent(json: JSONObject?, key: String?) {
    val format = "$key:$json"
}

fun trackEventName(value: String) {
    trackEvent(value)
}

fun trackEventWithLabel(value: String, extra1: String?) {
    trackEvent(value, extra1)
}
