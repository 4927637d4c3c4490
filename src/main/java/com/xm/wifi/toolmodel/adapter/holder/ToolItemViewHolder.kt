/*
 * Binds a home-screen tool card from a ToolItem: its icon, title, summary, caption, badge and an
 * optional tip. Only the summary view passes taps to the caller's converter. The badge text colour
 * is parsed from a decoded string, and which string is used depends on whether the item is in
 * STATE_EXCEPTION.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.graphics.Color
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.xm.wifi.databinding.RecycleItemHomeToolBinding
import com.xm.wifi.toolmodel.type.ItemState

import unnamed.StringDecoder
import unnamed.ToolItem
import unnamed.hide
import unnamed.show

class ToolItemViewHolder(val binding: RecycleItemHomeToolBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(toolItem: ToolItem, converter: (ToolItem) -> Unit) {
        binding.ivIcon.setImageResource(toolItem.iconRes)
        binding.tvTitle.text = toolItem.title
        binding.tvSummary.text = toolItem.summary
        binding.tvCaption.text = toolItem.caption
        binding.tvBadge.text = toolItem.badge
        binding.tvTip.text = toolItem.tip

        // TextUtils.isEmpty treats null and an empty tip the same way, so either one sends tvTip
        // through hide().
        if (TextUtils.isEmpty(toolItem.tip)) {
            binding.tvTip.hide()
        } else {
            binding.tvTip.show()
        }

        binding.tvSummary.setOnClickListener {
            converter.invoke(toolItem)
        }

        if(toolItem.state == ItemState.STATE_EXCEPTION){
            binding.tvBadge.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }else{
            binding.tvBadge.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }
}
