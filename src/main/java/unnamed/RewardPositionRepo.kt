/*
 * Fetches the reward-video ad position IDs configured for a product and caches them as a string in
 * PrefsStore2 under the SceneAdExt_SP store. fetchRewardPositionsAsync only schedules
 * fetchRewardPositions on ThreadUtils. The synchronous version sends a GET, decrypts the body with
 * EncodeUtils.decryptAesBody and parses it as JSON. Every failure, from a non-200 status to
 * malformed JSON, ends quietly with nothing written, so a previously stored list survives.
 */
package unnamed

import com.cyridor.yun.encode.EncodeUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object RewardPositionRepo {
    fun fetchRewardPositionsAsync(
        productId: String,
        isNewProduct: Boolean
    ) {
        ThreadUtils.execute {
            fetchRewardPositions(productId, isNewProduct)
        }
    }

    /**
     * Blocks the calling thread on network I/O, so on Android it must run off the main thread.
     * prdType is "1" for a new product and "2" otherwise, and positionType is fixed at 6.
     */
    fun fetchRewardPositions(productId: String, isNewProduct: Boolean) {
        val prdType = if (isNewProduct) "1" else "2"
        try {
            val host = NetSeverUtils.getHost()
            val serviceName = "commerce_adp_assist_service"
            val path = "/extra/riskQueryPrdAndTypeList?prdId=$productId&positionType=6&prdType=$prdType"
            val requestUrl = NetSeverUtils.getUrl(host, serviceName, path)
            val urlStr = requestUrl
            val url = URL(urlStr)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.setRequestProperty("Content-Type", "application/json")
            // Waits up to 5 s to connect and 10 s per read; a timeout throws and lands in the
            // catch block below.
            conn.connectTimeout = 5000
            conn.readTimeout = 10000
            conn.connect()
            val responseCode = conn.responseCode
            // Any status other than 200 returns without reading the body or touching the stored
            // list.
            if (responseCode != 200) {
                val errorMessage = "request url:\n$url code:$responseCode"
                return
            }
            val inputStream = conn.inputStream
            val sb = StringBuilder()

            BufferedReader(InputStreamReader(inputStream)).use {
                var line: String?
                while (it.readLine().also { str -> line = str } != null) {
                    sb.append(line)
                }
            }
            val content = sb.toString()
            val transform = EncodeUtils.decryptAesBody(content)
            val responseMessage = "request url:\n$url response:$transform"
            val jsonObject = JSONObject(transform)
            val jsonArray = jsonObject.optJSONArray("data")
            // A missing or empty data array leaves the previously stored string in place rather
            // than clearing it.
            if (jsonArray != null && jsonArray.length() > 0) {
                val positionsMessage = "产品ID：$productId 后台配置的激励视频广告位ID列表：$jsonArray"
                val context = AppBootstrap.getAppContext()
                val store = PrefsStore2(context, "SceneAdExt_SP")
                store.putString("ext_reward_video_ad_position_array", jsonArray.toString())
            }
            conn.disconnect()
        } catch (e: Exception) {
            val failMessage = "queryPrdAndTypeList fail ${e.localizedMessage}"
        }
    }
}
