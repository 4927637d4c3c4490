/*
 * Builds and sends one network request carrying a JSONObject payload and reports the outcome to a
 * Boolean IResponse. The caller's params are nested in a JSON body derived from the base URL, and
 * that body goes into a post map with a proxy-dependent flag. RequestBuilder then packs url,
 * method, tag, map and callback into a request. ApiClient supplies a post or get RequestChain
 * keyed by url plus tag, each map entry is copied onto it, and replies come back through an
 * anonymous IResponse. Successes reach the caller only after NetManager.checkResponse accepts
 * them, while failures pass straight through.
 */
@file:JvmName("RequestSender2")

package unnamed

import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.utils.CommonApp
import com.xm.wifi.net.NetManager
import org.json.JSONException
import org.json.JSONObject

fun sendRequest(
    params: JSONObject,
    response: IResponse<Boolean>,
) {
    val url = DeviceInfo.buildKey(StringDecoder.decode(""),StringDecoder.decode(""), ProxyChecker.isEnabled())
    val requestParams = DeviceInfo.wrap(ApiUrls.getBaseUrl(CommonApp.getInstance().getApplication()))
    try {
        // A JSONException is only printed, and the request still goes out with a body that lacks
        // the caller's params.
        requestParams.put(StringDecoder.decode(""), params)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    var postParams: MutableMap<String, Any> =
        mutableMapOf(StringDecoder.decode("") to 0)
    // The flag becomes 1 when ProxyChecker.isEnabled() is false and 0 when it is true.
    if (!ProxyChecker.isEnabled()) {
        postParams[StringDecoder.decode("")] = 1
    } else {
        postParams[StringDecoder.decode("")] = 0
    }
    postParams[StringDecoder.decode("")] = requestParams
    val builder =
        RequestBuilder.Builder<Any>()
            //设置请求url
            .setUrl(url)
            .setMethod(2)
            .setTag(StringDecoder.decode(""))
            .setParams(postParams)
            .setCallback(response)
    val request = builder.build()
    val netManager = NetManager.getInstance()

    val key = request.url + request.tag
    val requestChain: RequestChain? = if (request.type == 1) {
        ApiClient.post(key)
    } else {
        ApiClient.get(key)
    }
    val params = request.params
    if (params != null) {
        // An empty map returns here without sending, so neither onSuccess nor onFailure of the
        // caller's response ever runs.
        if (MapUtils.isEmpty(params)) {
            return
        }
        for (entry in params.entries) {
            requestChain?.putParam(entry.key, entry.value)
            StringDecoder.decode("") + entry.value
        }
    }
    val callback = request.callback
    // A null chain from ApiClient makes !! throw NullPointerException. Cached requests get a
    // ResultWrapper bound to the application, and all others get an ErrorWrapper.
    requestChain!!.send(
        if (request.isCached) ResultWrapper(CommonApp.getInstance().getApplication()) else ErrorWrapper(),
        object : IResponse<Any?> {
            override fun onSuccess(responseData: Any?) {
                if (netManager.checkResponse(responseData, callback, key)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {

                callback.onFailure(code, msg)
            }
        })
}
