/*
 * Shows a checklist of guide items held in FunctionViewModel and reflects how many are still
 * pending. initView seeds the model and builds the adapter. The adapter's click callback removes
 * the tapped item's type from the model, makes tracking calls, and after 500 ms updates that row
 * and calls refreshView. refreshView runs on each resume and after each update, and chooses
 * between a pending layout (tip text, exception image, animation placed at the first pending row)
 * and a finished layout (playing animation, icon, finish image). initData auto-completes the
 * WiFi-defend item after five seconds unless the user has already acted.
 */
package com.xm.wifi.toolmodel.activity

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.R
import com.xm.wifi.databinding.ActivityFunctionGuideBinding
import com.xm.wifi.toolmodel.adapter.FunctionGuideAdapter
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventLogger
import unnamed.ShortcutSwitch
import unnamed.ShortcutTracker
import unnamed.StatusBarUtil
import unnamed.StringDecoder
import unnamed.TextViewHelper
import unnamed.trackEvent
import unnamed.trackPair

@Route(path = "/wifi/FunctionGuideActivity")
class FunctionGuideActivity : AbstractActivity<ActivityFunctionGuideBinding>() {

    /**
     * Set to true by any adapter click or by the action button. The five-second timer in initData
     * checks it, so the automatic WiFi-defend step runs only if the user has not interacted. The
     * shown code never sets it back to false.
     */
    private var loadingAdapter = false

    /**
     * Assigned in initView and used by the delayed coroutines and the EventLogger callback.
     * Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var isGuideMode: FunctionGuideAdapter

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityFunctionGuideBinding {
        return ActivityFunctionGuideBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        refreshView()
    }

    /**
     * Reads the remaining count fresh on every call. For example, with 2 items left the text shows
     * "2" and the pending layout is used, while 0 switches to the finished layout.
     */
    private fun refreshView() {
        val guideItemCount = FunctionViewModel.getGuideItemCount()
        binding.countText.text = guideItemCount.toString()
        if (guideItemCount > 0) {
            TextViewHelper.show(binding.tipText)

            TextViewHelper.hide(binding.iconView)

            binding.statusImage.setImageResource(
                R.drawable.wifi_bg_function_guide_exception
            )

            // The animation view is hidden in this state and moved level with the first pending
            // row.
            adjustLottieMargin()
        } else {
            binding.lottieView.playAnimation()
            TextViewHelper.show(binding.lottieView)

            TextViewHelper.hide(binding.tipText)

            TextViewHelper.show(binding.iconView)

            binding.statusImage.setImageResource(
                R.drawable.wifi_bg_function_guide_finish
            )
        }
    }


    /**
     * Re-reads the count instead of taking it from refreshView, so it does nothing when no items
     * remain.
     */
    private fun adjustLottieMargin() {
        val guideItemCount = FunctionViewModel.getGuideItemCount()
        if (guideItemCount > 0) {
            TextViewHelper.hide(binding.lottieView)
            val layoutParams = binding.lottieView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // The margin steps by 106 dp per row (34, 140, 246, 352). For example, once
                // WiFi-defend is removed and WiFi-safe is first, the margin becomes base_dp_140.
                layoutParams.topMargin = when (FunctionViewModel.peekFirstGuideItem()) {
                    FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                        resources.getDimensionPixelSize(R.dimen.base_dp_34)
                    }

                    FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                        resources.getDimensionPixelSize(R.dimen.base_dp_140)
                    }

                    FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                        resources.getDimensionPixelSize(R.dimen.base_dp_246)
                    }

                    FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                        resources.getDimensionPixelSize(R.dimen.base_dp_352)
                    }
                }
            }
            // Reassigning layoutParams makes the view lay out again with the changed margin.
            binding.lottieView.layoutParams = layoutParams
        }
    }

    override fun initData() {
        // Runs in lifecycleScope, so leaving the screen within five seconds cancels the automatic
        // step.
        lifecycleScope.launch {
            delay(5000)
            // The item is removed from the model before clickWiFiDefend is called, so that
            // method's later refreshView already sees the smaller count.
            if (!loadingAdapter) {
                FunctionViewModel.removeGuideItem(FunctionGuideItemType.TYPE_WIFI_DEFEND)
                clickWiFiDefend()
            }
        }

        // Each event re-syncs the rows with the model and refreshes the header. This activity is
        // passed as the owner argument.
        EventLogger.observe(StringDecoder.decode(""), this) {
            updateGuideItems()
        }
    }

    /**
     * Updates the row of every type missing from the model's copy, so rows removed by other paths
     * catch up. Rows that were already updated get the adapter call again.
     */
    private fun updateGuideItems() {
        val itemsCopy = FunctionViewModel.getGuideItemsCopy()
        if (!itemsCopy.contains(FunctionGuideItemType.TYPE_WIFI_DEFEND)) {
            isGuideMode.updateWifiDefendItem()
        }
        if (!itemsCopy.contains(FunctionGuideItemType.TYPE_WIFI_SAFE)) {
            isGuideMode.updateWifiSafeItem()
        }
        if (!itemsCopy.contains(FunctionGuideItemType.TYPE_SIGNAL_OPT)) {
            isGuideMode.updateSignalOptItem()
        }
        if (!itemsCopy.contains(FunctionGuideItemType.TYPE_TRAFFIC_SAFE)) {
            isGuideMode.updateTrafficSafeItem()
        }
        refreshView()
    }

    override fun initView() {
        StatusBarUtil.setLightStatusBar(this, true)

        trackEvent(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
        )

        // Seeds the model before the adapter and its callbacks read from it.
        FunctionViewModel.initGuideItems()

        binding.actionButton.setOnClickListener {
            // Marks the user as having acted, so the timed auto-completion in initData is skipped.
            loadingAdapter = true
            exitGuide()
        }

        binding.recyclerView.run {
            isGuideMode = FunctionGuideAdapter {
                loadingAdapter = true
                // The model drops the item at once. The row and the count text change only when
                // the branch's 500 ms coroutine calls the adapter and refreshView.
                FunctionViewModel.removeGuideItem(it.type)
                when (it.type) {
                    FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                        clickWiFiDefend()
                    }

                    FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                        trackPair(
                            StringDecoder.decode(""), StringDecoder.decode(""),
                        )

                        ShortcutSwitch.setTracker(
                            StringDecoder.decode(""),
                            ShortcutTracker.create(
                                StringDecoder.decode(""), true
                            )
                        )

                        // Uses the same delayed row update and refresh as clickWiFiDefend, and is
                        // cancelled if the lifecycle ends first.
                        lifecycleScope.launch {
                            delay(500)
                            isGuideMode.updateWifiSafeItem()
                            refreshView()
                        }
                    }

                    FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                        trackPair(
                            StringDecoder.decode(""), StringDecoder.decode(""),
                        )

                        ShortcutSwitch.setTracker(
                            StringDecoder.decode(""),
                            ShortcutTracker.create(
                                StringDecoder.decode(""), true
                            )
                        )

                        lifecycleScope.launch {
                            delay(500)
                            isGuideMode.updateSignalOptItem()
                            refreshView()
                        }
                    }

                    FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                        trackPair(
                            StringDecoder.decode(""), StringDecoder.decode(""),
                        )

                        ShortcutSwitch.setTracker(
                            StringDecoder.decode(""),
                            ShortcutTracker.create(
                                StringDecoder.decode(""), true
                            )
                        )

                        lifecycleScope.launch {
                            delay(500)
                            isGuideMode.updateTrafficSafeItem()
                            refreshView()
                        }
                    }
                }
            }
            layoutManager = LinearLayoutManager(this@FunctionGuideActivity)
            adapter = isGuideMode
        }
    }

    override fun onBackPressed() {
        // Routes back presses through exitGuide, so they post the same event as the action button.
        // super.onBackPressed is not called; finish() closes the screen.
        exitGuide()
    }

    //WiFi Defend
    private fun clickWiFiDefend() {
        // Shared by the WiFi-defend adapter click and the five-second auto path. Both callers
        // remove the item from the model before calling this method.
        trackPair(StringDecoder.decode(""), StringDecoder.decode(""))
        ShortcutSwitch.setTracker(
            StringDecoder.decode(""), ShortcutTracker.create(
                StringDecoder.decode(""), true
            )
        )
        lifecycleScope.launch {
            delay(500)
            isGuideMode.updateWifiDefendItem()
            refreshView()
        }
    }

    private fun exitGuide() {
        // Both exit paths come here, so each exit posts this event once before the activity
        // finishes.
        EventLogger.post(StringDecoder.decode(""), StringDecoder.decode(""))
        finish()
    }
}
