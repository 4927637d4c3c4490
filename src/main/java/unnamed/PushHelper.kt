/*
 * Starts local push scheduling and counts the activities that are currently started. initPush
 * initializes LocalPushModel and starts the scheduler only when a device id exists and the device
 * is not blocked. The scheduler runs a PushTask 10 seconds after start and then every 60 seconds.
 * registerActivityCallbacks keeps activeCount as started minus stopped activities, skipping any
 * whose local class name contains one of four excluded fragments.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.xm.push.PushTask
import com.xm.push.model.LocalPushModel
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object PushHelper {
    @Volatile
    var activeCount : Int = 0
    /**
     * Null until the first startScheduler call creates it.
     */
    private var scheduler : ScheduledExecutorService? = null

    @JvmStatic
    fun initPush(application : Application, enabled : Boolean) {
        if (!TextUtils.isEmpty(DeviceInfo6.getDeviceId()) && !DeviceInfo6.isBlocked()) {
            LocalPushModel.initialize(enabled)
            startScheduler(application)
        }
    }

    @JvmStatic
    fun registerActivityCallbacks(application : Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity : Activity) {
                val localClassName : String = activity.localClassName
                // This filter must match the one in onActivityStopped, so an excluded activity
                // neither raises nor lowers the count.
                if (!localClassName.contains("com.application.functions.ui") && !localClassName.contains("com.external") && !localClassName.contains(
                        "com.android.volley"
                    ) && !localClassName.contains("leoric.Activity")
                ) {
                    activeCount++
                }
            }

            override fun onActivityCreated(activity : Activity, bundle : Bundle?) {}

            override fun onActivityResumed(activity : Activity) {}

            override fun onActivityPaused(activity : Activity) {}

            override fun onActivityStopped(activity : Activity) {
                val localClassName : String = activity.localClassName
                if (!localClassName.contains("com.application.functions.ui") && !localClassName.contains("com.external") && !localClassName.contains(
                        "com.android.volley"
                    ) && !localClassName.contains("leoric.Activity")
                ) {
                    activeCount--
                }
            }

            override fun onActivitySaveInstanceState(activity : Activity, bundle : Bundle) {}

            override fun onActivityDestroyed(activity : Activity) {}
        })
    }

    @JvmStatic
    fun resumePush() {
        LocalPushModel.resume()
    }

    /**
     * The lock plus the null check mean repeated initPush calls create and schedule only one
     * executor.
     */
    @Synchronized
    private fun startScheduler(application : Application) {
        if (scheduler == null) {
            val newScheduledThreadPool : ScheduledExecutorService =
                Executors.newScheduledThreadPool(1)
            scheduler = newScheduledThreadPool
            // At a fixed rate, a run that takes longer than 60 seconds delays the next run; runs
            // never overlap on this single thread.
            newScheduledThreadPool?.scheduleAtFixedRate(
                PushTask(application),
                10,
                60,
                TimeUnit.SECONDS
            )
        }
    }
}
