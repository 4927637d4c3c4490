/*
 * Gathers the app's identifiers into one SdkConfig, turns them into a Session through a chained
 * builder, and stores that Session in SessionHolder during initSdk. The other entry points forward
 * single calls to separate holders: a debug switch, readiness and version queries, lifecycle
 * listeners, event reporting and service setup. createDefaultSession reads back from the same
 * SessionHolder that initSdk fills.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * Session构建与SDK初始化协调:
 * - 参数绑定与Builder链构造
 */
object SdkBootstrap {

    /**
     * Two debug-related flags are separate: isDebugMode drives setLogEnabled, while debug feeds
     * the inverted setDebug value.
     */
    data class SdkConfig(
        val productId: String,
        val isDebugMode: Boolean,
        val defaultChannel: String,
        val buglyAppId: String,
        val umengAppKey: String,
        val saServerUrl: String,
        val saServerUrlTest: String,
        val xmAppId: String,
        val xmAppKey: String,
        val appIconId: Int,
        val wxAppId: String,
        val wxAppSecret: String,
        val oppoAppKey: String,
        val oppoAppSecret: String,
        val meizuAppId: String,
        val meizuAppKey: String,
        val debug: Boolean,
        val hwAppId: String,
        val originalLaunchCls: Class<*>,
        val newLaunchCls: Class<*>
    )

    interface SdkCallback : BaseCallback

    @JvmStatic
    fun createSession(ctx: Context, config: SdkConfig, callback: SdkCallback): Session {
        // Each config field goes to one builder setter, but productId is used three times: as
        // product id, as product key, and inside the prefix, which always ends with productId plus
        // an underscore (productId "abc" gives a prefix ending in "abc_").
        return Session.Builder()
            .setProductId(config.productId)
            .setLogEnabled(config.isDebugMode)
            .setDefaultChannel(config.defaultChannel)
            .setBuglyAppId(config.buglyAppId)
            .setUmengAppKey(config.umengAppKey)
            .setProductPrefix(StringDecoder.decode("") + config.productId + "_")
            .setProductKey(config.productId)
            .setSaServerUrl(config.saServerUrl)
            .setSaServerUrlTest(config.saServerUrlTest)
            .setXmAppId(config.xmAppId)
            .setXmAppKey(config.xmAppKey)
            .setAppIconId(config.appIconId)
            .setWxAppId(config.wxAppId)
            .setWxAppSecret(config.wxAppSecret)
            .setOppoAppKey(config.oppoAppKey)
            .setOppoAppSecret(config.oppoAppSecret)
            .setMeizuAppId(config.meizuAppId)
            .setMeizuAppKey(config.meizuAppKey)
            .setVerbose(true)
            .setSecure(true)
            // 1 when the debug flag is off, 0 when it is on
            .setDebug(if (!config.debug) 1 else 0)
            .setHwAppId(config.hwAppId)
            .setPushToken(StringDecoder.decode(""))
            .setCpId(StringDecoder.decode(""))
            .setOriginalLaunchCls(config.originalLaunchCls)
            .setNewLaunchCls(config.newLaunchCls)
            .setChannelMatched(ApkChannel.getChannel(ctx) == StringDecoder.decode(""))
            .setCode(49)
            .setGuideMode(StringDecoder.decode(""))
            .setRetry(true)
            .setSdkCallback(callback)
            .build()
    }

    @JvmStatic
    fun initSdk(application: Application, config: SdkConfig, callback: SdkCallback) {
        // The Application is passed as the Context, so the channel lookup in createSession uses
        // the application context.
        SessionHolder.init(application, createSession(application, config, callback))
    }

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        // Only ConfigSwitch changes here; a Session that is already built keeps the logging and
        // debug values it was given.
        ConfigSwitch.setEnabled(enabled)
    }

    @JvmStatic
    fun isReady(): Boolean = SdkStatus.isReady()

    @JvmStatic
    fun getVersionName(): String = SdkStatus.getVersionName()

    @JvmStatic
    fun registerConfig(listener: ActivityLifecycleHub.ActivityLifecycleListener) {
        ActivityLifecycleHub.addListener(listener)
    }

    /**
     * Builds nothing new; it returns the Session stored in SessionHolder.
     */
    @JvmStatic
    fun createDefaultSession(): Session =
        SessionHolder.getSession()

    @JvmStatic
    fun reportEvent(eventName: String) {
        // The event name goes straight to ApiUrls.putSession with no other handling.
        ApiUrls.putSession(eventName)
    }

    @JvmStatic
    fun initServices(context: Context) {
        ScreenUtils2.initIfNeeded(context)
    }
}
