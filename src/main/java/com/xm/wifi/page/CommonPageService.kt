package com.xm.wifi.page

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.PageLaunchService

/**
 * Opens the WiFi module's pages that a web page names: none by a name of its own (those go through ARouter), and no
 * shell activity wraps a route in this build.
 */
class CommonPageService : PageLaunchService {

    override fun doLaunch(router: String): Boolean = false

    override fun checkLaunchARouterShellActivity(router: String): Boolean = false

    override fun launchARouterShellActivity(router: String) {
        ARouter.getInstance().build(router).navigation()
    }
}
