/*
 * Runs a timed scan screen and then swaps it for a result page. initData starts progress updates,
 * a looping animation and a loading list, then asks the view model to load data; its callback runs
 * startScan once the activity is resumed. The router-set fromGuide flag decides which finish page
 * is filled and whether a next guide item is fetched and bound. The cancel button, the plain
 * finish button and the back key all exit through stopScan, and both finish pages are released in
 * onDestroy.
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
import unnamed.TextViewHelper

@Route(path = "/wifi/TrafficSafeActivity")
class TrafficSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {
    private val viewModel by viewModels<FunctionViewModel>()

    /**
     * Marked for router injection with a default of false; it is passed to every view model report
     * and exit call, and it picks the finish page in startScan.
     */
    @Autowired
    @JvmField
    var fromGuide = false

    private lateinit var loadingAdapter: FunctionLoadingAdapter

    /**
     * Set to true only in startScan and never reset here, so the back key does nothing until the
     * result page is shown.
     */
    private var isProcessing = false

    override fun initView() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        StatusBarUtil.setLightStatusBar(this, false)
        // 初始化RecyclerView
        binding.progressLayout.recyclerView.apply {
            loadingAdapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@TrafficSafeActivity)
            adapter = loadingAdapter
        }

        // 取消按钮
        binding.cancelView.setOnClickListener {
            stopScan()
        }
    }

    override fun initData() {
        // The observer is registered before startProgress, so each emitted value updates both the
        // progress text and the bar.
        viewModel.progressData.observe(this, ::updateProgress)
        viewModel.startProgress()
        
        // 设置标题和副标题
        binding.progressLayout.titleText.text = StringDecoder.decode("")
        binding.progressLayout.subtitleText.text = StringDecoder.decode("")
        binding.progressLayout.lottie.setAnimation(StringDecoder.decode(""))
        binding.progressLayout.lottie.repeatCount = ValueAnimator.INFINITE
        binding.progressLayout.lottie.playAnimation()

        // 设置加载项
        val loadingItems = listOf(
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode("")),
            LoadingItem(StringDecoder.decode(""))
        )

        loadingAdapter.setItems(loadingItems)
        loadingAdapter.startLoadingAnimation(this)

        // 加载数据
        viewModel.loadData(this, StringDecoder.decode("")) {
            // launchWhenResumed holds startScan until the activity is resumed, so a load that
            // finishes while the screen is in the background waits to switch pages.
            lifecycleScope.launchWhenResumed {
                startScan()
            }
        }
        // Values arrive after startScan calls loadGuideItem on the guide path, and each one
        // rebinds the guide page and its button.
        viewModel.guideItemData.observe(this) {
            bindNextGuide(it)
        }
    }


    private fun bindNextGuide(guideItem: FunctionViewModel.GuideItem) {
        binding.guideFinishPage.setNextGuide(guideItem)
        binding.guideFinishPage.setBtnClickListener {
            viewModel.handleGuideClick(guideItem, fromGuide, StringDecoder.decode(""))
            finish()
        }
    }

    private fun startScan() {
        viewModel.reportEvent(fromGuide, StringDecoder.decode(""))
        isProcessing = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        // 更新UI
        TextViewHelper.adjustTopInset(binding.cancelView)
        TextViewHelper.adjustRootTopInset(binding.progressLayout.root)
        // The looping animation from initData is stopped here because the result page replaces the
        // progress view.
        binding.progressLayout.lottie.cancelAnimation()
        if (fromGuide) {
            TextViewHelper.adjustTopInset(binding.guideFinishPage)
            showFinishResult(binding.guideFinishPage)
            // A next guide item is requested only on the guide path and only while the shared
            // guideCount is positive.
            if (FunctionViewModel.guideCount > 0) viewModel.loadGuideItem(
                this,
                fromGuide,
                StringDecoder.decode("")
            )
        } else {
            TextViewHelper.adjustTopInset(binding.finishPage)
            // On the plain path the finish button exits the same way as the cancel button.
            binding.finishPage.setBtnClickListener {
                stopScan()
            }
            showFinishResult(binding.finishPage)
        }
    }

    private fun stopScan() {
        viewModel.exitWithGuide(this, fromGuide, StringDecoder.decode(""))
    }

    private fun showFinishResult(finishPage: FinishPage) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        // 创建不同颜色的文本
        val colorText = Color.parseColor(StringDecoder.decode(""))
        val spannable = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))

            // nextInt(50) returns 0 to 49, so the shown value ranges from 1% to 50%; for example,
            // a draw of 36 gives "37%".
            val valueToInsert = "${(Random().nextInt(50) + 1)}%"
            append(valueToInsert.toString())

            // The span is set right after the value is appended, so its start (length minus 3 for
            // "37%") covers only the number and the percent sign, and the text appended later
            // stays uncoloured.
            setSpan(
                ForegroundColorSpan(colorText),
                length - valueToInsert.toString().length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            append(StringDecoder.decode(""))
        }
        finishPage.setFinishTitle(spannable)

        finishPage.setFinishSubTitle(
            SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
            }
        )
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    /**
     * The same integer drives both the formatted label and the bar, so the bar uses whatever range
     * the view model emits.
     */
    private fun updateProgress(progress: Int) {
        binding.progressLayout.progressText.text =
            viewModel.buildProgressText(StringDecoder.decode(""), progress)
        binding.progressLayout.progressBar.progress = progress
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are released whichever path ran, because either one may have loaded an ad.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    // 扫描结束前忽略返回键
    override fun onBackPressed() {
        // While isProcessing is false the key is consumed with no effect; once it is true, the
        // view model handles the exit.
        if (isProcessing) {
            stopScan()
        }
    }
}
