/*
 * Coordinates up to two native ads for the shortcut home screen and tells the UI through
 * publicState when it may proceed. showAds marks adStatus busy, starts each ad whose conditions
 * hold and counts it in pendingCount. Every closing, failing, dismissing or guide-mode callback
 * hides that ad's container and decrements the count. Reaching zero, or requesting nothing, calls
 * onTimeout, which posts 3 and makes adStatus idle again; a nonzero remainder arms a 10-second
 * fallback timer. onCleared destroys both handlers.
 */
package com.tool.shortcut

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AdLoadCallback2
import unnamed.BackgroundExecutor
import unnamed.NativeAdInfo
import unnamed.PlaqueManager
import unnamed.ShortcutHelper
import unnamed.StringDecoder

class HomeShortcutViewModel : ViewModel() {
    /**
     * Counts ads requested but not yet finished; it is atomic so increments and decrements from
     * callbacks stay consistent.
     */
    private val pendingCount = AtomicInteger(0)

    /**
     * Each load replaces the handler; the field lets onAdLoaded show it and onCleared destroy it.
     */
    private var primaryAdHandler: XYAdHandler? = null
    private var secondaryAdHandler: XYAdHandler? = null

    private val stateLiveData = MutableLiveData<Int>()

    // 公开只读的 LiveData
    val publicState: LiveData<Int> = stateLiveData

    // 2 表示空闲或已结束，1 表示加载中
    @Volatile
    private var adStatus = 2

    override fun onCleared() {
        super.onCleared()
        primaryAdHandler?.destroy()
        secondaryAdHandler?.destroy()
    }

    // 兜底超时任务，到时直接放行
    private val timeoutTask = Runnable {
        onTimeout()
    }

    /**
     * 超时处理：结束等待并放行
     */
    fun onTimeout() {
        // Cancelling first keeps an armed fallback timer from firing a second release after this
        // one.
        BackgroundExecutor.cancel(timeoutTask)
        adStatus = 2
        stateLiveData.postValue(3) // 放行
    }

    private fun resetAdState() {
        // Only posts while a load is in progress, so a refresh after release does not change the
        // state.
        if (adStatus != 2) { // 2 means idle or finished
            stateLiveData.postValue(2) // 加载中
        }
    }

    /**
     * 广告结束后隐藏容器并更新计数
     */
    private fun hideAdGroup(group: ViewGroup) {
        group.setVisibility(View.GONE)
        // 以下字符串仅求值，结果未使用
        StringDecoder.decode("")
        StringDecoder.decode("") + pendingCount.get()

        // Example: with both ads requested the count is 2; the first close leaves 1 and arms the
        // timer, and the second leaves 0 and releases at once.
        if (pendingCount.decrementAndGet() <= 0) {
            onTimeout() // 所有广告关闭后，立即放行
        } else {
            // 还有广告在显示，开启兜底倒计时
            BackgroundExecutor.scheduleDelayed(timeoutTask, 10000L)
        }
    }

    /**
     * 通知开始加载
     */
    fun showLoading() {
        stateLiveData.postValue(1) // 开始加载
    }

    /**
     * 主动触发加载的入口
     */
    fun showAds(activity: Activity, primaryGroup: ViewGroup, secondaryGroup: ViewGroup) {
        // 仅在空闲或已结束时才开始加载
        if (adStatus == 2) {
            // Set before loading so a repeated call during the same round is ignored.
            adStatus = 1
            loadPrimaryAd(activity, primaryGroup)
            loadSecondaryAd(activity, secondaryGroup)
            // The adStatus check skips a second release if a callback during load already reached
            // zero and called onTimeout.
            if (adStatus == 1 && pendingCount.get() <= 0) {
                onTimeout() // 没有请求任何广告，立即放行
            }
        }
    }

    private fun loadPrimaryAd(activity: Activity, group: ViewGroup) {
        if (ShortcutHelper.isDynamicSupported()) {
            val shortIdPrimary = ShortcutHelper.getSavedLabel()
            val xyAdRequest =
                XYAdRequest(shortIdPrimary)
            val nativeAdInfo = NativeAdInfo()
            nativeAdInfo.setContainer(group)
            primaryAdHandler = XYAdHandler(activity, xyAdRequest, nativeAdInfo,
                object : AdLoadCallback2() {
                    override fun onAdClosed() {
                        hideAdGroup(group)
                    }

                    override fun isGuideMode() {
                        hideAdGroup(group)
                    }

                    override fun onAdFailed(msgStr: String?) {
                        hideAdGroup(group)
                    }

                    override fun onAdRefresh() {
                        resetAdState()
                    }

                    override fun onAdLoaded() {
                        group.setVisibility(View.VISIBLE)
                        primaryAdHandler?.show(activity)
                    }

                    override fun onAdDismissed() {
                        hideAdGroup(group)
                    }
                })
            // Counted before load() so a callback delivered during loading already sees this ad in
            // the total.
            pendingCount.incrementAndGet()
            primaryAdHandler?.load()
        }
    }

    /**
     * 加载次要广告
     */
    private fun loadSecondaryAd(
        activity: Activity, group: ViewGroup
    ) {
        // Skipped when plaque is enabled, the gate was not shown or dynamic shortcuts are
        // unsupported; the count then stays as the primary ad left it.
        if (PlaqueManager.isPlaqueEnabled() || !PlaqueManager.isGateShown() || !ShortcutHelper.isDynamicSupported()) return
        val shortIdSecondary = StringDecoder.decode("")
        val xyAdRequestPlaque =
            XYAdRequest(shortIdSecondary)
        val nativeInsertInfo = NativeAdInfo()
        nativeInsertInfo.setContainer(group)
        secondaryAdHandler = XYAdHandler(activity, xyAdRequestPlaque, nativeInsertInfo,
            object : AdLoadCallback2() {
                override fun onAdLoaded() {
                    group.setVisibility(View.VISIBLE)
                    secondaryAdHandler?.show(activity)
                }

                override fun onAdClosed() {
                    hideAdGroup(group)
                }

                override fun isGuideMode() {
                    hideAdGroup(group)
                }

                override fun onAdFailed(msgStr: String?) {
                    hideAdGroup(group)
                }

                override fun onAdRefresh() {
                    resetAdState()
                }

                override fun onAdDismissed() {
                    hideAdGroup(group)
                }
            })
        pendingCount.incrementAndGet()
        secondaryAdHandler?.load()
    }

    /**
     * Forwards straight to ShortcutHelper without touching ad state.
     */
    fun reportEvent(type: String, oper: String) {
        ShortcutHelper.trackShortcutEvent(type, oper)
    }

    companion object
}
