package com.xm.module_fake.device.vm

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel

/** The device page's data: the phone's model, system version, brand and SDK level. */
class FakeDeviceViewModel : ViewModel() {

    data class DeviceInfo(val model: String, val osVersion: String, val brand: String, val sdkVersion: Int)

    fun getDeviceInfo(context: Context): DeviceInfo =
        DeviceInfo(Build.MODEL, Build.VERSION.RELEASE, Build.BRAND, Build.VERSION.SDK_INT)
}
