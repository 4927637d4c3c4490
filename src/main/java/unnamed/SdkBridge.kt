/*
 * Abstract SdkApplication that implements SdkApi by forwarding each call to a static helper. SDK
 * setup goes to SdkCore with a config from buildAppConfig. Push and notice setup go to
 * PushSwitches and NoticeSwitches, and most other calls go to FiveServiceImpl. Nullable arguments
 * are passed on as received, with no checks here.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.noah.tool.launch.FiveServiceImpl
import com.noah.tool.launch.PushServiceImpl

abstract class SdkBridge : SdkApplication(), SdkApi {

    override fun initSdk(
        application: Application?,
        isDebug: Boolean
    ) {
        // buildAppConfig runs first, with the same possibly null application, and its result is
        // handed to SdkCore.initialize.
        SdkCore.initialize(
            application,
            isDebug,
            buildAppConfig(application)
        )
    }

    override fun preload(context: Context?) {
        FiveServiceImpl.preload(context)
    }

    override fun checkState(
        context: Context?,
        response: IResponse<Boolean>?
    ) {
        FiveServiceImpl.checkState(context, response)
    }

    override fun reportEvent(
        context: Context?,
        enabled: Boolean,
        eventData: String?,
        eventValue: Boolean,
        response: IResponse<Any>?,
    ) {
        // All five arguments are forwarded unchanged and in the same order.
        FiveServiceImpl.reportEvent(context, enabled, eventData, eventValue, response)
    }

    override fun warmUp() {
        FiveServiceImpl.warmUp()
    }

    override fun initPush(application: Application?, enabled: Boolean) {
        PushSwitches.initialize(application, enabled)

    }

    override fun initNotice(application: Application?) {
        NoticeSwitches.initialize(application)

    }

    override fun fetchInfo(response: IResponse<JSONObject>?) {
        FiveServiceImpl.fetchInfo(response)
    }

    override fun queryStatus(response: IResponse<Boolean>?) {
        FiveServiceImpl.queryStatus(response)
    }

    override fun release() {
        FiveServiceImpl.release()
    }

    override fun onAppCreate(application: Application?) {
        PushSwitches.onAppCreate(application)
    }

    override fun onAppStart(application: Application?) {
        // The push service is started only after PushSwitches has handled the start hook.
        PushSwitches.onAppStart(application)
        PushServiceImpl.start()
    }
}
