/*
 * Reports through a callback whether a stored conversion flag is set, asking the server only while
 * that flag is false. isConverted and setConverted read and write one boolean preference.
 * checkConversion reads it first, and when the request succeeds it stores the returned value
 * before calling back, so a later call that finds true skips the request.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.bean.TransformBean

object ConversionChecker {

    /**
     * 检查是否已转化，结果通过回调返回
     */
    @JvmStatic
    fun checkConversion(callback: Function1<Boolean, Unit?>) {
        val converted = isConverted()
        if (!converted) {
            ApiClient.create(ApiUrls.getHostUrl(StringDecoder.decode("")))
                .send(object : IResponse<TransformBean> {
                    override fun onSuccess(data: TransformBean?) {
                        if (data != null) {

                            setConverted(data.isConversion)
                            callback.invoke(data.isConversion)
                        } else {
                            // Null data and failures report false without writing the stored flag,
                            // so the next call asks the server again.
                            callback.invoke(false)
                        }
                    }

                    override fun onFailure(statusCode: String, msg: String) {
                        callback.invoke(false)
                    }
                })
        } else {
            callback.invoke(converted)
        }
    }

    fun isConverted(): Boolean {
        return PreferenceStore.getBoolean(StringDecoder.decode(""), false)
    }

    fun setConverted(converted: Boolean) {
        PreferenceStore.putBoolean(StringDecoder.decode(""), converted)
    }
}
