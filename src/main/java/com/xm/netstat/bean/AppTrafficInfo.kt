package com.xm.netstat.bean

/** One app's traffic in a time span. */
data class AppTrafficInfo(
    val packageName: String,
    val bytes: Long
)
