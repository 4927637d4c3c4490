/*
 * Runs a speed-up screen in two phases: a progress phase and a result phase. First it shows a
 * progress layout with a looping animation, a progress bar fed by the view model, and a four-item
 * loading list. Once the view model's load step calls back and the activity is resumed,
 * startSpeedUp switches to one of two finish pages, chosen by isGuideMode, and fills it with
 * randomly generated figures. The finishOnBack flag is set only by startSpeedUp and decides
 * whether back does anything. Every exit path goes through stopSpeedUp to the view model.
 */
package com.xm.wifi.toolmodel.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.databinding.ActivityWifiSafeBinding
import com.xm.wifi.toolmodel.adapter.FunctionLoadingAdapter
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import java.util.Random
import kotlin.jvm.JvmField
import unnamed.FinishPage
import unnamed.LoadingItem
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.startAnimation
import unnamed.stopAnimation

@Route(path = "/wifi/SpeedUpActivity")
class SpeedUpActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    /**
     * Filled by the generated injector from an intent extra; it stays false when the extra is
     * absent.
     */
    @Autowired
    @JvmField
    var isGuideMode: Boolean = false

    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var loadingAdapter: FunctionLoadingAdapter
    /**
     * Becomes true once startSpeedUp has run; onBackPressed reads it.
     */
    private var finishOnBack: Boolean = false

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWifiSafeBinding =
        ActivityWifiSafeBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.reportEvent(isGuideMode, StringDecoder.decode(""))

        StatusBarUtil.setLightStatusBar(this, false)

        // initData uses loadingAdapter, so this block must run before initData, or the lateinit
        // access throws.
        binding.progressLayout.loadingList.apply {
            loadingAdapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@SpeedUpActivity)
            adapter = loadingAdapter
        }
        // The footer tap exits at any time, even during the progress phase, unlike back.
        binding.footerImage.setOnClickListener {
            stopSpeedUp()
        }
    }

    override fun initData() {
        // Each progress value the view model emits updates both the text and the bar, for as long
        // as the activity's lifecycle allows.
        viewModel.progressData.observe(this) { progress ->
            val progressText = StringDecoder.decode("")
            binding.progressLayout.progressText.text =
                viewModel.buildProgressText(progressText, progress)
            binding.progressLayout.progressBar.progress = progress
        }
        viewModel.startProgress()

        binding.progressLayout.titleText.setText(StringDecoder.decode(""))
        val subtitle = StringDecoder.decode("")
        binding.progressLayout.subtitleText.text = subtitle
        binding.progressLayout.loadingAnimation.setAnimation(StringDecoder.decode(""))
        binding.progressLayout.loadingAnimation.repeatCount = ValueAnimator.INFINITE
        binding.progressLayout.loadingAnimation.playAnimation()
        val loadingItems = listOf(
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode(""))
        )
        loadingAdapter.setItems(loadingItems)
        loadingAdapter.startLoadingAnimation(this)

        // launchWhenResumed holds startSpeedUp back until the activity is resumed, so a callback
        // that arrives while paused switches pages only on return.
        viewModel.loadAndRunThen(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed {
                startSpeedUp()
            }
        }
        // Each emitted guide item rebinds the guide page and replaces its button listener; a tap
        // hands that item to the view model and then finishes.
        viewModel.guideItemData.observe(this) { item ->
            binding.guideFinishPage.setNextGuide(item)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.handleGuideItem(item, isGuideMode, StringDecoder.decode(""))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are released whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    // Back is ignored until the result page is shown
    override fun onBackPressed() {
        // super.onBackPressed is never called, so even after the flag is set, closing is left to
        // exitWithGuide.
        if (finishOnBack) {
            stopSpeedUp()
        }
    }

    private fun startSpeedUp() {
        viewModel.reportEvent(isGuideMode, StringDecoder.decode(""))
        finishOnBack = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.footerImage.startAnimation()
        binding.progressLayout.root.stopAnimation()
        binding.progressLayout.loadingAnimation.resumeAnimation()
        if (isGuideMode) {
            binding.guideFinishPage.startAnimation()
            fillFinishPage(binding.guideFinishPage)
            // A next guide item is requested only when rewardCount is positive.
            if (FunctionViewModel.rewardCount() > 0) {
                viewModel.loadGuideItem(this, isGuideMode, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.startAnimation()
            binding.finishPage.setBtnClickListener {
                stopSpeedUp()
            }
            fillFinishPage(binding.finishPage)
        }
    }

    private fun stopSpeedUp() {
        viewModel.exitWithGuide(this, isGuideMode, StringDecoder.decode(""))
    }

    private fun fillFinishPage(finishPage: FinishPage) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        val finishColor = Color.parseColor(StringDecoder.decode(""))
        val title = SpannableStringBuilder()
            .append(StringDecoder.decode(""))
        // nextInt(50) yields 0..49, so the shown value is 1..50; for example, 0 becomes "1%". The
        // span covers only the appended number and its percent sign.
        val percent = "${Random().nextInt(50) + 1}%"
        title.append(percent).setSpan(
            ForegroundColorSpan(finishColor),
            title.length - percent.length,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finishPage.setFinishTitle(title)

        val subtitle = SpannableStringBuilder()
            .append(StringDecoder.decode(""))
        // This yields 1..10. The span is set before the suffix at 157 is appended, and with
        // SPAN_EXCLUSIVE_EXCLUSIVE that later text stays uncoloured.
        val seconds = (Random().nextInt(10) + 1).toString()
        subtitle.append(seconds).setSpan(
            ForegroundColorSpan(finishColor),
            subtitle.length - seconds.length,
            subtitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        subtitle.append(StringDecoder.decode(""))
        finishPage.setFinishSubTitle(subtitle)

        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))

    }

}
