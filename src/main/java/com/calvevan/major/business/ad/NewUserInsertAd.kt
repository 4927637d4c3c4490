/*
 * Shows a new-user ad, guarded by a volatile loading flag, a one-time skip set from the companion,
 * and a stored boolean. The stored boolean makes the first call ever only record itself. Loading
 * is set before an ad is created or the asynchronous conversion check starts. It is cleared when
 * the ad shows, when it finishes, or when the check fails, so overlapping calls return early in
 * between.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import unnamed.AdFactory
import unnamed.ConversionChecker
import unnamed.ForegroundChecker
import unnamed.PlaqueManager2
import unnamed.PrefsStore3
import unnamed.RewardVideoAd2
import unnamed.StringDecoder
import unnamed.ThemeChecker

class NewUserInsertAd {
    private var insertAd: RewardVideoAd2? = null

    @Volatile
    private var loading = false

    fun loadAndShowAd(activity: Activity, isCheck: Boolean = false) {
        if (loading) return

        // A pending one-time skip is consumed by a checked call
        if (skipNextShow && isCheck) {
            skipNextShow = false
            return
        }

        val key = storeKey
        // The stored value defaults to true. The first call therefore only writes false and
        // returns, and ads can appear from the second call on.
        if (PrefsStore3.getBoolean(key, true)) {
            PrefsStore3.putBoolean(key, false)
            return
        }
        if (ForegroundChecker.isInForeground() && ThemeChecker.isAllowed()) {
            if (PlaqueManager2.isFeatureTwoEnabled) {
                loading = true
                showAd(activity)
            } else if (PlaqueManager2.isFeatureOneEnabled) {
                loading = true
                // If the check returns false, loading is reset here, so a later call can try
                // again.
                ConversionChecker.checkConversion {
                    if (it) showAd(activity)
                    else loading = false
                }
            }
        }
    }

    fun releaseAd() {
        insertAd?.pause()
    }

    private fun showAd(activity: Activity) {
        // Loading is cleared only by these two callbacks or by a false conversion result. Until
        // one of them runs, every call to loadAndShowAd returns immediately.
        val ad = AdFactory.create(activity, StringDecoder.decode(""),
            onShow = {
                loading = false
                insertAd?.show(activity)
            },
        onFinish = {
            loading = false
        })
        insertAd = ad
        AdFactory.preload(ad)
    }

    companion object {
        private var skipNextShow = false

        /** Makes the next checked load skip once. */
        fun setSkipNextShow(value: Boolean) {
            skipNextShow = value
        }

        private val storeKey = StringDecoder.decode("")
    }
}
