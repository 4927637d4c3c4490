/*
 * Runs a staged WiFi check screen: initData starts the view model's progress, shows a looping
 * animation and a four-row loading list, and asks the view model to call back when its guide is
 * ready. That callback runs onScanFinished once the activity is resumed, which hides the loading
 * layout and shows the guide finish page when autoScan is set, or the plain finish page otherwise.
 * The autoScan flag comes from the intent and is passed to every event report and guide call. Back
 * presses are ignored until that finish step has run.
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
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import kotlin.jvm.JvmField
import unnamed.FinishPage
import unnamed.LoadingItem
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.gone
import unnamed.show

@Route(path = "/wifi/WiFiDefendActivity")
class WiFiDefendActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var loadingAdapter: FunctionLoadingAdapter
    /**
     * Filled from the launch intent by the generated injector, which assigns the field directly,
     * hence JvmField; it stays false when the extra is absent.
     */
    @Autowired
    @JvmField
    var autoScan = false
    /**
     * Becomes true only once onScanFinished has run; onBackPressed reads it to decide whether back
     * does anything.
     */
    private var isScanning = false
    override fun inflateBinding(
        inflater: LayoutInflater
    ): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initView() {
        viewModel.reportEvent(autoScan,StringDecoder.decode(""))
        StatusBarUtil.setLightStatusBar(this, false)
        val loadingContent=binding.loadingLayout.loadingList
        loadingAdapter = FunctionLoadingAdapter()
        loadingContent.layoutManager= LinearLayoutManager(this)
        loadingContent.adapter=loadingAdapter
        binding.startButton.setOnClickListener {
            cancelDefend()
        }
    }

    override fun initData() {
        viewModel.progressData.observe(this, ::onProgressChanged)
        viewModel.startProgress()

        binding.loadingLayout.titleText.text=StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text=StringDecoder.decode("")

        binding.loadingLayout.loadingAnimation.setAnimation(StringDecoder.decode(""))
        // A repeat count of -1 keeps the animation looping until onScanFinished cancels it.
        binding.loadingLayout.loadingAnimation.repeatCount = -1
        binding.loadingLayout.loadingAnimation.playAnimation()

        loadingAdapter.setItems(
            listOf(
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode(""))
            )
        )
        loadingAdapter.startLoadingAnimation(this)
        viewModel.runWhenGuideReady(this@WiFiDefendActivity,StringDecoder.decode("")) {
            // Defers onScanFinished until the activity is resumed, so the result page and ad are
            // not shown while the screen is in the background.
            lifecycleScope.launchWhenResumed {
                onScanFinished()
            }
        }
        viewModel.guideItemData.observe(this@WiFiDefendActivity,::onGuideStateChanged)
    }

    // 检测完成，切换到结果页
    private fun onScanFinished() {
        viewModel.reportEvent(autoScan,StringDecoder.decode(""))
        // From here on, onBackPressed sends back presses to cancelDefend instead of ignoring them.
        isScanning=true
        viewModel.loadAndShowInsertAd(this@WiFiDefendActivity,StringDecoder.decode(""))
        binding.startButton.show()
        binding.loadingLayout.root.gone()
        binding.loadingLayout.loadingAnimation.cancelAnimation()
        // The guide page can offer a next guide, while the plain finish page's button exits the
        // same way as the start button.
        if (autoScan) {
            binding.guideFinishPage.show()
            // 导流页
            showFinishPage(binding.guideFinishPage)
            // A guide item is requested only when the count is above zero.
            if (FunctionViewModel.getCount()>0) {
                viewModel.loadGuideItem(this@WiFiDefendActivity,autoScan,StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener {
                cancelDefend()
            }
            // 完成页
            showFinishPage(binding.finishPage)
        }
    }

    private fun onProgressChanged(progress:Int){
        binding.loadingLayout.progressText.text=viewModel.buildProgressText(
            StringDecoder.decode(""),
            progress
        )
        binding.loadingLayout.progressBar.progress=progress
    }

    private fun onGuideStateChanged(guideItem: FunctionViewModel.GuideItem){
        // Each new guide item replaces the button listener, so a click opens the latest item and
        // then closes this screen.
        binding.guideFinishPage.setNextGuide(guideItem)
        binding.guideFinishPage.setBtnClickListener{
            viewModel.goToGuide(guideItem,autoScan,StringDecoder.decode(""))
            finish()
        }
    }

    fun cancelDefend() {
        viewModel.exitWithGuide(this,autoScan,StringDecoder.decode(""))
    }

    // 检测完成前屏蔽返回键
    override fun onBackPressed() {
        // There is no super call, so back does nothing before the scan finishes; afterwards it
        // takes the same exit path as the buttons.
        if (isScanning) {
            cancelDefend()
        }
    }

    private fun showFinishPage(
        finishPage:FinishPage
    ) {
        finishPage.setFinishTip(StringDecoder.decode(""))

        // 构建SpannableStringBuilder
        val DetectIconColor =Color.parseColor(StringDecoder.decode(""))
        val builder = SpannableStringBuilder()
        // 1. 添加普通文字
        builder.append(StringDecoder.decode(""))
        // 2. 添加需要变色的文字
        val coloredText = StringDecoder.decode("")
        builder.append(coloredText)
        // 3. 设置coloredText的颜色
        builder.setSpan(
            ForegroundColorSpan(DetectIconColor),
            builder.length - coloredText.length, // 起始位置
            builder.length,                      // 结束位置
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finishPage.setFinishTitle(builder)
        val finishSubTitle = SpannableStringBuilder( StringDecoder.decode(""))
        finishPage.setFinishSubTitle(finishSubTitle)
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this,StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are released, whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }
}
