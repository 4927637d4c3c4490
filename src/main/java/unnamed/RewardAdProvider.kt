/*
 * ARouter IProvider contract for a reward-video ad service. It covers SDK initialisation, debug
 * mode, preparing and preloading, loading and showing with a Callback3 reward hook, event
 * reporting and release.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface RewardAdProvider : IProvider {
    fun initSdk(context: Context)
    fun prepareAd(context: Context)
    fun setDebugMode(isDebug: Boolean)
    fun preloadAd(context: Context, preload: Boolean)
    fun showRewardAd(context: Context, enableDebug: Boolean, preload: Boolean, reward: Callback3<Unit>)
    fun loadRewardAd(context: Context, enableDebug: Boolean, preload: Boolean, reward: Callback3<Unit>)
    fun reportEvent(isSuccess: Boolean, event: String)
    fun release()
}
