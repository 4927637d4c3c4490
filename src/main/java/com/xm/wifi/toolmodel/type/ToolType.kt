package com.xm.wifi.toolmodel.type

/** The tools of the tool list. */
enum class ToolType {
    TYPE_SPEED_UP,
    TYPE_TRAFFIC_SAFE,
    TYPE_WIFI_DEFEND,
    TYPE_SIGNAL_OPT,
    TYPE_WIFI_BODYGUARD,
    TYPE_NETWORK_SAFE
}
