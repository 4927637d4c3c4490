package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * The app's ad entry for its pages: an ad for a position, optionally shown in a container.
 * No ad source is registered in this build yet (the ad framework's units), so a load ends in the error callback.
 */
object AdManager {

    @JvmStatic
    @JvmOverloads
    fun loadAd(
        activity: Activity,
        position: String,
        container: ViewGroup? = null,
        onRewardVideoAdLoad: () -> Unit = {},
        onAdError: () -> Unit = {},
        onAdLoadingStart: () -> Unit = {},
    ): RewardVideoAd2 = RewardVideoAd2(activity, position, container, onRewardVideoAdLoad, onAdError, onAdLoadingStart)

    @JvmStatic
    fun preload(ad: RewardVideoAd2) {
        ad.load()
    }
}
