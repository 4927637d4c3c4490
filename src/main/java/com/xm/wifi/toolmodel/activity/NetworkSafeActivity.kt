/*
 * Runs a timed loading screen for a network check and then swaps in a result page carrying ads.
 * FunctionViewModel drives the progress numbers, and the page loads a guide ad. Once that ad's
 * callback fires and the activity is resumed, showFinishPage stops the animation and fills either
 * the guide result page or the plain one. The choice between them depends on isGuideMode. Back
 * presses are ignored until that switch has happened.
 */
package com.xm.wifi.toolmodel.activity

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
import unnamed.adjustFontSize
import unnamed.setupBackBtnOverlayImg

@Route(path = "/wifi/NetworkSafeActivity")
class NetworkSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {
    /**
     * Scoped to this activity, so the observers in initData and the calls in showFinishPage all
     * share one model.
     */
    val viewModel by viewModels<FunctionViewModel>()

    /**
     * Route injection writes this public field, which JvmField exposes; it stays false unless the
     * route supplies a value.
     */
    @JvmField
    @Autowired
    var isGuideMode = false

    /**
     * Becomes true only in showFinishPage and gates onBackPressed.
     */
    private var finishOnBack = false
    /**
     * Assigned in initView, so initView must run before initData touches it.
     */
    private lateinit var loadingAdapter: FunctionLoadingAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initData() {
        // Each progress value updates both the label and the bar, so the two always match.
        viewModel.progressData.observe(this) { progress ->
            binding.loadingLayout.progressText.text = viewModel.buildProgressText(
                StringDecoder.decode(""),
                progress
            )
            binding.loadingLayout.progressBar.progress = progress
        }
        viewModel.startProgress()

        // 初始化加载页面
        binding.loadingLayout.titleText.text =
            StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text =
            StringDecoder.decode("")

        // 设置动画
        binding.loadingLayout.animationView.setAnimation(StringDecoder.decode(""))
        // A count of -1 keeps the animation looping until showFinishPage cancels it.
        binding.loadingLayout.animationView.repeatCount = -1
        binding.loadingLayout.animationView.playAnimation()

        // 设置适配器
        loadingAdapter.setItems(
            listOf(
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode("")),
                LoadingItem(StringDecoder.decode(""))
            )
        )
        loadingAdapter.startLoadingAnimation(this@NetworkSafeActivity)

        // 加载引导广告
        viewModel.loadGuideAd(this@NetworkSafeActivity, StringDecoder.decode("")) {
            // Defers the result page until the activity is resumed, so a callback that arrives
            // while paused waits for the user to return.
            lifecycleScope.launchWhenResumed { showFinishPage() }
        }
        viewModel.guideItemData.observe(this) { item ->
            binding.guideFinishPage.setNextGuide(item)
            // Each new guide item replaces the previous click listener, so the button acts on the
            // latest item.
            binding.guideFinishPage.setBtnClickListener {
                viewModel.performGuideAction(item, isGuideMode, StringDecoder.decode(""))
                finish()
            }
        }
    }

    override fun initView() {
        viewModel.reportEvent(isGuideMode, StringDecoder.decode(""))
        StatusBarUtil.setLightStatusBar(this, false)
        binding.loadingLayout.recyclerView.apply {
            loadingAdapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@NetworkSafeActivity)
            adapter = loadingAdapter
        }

        binding.backIcon.setOnClickListener { exitPage() }
    }

    /**
     * super is never called, so back does nothing while loading and only exits once the result
     * page is shown.
     */
    override fun onBackPressed() {
        // 结果页展示前屏蔽返回键
        if (finishOnBack) {
            exitPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are released after super.onDestroy, whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    private fun showFinishPage() {
        viewModel.reportEvent(isGuideMode, StringDecoder.decode(""))
        finishOnBack = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))

        // 处理返回按钮
        binding.backIcon.setupBackBtnOverlayImg()
        binding.loadingLayout.root.adjustFontSize()
        binding.loadingLayout.animationView.cancelAnimation()
        // Guide mode fills guideFinishPage and may fetch a next guide item, which arrives through
        // the guideItemData observer in initData.
        if (isGuideMode) {
            binding.guideFinishPage.setupBackBtnOverlayImg()
            setFinishContent(binding.guideFinishPage)
            // Guide items are requested only while the shared guideCount is above zero.
            if (FunctionViewModel.guideCount > 0) viewModel.loadGuideItem(
                this@NetworkSafeActivity,
                isGuideMode,
                StringDecoder.decode("")
            )
        } else {
            binding.finishPage.setupBackBtnOverlayImg()
            binding.finishPage.setBtnClickListener { exitPage() }
            setFinishContent(binding.finishPage)
        }
    }

    private fun setFinishContent(finishPage: FinishPage) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        val color = Color.parseColor(StringDecoder.decode(""))
        finishPage.setFinishTitle(
            SpannableStringBuilder().run {
                append(StringDecoder.decode(""))
                "${Random().nextInt(10) + 1}%".also {
                    append(it)
                    // The span covers only the percent text just appended; a 6-character prefix
                    // plus "5%" colours offsets 6 to 8.
                    setSpan(
                        ForegroundColorSpan(color),
                        length - it.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                append(StringDecoder.decode(""))
            }
        )
        val finishSubContent = SpannableStringBuilder(StringDecoder.decode(""))
        finishPage.setFinishSubTitle(finishSubContent)
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    private fun exitPage() {
        // Both the back icon and the plain result button route through here, so guide mode also
        // shapes how the page is left.
        viewModel.exitWithGuide(this@NetworkSafeActivity, isGuideMode, StringDecoder.decode(""))
    }

}
