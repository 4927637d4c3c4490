package com.xm.wifi.toolmodel.type

/** A tool's or a guide step's state: still to be done (exception) or done (normal). */
enum class ItemState {
    STATE_NORMAL,
    STATE_EXCEPTION
}
