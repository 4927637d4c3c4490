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
import com.bumptech.glide.Glide as ImageRequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as ResourceTarget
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
import unnamed.StringDecoder as u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83

class SystemInfoBridge(val activity: FragmentActivity) {
    private val downloading = AtomicBoolean(false)
    @Volatile
    private var state: Int = 0
    private var timer: SpeedTester? = null
    private var downloadSpeed: String = u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
    private var uploadSpeed: String = u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
    private var latency: String = u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")

    private companion object {

        fun queryInstallAppDelay(jsonObject: JSONObject, handler: CompletionHandler) {
            val jsonResult = JSONObject()

            val days = jsonObject.getInt(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
            val viewModel = AppDelayViewModel(CommonApp.getInstance().application)
            val bean = viewModel.queryAppDelay(days)

            jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), JSON.toJSONString(bean))
            handler.complete(jsonResult.toString())
        }

        fun queryCurrentNetSpeed(handler: CompletionHandler) {
            val jsonResult = JSONObject()

            val snapshot = NetStatsManager.getSnapshot()
            jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), snapshot.mobileTrafficBytes)
            jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), snapshot.totalTrafficBytes)

            handler.complete(jsonResult.toString())
        }

        fun downloadImageToPhoto(
            bridge: SystemInfoBridge,
            jsonObject: JSONObject?,
            handler: CompletionHandler
        ) {
            val result = JSONObject()
            PermissionRequester.requestBasicPermissions(
                bridge.activity,
                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                object : PermissionRequester.PermissionCallback2() {
                    override fun onGranted() {
                        super.onGranted()
                        val image = jsonObject?.getString(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")) ?: ""
                        if (TextUtils.isEmpty(image)) {
                            result.put(
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                            )
                            result.put(
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                            )
                            handler.complete(result.toString())
                            return
                        }

                        val dir = PathUtils.getExternalDcimPath()
                        val desFile = File(
                            dir,
                            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") +
                                System.currentTimeMillis() +
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                        )
                        val os = FileOutputStream(desFile)
                        try {
                            val base64 = image.split(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                            val decodedString = Base64.decode(base64[1], Base64.DEFAULT)
                            os.write(decodedString)
                            bridge.activity.sendBroadcast(
                                Intent(
                                    u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                                    Uri.parse(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") + desFile.absolutePath)
                                )
                            )
                            result.put(
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                            )
                            result.put(
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                            )
                        } catch (e: Exception) {
                            result.put(
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                            )
                            result.put(
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                            )
                        } finally {
                            handler.complete(result.toString())
                            os.close()
                        }
                    }

                    override fun onDenied() {
                        super.onDenied()
                        result.put(
                            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                        )
                        result.put(
                            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
                        )
                        handler.complete(result.toString())
                    }
                })
        }

        fun queryAppTraffic(
            jsonObject: JSONObject?,
            bridge: SystemInfoBridge,
            handler: CompletionHandler
        ) {
            val result = JSONObject()
            if (jsonObject != null) {
                val start = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                val end = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                val data = NetStatsManager.getAppTraffic(bridge.activity, start, end)
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), JSON.toJSONString(data))
            } else {
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), "")
            }
            handler.complete(result.toString())
        }

        fun queryAppUsage(jsonObject: JSONObject, bridge: SystemInfoBridge, handler: CompletionHandler) {
            val result = JSONObject()
            val start = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
            val end = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
            val data = mutableListOf<AppUsageBean>()

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                val usageStatsManager =
                    bridge.activity.getSystemService(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")) as UsageStatsManager
                val uStats: Map<String, UsageStats> =
                    usageStatsManager.queryAndAggregateUsageStats(start, end)

                val events = usageStatsManager.queryEvents(start, end)
                val eventMap: MutableMap<String, MutableList<UsageEvents.Event>> = hashMapOf()
                while (events.hasNextEvent()) {
                    val event = UsageEvents.Event()
                    events.getNextEvent(event)
                    if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED &&
                        event.eventType != UsageEvents.Event.ACTIVITY_PAUSED
                    ) {
                        continue
                    }
                    var list = eventMap[event.packageName]
                    if (list == null) {
                        list = mutableListOf()
                    }
                    list.add(event)
                    eventMap[event.packageName] = list
                }

                var totalUsageTime: Long = 0
                var totalStartCount = 0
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

                if (totalUsageTime > 0) {
                    for (bean in data) {
                        bean.usagePercent =
                            ((bean.usageTime.toDouble() / totalUsageTime) * 100).toInt()
                        bean.countPercent =
                            ((bean.startCount.toDouble() / totalStartCount) * 100).toInt()
                    }
                }

                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), totalUsageTime)
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), totalStartCount)
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), JSON.toJSONString(data))
            } else {
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), JSON.toJSONString(data))
            }
            handler.complete(result.toString())
        }

        fun queryDeviceInfo(bridge: SystemInfoBridge, handler: CompletionHandler) {
            val jsonResult = JSONObject()

            val viewModel = FakeDeviceViewModel()
            val info = viewModel.getDeviceInfo(bridge.activity)
            jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), info.model)
            jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), info.osVersion)
            jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), info.brand)
            jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), info.sdkVersion)

            handler.complete(jsonResult.toString())
        }

        fun setLatency(bridge: SystemInfoBridge, latency: String?) {
            if (latency != null) {
                val format = NumberFormatter.format(latency.toDouble(), 0)
                bridge.latency = format
            }
        }

        fun queryWifiRssi(handler: CompletionHandler) {
            val result = JSONObject()
            val application = CommonApp.getInstance().application
            if (WifiHelper.isConnected(application)) {
                val wifiManager = application.applicationContext.getSystemService(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                val rssi = wifiInfo.rssi
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), JSON.toJSONString(rssi))
            } else {
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), JSON.toJSONString(-1))
            }
            handler.complete(result.toString())
        }

        fun queryMobileTraffic(
            jsonObject: JSONObject?,
            bridge: SystemInfoBridge,
            handler: CompletionHandler
        ) {
            val result = JSONObject()
            if (jsonObject != null) {
                val start = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                val end = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                val bytes = NetStatsManager.getMobileTraffic(bridge.activity, start, end)
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), bytes)
            } else {
                result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), 0)
            }
            handler.complete(result.toString())
        }
    }

    private fun buildResult(needSpeed: Boolean): String {
        val result = JSONObject()
        result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), downloadSpeed)
        result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), uploadSpeed)
        result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), latency)
        result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), needSpeed)
        return result.toString()
    }

    private fun loadImage(image: String) {
        ImageRequestManager.with(activity)
            .asFile()
            .load(image)
            .listener(object : ImageLoadListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ResourceTarget<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    ToastUtils.showLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: ResourceTarget<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    val path = resource?.absolutePath ?: ""
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                    } else {
                        saveImageToGallery(path)
                    }
                    return false
                }
            }).submit()
    }

    private fun saveImageToGallery(srcPath: String) {
        val imagePath = PathUtils.getExternalDcimPath()
        val desFile = File(
            imagePath,
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") +
                System.currentTimeMillis() +
                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
        )
        if (FileUtils.copy(srcPath, desFile.absolutePath)) {
            activity.sendBroadcast(
                Intent(
                    u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                    Uri.parse(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") + desFile.absolutePath)
                )
            )
            ToastUtils.showShort(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
        } else {
            ToastUtils.showShort(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
        }
    }

    private fun startSpeedTest() {
        downloadSpeed = u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
        uploadSpeed = u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
        latency = u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
        timer?.stop()
        timer = SpeedTester.Builder()
            .setLatencyListener(object : SpeedTester.LatencyListener {
                override fun onResult(latency: String?) {
                    setLatency(this@SystemInfoBridge, latency)
                }
            })
            .setListener(object : SpeedTester.SpeedListener {
                override fun onStart() {
                }

                override fun onResult(download: Long, upload: Long) {
                    downloadSpeed = ByteSizeFormatter.format(download)

                    uploadSpeed = ByteSizeFormatter.format(upload)
                }

                override fun onFailure(download: Long, upload: Long) {
                    state = 2
                    downloadSpeed = ByteSizeFormatter.format(download)

                    uploadSpeed = ByteSizeFormatter.format(upload)
                }

            })
            .setInterval(100)
            .setTimeout(2000)
            .build()
        state = 1
        timer?.start()
    }

    @JavascriptInterface
    fun checkHasLocationPermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val result = JSONObject()
        result.put(
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
            PermissionRequester.hasAllPermissions(
                activity,
                PermissionRequester.getDefaultPermissions()
            )
        )
        handle.complete(result.toString())
    }

    @JavascriptInterface
    fun checkHasUsagePermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val json = JSONObject()
        val rst = NetStatsManager.hasUsageAccess(activity)
        json.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), rst)
        handle.complete(json.toString())
    }

    @JavascriptInterface
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        PermissionRequester.requestBasicPermissions(
            activity,
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
            object : PermissionRequester.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    if (downloading.compareAndSet(false, true)) {
                        val image = jsonObject?.getString(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")) ?: ""
                        if (TextUtils.isEmpty(image)) {
                            ToastUtils.showLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                        } else {
                            if (image.startsWith(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))) {
                                loadImage(image)
                            } else {
                                loadImage(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") + image)
                            }
                        }
                    } else {
                        ToastUtils.showLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
                    }
                }
            })
    }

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

    @JavascriptInterface
    fun getCurrentNetSpeed(jsonObject: JSONObject, handle: CompletionHandler) {
        val handler = handle
        BackgroundExecutor.execute { queryCurrentNetSpeed(handler) }
    }

    @JavascriptInterface
    fun getCurrentWiFiSignal(jsonObject: JSONObject, handle: CompletionHandler) {
        val handler = handle
        BackgroundExecutor.execute { queryWifiRssi(handler) }
    }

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

    @JavascriptInterface
    fun getInstallAppDelay(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        val handler = handle
        BackgroundExecutor.execute { queryInstallAppDelay(jsonObject, handler) }
    }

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

    @JavascriptInterface
    fun getMobileTrafficLimit(jsonObject: JSONObject, handle: CompletionHandler) {
        val jsonResult = JSONObject()

        val day = TrafficLimitStore.getDayTrafficLimit(activity)
        val month = TrafficLimitStore.getMonthTrafficLimit(activity)

        jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), if (day == 0L) -1L else day)
        jsonResult.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), if (month == 0L) -1L else month)

        handle.complete(jsonResult.toString())
    }

    @JavascriptInterface
    fun getWiFiName(jsonObject: JSONObject?, handler: CompletionHandler) {
        val result = JSONObject()
        try {
            val wifiName = WifiHelper.getWifiName(activity)
            result.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), wifiName)
        } catch (t: Exception) {
            result.put(
                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
                u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("")
            )
        }
        handler.complete(result.toString())
    }

    @JavascriptInterface
    fun isWifiConnected(jsonObject: JSONObject, handle: CompletionHandler) {
        val json = JSONObject()
        val rst = WifiHelper.isConnected(activity)
        json.put(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""), rst)
        handle.complete(json.toString())
    }

    @JavascriptInterface
    fun networkSpeedTest(jsonObject: JSONObject, handle: CompletionHandler) {
        val type = jsonObject.getString(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
        when (type) {
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") -> {
                startSpeedTest()
                handle.complete(buildResult(false))
            }
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") -> {
                if (state == 2) {
                    handle.complete(buildResult(true))
                } else {
                    handle.complete(buildResult(false))
                }
            }
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶("") -> {
                timer?.stop()
                handle.complete(buildResult(true))
            }
            else -> {

            }
        }
    }

    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        PageNavigator.openAboutPage()
    }

    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject?, handler: CompletionHandler?) {
        PolicyPageLauncher.openPolicyPage(activity)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        PageNavigator.openPrivacySecurityPage(activity)
    }

    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject?, handler: CompletionHandler?) {
        PolicyPageLauncher.openAgreementPage(activity)
    }

    @JavascriptInterface
    fun recordMobileTrafficLimit(jsonObject: JSONObject) {
        val day = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
        val month = jsonObject.getLong(u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))

        TrafficLimitStore.setDayTrafficLimit(activity, day)
        TrafficLimitStore.setMonthTrafficLimit(activity, month)
    }

    @JavascriptInterface
    fun requestLocationPermission(jsonObject: JSONObject, handle: CompletionHandler) {
        val result = JSONObject()
        PermissionRequester.requestExtraPermissions(
            activity,
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
            u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""),
            PermissionResultCallback(result, handle)
        )
    }

    @JavascriptInterface
    fun requestUsagePermission(jsonObject: JSONObject) {
        NetStatsManager.requestUsageAccess()
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        PageNavigator.openFeedback(activity, u953cu912au5eb2u6469u72f3u56b2u607bu9f3bu6767u7bfeu5b77u5b83.賮嫤蓱襟菌嗢砸鞶(""))
    }

}
