/*
 * Lets ARouter set SignalOptActivity.fromGuide from the launching intent's boolean extra, after
 * looking up a SerializationService and casting the injected object to the activity.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `SignalOptActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as SignalOptActivity
        // The field's current value is the default, so a missing extra leaves fromGuide unchanged.
        target.fromGuide = target.intent.getBooleanExtra(
            StringDecoder.decode(""),
            target.fromGuide
        )
    }
}
