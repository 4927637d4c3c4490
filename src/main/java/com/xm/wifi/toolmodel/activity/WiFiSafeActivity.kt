/*
 * Drives a scan-style screen. initView wires the loading list and the close button. initData
 * observes progress and guide data, starts the progress, fills the loading layout and asks the
 * view model to load an ad. The ad callback waits until the activity is resumed before calling
 * startFunction. startFunction marks the run as active and sets up either the guide finish page or
 * the regular finish page, depending on fromGuide. The isRunning flag gates the back button, and
 * both finish pages are released in onDestroy.
 */
package com.xm.wifi.toolmodel.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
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
import unnamed.BaseFinishPage
import unnamed.LoadingItem
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.adaptRoot
import unnamed.adaptView

@Route(path = "/wifi/WiFiSafeActivity")
class WiFiSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    private lateinit var loadingAdapter: FunctionLoadingAdapter
    /**
     * Set to true only in startFunction, so until then onBackPressed does nothing and back is
     * ignored while loading.
     */
    private var isRunning = false // 标记是否正在运行

    private val viewModel by viewModels<FunctionViewModel>()

    @JvmField
    @Autowired
    var fromGuide: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater) = ActivityWifiSafeBinding.inflate(inflater)
    override fun initView() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        StatusBarUtil.setLightStatusBar(this, false)

        // 初始化Loading RecyclerView
        binding.loadingLayout.recyclerView.apply {
            // Assigned here because initData later calls setItems and startLoadingAnimation on it;
            // touching the lateinit field before this assignment would throw.
            loadingAdapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@WiFiSafeActivity)
            adapter = loadingAdapter
        }
        // 取消按钮点击事件
        binding.closeButton.setOnClickListener {
            stopFunction()
        }
    }

    override fun initData() {
        // 监听进度变化
        viewModel.progressData.observe(this) { progress ->
            updateProgress(progress)
        }
        // 开始进度
        viewModel.startProgress()

        // 设置Loading标题
        binding.loadingLayout.titleText.text = StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text = StringDecoder.decode("")
        binding.loadingLayout.animationView.setAnimation(StringDecoder.decode(""))
        // A repeat count of -1 makes the animation loop without end until it is paused or the view
        // goes away.
        binding.loadingLayout.animationView.repeatCount = -1
        binding.loadingLayout.animationView.playAnimation()

        // 启动Loading动画
        val loadingItems = listOf(
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode(""))
        )
        loadingAdapter.setItems(loadingItems)
        loadingAdapter.startLoadingAnimation(this)

        // 回调后在界面恢复时开始功能
        viewModel.loadAd(this, StringDecoder.decode("")) {
            // launchWhenResumed suspends the block until the activity is at least resumed, so
            // startFunction never runs while the screen is in the background; the block is
            // cancelled if the lifecycle is destroyed first.
            lifecycleScope.launchWhenResumed {
                onDelayFinished()
            }
        }
        // Next按钮文案变更
        viewModel.guideItemData.observe(this) { guideItem ->
            showNextGuide(guideItem)
        }
    }

    private fun startFunction() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        isRunning = true

        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))

        binding.closeButton.adaptView()
        binding.loadingLayout.root.adaptRoot()

        binding.loadingLayout.animationView.resumeAnimation()

        // 显示完成界面
        if (fromGuide) {
            // 从引导进入，使用引导完成页面
            binding.guideFinishPage.adaptView()
            setupFinishPage(binding.guideFinishPage)
            // A next guide is requested only when the count is above zero; otherwise showNextGuide
            // is never triggered from here and the guide page's button gets no listener from this
            // class.
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.loadGuideItem(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            // 正常进入，使用常规完成页面
            binding.finishPage.adaptView()
            // Only the regular page gets its listener here; the guide page's button is set in
            // showNextGuide.
            binding.finishPage.setBtnClickListener { onFinishClick() }
            setupFinishPage(binding.finishPage)
        }
    }

    private fun stopFunction() {
        viewModel.exitWithGuide(this, fromGuide, StringDecoder.decode(""))
    }


    private fun setupFinishPage(finishPage: BaseFinishPage) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        val highlightColor = Color.parseColor(StringDecoder.decode(""))

        val finishTitle = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            // nextInt(20) yields 0 to 19, so the shown number is 1 to 20; a roll of 0 becomes 1.
            val num = (Random().nextInt(20) + 1).toString()
            append(num)
            // The span covers only the number just appended: after a 5-character prefix and "7",
            // length is 6 and the span is 5 to 6. EXCLUSIVE_EXCLUSIVE keeps the text appended next
            // from taking the color.
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - num.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(StringDecoder.decode(""))
        }
        finishPage.setFinishTitle(finishTitle)

        val finishSubTitle = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            val num = StringDecoder.decode("")
            append(num)
            setSpan(
                ForegroundColorSpan(highlightColor),
                length - num.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        finishPage.setFinishSubTitle(finishSubTitle)
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    /**
     * super is not called, so back never closes the screen directly; afterwards it goes through
     * stopFunction like the close button.
     */
    override fun onBackPressed() {
        if (isRunning) {
            stopFunction()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are released whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    private fun onDelayFinished() {
        startFunction()
    }

    private fun onNextButtonClick(guideItem: FunctionViewModel.GuideItem, view: View) {
        viewModel.goNext(guideItem, fromGuide, StringDecoder.decode(""))
        // The activity closes right after handing the chosen guide item to the view model.
        finish()
    }

    private fun onFinishClick() {
        stopFunction()
    }

    private fun updateProgress(progress: Int) {
        // 更新进度条和进度文本
        binding.loadingLayout.progressText.text = viewModel.buildProgressText(StringDecoder.decode(""), progress)
        binding.loadingLayout.progressBar.progress = progress
    }

    private fun showNextGuide(guideItem: FunctionViewModel.GuideItem) {
        binding.guideFinishPage.setNextGuide(guideItem)
        binding.guideFinishPage.setBtnClickListener {
            onNextButtonClick(guideItem, it)
        }
    }
}
