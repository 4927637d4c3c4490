package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

/** An ad for a position, loaded by [AdManager]; it reports its load start, load and error to the page. */
class RewardVideoAd2(
    val activity: Activity,
    val position: String,
    val container: ViewGroup?,
    private val onLoaded: () -> Unit,
    private val onError: () -> Unit,
    private val onLoadingStart: () -> Unit,
) {
    var loaded = false
        private set
    var paused = false
        private set

    /** The request's handler: it loads the position's ad through the ad core and shows it. */
    var handler: XYAdHandler? = null
        private set

    fun load() {
        onLoadingStart()
        handler = XYAdHandler(activity, XYAdRequest(position), NativeAdInfo().also { it.container = container },
            object : AdLoadCallback2() {
                override fun onAdLoaded() {
                    loaded = true
                    onLoaded()
                }

                override fun onAdFailed(message: String?) = onError()

                override fun onAdError(error: AdError2?) = onError()
            }).also { it.load() }
    }

    fun show(activity: Activity) {
        if (loaded && !paused) {
            container?.visibility = ViewGroup.VISIBLE
            handler?.show(activity)
        }
    }

    fun pause() {
        paused = true
    }

    fun destroy() {
        paused = true
        container?.removeAllViews()
    }
}
