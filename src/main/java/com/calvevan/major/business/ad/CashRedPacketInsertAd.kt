/*
 * Creates and shows an ad when the app is in the foreground and a feature flag allows it, either
 * at once or only after a conversion check passes. The canShowAd flag lives in the companion, so
 * every instance shares it. Once any instance creates an ad, the flag blocks further ads until
 * enableAd is called. observeLifecycle triggers a load each time a named event fires for the given
 * owner.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AdFactory
import unnamed.ConversionChecker
import org.greenrobot.eventbus.EventBus
import unnamed.EventLogger
import unnamed.ForegroundChecker
import unnamed.PlaqueManager2
import unnamed.RewardVideoAd2
import unnamed.StringDecoder

class CashRedPacketInsertAd {
    private var insertAd: RewardVideoAd2? = null

    fun loadAndShowAd(activity: Activity) {
        // canShowAd is shared by all instances, so an ad created by one instance also blocks the
        // others.
        if (canShowAd && ForegroundChecker.isInForeground()) {
            if (PlaqueManager2.isFeatureTwoEnabled) {
                showAd(activity)
            } else if (PlaqueManager2.isFeatureTenEnabled) {
                // This branch runs only when feature two is off and feature ten is on. A false
                // conversion result drops the request without any retry.
                ConversionChecker.checkConversion {
                    if (it) {
                        showAd(activity)
                    }
                }
            }
        }
    }

    fun releaseAd() {
        insertAd?.pause()
    }

    private fun showAd(activity: Activity) {
        // onShow displays the ad on whatever activity is on top when the callback fires, which may
        // differ from the activity passed in.
        val ad = AdFactory.create(activity, StringDecoder.decode(""), onShow = {
            insertAd?.show(ActivityUtils.getTopActivity())
        })
        insertAd = ad
        // The flag is cleared before preload finishes, so repeated calls while loading create no
        // second ad. It stays false until enableAd is called.
        canShowAd = false
        AdFactory.preload(ad)
    }

    fun observeLifecycle(owner: LifecycleOwner) {
        EventLogger.observe(StringDecoder.decode(""), owner) {
            // The owner must be an Activity, or this cast throws ClassCastException.
            loadAndShowAd(owner as Activity)
        }
    }

    class EmptyEvent

    companion object {
        private var canShowAd = true

        /**
         * Whether [key] equals one of the two recognized keys.
         */
        fun hasStoredKey(key: String): Boolean =
            key == StringDecoder.decode("") || key == StringDecoder.decode("")

        fun postEmptyEvent() {
            EventBus.getDefault().post(EmptyEvent())
        }

        fun resetCount() {
            EventLogger.setCount(StringDecoder.decode(""), 0)
        }

        fun enableAd() {
            canShowAd = true
        }
    }
}
