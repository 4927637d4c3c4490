/*
 * Fills SpeedUpActivity's autowired field: it fetches SerializationService from ARouter, then
 * copies a boolean intent extra into isGuideMode.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `SpeedUpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity: SpeedUpActivity = target as SpeedUpActivity
        // The current isGuideMode value is the default, so a missing extra leaves it unchanged; a
        // target of another type makes the cast throw.
        activity.isGuideMode = activity.intent.getBooleanExtra(StringDecoder.decode(""), activity.isGuideMode)
    }
}
