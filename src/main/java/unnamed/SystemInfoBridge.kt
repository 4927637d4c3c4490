/*
 * Exposes device, network, app-usage, permission and image-saving operations to JavaScript in a
 * web page hosted by the given activity. Most methods that take a completion handler answer by
 * passing the string form of a JSONObject to its complete method. Slower queries are handed to
 * BackgroundExecutor and run in companion functions that receive the bridge explicitly, which is
 * how they reach the activity. The speed-test fields (the three formatted strings, state and
 * timer) are written by SpeedTester callbacks and read by networkSpeedTest, which starts, polls
 * and stops a test through separate JavaScript calls. The downloading flag lets only one URL-based
 * image download run at a time.
 */
package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calvevan.major.base.utils.CommonApp
import com.xm.module_fake.appdelay.AppDelayViewModel
import com.xm.module_fake.device.vm.FakeDeviceViewModel
import com.xm.module_fake.usage.UsageStatsViewModel
import com.xm.module_fake.usage.bean.AppUsageBean
import com.xm.netstat.NetStatsManager

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import unnamed.JsCompletionHandler as CompletionHandler

/**
 * The activity is used for permission prompts, system services, broadcasts, Glide requests and
 * page navigation, and companion functions read it through the bridge they are given.
 */
class SystemInfoBridge(val activity: FragmentActivity) {
    /**
     * Claimed by compareAndSet in downloadImageInPhoto, then cleared on empty input and in both
     * Glide callbacks, so a request that arrives while a download is in flight only gets a toast.
     */
    private val downloading = AtomicBoolean(false)
    @Volatile
    private var state: Int = 0
    /**
     * Null until the first test, hence the safe calls; each new test stops the previous tester
     * before replacing it.
     */
    private var timer: SpeedTester? = null
    /**
     * These three strings are cleared when a test starts and overwritten by the callbacks;
     * buildResult reports whatever was last written.
     */
    private var downloadSpeed: String = StringDecoder.decode("")
    private var uploadSpeed: String = StringDecoder.decode("")
    private var latency: String = StringDecoder.decode("")

    private companion object {

        // getInt throws if the day count is missing, and the handler is then never completed;
        // otherwise the bean is serialized by fastjson and sent as a string value inside the
        // reply.
        fun queryInstallAppDelay(jsonObject: JSONObject, handler: CompletionHandler) {
            val jsonResult = JSONObject()

            val days = jsonObject.getInt(StringDecoder.decode(""))
            val viewModel = AppDelayViewModel(CommonApp.getInstance().application)
            val bean = viewModel.queryAppDelay(days)

            jsonResult.put(StringDecoder.decode(""), JSON.toJSONString(bean))
            handler.complete(jsonResult.toString())
        }

        // Both values come from a single snapshot, so they describe the same moment, and they are
        // sent as raw byte counts.
        fun queryCurrentNetSpeed(handler: CompletionHandler) {
            val jsonResult = JSONObject()

            val snapshot = NetStatsManager.getSnapshot()
            jsonResult.put(StringDecoder.decode(""), snapshot.mobileTrafficBytes)
            jsonResult.put(StringDecoder.decode(""), snapshot.totalTrafficBytes)

            handler.complete(jsonResult.toString())
        }

        // Runs on BackgroundExecutor after a prompt for the basic permissions; each outcome (empty
        // input, successful write, exception, denial) puts two fields into the result and
        // completes the handler once.
        fun downloadImageToPhoto(
            bridge: SystemInfoBridge,
            jsonObject: JSONObject?,
            handler: CompletionHandler
        ) {
            val result = JSONObject()
            PermissionRequester.requestBasicPermissions(
                bridge.activity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                object : PermissionRequester.PermissionCallback2() {
                    override fun onGranted() {
                        super.onGranted()
                        // A null request yields an empty string and takes the early-return branch
                        // below.
                        val image = jsonObject?.getString(StringDecoder.decode("")) ?: ""
                        if (TextUtils.isEmpty(image)) {
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            handler.complete(result.toString())
                            return
                        }

                        // The name joins a decoded prefix, the current time in milliseconds and a
                        // decoded suffix, so saves made at different milliseconds get distinct
                        // files in the DCIM directory.
                        val dir = PathUtils.getExternalDcimPath()
                        val desFile = File(
                            dir,
                            StringDecoder.decode("") +
                                System.currentTimeMillis() +
                                StringDecoder.decode("")
                        )
                        var os: FileOutputStream? = null
                        try {
                            os = FileOutputStream(desFile)
                            // Only the piece after the first separator (and before any second one)
                            // is Base64-decoded; input without the separator makes base64[1]
                            // throw, and the catch turns that into the failure reply.
                            val base64 = image.split(StringDecoder.decode(""))
                            val decodedString = Base64.decode(base64[1], Base64.DEFAULT)
                            os.write(decodedString)
                            // Broadcasts an Intent whose data is the new file's absolute path
                            // behind a decoded prefix, so receivers of that action learn of the
                            // file.
                            bridge.activity.sendBroadcast(
                                Intent(
                                    StringDecoder.decode(""),
                                    Uri.parse(StringDecoder.decode("") + desFile.absolutePath)
                                )
                            )
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        } catch (e: Exception) {
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        } finally {
                            // Completing in finally covers both the success and exception paths;
                            // os is still null if opening the file failed, hence the safe close.
                            handler.complete(result.toString())
                            os?.close()
                        }
                    }

                    // Denial skips any file work and sends only the two failure fields.
                    override fun onDenied() {
                        super.onDenied()
                        result.put(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        result.put(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        handler.complete(result.toString())
                    }
                })
        }

        // start and end are long timestamps passed straight to NetStatsManager; a null request is
        // answered with an empty string under the result key instead of a serialized list.
        fun queryAppTraffic(
            jsonObject: JSONObject?,
            bridge: SystemInfoBridge,
            handler: CompletionHandler
        ) {
            val result = JSONObject()
            if (jsonObject != null) {
                val start = jsonObject.getLong(StringDecoder.decode(""))
                val end = jsonObject.getLong(StringDecoder.decode(""))
                val data = NetStatsManager.getAppTraffic(bridge.activity, start, end)
                result.put(StringDecoder.decode(""), JSON.toJSONString(data))
            } else {
                result.put(StringDecoder.decode(""), "")
            }
            handler.complete(result.toString())
        }

        // Combines two UsageStatsManager queries over the same window: aggregated stats give
        // foreground time per package, and raw resume and pause events give a start count per
        // package. Each kept package becomes an AppUsageBean with its icon as Base64, and a second
        // pass fills in percentage shares.
        fun queryAppUsage(jsonObject: JSONObject, bridge: SystemInfoBridge, handler: CompletionHandler) {
            val result = JSONObject()
            val start = jsonObject.getLong(StringDecoder.decode(""))
            val end = jsonObject.getLong(StringDecoder.decode(""))
            val data = mutableListOf<AppUsageBean>()

            // Below API 22 the reply holds only the serialized empty list.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                val usageStatsManager =
                    bridge.activity.getSystemService(StringDecoder.decode("")) as UsageStatsManager
                val uStats: Map<String, UsageStats> =
                    usageStatsManager.queryAndAggregateUsageStats(start, end)

                val events = usageStatsManager.queryEvents(start, end)
                // Groups resume and pause events by package, keeping the order in which
                // queryEvents yields them; a fresh Event is needed on each pass because
                // getNextEvent fills the object it is given and the lists keep references to it.
                val eventMap: MutableMap<String, MutableList<UsageEvents.Event>> = hashMapOf()
                while (events.hasNextEvent()) {
                    val event = UsageEvents.Event()
                    events.getNextEvent(event)
                    if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED &&
                        event.eventType != UsageEvents.Event.ACTIVITY_PAUSED
                    ) {
                        continue
                    }
                    // Get-or-create: a new list is made on a package's first event, and putting it
                    // back on later events just stores the same list again.
                    var list = eventMap[event.packageName]
                    if (list == null) {
                        list = mutableListOf()
                    }
                    list.add(event)
                    eventMap[event.packageName] = list
                }

                var totalUsageTime: Long = 0
                var totalStartCount = 0
                // Packages with no resolvable app name, or less than 1000 ms in the foreground,
                // are skipped and count toward neither total.
                for (entry in uStats) {
                    val force = UsageStatsViewModel(CommonApp.getInstance().application)
                    val appName = force.getAppName(bridge.activity, entry.key)
                    if (TextUtils.isEmpty(appName)) {
                        continue
                    }

                    if (entry.value.totalTimeInForeground < 1000) {
                        continue
                    }
                    var startCount = 0

                    // A resume counts as a new start only if it comes more than 500 ms after the last pause
                    val events2: List<UsageEvents.Event>? = eventMap[entry.key]
                    if (events2 != null) {
                        // preStartTime moves only on a pause, so the first resume counts whenever
                        // its timestamp exceeds 500. Example: pause at 10,000, resume at 10,300
                        // gives 300, not counted; a resume at 10,800 gives 800 and is counted.
                        var preStartTime = 0L
                        for (event in events2) {
                            if (event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                                preStartTime = event.timeStamp
                            }
                            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                                if ((event.timeStamp - preStartTime) > 500) {
                                    startCount++
                                }
                            }
                        }
                    }

                    totalUsageTime += entry.value.totalTimeInForeground
                    totalStartCount += startCount

                    // getApplicationIcon throws NameNotFoundException if the package is no longer
                    // installed; the icon is converted with drawableToBase64.
                    val bean = AppUsageBean(
                        entry.key,
                        appName,
                        entry.value.totalTimeInForeground,
                        startCount,
                        0,
                        0,
                        drawableToBase64(
                            bridge.activity.packageManager.getApplicationIcon(
                                entry.key
                            )
                        )
                    )
                    data.add(bean)
                }

                // Example: foreground times 30,000 and 10,000 ms give 75 and 25; toInt truncates,
                // so three equal shares give 33 each. If totalStartCount is 0, every startCount is
                // 0 too, and 0.0/0 is NaN, which toInt turns into 0.
                if (totalUsageTime > 0) {
                    for (bean in data) {
                        bean.usagePercent =
                            ((bean.usageTime.toDouble() / totalUsageTime) * 100).toInt()
                        bean.countPercent =
                            ((bean.startCount.toDouble() / totalStartCount) * 100).toInt()
                    }
                }

                // The reply carries both totals, counted only over kept packages, plus the list
                // serialized by fastjson.
                result.put(StringDecoder.decode(""), totalUsageTime)
                result.put(StringDecoder.decode(""), totalStartCount)
                result.put(StringDecoder.decode(""), JSON.toJSONString(data))
            } else {
                result.put(StringDecoder.decode(""), JSON.toJSONString(data))
            }
            handler.complete(result.toString())
        }

        // Four fields are copied from a single getDeviceInfo call on the activity.
        fun queryDeviceInfo(bridge: SystemInfoBridge, handler: CompletionHandler) {
            val jsonResult = JSONObject()

            val viewModel = FakeDeviceViewModel()
            val info = viewModel.getDeviceInfo(bridge.activity)
            jsonResult.put(StringDecoder.decode(""), info.model)
            jsonResult.put(StringDecoder.decode(""), info.osVersion)
            jsonResult.put(StringDecoder.decode(""), info.brand)
            jsonResult.put(StringDecoder.decode(""), info.sdkVersion)

            handler.complete(jsonResult.toString())
        }

        fun setLatency(bridge: SystemInfoBridge, latency: String?) {
            if (latency != null) {
                val format = NumberFormatter.format(latency.toDouble(), 0)
                bridge.latency = format
            }
        }

        // When Wi-Fi is connected, the RSSI from the current connection info is sent; otherwise -1
        // is sent. Either number is first turned into a string by fastjson, so the value is text,
        // not a JSON number.
        fun queryWifiRssi(handler: CompletionHandler) {
            val result = JSONObject()
            val application = CommonApp.getInstance().application
            if (WifiHelper.isConnected(application)) {
                val wifiManager = application.applicationContext.getSystemService(StringDecoder.decode("")) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                val rssi = wifiInfo.rssi
                result.put(StringDecoder.decode(""), JSON.toJSONString(rssi))
            } else {
                result.put(StringDecoder.decode(""), JSON.toJSONString(-1))
            }
            handler.complete(result.toString())
        }

        // A null request is answered with 0 bytes instead of throwing.
        fun queryMobileTraffic(
            jsonObject: JSONObject?,
            bridge: SystemInfoBridge,
            handler: CompletionHandler
        ) {
            val result = JSONObject()
            if (jsonObject != null) {
                val start = jsonObject.getLong(StringDecoder.decode(""))
                val end = jsonObject.getLong(StringDecoder.decode(""))
                val bytes = NetStatsManager.getMobileTraffic(bridge.activity, start, end)
                result.put(StringDecoder.decode(""), bytes)
            } else {
                result.put(StringDecoder.decode(""), 0)
            }
            handler.complete(result.toString())
        }
    }

    /**
     * needSpeed tells the caller whether the figures are final; the strings go out exactly as the
     * callbacks last formatted them.
     */
    private fun buildResult(needSpeed: Boolean): String {
        val result = JSONObject()
        result.put(StringDecoder.decode(""), downloadSpeed)
        result.put(StringDecoder.decode(""), uploadSpeed)
        result.put(StringDecoder.decode(""), latency)
        result.put(StringDecoder.decode(""), needSpeed)
        return result.toString()
    }

    /**
     * Glide fetches the image into a cached file, and submit starts the request without a view.
     * Both callbacks clear downloading first so the next request can proceed, and both return
     * false so Glide goes on with its default handling.
     */
    private fun loadImage(image: String) {
        Glide.with(activity)
            .asFile()
            .load(image)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    // A null resource becomes an empty path and is reported by a toast instead of
                    // being copied.
                    val path = resource?.absolutePath ?: ""
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        saveImageToGallery(path)
                    }
                    return false
                }
            }).submit()
    }

    /**
     * Copies the cached file into DCIM under a timestamped name; the broadcast is sent only if the
     * copy succeeds, and either outcome is shown as a toast.
     */
    private fun saveImageToGallery(srcPath: String) {
        val imagePath = PathUtils.getExternalDcimPath()
        val desFile = File(
            imagePath,
            StringDecoder.decode("") +
                System.currentTimeMillis() +
                StringDecoder.decode("")
        )
        if (FileUtils.copy(srcPath, desFile.absolutePath)) {
            activity.sendBroadcast(
                Intent(
                    StringDecoder.decode(""),
                    Uri.parse(StringDecoder.decode("") + desFile.absolutePath)
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * Clears the previous figures and stops any earlier tester before building a new one, so stale
     * values from an earlier test are not reported while this one runs.
     */
    private fun startSpeedTest() {
        downloadSpeed = StringDecoder.decode("")
        uploadSpeed = StringDecoder.decode("")
        latency = StringDecoder.decode("")
        timer?.stop()
        timer = SpeedTester.Builder()
            .setLatencyListener(object : SpeedTester.LatencyListener {
                // Latency goes through the companion setLatency, which takes the bridge as an
                // argument.
                override fun onResult(latency: String?) {
                    setLatency(this@SystemInfoBridge, latency)
                }
            })
            .setListener(object : SpeedTester.Callback {
                override fun onStart() {
                }

                // Progress values overwrite the same fields as the final ones, so a poll during a
                // test sees live figures.
                override fun onProgress(download: Long, upload: Long) {
                    downloadSpeed = ByteSizeFormatter.format(download)

                    uploadSpeed = ByteSizeFormatter.format(upload)
                }

                // state is set to 2 before the final figures are formatted.
                override fun onFinish(download: Long, upload: Long) {
                    state = 2
                    downloadSpeed = ByteSizeFormatter.format(download)

                    uploadSpeed = ByteSizeFormatter.format(upload)
                }

            })
            .setInterval(100)
            .setTimeout(2000)
            .build()
        // state becomes 1 before start, so a poll that follows immediately reports the test as
        // unfinished.
        state = 1
        timer?.start()
    }

    /**
     * Checks the default permission set without prompting and replies with the boolean result.
     */
    @JavascriptInterface
    fun checkHasLocationPermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val result = JSONObject()
        result.put(
            StringDecoder.decode(""),
            PermissionRequester.hasAllPermissions(
                activity,
                PermissionRequester.getDefaultPermissions()
            )
        )
        handle.complete(result.toString())
    }

    /**
     * Reports whether usage access is granted; it does not prompt for it.
     */
    @JavascriptInterface
    fun checkHasUsagePermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val json = JSONObject()
        val rst = NetStatsManager.hasUsageAccess(activity)
        json.put(StringDecoder.decode(""), rst)
        handle.complete(json.toString())
    }

    /**
     * Sends no reply, so outcomes reach the user only through toasts. On grant, the flag is
     * claimed; optString gives an empty string for a missing key, and an image not starting with
     * the decoded prefix has that prefix added before loading.
     */
    @JavascriptInterface
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        PermissionRequester.requestBasicPermissions(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            object : PermissionRequester.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    if (downloading.compareAndSet(false, true)) {
                        val image = jsonObject?.optString(StringDecoder.decode("")) ?: ""
                        if (TextUtils.isEmpty(image)) {
                            downloading.set(false)
                            ToastUtils.showLong(StringDecoder.decode(""))
                        } else {
                            if (image.startsWith(StringDecoder.decode(""))) {
                                loadImage(image)
                            } else {
                                loadImage(StringDecoder.decode("") + image)
                            }
                        }
                    } else {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }
                }
            })
    }

    /**
     * The Base64 decode and the file write run on BackgroundExecutor, and the handler is completed
     * by downloadImageToPhoto.
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject?, handle: CompletionHandler) {
        val bridge = this@SystemInfoBridge
        val handler = handle
        BackgroundExecutor.execute {
            downloadImageToPhoto(
                bridge,
                jsonObject,
                handler
            )
        }
    }

    /**
     * Runs queryAppTraffic on BackgroundExecutor, which also handles a null request.
     */
    @JavascriptInterface
    fun getAppTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler) {
        val bridge = this@SystemInfoBridge
        val handler = handle
        BackgroundExecutor.execute {
            queryAppTraffic(
                jsonObject,
                bridge,
                handler
            )
        }
    }

    /**
     * The usage query and icon conversion run on BackgroundExecutor; a missing start or end makes
     * getLong throw there.
     */
    @JavascriptInterface
    fun getAppUsageData(jsonObject: JSONObject, handle: CompletionHandler) {
        val bridge = this@SystemInfoBridge
        val handler = handle
        BackgroundExecutor.execute {
            queryAppUsage(
                jsonObject,
                bridge,
                handler
            )
        }
    }

    /**
     * The snapshot is read on BackgroundExecutor.
     */
    @JavascriptInterface
    fun getCurrentNetSpeed(jsonObject: JSONObject, handle: CompletionHandler) {
        val handler = handle
        BackgroundExecutor.execute { queryCurrentNetSpeed(handler) }
    }

    /**
     * The RSSI lookup runs on BackgroundExecutor.
     */
    @JavascriptInterface
    fun getCurrentWiFiSignal(jsonObject: JSONObject, handle: CompletionHandler) {
        val handler = handle
        BackgroundExecutor.execute { queryWifiRssi(handler) }
    }

    /**
     * Device info is gathered on BackgroundExecutor.
     */
    @JavascriptInterface
    fun getDeviceInfo(jsonObject: JSONObject, handle: CompletionHandler) {
        val bridge = this@SystemInfoBridge
        val handler = handle
        BackgroundExecutor.execute {
            queryDeviceInfo(
                bridge,
                handler
            )
        }
    }

    /**
     * jsonObject is passed on so that the day count is read on the background thread.
     */
    @JavascriptInterface
    fun getInstallAppDelay(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        val handler = handle
        BackgroundExecutor.execute { queryInstallAppDelay(jsonObject, handler) }
    }

    /**
     * Runs queryMobileTraffic on BackgroundExecutor, which answers a null request with 0.
     */
    @JavascriptInterface
    fun getMobileTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler) {
        val bridge = this@SystemInfoBridge
        val handler = handle
        BackgroundExecutor.execute {
            queryMobileTraffic(
                jsonObject,
                bridge,
                handler
            )
        }
    }

    /**
     * Runs on the calling thread; a stored 0 is reported as -1, so a day limit of 0 is sent as -1
     * and 500 is sent as 500.
     */
    @JavascriptInterface
    fun getMobileTrafficLimit(jsonObject: JSONObject, handle: CompletionHandler) {
        val jsonResult = JSONObject()

        val day = TrafficLimitStore.getDayTrafficLimit(activity)
        val month = TrafficLimitStore.getMonthTrafficLimit(activity)

        jsonResult.put(StringDecoder.decode(""), if (day == 0L) -1L else day)
        jsonResult.put(StringDecoder.decode(""), if (month == 0L) -1L else month)

        handle.complete(jsonResult.toString())
    }

    /**
     * Any exception from WifiHelper is caught and replaced by a decoded fallback value, so the
     * handler is still completed.
     */
    @JavascriptInterface
    fun getWiFiName(jsonObject: JSONObject?, handler: CompletionHandler) {
        val result = JSONObject()
        try {
            val wifiName = WifiHelper.getWifiName(activity)
            result.put(StringDecoder.decode(""), wifiName)
        } catch (t: Exception) {
            result.put(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        handler.complete(result.toString())
    }

    /**
     * Answers on the calling thread with the same connectivity check that queryWifiRssi uses.
     */
    @JavascriptInterface
    fun isWifiConnected(jsonObject: JSONObject, handle: CompletionHandler) {
        val json = JSONObject()
        val rst = WifiHelper.isConnected(activity)
        json.put(StringDecoder.decode(""), rst)
        handle.complete(json.toString())
    }

    /**
     * The type string selects one of three actions: start (reply at once with the cleared figures
     * and needSpeed false), poll (needSpeed true only once state is 2) or stop (stop the tester
     * and reply with needSpeed true). An unmatched type leaves the handler uncompleted. A missing
     * type key makes getString throw.
     */
    @JavascriptInterface
    fun networkSpeedTest(jsonObject: JSONObject, handle: CompletionHandler) {
        val type = jsonObject.getString(StringDecoder.decode(""))
        when (type) {
            StringDecoder.decode("") -> {
                startSpeedTest()
                handle.complete(buildResult(false))
            }
            StringDecoder.decode("") -> {
                if (state == 2) {
                    handle.complete(buildResult(true))
                } else {
                    handle.complete(buildResult(false))
                }
            }
            StringDecoder.decode("") -> {
                // Stopping does not change state or the figures, so the reply carries the last
                // values written.
                timer?.stop()
                handle.complete(buildResult(true))
            }
            else -> {

            }
        }
    }

    /**
     * Only navigation happens here; jsonObject is not read.
     */
    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        PageNavigator.openAboutPage()
    }

    /**
     * Opens the policy page for the activity and sends no reply.
     */
    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject?, handler: CompletionHandler?) {
        PolicyPageLauncher.openPolicyPage(activity)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        PageNavigator.openPrivacySecurityPage(activity)
    }

    /**
     * Opens the agreement page for the activity and sends no reply.
     */
    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject?, handler: CompletionHandler?) {
        PolicyPageLauncher.openAgreementPage(activity)
    }

    /**
     * Both values are read before either is stored, so a missing month key throws before anything
     * is written and both stored limits stay unchanged.
     */
    @JavascriptInterface
    fun recordMobileTrafficLimit(jsonObject: JSONObject) {
        val day = jsonObject.getLong(StringDecoder.decode(""))
        val month = jsonObject.getLong(StringDecoder.decode(""))

        TrafficLimitStore.setDayTrafficLimit(activity, day)
        TrafficLimitStore.setMonthTrafficLimit(activity, month)
    }

    /**
     * No reply is sent here; the empty result and handle are only passed on to
     * PermissionResultCallback.
     */
    @JavascriptInterface
    fun requestLocationPermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val result = JSONObject()
        PermissionRequester.requestExtraPermissions(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            PermissionResultCallback(result, handle)
        )
    }

    /**
     * Starts the usage-access request and sends no reply, so the page must call
     * checkHasUsagePermission to learn the outcome.
     */
    @JavascriptInterface
    fun requestUsagePermission(jsonObject: JSONObject) {
        NetStatsManager.requestUsageAccess()
    }

    /**
     * Opens the feedback page for the activity with a decoded argument.
     */
    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        PageNavigator.openFeedback(activity, StringDecoder.decode(""))
    }

}
