/*
 * Runs a protection screen that shows a looping progress view until a reward ad's callback fires,
 * then swaps it for a finish page. initData starts the progress and loads the reward ad, and the
 * ad callback schedules startScanDelayed for when the activity is resumed. autoStart picks either
 * the guide finish page or the plain finish page. scanStarted stays false until that swap, and
 * back presses are ignored while it is false.
 */
package com.xm.wifi.toolmodel.activity

import android.graphics.Color
import android.text.Spanned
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
import com.xm.wifi.toolmodel.view.FunctionFinishPage
import com.xm.wifi.toolmodel.view.FunctionGuideFinishPage
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import kotlin.jvm.JvmField
import unnamed.FinishPage
import unnamed.LoadingItem
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.gone
import unnamed.show

@Route(path = "/wifi/WiFiBodyguardActivity")
class WiFiBodyguardActivity : AbstractActivity<ActivityWifiSafeBinding>() {
    @Autowired
    @JvmField
    var autoStart: Boolean = false

    private val viewModel : FunctionViewModel by viewModels()
    /**
     * Assigned in initView, so it must exist before initData calls setItems and
     * startLoadingAnimation.
     */
    private lateinit var adapter: FunctionLoadingAdapter
    /**
     * Becomes true only in startScanDelayed and never goes back to false.
     */
    private var scanStarted = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }
    override fun initView() {
        viewModel.reportEvent(autoStart, StringDecoder.decode(""))
        StatusBarUtil.setLightStatusBar(this, false)

        adapter = FunctionLoadingAdapter()
        binding.progressLayout.loadingList.apply {
            layoutManager = LinearLayoutManager(this@WiFiBodyguardActivity)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's field needs the qualified this.
            adapter = this@WiFiBodyguardActivity.adapter
        }


        // This button and the plain finish page's button both leave through exitWithGuide.
        binding.startButton.setOnClickListener {
            stopProtection()
        }
    }

    override fun initData() {

        // For each emitted value, the bar and its text are both set to that value.
        viewModel.progressData.observe(this) {
            binding.progressLayout.progressText.text = viewModel.buildProgressText(StringDecoder.decode(""),it)
            binding.progressLayout.progressBar.progress = it
        }

        // 开始进度条
        viewModel.startProgress()

        // 初始化进度条
        binding.progressLayout.titleText.text = StringDecoder.decode("")
        binding.progressLayout.subtitleText.text = StringDecoder.decode("")
        binding.progressLayout.loadingAnim.setAnimation(StringDecoder.decode(""))
        // A value of -1 repeats the animation without end, and startScanDelayed stops it with
        // cancelAnimation.
        binding.progressLayout.loadingAnim.repeatCount = -1
        binding.progressLayout.loadingAnim.playAnimation()
        val items =
            listOf(
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode(""))
            )
        adapter.setItems(items)
        // 启动加载动画
        adapter.startLoadingAnimation(this)

        // launchWhenResumed holds startScanDelayed until the activity is resumed, so the page swap
        // does not run while the activity is paused.
        viewModel.loadRewardAd(this,StringDecoder.decode("")){
            lifecycleScope.launchWhenResumed {
                startScanDelayed()
            }
        }

        // Each emitted item rebinds the button, so a click selects the latest item and then closes
        // the screen.
        viewModel.guideItemData.observe(this){ item ->
            binding.guideFinishPage.setNextGuide(item)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.selectGuide(item = item, autoStart = autoStart, scene = StringDecoder.decode(
                    ""))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    /**
     * The flag is set first, so back presses reach stopProtection from the moment the finish page
     * appears.
     */
    private fun startScanDelayed() {
        viewModel.reportEvent(autoStart, StringDecoder.decode(""))
        scanStarted = true

        viewModel.loadAndShowInsertAd(this,StringDecoder.decode(""))
        binding.startButton.show()
        binding.progressLayout.root.gone()
        binding.progressLayout.loadingAnim.cancelAnimation()

        if (autoStart) {
            binding.guideFinishPage.show()
            showFinishPage(binding.guideFinishPage)
            // The guide item is requested only when guideCount is positive. It arrives through the
            // guideItemData observer.
            if (FunctionViewModel.guideCount() > 0){
                viewModel.loadGuideItem(this, autoStart, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener {
                stopProtection()
            }

            showFinishPage(binding.finishPage)
        }
    }

    private fun stopProtection() {
        viewModel.exitWithGuide(this, autoStart, StringDecoder.decode(
            ""))
    }

    /**
     * super is never called, so back does nothing until scanStarted is true.
     */
    override fun onBackPressed() {
        if (scanStarted)stopProtection()
    }

    private fun showFinishPage(layout:FinishPage){

        layout.setFinishTip(StringDecoder.decode(""))
        val highlightColor = Color.parseColor(StringDecoder.decode(""))
        // 设置文本
        val text = SpannableStringBuilder()
        text.append(StringDecoder.decode(""))
        val highlightText = StringDecoder.decode("")
        text.append(highlightText)

        // 设置高亮文本
        text.setSpan(
            ForegroundColorSpan(highlightColor), text.length - highlightText.length, text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        layout.setFinishTitle(text)
        layout.setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        layout.setBtnText(StringDecoder.decode(""))

        layout.loadAndShowFinishFlowAd(this,StringDecoder.decode(""))
    }
}
