package unnamed

import android.app.Activity
import android.view.ViewGroup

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

    fun load() {
        onLoadingStart()
        onError()
    }

    fun show(activity: Activity) {
        if (loaded && !paused) {
            container?.visibility = ViewGroup.VISIBLE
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
