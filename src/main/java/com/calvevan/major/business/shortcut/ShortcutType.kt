package com.calvevan.major.business.shortcut

/** Where a launch of the app came from: a desktop widget, a notification, or a launcher shortcut. */
enum class ShortcutType {
    WIDGET_GREEN_INFO,
    WIDGET_PACKET,
    WIDGET_RISK,
    WIDGET_WIFI,
    WIDGET_SCANNER,
    WIDGET_SCANNER_RED_PACKET,
    WIDGET_TRAFFIC_RED_PACKET,
    WIDGET_WIFI_LINK,
    WIDGET_WIFI_CONNECT,
    WIDGET_WAKE,
    NOTIFY_FLOW,
    NOTIFY_IMAGE,
    PIN_SHORT_WIFI,
    SHORTCUT_SCANNER,
    SHORTCUT_WIFI,
    SHORTCUT_RED_PACKET
}
