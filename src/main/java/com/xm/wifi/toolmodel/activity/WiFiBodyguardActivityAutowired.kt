/*
 * Copies a boolean extra from the launching intent into WiFiBodyguardActivity.autoStart, keeping
 * the field's current value when the intent lacks it.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.StringDecoder

class `WiFiBodyguardActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val activity: WiFiBodyguardActivity = target as WiFiBodyguardActivity
        activity.autoStart = activity.intent.getBooleanExtra(StringDecoder.decode(""), activity.autoStart)
    }
}
