package com.xm.module_fake.usage

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel

/** The app-usage page's data: names the apps that the usage statistics list. */
class UsageStatsViewModel(application: Application) : AndroidViewModel(application) {

    /** The app's label, or "" when the package is not installed. */
    fun getAppName(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
