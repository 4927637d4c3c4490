/*
 * queryAppDelay reads every package that PackageManager returns, keeps those first installed
 * inside the window, drops system apps, sorts by install time descending and maps each to an
 * InstalledApp.
 */
package com.xm.module_fake.appdelay

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.AndroidViewModel

/** The installed-apps page's data: the apps the user installed in the last days, newest first. */
class AppDelayViewModel(application: Application) : AndroidViewModel(application) {

    data class InstalledApp(val packageName: String, val appName: String, val installTime: Long)

    fun queryAppDelay(days: Int): List<InstalledApp> {
        val pm = getApplication<Application>().packageManager
        /**
         * 24L makes the product a Long, so large day counts do not overflow Int. A value of 7
         * gives 604,800,000 ms; 0 keeps only packages installed from this millisecond on.
         */
        val since = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000
        return pm.getInstalledPackages(0)
            .filter { it.firstInstallTime >= since }
            .filter { it.applicationInfo == null || it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .sortedByDescending { it.firstInstallTime }
            .map { InstalledApp(it.packageName, it.applicationInfo?.loadLabel(pm)?.toString() ?: it.packageName, it.firstInstallTime) }
    }
}
