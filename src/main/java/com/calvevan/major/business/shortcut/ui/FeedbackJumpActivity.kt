/*
 * Acts as a pass-through screen: when its data step runs it records two tracking events, opens the
 * default policy page through PolicyPageLauncher and then closes itself.
 */
package com.calvevan.major.business.shortcut.ui

import android.view.LayoutInflater
import android.view.View
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.business.databinding.ActivityFeedbackJumpBinding
import unnamed.PolicyPageLauncher
import unnamed.StringDecoder
import unnamed.trackEvent

class FeedbackJumpActivity : AbstractActivity<ActivityFeedbackJumpBinding>() {
    val viewCache = mutableMapOf<Int, View>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackJumpBinding {
        return ActivityFeedbackJumpBinding.inflate(inflater)
    }

    override fun onViewReady() {
    }

    override fun initData() {
        trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        PolicyPageLauncher.openDefaultPage(this)
        // Finishing right after the page is launched means going back from that page skips this
        // screen.
        finish()
    }
}
