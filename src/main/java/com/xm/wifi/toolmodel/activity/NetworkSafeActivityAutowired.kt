/*
 * Copies a boolean extra from the launching intent into NetworkSafeActivity.isGuideMode, keeping
 * the field's current value when the intent lacks it.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.StringDecoder

class `NetworkSafeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val activity: NetworkSafeActivity = target as NetworkSafeActivity
        activity.isGuideMode = activity.intent.getBooleanExtra(StringDecoder.decode(""), activity.isGuideMode)
    }
}
