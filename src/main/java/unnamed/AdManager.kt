package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * The app's ad entry for its pages: an ad for a position, optionally shown in a container.
 * The ad comes through the ad core (XYAdHandler: the position's config, its loader chain, the networks' SDKs).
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

    /**
     * A full-screen ad for a position: it reports its load, its close and its error, and the end of the page's wait
     * for it (the other callbacks are for its show, click, reward and video end, which the stand-in never reaches).
     */
    @JvmStatic
    fun loadRewardAd(
        activity: Activity,
        position: String,
        container: ViewGroup?,
        onLoaded: () -> Unit,
        onClosed: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onReward: (() -> Unit)? = null,
        onVideoFinish: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): RewardVideoAd2 = RewardVideoAd2(activity, position, container, onLoaded, {
        (onError ?: onFinish)?.invoke()
    }, {})

    @JvmStatic
    fun create(
        activity: Activity,
        position: String,
        container: ViewGroup? = null,
        onLoaded: () -> Unit = {},
        onClosed: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onReward: (() -> Unit)? = null,
        onVideoFinish: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): RewardVideoAd2 = loadRewardAd(activity, position, container, onLoaded, onClosed, onError, onShow, onClick,
        onReward, onVideoFinish, onFinish)

    @JvmStatic
    fun preload(ad: RewardVideoAd2?) {
        ad?.load()
    }

    @JvmStatic
    fun load(ad: RewardVideoAd2?) = preload(ad)
}
