/*
 * Copies a boolean extra from the launching intent into TrafficSafeActivity.fromGuide, keeping the
 * field's current value when the intent lacks it.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.StringDecoder

class `TrafficSafeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val activity: TrafficSafeActivity = target as TrafficSafeActivity
        activity.fromGuide = activity.intent.getBooleanExtra(StringDecoder.decode(""), activity.fromGuide)
    }
}
