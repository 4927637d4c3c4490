package com.xm.wifi.web.adView

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import unnamed.AdError2
import unnamed.AdLaunchParams
import unnamed.AdListener4
import unnamed.AdLoadCallback2
import unnamed.AdManager
import unnamed.RewardVideoAd2

/**
 * An ad that a page loads ahead of showing it. Made for a request ([load] asks [AdManager] for the ad of the
 * request's position and reports to the listener; [show] shows it once loaded), or for a launch of the pages'
 * ad workers ([preload]/[build]: no ad source answers in this app, so the launch callback hears the failure, and a
 * [show] without a loaded ad its error; told on the main thread).
 */
class PreLoadAdWorker(
    private val activity: Activity?,
    private val request: XYAdRequest?,
    private val container: ViewGroup?,
    private val listener: AdListener4?
) : XYAdHandler() {

    private var params: AdLaunchParams? = null
    private val handler = Handler(Looper.getMainLooper())

    constructor(activity: Activity?, params: AdLaunchParams) : this(activity, null, null, null) {
        this.params = params
    }

    var ad: RewardVideoAd2? = null
        private set
    var showPosition: String? = null
        private set
    var showAppName: String? = null
        private set

    init {
        request?.let { positionId = it.adPositionId }
    }

    override fun load() {
        val activity = activity ?: return listener?.onAdFailed("no activity") ?: Unit
        ad = AdManager.loadAd(activity, request?.adPositionId ?: "", container,
            onRewardVideoAdLoad = { listener?.onAdLoaded() },
            onAdError = { listener?.onAdFailed("no ad") })
        AdManager.preload(ad)
    }

    fun preload() {
        launchCallback()?.let { callback -> handler.post { callback.onAdFailed("no ad source") } }
    }

    fun build() = preload()

    fun setShowParams(position: String?, appName: String?) {
        showPosition = position
        showAppName = appName
    }

    override fun show(activity: Activity?) {
        val callback = launchCallback()
        when {
            callback != null -> handler.post { callback.onAdError(AdError2(-1, "no ad loaded")) }
            activity != null && ad?.loaded == true -> ad?.show(activity)
            else -> listener?.onAdShowFailed()
        }
    }

    private fun launchCallback(): AdLoadCallback2? = params?.platform as? AdLoadCallback2

    override fun destroy() {
        super.destroy()
        ad?.destroy()
        ad = null
    }
}
