/*
 * Renders one function-guide row in a RecyclerView and styles it by the item's state. bind fills
 * the label, title, subtitle and action button from a GuideItem, and sends button taps to the
 * caller's converter callback. Only STATE_NORMAL and STATE_EXCEPTION change the views, and each
 * one uses its own label background, button background and button text colour.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemGuideFunctionBinding
import com.xm.wifi.toolmodel.type.ItemState

import unnamed.GuideItem
import unnamed.StringDecoder

class FunctionGuideItemViewHolder(val binding: RecycleItemGuideFunctionBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This runs on every reuse of the holder, and the converter gets the GuideItem that was bound
     * most recently. Any other state falls into the empty else, so the text, backgrounds and
     * listener stay as an earlier bind left them.
     */
    fun bind(guideItem: GuideItem,converter: (GuideItem) -> Unit) {

        when (guideItem.state) {
            ItemState.STATE_NORMAL ->{
                binding.tvLabel.setText(StringDecoder.decode(""))
                binding.tvLabel.setBackgroundResource(R.drawable.wifi_bg_item_function_guide_normal)
                binding.tvTitle.setText(guideItem.title)
                binding.tvSubTitle.setText(guideItem.subTitle)
                binding.tvAction.setText(guideItem.btnText)
                binding.tvAction.setBackgroundResource(R.drawable.shape_corn8_e8ffe9)
                binding.tvAction.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvAction.setOnClickListener{
                    converter.invoke(guideItem)
                }
            }

            ItemState.STATE_EXCEPTION ->{
                binding.tvLabel.setText(StringDecoder.decode(""))
                binding.tvLabel.setBackgroundResource(R.drawable.wifi_bg_item_function_guide_exception)
                binding.tvTitle.setText(guideItem.title)
                binding.tvSubTitle.setText(guideItem.subTitle)
                binding.tvAction.setText(guideItem.btnText)
                binding.tvAction.setBackgroundResource(R.drawable.shape_corn8_ff5a3a)
                // The normal branch parses its text colour from a decoded string, but this branch
                // uses a fixed platform constant.
                binding.tvAction.setTextColor(Color.WHITE)
                binding.tvAction.setOnClickListener {
                    converter.invoke(guideItem)
                }
            }

            else -> {}
        }
    }

}
