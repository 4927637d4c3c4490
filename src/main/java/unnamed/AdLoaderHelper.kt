package unnamed

import android.app.Activity
import android.view.ViewGroup

/** Loads the ad of a position into a container of a page, through [AdManager]. */
object AdLoaderHelper {

    @JvmStatic
    fun create(activity: Activity, adId: String, container: ViewGroup?, onLoaded: () -> Unit): RewardVideoAd2 =
        AdManager.loadAd(activity, adId, container, onLoaded)

    @JvmStatic
    fun preload(ad: RewardVideoAd2?) {
        ad?.load()
    }
}
