/*
 * Web fragment registered under the ARouter path below. After the base setup runs, it finds its
 * XYSdkWebView in the layout and attaches a BaseWebInterface built around that view's inner web
 * view.
 */
package com.calvevan.major.business.web

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvevan.major.business.R
import com.cyridor.yun.major.adcore.web.XYSdkWebFragment
import com.cyridor.yun.major.adcore.web.XYSdkWebView
import com.xm.wifi.web.BaseWebInterface

@Route(path = "/business/WiFiWebFragment")
class WiFiWebFragment : XYSdkWebFragment() {
    var webView: XYSdkWebView? = null
    val viewCache = mutableMapOf<Int, View>()

    override fun setupWebView() {
        super.setupWebView()
        // Because the cast is nullable, a missing view leaves webView null, and the next line then
        // does nothing.
        webView = findView(R.id.sign_fuli_webview) as XYSdkWebView?
        webView?.setWebInterface(BaseWebInterface(webView?.getWebView()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied each time the fragment's view is torn down.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
