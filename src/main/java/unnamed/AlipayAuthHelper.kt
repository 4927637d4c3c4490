/*
 * Runs an Alipay authorization in two server round trips and reports outcomes through one
 * ErrorInfo callback. authorize checks for an installed client, then asks the server for an order
 * string. It passes that string to the SDK's AuthTask and, when the status and result code match,
 * sends the returned auth code to a second endpoint. Codes are -1 for a missing client, -2 for
 * server or empty-reply failures, 0 for success, and otherwise the SDK's own status.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.auth.bean.AuthResult
import com.blizzard.tool.network.response.IResponse

object AlipayAuthHelper {

    /**
     * Decoded once, when the object is first initialized, and exposed to Java callers as a static
     * field.
     */
    @JvmField
    val TEXT = StringDecoder.decode(StringCipher.AES_EMPTY)

    /**
     * 发起授权的入口方法
     */
    fun authorize(
        bizParamListStr: String,
        callback: Function1<in ErrorInfo, Unit>
    ) {
        val context = Utils.getApp()
        // With no client, a toast is shown and code -1 is returned before any network call.
        if (!isAlipayInstalled(context)) {

            ToastUtils.showShort(StringDecoder.decode(StringCipher.AES_9EEE349834DF7DACAFC80))
            callback.invoke(ErrorInfo(-1, StringDecoder.decode(StringCipher.AES_47CB999BDDEB5BE5BDAE3)))
            return
        }

        // Built before the request, so it binds whichever activity is on top now, not when the
        // reply arrives.
        val authTask = AuthTask(ActivityUtils.getTopActivity())

        //请求获取auth参数
        ApiClient.request(RequestParams2.getPathUrl(StringDecoder.decode(ApiCmd.CMD_823C3B71F01B0D24CA5AA18)))
            .enqueue(object : IResponse<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    // A null body gets the same code -2 and message as a missing order string.
                    if (data == null) {
                        LoadingHelper.dismiss()
                        callback.invoke(ErrorInfo(-2, StringDecoder.decode(StringCipher.AES_8EC5F75C87E2163F56E6F)))
                        return
                    }

                    // fastjson's getString yields null for an absent key, which then falls to the
                    // else branch below.
                    val orderString = data.getString(StringDecoder.decode(StringCipher.AES_9817C7B3232ED791890CA))

                    LoadingHelper.dismiss()

                    if (!orderString.isNullOrEmpty()) {

                        // The SDK call, and so any later callback, happens only if this block is
                        // invoked.
                        BackgroundExecutor.isGuideMode {

                            performAlipayAuth(authTask, orderString, callback)
                        }
                    } else {

                        callback.invoke(ErrorInfo(-2, StringDecoder.decode(StringCipher.AES_8EC5F75C87E2163F56E6F)))
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String) {

                    LoadingHelper.dismiss()
                    // A null errorCode is concatenated as the text "null".
                    callback.invoke(ErrorInfo(
                        -2, StringDecoder.decode(StringCipher.AES_AB1076889378758BAE7D1) + errorMsg + StringDecoder.decode(StringCipher.AES_535013B5EFBECFEABDCDD) + errorCode + StringDecoder.decode(StringCipher.AES_ED5EBAB5C6CCB96D4E1D4)
                    ))
                }
            })
    }

    /**
     * 执行支付宝授权
     */
    private fun performAlipayAuth(
        authTask: AuthTask,
        orderString: String,
        callback: Function1<in ErrorInfo, Unit>
    ) {
        // The SDK's result is wrapped in AuthResult, whose status and code decide the branch
        // below.
        val result = authTask.authV2(orderString, true)
        val authResult = AuthResult(result, true)
        // Both fields must match fixed values for the auth code to be forwarded; otherwise the
        // status becomes the numeric code and the whole result the message.
        if (TextUtils.equals(authResult.resultStatus, StringDecoder.decode(StringCipher.AES_8511BBE3DA007FC31A7A3)) &&
            TextUtils.equals(authResult.resultCode, StringDecoder.decode(StringCipher.AES_CA88015BD5C6B023ED519))) {


            requestAuthInfo(authResult.authCode, callback = callback)


        } else {
            callback.invoke(
                ErrorInfo(
                    authResult.resultStatus.toInt(),
                    authResult.toString()
                )
            )
        }
    }

    /**
     * 请求授权信息
     */
    private fun requestAuthInfo(authCode: String, callback: Function1<in ErrorInfo, Unit>) {
        // Sends the auth code as the only parameter; the reply body is not read.
        ApiClient.request(RequestParams2.getPathUrl(StringDecoder.decode(ApiCmd.CMD_A08CC25CE7A7395D2190BE9)))
            .addParam(StringDecoder.decode(StringCipher.AES_60E6E4075A9990415C010), authCode)
            .enqueue(object : IResponse<Any> {
                override fun onSuccess(data: Any?) {

                    LoadingHelper.dismiss()
                    StringDecoder.decode(StringCipher.AES_BC16B02E6B55544B7B131)
                    callback.invoke(ErrorInfo(0, StringDecoder.decode(StringCipher.AES_FED2E48757446A6BB11EE) + authCode + StringDecoder.decode(StringCipher.AES_801345905667959CAAE42)))
                }

                override fun onFailure(errorCode: String?, errorMsg: String) {

                    LoadingHelper.dismiss()
                    StringDecoder.decode(StringCipher.AES_0362FDB93F2AF7AF8D0DC)
                    // The failure message carries errorMsg and the auth code, but not errorCode.
                    callback.invoke(ErrorInfo(
                        -2,
                        StringDecoder.decode(StringCipher.AES_BB28E001A95A65684525F) + errorMsg + StringDecoder.decode(StringCipher.AES_D0428A7A51422C11A43CE) + authCode + StringDecoder.decode(StringCipher.AES_6E6634F134CAF6C1E94B2)
                    ))
                }
            })
    }

    /**
     * 检测支付宝客户端是否安装
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val url = StringDecoder.decode(StringCipher.AES_DE93A01FC9260E808F8ED)
        val uri = Uri.parse(url)
        // The client counts as installed when the package manager resolves any activity for this
        // fixed action and URI.
        val intent = Intent(StringDecoder.decode(StringCipher.AES_005EAA0FEA75DFE7039F5), uri)

        return intent.resolveActivity(context.packageManager) != null
    }
}
