/*
 * Turns a nullable JSON reply into one boolean for callbackHandler, recording the outcome with
 * EventReporter2 first.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import kotlin.jvm.internal.Lambda
import unnamed.EventReporter2
import unnamed.StringDecoder

class CallIntentCallback(
    private val callbackHandler: Function1<Boolean, Unit>
) : Lambda<Unit>(1), Function1<JSONObject?, Unit> {
    override fun invoke(json: JSONObject?) {
        // A null reply counts as false, so the handler is still called once.
        if (json == null) {
            EventReporter2.recordWith(false, StringDecoder.decode(""))
            callbackHandler.invoke(false)
            return
        }

        val hasIntent: Boolean = json.getBoolean(StringDecoder.decode(""))
        // Only the non-null path updates the reporter's enabled flag.
        EventReporter2.setEnabled(hasIntent)
        EventReporter2.recordWith(hasIntent, StringDecoder.decode(""))
        callbackHandler.invoke(hasIntent)
    }
}
