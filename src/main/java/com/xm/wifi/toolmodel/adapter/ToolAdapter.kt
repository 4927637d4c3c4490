/*
 * Backs a RecyclerView with a fixed list of six tool entries, each created in STATE_EXCEPTION.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the entry at that position
 * plus the click callback to ToolItemViewHolder. Each reset method finds its entry by ToolType,
 * mutates it in place to STATE_NORMAL with new text, and notifies only that row so it rebinds. The
 * list never changes size or order, so positions stay stable between resets.
 */
package com.xm.wifi.toolmodel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemHomeToolBinding
import com.xm.wifi.toolmodel.adapter.holder.ToolItemViewHolder
import com.xm.wifi.toolmodel.type.ItemState
import com.xm.wifi.toolmodel.type.ToolType
import java.util.Random
import unnamed.StringDecoder
import unnamed.ToolItem

/**
 * The callback is passed unchanged to every holder on bind; when it fires is decided by
 * ToolItemViewHolder.
 */
class ToolAdapter(private val callback: (item: ToolItem) -> Unit) :
    RecyclerView.Adapter<ToolItemViewHolder>() {

    /**
     * Built once per adapter, so its random figures are drawn at construction and differ for each
     * new adapter: nextInt(200)+100 gives 100..299, nextInt(8)+3 gives 3..10, and nextInt(10)+1
     * gives 1..10.
     */
    private val items = listOf(
        ToolItem(
            ToolType.TYPE_SPEED_UP,
            StringDecoder.decode(""),
            R.drawable.wifi_icon_guide_speed_up,
            Random().nextInt(200).plus(100).toString(),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_TRAFFIC_SAFE,
            StringDecoder.decode(""),
            R.drawable.wifi_icon_guide_traffic_safe,
            Random().nextInt(8).plus(3).toString(),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_WIFI_DEFEND,
            StringDecoder.decode(""),
            R.drawable.wifi_icon_guide_wifi_defend,
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_SIGNAL_OPT,
            StringDecoder.decode(""),
            R.drawable.wifi_icon_guide_signal_opt,
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_WIFI_BODYGUARD,
            StringDecoder.decode(""),
            R.drawable.wifi_icon_guide_wifi_bodyguard,
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        ToolItem(
            ToolType.TYPE_NETWORK_SAFE,
            StringDecoder.decode(""),
            R.drawable.wifi_icon_guide_network_safe,
            Random().nextInt(10).plus(1).toString(),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        )
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets the right layout params.
        val binding = RecycleItemHomeToolBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ToolItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToolItemViewHolder, position: Int) {
        // Position indexes the list directly, which holds because getItemCount reports that same
        // list's size.
        holder.bind(items[position], callback)
    }

    /**
     * firstOrNull returns null if no entry has this type, and then nothing changes. Each type
     * appears once in the list, so indexOf returns that entry's fixed position and only that row
     * is redrawn.
     */
    fun resetNetworkSafe() {
        val item = items.firstOrNull { it.type == ToolType.TYPE_NETWORK_SAFE }
        if (item != null) {
            item.state = ItemState.STATE_NORMAL
            item.detail = StringDecoder.decode("")
            notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Unlike the other resets, detail gets a fresh number: nextInt(40) yields 0..39, so adding 10
     * gives 10..49, e.g. 25 becomes "35".
     */
    fun resetSpeedUp() {
        val item = items.firstOrNull { it.type == ToolType.TYPE_SPEED_UP }
        if (item != null) {
            item.state = ItemState.STATE_NORMAL
            item.detail = Random().nextInt(40).plus(10).toString()
            notifyItemChanged(items.indexOf(item))
        }
    }

    fun resetTrafficSafe() {
        val item = items.firstOrNull { it.type == ToolType.TYPE_TRAFFIC_SAFE }
        if (item != null) {
            item.state = ItemState.STATE_NORMAL
            item.detail = StringDecoder.decode("")
            notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * This is the only reset that also rewrites extra, so this row's second text changes along
     * with detail.
     */
    fun resetWifiDefend() {
        val item = items.firstOrNull { it.type == ToolType.TYPE_WIFI_DEFEND }
        if (item != null) {
            item.state = ItemState.STATE_NORMAL
            item.detail = StringDecoder.decode("")
            item.extra = StringDecoder.decode("")
            notifyItemChanged(items.indexOf(item))
        }
    }

    fun resetWifiBodyguard() {
        val item = items.firstOrNull { it.type == ToolType.TYPE_WIFI_BODYGUARD }
        if (item != null) {
            item.state = ItemState.STATE_NORMAL
            item.detail = StringDecoder.decode("")
            notifyItemChanged(items.indexOf(item))
        }
    }

    fun resetSignalOpt() {
        val item = items.firstOrNull { it.type == ToolType.TYPE_SIGNAL_OPT }
        if (item != null) {
            item.state = ItemState.STATE_NORMAL
            item.detail = StringDecoder.decode("")
            notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Always six, since the read-only list is never added to or removed from.
     */
    override fun getItemCount(): Int = items.count()

}
