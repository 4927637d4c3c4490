/*
 * ListAdapter for the event cards. It matches events by id and compares their content by equality.
 * Each bind fills the card's title, unit word, count and time, sets the text and background
 * colors, and sends a tap to the callback. The value -2 in a color field is replaced by
 * ClockSettings.blackColor for text and by ClockSettings.whiteColor for the background.
 */
package com.dalvebex.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telsavia.ephem.databinding.LinkRecycleItemClockBinding
import com.xm.module_fake.clock.database.ClockBean
import unnamed.ClockSettings

/**
 * The flow clock's list of events, each a card drawn as the settings screen draws it: a countdown reads
 * "距离 name / 还有 N 天", an anniversary "name / 已 N 天". A tap hands the event to [onClockClick].
 */
class LinkClockAdapter(private val onClockClick: (ClockBean) -> Unit) :
    ListAdapter<ClockBean, LinkClockAdapter.ClockHolder>(DIFF) {

    class ClockHolder(val binding: LinkRecycleItemClockBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockHolder =
        ClockHolder(LinkRecycleItemClockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ClockHolder, position: Int) {
        val clock = getItem(position)
        /**
         * -2 picks ClockSettings.blackColor; any other value is used as a color int.
         */
        val textColor = if (clock.textColor == -2) ClockSettings.blackColor else clock.textColor
        with(holder.binding) {
            tvTimeTitle.text = if (clock.isCountDown) "距离" + clock.name else clock.name
            tvUnit.text = if (clock.isCountDown) "还有" else "已"
            tvTotal.text = clock.goneTime
            tvTime.text = clock.time
            tvTimeTitle.setTextColor(textColor)
            tvTotal.setTextColor(textColor)
            tvTime.setTextColor(textColor)
            tvDay.setTextColor(textColor)
            // With a background image, title and time turn white, while the count and day keep
            // textColor.
            if (clock.backgroundRes != 0) {
                clClock.setBackgroundResource(clock.backgroundRes)
                tvTimeTitle.setTextColor(Color.WHITE)
                tvTime.setTextColor(Color.WHITE)
            } else {
                // -2 picks ClockSettings.whiteColor; any other value is used as a color int.
                clClock.setBackgroundColor(if (clock.backgroundColor == -2) ClockSettings.whiteColor else clock.backgroundColor)
            }
            root.setOnClickListener { onClockClick(clock) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ClockBean>() {
            // The id decides which card is the same event; whether it is bound again depends on
            // ClockBean's equals.
            override fun areItemsTheSame(oldItem: ClockBean, newItem: ClockBean) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ClockBean, newItem: ClockBean) = oldItem == newItem
        }
    }
}
