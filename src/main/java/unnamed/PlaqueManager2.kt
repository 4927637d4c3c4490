/*
 * Keeps feature switches as booleans in PrefsStore3, with getters that read them and setters that
 * write them. syncPlaques is the entry point. If isInTimeWindow reports true, it calls back at
 * once. Otherwise it fetches config beans, and a non-empty result goes through applyConfigList,
 * which maps each functionType code to a setter and stores the current time. The callback runs on
 * the time-window, success, empty and failure paths alike. Apart from feature seventeen, applying
 * a config only turns switches on and never clears them.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.bean.TablePlaqueConfigBean
import java.util.Calendar

/**
 * 管理各类功能开关，提供配置同步与状态查询接口。
 */
object PlaqueManager2 {

    /** 仅在 Vivo 设备上生效的开关 */
    @JvmStatic
    val isSplashEnabled: Boolean
        get() = RomUtils.isVivo() && PrefsStore3.getBoolean(StringDecoder.decode(""), false)


    /**
     * Like the other getters here, this returns false when nothing has been stored.
     */
    @JvmStatic
    val isFeatureSevenEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    /**
     * 根据接口返回的配置设置各功能开关
     * @param configs   接口返回的数据
     */
    @JvmStatic
    fun applyConfigList(configs: List<TablePlaqueConfigBean>?) {
        // Starts false, so a null list or one without code 4400 turns feature seventeen off on
        // every apply.
        var featureSeventeenEnabled = false
        if (configs != null) {
            for (config in configs) {
                // Codes not listed are ignored. A repeated code just writes the same true value
                // again.
                when (config.functionType) {
                    1301 -> {
                        applyFunctionType(true, 1301)
                    }

                    1300 -> {
                        applyFunctionType(true, 1300)
                    }

                    1901 -> {
                        setFeatureFive(true)
                    }

                    3500 -> {
                        setFeatureThirteen(true)
                    }

                    3600 -> {
                        setFeatureTwelve(true)
                    }

                    4400 -> {
                        featureSeventeenEnabled = true
                    }

                    3200 -> setFeatureEleven(true)
                    3201 -> setFeatureSixteen(true)
                    3202 -> setFeatureFifteen(true)
                    3204 -> setFeatureEighteen(true)
                }
            }
        }
        // Written once after the loop, so the last decision wins rather than a per-item write.
        setFeatureSeventeen(featureSeventeenEnabled)
        // Stores the time of this apply in milliseconds, even when configs is null or empty.
        PrefsStore3.putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    @JvmStatic
    val isFeatureOneEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)


    @JvmStatic
    val isFeatureTwoEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isFeatureThreeEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isFeatureFourEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)


    /**
     * The parameter is named Boolean, which shadows the type name only inside this method.
     */
    @JvmStatic
    fun setFeatureFive(Boolean: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), Boolean)
    }

    @JvmStatic
    val isFeatureTenEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isFeatureSixEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isFeatureEightEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isFeatureNineEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    val isVivoEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    val isVivoDownedEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)

    fun setFeatureSeventeen(Boolean: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), Boolean)
    }

    fun setFeatureEighteen(Boolean: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), Boolean)
    }


    fun setFeatureThirteen(enabled: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), enabled)
    }

    @JvmStatic
    val isFeatureFourteenEnabled: Boolean
        get() = PrefsStore3.getBoolean(StringDecoder.decode(""), false)


    fun setFeatureTwelve(enabled: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setFeatureEleven(enabled: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setFeatureSixteen(enabled: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), enabled)
    }

    fun setFeatureFifteen(enabled: Boolean) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), enabled)
    }

    /**
     * Always stores the flag. Only when it is true does it also turn on feature two for type 1300
     * or feature one for 1301, so passing false never clears those two.
     */
    @JvmStatic
    fun applyFunctionType(Boolean: Boolean, type: Int) {
        PrefsStore3.putBoolean(StringDecoder.decode(""), Boolean)
        if (Boolean) {
            if (type == 1300) {
                enableFeatureTwo()
            } else if (type == 1301) {
                enableFeatureOne()
            }
        }
    }

    @JvmStatic
    fun enableFeatureOne() {
        PrefsStore3.putBoolean(StringDecoder.decode(""), true)
    }

    @JvmStatic
    fun enableFeatureTwo() {
        PrefsStore3.putBoolean(StringDecoder.decode(""), true)
    }


    fun fetchConfigs(
        listener: IResponse<List<TablePlaqueConfigBean>>
    ) {
        // The listener gets either onSuccess with the parsed list or onFailure with a code and
        // message.
        ApiClient.create(RequestParams2.getPathUrl(StringDecoder.decode("")))
            .request(listener)
    }

    /** 同步插屏广告列表，时间窗口内直接回调 */
    @JvmStatic
    fun syncPlaques(callback: Callback3<Unit>) {
        // When the last sync counts as fresh, the network is skipped and the stored switches are
        // used as they are.
        if (isInTimeWindow()) {
            callback()
            return
        }
        fetchConfigs(object : IResponse<List<TablePlaqueConfigBean>> {
            override fun onSuccess(res: List<TablePlaqueConfigBean>?) {
                // A null or empty list changes no switch and skips the timestamp write done in
                // applyConfigList.
                if (!res.isNullOrEmpty()) {
                    applyConfigList(res)
                }
                callback()
            }

            override fun onFailure(code: String?, msg: String?) {
                // Failures are not reported onward, and the caller continues with the switches
                // already stored.
                callback()
            }
        })
    }

    /** Syncs the switches (see [syncPlaques]), then runs the action. */
    @JvmStatic
    fun runAction(action: Callback3<Unit>) = syncPlaques(action)

    /** 判断当前是否在时间窗口内 */
    fun isInTimeWindow(): Boolean {
        val now = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field, so it is 0 after both midnight and noon. For
        // example, 12:03 gives hour 0 and minute 3, which counts as in the window on Vivo.
        val nowHour = now[Calendar.HOUR]
        val nowMinute = now[Calendar.MINUTE]

        // 快速路径：Vivo 设备且时针为 0、分钟小于 6
        if (RomUtils.isVivo() && nowHour == 0 && nowMinute < 6) {
            val tag = StringDecoder.decode("")
            return true
        }

        // 读取上次同步时间并与当前阈值比较
        val buildTime = PrefsStore3.getLong(StringDecoder.decode(""), 0L)
        val windowEnd = BitmapLoader.getRefreshThreshold(now)
        // A stored time equal to the threshold counts as inside the window.
        if (buildTime < windowEnd) return false

        val msg = StringDecoder.decode("") + buildTime + StringDecoder.decode("")
        return true
    }
}
