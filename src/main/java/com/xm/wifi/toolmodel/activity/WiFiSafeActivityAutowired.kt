/*
 * Implements ARouter's ISyringe so the router can set WiFiSafeActivity's fromGuide field from the
 * launching intent.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * autowired代码为编译时动态生成
 */
class `WiFiSafeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as WiFiSafeActivity
        // The field's current value is passed as the fallback, so a missing extra leaves fromGuide
        // unchanged.
        substitute.fromGuide = substitute.intent.getBooleanExtra(
            StringDecoder.decode(""),
            substitute.fromGuide
        )
    }
}
