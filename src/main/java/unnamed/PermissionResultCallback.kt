package unnamed

import org.json.JSONObject

/** Answers a page's permission request: whether the permission was granted, under "granted" in [result]. */
class PermissionResultCallback(
    private val result: JSONObject,
    private val handler: JsCompletionHandler
) : PermissionRequester.PermissionCallback2() {

    override fun onGranted() {
        super.onGranted()
        result.put("granted", true)
        handler.complete(result.toString())
    }

    override fun onDenied() {
        super.onDenied()
        result.put("granted", false)
        handler.complete(result.toString())
    }
}
