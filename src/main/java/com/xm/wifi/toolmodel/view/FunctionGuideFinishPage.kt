/*
 * Shows a completion screen like the plain finish page and adds a section that points to the next
 * guide, filled from a FunctionViewModel.GuideItem. The button label on this page comes only from
 * setNextGuide, so callers should call it before the page is shown. The ad flow is the same:
 * loadAndShowFinishFlowAd stores the loader, its callback shows the ad through that field, and
 * release pauses it.
 */
package com.xm.wifi.toolmodel.view

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.xm.wifi.databinding.LayoutFunctionGuideFinishPageBinding
import com.xm.wifi.toolmodel.vm.FunctionViewModel

import unnamed.AdLoaderHelper
import unnamed.FinishPageView
import unnamed.RewardVideoAd2
import unnamed.setupWorkSans

class FunctionGuideFinishPage @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FinishPageView {

    /**
     * The layout is attached to this view when it is constructed, so the guide fields and the
     * button are ready before setNextGuide is called.
     */
    private val binding = LayoutFunctionGuideFinishPageBinding.inflate(LayoutInflater.from(context), this, true)

    private var adLoader: RewardVideoAd2? = null

    fun setFinishTitle(str: String) {
        binding.title.setText(str)
    }

    override fun setFinishTitle(str: SpannableStringBuilder) {
        binding.title.setText(str)
    }

    fun setFinishSubTitle(str: String) {
        binding.subtitle.setText(str)
    }

    override fun setFinishSubTitle(str: SpannableStringBuilder) {
        binding.subtitle.setText(str)
    }

    override fun setFinishTip(str: String) {
        binding.tip.setText(str)
    }

    override fun setBtnText(str: String) {
        // The button text comes from setNextGuide on this page.
    }

    fun setBtnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    /**
     * Fills the icon, the guide title, the guide tip and the button label from one item. Any text
     * the caller earlier sent to setBtnText is lost, because that method does nothing on this
     * page.
     */
    fun setNextGuide(guideItem: FunctionViewModel.GuideItem) {
        binding.layout.setupWorkSans()
        binding.icon.setImageResource(guideItem.iconRes)
        binding.guideTitle.setText(guideItem.title)
        binding.guideTip.setText(guideItem.tip)
        binding.button.setText(guideItem.btnText)
    }

    /**
     * Calling this again replaces the stored loader. A show callback from an earlier loader would
     * then act on the new loader in the field.
     */
    override fun loadAndShowFinishFlowAd(activity: Activity, adId: String) {
        adLoader = AdLoaderHelper.create(activity, adId, binding.container, {
            adLoader?.show(activity)
        })
        AdLoaderHelper.preload(adLoader)
    }

    /**
     * The safe call leaves this as a no-op when loadAndShowFinishFlowAd was never called.
     */
    fun release() {
        adLoader?.pause()
    }

}
