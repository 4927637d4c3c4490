/*
 * Runs a timed launch screen. initView spins four step icons one after another, while initData
 * fills a progress bar over about ten seconds and loads an insert ad and a reward ad. The reward
 * ad's callbacks lead to showFinishPage, and so does a ten-second timer if the reward callback has
 * not fired. showFinishPage fills a result page with random numbers, loads two more ads and starts
 * a five-second countdown to close. The volatile flags finishShown and finished make the finish
 * page and the exit each happen at most once, however many callbacks race to trigger them.
 */
package com.xm.wifi.toolmodel.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.R
import com.xm.wifi.databinding.ActivityLaunchSppedUpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdManager
import unnamed.RewardVideoAd2
import unnamed.StringDecoder
import unnamed.disable
import unnamed.gone
import unnamed.hideAll
import unnamed.logEvent
import unnamed.setStatusBarLightStyle
import unnamed.trackEvent
import unnamed.visible
import java.util.Random

@Route(path = "/wifi/LaunchSpeedUpActivity")
class LaunchSpeedUpActivity : AbstractActivity<ActivityLaunchSppedUpBinding>() {

    /**
     * Set by exitWithResult so that a later countdown, button click or image click does not log or
     * call finish() a second time.
     */
    @Volatile
    var finished = false
    /**
     * Each ad stays null until its load method runs; the fields are kept so onDestroy can release
     * them.
     */
    private var rewardAd: RewardVideoAd2? = null
    private var insertAd: RewardVideoAd2? = null
    private var finishInsertAd: RewardVideoAd2? = null

    /**
     * Guards showFinishPage and also stops the reward ad from being shown once the finish page is
     * up.
     */
    @Volatile
    private var finishShown = false

    /**
     * Set by the reward ad's first callback and read by the ten-second fallback timer in initData.
     */
    @Volatile
    private var rewardAdCompleted = false

    override fun onDestroy() {
        super.onDestroy()
        // Safe calls skip any ad whose load method never ran.
        rewardAd?.destroy()
        insertAd?.destroy()
        finishInsertAd?.destroy()
    }

    /**
     * The first callback passed to create marks completion and shows the ad. The remaining
     * callbacks all route to showFinishPage, whose guard makes repeated calls harmless.
     */
    private fun loadAndShowRewardAd() {
        val ad = AdManager.create(this, StringDecoder.decode(""), null, {
            rewardAdCompleted = true
            // Reads the rewardAd field, which is assigned just after create returns and before
            // load starts.
            if (!finishShown) rewardAd?.show(this@LaunchSpeedUpActivity)
        }, {
            showFinishPage()
        }, {
            showFinishPage()
        }, null, null, null, null, {
            showFinishPage()
        })
        rewardAd = ad
        AdManager.load(ad)
    }


    /**
     * Shows the insert ad from its callback through the insertAd field; nothing else depends on
     * it.
     */
    private fun loadAndShowInsertAd() {
        val ad = AdManager.create(this, StringDecoder.decode(""), null, {
            insertAd?.show(this@LaunchSpeedUpActivity)
        })
        insertAd = ad
        AdManager.load(ad)
    }

    private fun showFinishPage() {
        if (finishShown) return
        StringDecoder.decode("").trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // Set before any UI work, so a second callback arriving later returns at the guard above.
        finishShown = true
        binding.loadingView.hideAll()
        binding.layout.gone()

        binding.finishPage.visible()

        binding.image.visible()

        binding.finishPage.setFinishTip(StringDecoder.decode(""))
        val finish = SpannableStringBuilder()
        val color = Color.parseColor(StringDecoder.decode(""))
        finish.append(StringDecoder.decode(""))
        // nextInt(50) + 1 gives 1 to 50; a draw of 22 yields "23%".
        val v = (Random().nextInt(50) + 1).toString() + "%"
        finish.append(v)
        // The span runs from length minus v.length to length, so only the percentage is coloured,
        // not the prefix.
        finish.setSpan(
            ForegroundColorSpan(color), finish.length - v.length, finish.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.finishPage.setFinishTitle(finish)

        val finishSub = SpannableStringBuilder()
        finishSub.append(StringDecoder.decode(""))
        // Gives 1 to 10, coloured the same way; the text appended afterwards falls outside the
        // span.
        val rv = (Random().nextInt(10) + 1).toString()
        finishSub.append(rv)
        finishSub.setSpan(
            ForegroundColorSpan(color), finishSub.length - rv.length, finishSub.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finishSub.append(StringDecoder.decode(""))
        binding.finishPage.setFinishSubTitle(finishSub)
        loadAndShowFinishInsertAd()
        binding.finishPage.loadAndShowFinishFlowAd(this@LaunchSpeedUpActivity, StringDecoder.decode(""))
        // The countdown starts whether or not the two ads ever load.
        finishCountDown()
    }

    private fun loadAndShowFinishInsertAd() {
        val ad = AdManager.create(this, StringDecoder.decode(""), null, {
            finishInsertAd?.show(this@LaunchSpeedUpActivity)
        })
        finishInsertAd = ad
        AdManager.load(ad)
    }

    /**
     * Success logs an event and failure calls disable; either way the activity finishes only once.
     */
    private fun exitWithResult(success: Boolean) {
        if (finished) return
        finished = true
        if (success) {
            logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            StringDecoder.decode("").disable()
        }
        finish()
    }

    private fun finishCountDown() {
        lifecycleScope.launch(Dispatchers.Main) {
            // If the activity is destroyed first, lifecycleScope cancels this wait and
            // exitWithResult is never reached.
            delay(5000)
            exitWithResult(false)
        }
    }

    private fun startAnimation(view: View, callback: () -> Unit) {
        val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // Each pass takes 1000 or 2000 ms, and repeatCount 1 adds a second pass, so each icon
        // spins for 2 to 4 seconds.
        rotateAnimation.duration = (Random().nextInt(2) + 1) * 1000L
        rotateAnimation.repeatCount = 1
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The callback runs only after the current icon's animation ends, which is what
                // chains the steps in order.
                this@LaunchSpeedUpActivity.lifecycleScope.launch(Dispatchers.Main) {
                    callback()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(rotateAnimation)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onButtonClick(view: View) {
        // The finish page button exits the same way as the countdown expiring.
        exitWithResult(false)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onImageClick(view: View) {
        // Clicking the image is the only path that exits with success.
        StringDecoder.decode("").trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        exitWithResult(true)
    }

    fun bindClickListeners() {
        binding.finishPage.setBtnClickListener(::onButtonClick)
        binding.image.setOnClickListener(::onImageClick)
    }

    override fun initData() {
        // Advance the progress bar by one step every 100 ms up to 100
        lifecycleScope.launch(Dispatchers.IO) {
            // 100 steps of 100 ms take about ten seconds, in line with the fallback timer below.
            var mProgress = 0
            while (mProgress < 100) {
                mProgress++
                delay(100)
                withContext(Dispatchers.Main) {
                    // Progress is written on the main thread because views must not be touched
                    // from the IO dispatcher.
                    binding.progress.progress = mProgress
                }
            }
        }
        // Show the finish page after 10 s unless the reward ad callback has fired
        lifecycleScope.launch(Dispatchers.Main) {
            delay(10000)
            if (!rewardAdCompleted) showFinishPage()
        }
        // The insert ad is requested before the reward ad.
        loadAndShowInsertAd()
        loadAndShowRewardAd()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLaunchSppedUpBinding {
        return ActivityLaunchSppedUpBinding.inflate(inflater)
    }

    override fun initView() {
        StringDecoder.decode("").trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // Zero resources disable the window transition animation.
        overridePendingTransition(0, 0)
        this.setStatusBarLightStyle(false)
        bindClickListeners()

        binding.imageStep1.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)

        // In each nested step the current icon switches to the finish image and the next icon
        // starts loading; the fourth step ends the chain.
        startAnimation(binding.imageStep1) {
            binding.imageStep1.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
            binding.imageStep2.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
            startAnimation(binding.imageStep2) {
                binding.imageStep2.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                binding.imageStep3.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
                startAnimation(binding.imageStep3) {
                    binding.imageStep3.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                    binding.imageStep4.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
                    startAnimation(binding.imageStep4) {
                        binding.imageStep4.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                    }
                }
            }
        }
    }

    // Back navigation is ignored on this screen
    override fun onBackPressed() {}

}
