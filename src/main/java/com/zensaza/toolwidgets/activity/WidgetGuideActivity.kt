package com.zensaza.toolwidgets.activity

import android.app.Activity
import android.os.Bundle
import unnamed.ToolWidgetManager

/** Opened from the Mine tab's "add widget" row: asks the launcher to pin the widget that is missing, then closes. */
class WidgetGuideActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolWidgetManager().handleWidgetRefresh(this, intent.getBooleanExtra("", false)) {}
        finish()
    }
}
