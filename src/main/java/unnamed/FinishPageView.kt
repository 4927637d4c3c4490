package unnamed

import android.app.Activity
import android.text.SpannableStringBuilder

/** A tool page's finish page: its texts and the ad shown in it. */
interface FinishPageView {
    fun setFinishTitle(str: SpannableStringBuilder)
    fun setFinishSubTitle(str: SpannableStringBuilder)
    fun setFinishTip(str: String)
    fun setBtnText(str: String)
    fun loadAndShowFinishFlowAd(activity: Activity, adId: String)
}

typealias FinishPage = FinishPageView

typealias BaseFinishPage = FinishPageView
