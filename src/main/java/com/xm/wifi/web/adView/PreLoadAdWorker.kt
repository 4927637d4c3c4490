package com.xm.wifi.web.adView

import android.app.Activity
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import unnamed.AdListener4
import unnamed.AdManager
import unnamed.RewardVideoAd2

/**
 * An ad that a page loads ahead of showing it: [load] asks [AdManager] for the ad of the request's position and
 * reports to the listener; [show] shows it once loaded.
 */
class PreLoadAdWorker(
    private val activity: Activity?,
    private val request: XYAdRequest,
    private val container: ViewGroup?,
    private val listener: AdListener4
) : XYAdHandler() {

    var ad: RewardVideoAd2? = null
        private set
    var showPosition: String? = null
        private set
    var showAppName: String? = null
        private set

    init {
        positionId = request.adPositionId
    }

    fun load() {
        val activity = activity ?: return listener.onAdFailed("no activity")
        ad = AdManager.loadAd(activity, request.adPositionId, container,
            onRewardVideoAdLoad = { listener.onAdLoaded() },
            onAdError = { listener.onAdFailed("no ad") })
        AdManager.preload(ad)
    }

    fun setShowParams(position: String?, appName: String?) {
        showPosition = position
        showAppName = appName
    }

    fun show(activity: Activity?) {
        if (activity != null && ad?.loaded == true) {
            ad?.show(activity)
        } else {
            listener.onAdShowFailed()
        }
    }

    override fun destroy() {
        super.destroy()
        ad?.destroy()
        ad = null
    }
}
