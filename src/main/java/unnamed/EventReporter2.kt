/*
 * Sends a success flag and a report string as one tracked event through SensorsTracker. The shared
 * enabled switch and the @JvmStatic entry points let Java callers reach the object, and both
 * recordWith overloads end in record.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

object EventReporter2 {
    @JvmField
    var enabled = false
    @JvmField
    val reportKey = StringDecoder.decode("")
    @JvmField
    val expiryMillis = 3600000L
    @JvmStatic
    fun recordWith(reporter: EventReporter2, success: Boolean, eventReport: String) {
        reporter.record(success, eventReport)
    }
    @JvmStatic
    fun recordWith(success: Boolean, eventReport: String) = record(success, eventReport)
    @JvmStatic
    fun setEnabled(enabled:Boolean) { EventReporter2.enabled = enabled }
    fun record(success: Boolean, eventReport: String) {
        val combinedReport = eventReport + StringDecoder.decode("") + success

        val params = JSONObject()

        // A JSONException from put is printed, not rethrown, and in that case trackEvent is
        // skipped.
        try {
            params.put(StringDecoder.decode(""), success)
            params.put(StringDecoder.decode(""), eventReport)
            SensorsTracker.trackEvent(StringDecoder.decode(""), params)
        } catch(e: JSONException) { e.printStackTrace() }
    }
}
