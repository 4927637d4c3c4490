package com.xm.module_fake.usage.bean

/** One app's use in a time span: time in the foreground, starts, their shares of the total and the app's icon. */
data class AppUsageBean(
    val packageName: String,
    val appName: String,
    val usageTime: Long,
    val startCount: Int,
    var usagePercent: Int,
    var countPercent: Int,
    val icon: String
)
