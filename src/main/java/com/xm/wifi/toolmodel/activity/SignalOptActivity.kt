/*
 * Runs a staged optimization screen. initView sets up the list adapter and button. initData starts
 * view-model progress, a looping animation and item loading animations, then loads an ad whose
 * callback runs startOptimize once the activity is resumed. startOptimize shows an interstitial,
 * stops the animation and fills one of two finish pages, chosen by fromGuide. Back presses and
 * button clicks lead to stopOptimize, which hands the exit to the view model.
 */
package com.xm.wifi.toolmodel.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import unnamed.adjustForStatusBar
import unnamed.adjustRootForStatusBar

@Route(path = "/wifi/SignalOptActivity")
class SignalOptActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    /**
     * Set by the ARouter injector. It picks the finish page in startOptimize and is passed to
     * every view-model event and guide call.
     */
    @Autowired
    @JvmField
    var fromGuide: Boolean = false

    /**
     * Created in initView but used in initData, so initView must run first or the lateinit access
     * throws.
     */
    private lateinit var loadingAdapter: FunctionLoadingAdapter
    /**
     * Becomes true only in startOptimize and is never reset here.
     */
    private var optimizing = false


    /**
     * super is not called, so back presses do nothing before optimizing starts and go to
     * stopOptimize afterwards.
     */
    override fun onBackPressed() {
        if (optimizing) {
            stopOptimize()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are released whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    private fun showFinishPage(finishPage: FinishPage) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        val textColor = Color.parseColor(StringDecoder.decode(""))
        val builder = SpannableStringBuilder()
        builder.append(StringDecoder.decode(""))
        // nextInt(50) gives 0 to 49, so the text runs from 1% to 50%; for example, 36 becomes
        // "37%".
        val textToHighlight = "${Random().nextInt(50) + 1}%"
        builder.append(textToHighlight)
        // The span covers only the appended percentage: for "37%" it starts at length minus 3 and
        // ends at length.
        builder.setSpan(
            ForegroundColorSpan(textColor),
            builder.length - textToHighlight.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finishPage.setFinishTitle(builder)
        finishPage.setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    private val viewModel: FunctionViewModel by viewModels()

    override fun initData() {
        // Each progress value updates both the label and the bar.
        viewModel.getProgressData().observe(this) { progress ->
            binding.loading.progressText.text = viewModel.buildProgressText(StringDecoder.decode(""), progress)
            binding.loading.progressBar.progress = progress
        }
        viewModel.startProgress()

        binding.loading.titleText.text = StringDecoder.decode("")
        binding.loading.subtitleText.text = StringDecoder.decode("")
        binding.loading.animationView.setAnimation(StringDecoder.decode(""))
        // Loops until startOptimize cancels it.
        binding.loading.animationView.repeatCount = ValueAnimator.INFINITE
        binding.loading.animationView.playAnimation()

        // 设置加载项列表
        val loadingItems = listOf(
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode(""))
        )
        loadingAdapter.setItems(loadingItems)
        loadingAdapter.startLoadingAnimation(this)

        viewModel.loadAd(this, StringDecoder.decode("")) {
            // Delays startOptimize until the activity is resumed, so an ad callback that arrives
            // while paused waits.
            lifecycleScope.launchWhenResumed {
                startOptimize()
            }
        }
        viewModel.getGuideItemData().observe(this) { guide ->
           binding.guideFinishPage.setNextGuide(guide)
            // Each new guide item replaces the listener, which reports the click and closes this
            // screen.
            binding.guideFinishPage.setBtnClickListener {
                viewModel.onGuideClick(guide, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }


    override fun initView() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        StatusBarUtil.setLightStatusBar(this, false)
        binding.loading.recyclerView.apply {
            loadingAdapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@SignalOptActivity)
            adapter = loadingAdapter
        }
        binding.startButton.setOnClickListener {
            stopOptimize()
        }
    }

    fun startOptimize() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        optimizing = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.loading.animationView.cancelAnimation()

        binding.startButton.adjustForStatusBar()

        binding.loading.root.adjustRootForStatusBar()

        if (fromGuide) {
            binding.guideFinishPage.adjustForStatusBar()
            showFinishPage(binding.guideFinishPage)
            // The item loaded here reaches the guide page through the getGuideItemData observer
            // set up in initData.
            if (FunctionViewModel.guideCount > 0) {
                viewModel.loadGuideItem(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.adjustForStatusBar()
            // On the normal page the button also exits through stopOptimize.
            binding.finishPage.setBtnClickListener {
                stopOptimize()
            }
            showFinishPage(binding.finishPage)
        }
    }

    fun stopOptimize() {
        viewModel.exitWithGuide(this, fromGuide, StringDecoder.decode(""))
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(layoutInflater)
    }

}
