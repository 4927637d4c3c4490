/*
 * Feeds a RecyclerView a fixed list of four guide cards, one per FunctionGuideItemType, each
 * starting in the exception state with a title whose appended hint segment is tinted. Callers
 * switch a card to the normal state through its matching update method. That method mutates the
 * shared GuideItem in place, replaces its texts and refreshes only that row. Binding passes the
 * current item and the click callback to the holder. The list never grows, shrinks or reorders, so
 * each card's position is stable across updates.
 */
package com.xm.wifi.toolmodel.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemGuideFunctionBinding
import com.xm.wifi.toolmodel.adapter.holder.FunctionGuideItemViewHolder
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.type.ItemState
import unnamed.GuideItem
import unnamed.StringDecoder

class FunctionGuideAdapter(
      private val itemClickListener: (item: GuideItem) -> Unit) : RecyclerView.Adapter<FunctionGuideItemViewHolder>() {

    /**
     * Parsed once at construction. It must be declared before items, because property initializers
     * run in order and the titles below read it.
     */
    private val highlightColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * A read-only list of mutable items: updates change fields on these same objects rather than
     * replacing entries, so positions 0 to 3 keep their types.
     */
    private val items = listOf(GuideItem(
            type = FunctionGuideItemType.TYPE_WIFI_DEFEND,
            title = SpannableStringBuilder().apply {
                  append(StringDecoder.decode(""))
                  val hint = StringDecoder.decode("")
                  append(hint)
                  // The span starts at length minus hint.length, so it covers only the hint just
                  // appended. For example, a 5-char prefix plus a 3-char hint gives length 8, so
                  // the span covers 5 to 8. EXCLUSIVE_EXCLUSIVE keeps the text appended on the
                  // next line uncoloured.
                  setSpan(ForegroundColorSpan(highlightColor), length - hint.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  append(StringDecoder.decode(""))
            },
            subTitle = StringDecoder.decode(""),
            btnText = StringDecoder.decode(""),
            state = ItemState.STATE_EXCEPTION
    ),
          GuideItem(
                  type = FunctionGuideItemType.TYPE_WIFI_SAFE,
                  title = SpannableStringBuilder().apply {
                        append(StringDecoder.decode(""))
                        val hint = StringDecoder.decode("")
                        append(hint)
                        // No text follows the hint here, so the tinted segment ends the title.
                        setSpan(ForegroundColorSpan(highlightColor), length - hint.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  },
                  subTitle = StringDecoder.decode(""),
                  btnText = StringDecoder.decode(""),
                  state = ItemState.STATE_EXCEPTION
          ),
          GuideItem(
                  type = FunctionGuideItemType.TYPE_SIGNAL_OPT,
                  title = SpannableStringBuilder().apply {
                        append(StringDecoder.decode(""))
                        val hint = StringDecoder.decode("")
                        append(hint)
                        setSpan(ForegroundColorSpan(highlightColor), length - hint.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  },
                  subTitle = StringDecoder.decode(""),
                  btnText = StringDecoder.decode(""),
                  state = ItemState.STATE_EXCEPTION
          ),
          GuideItem(
                  type = FunctionGuideItemType.TYPE_TRAFFIC_SAFE,
                  title = SpannableStringBuilder().apply {
                        append(StringDecoder.decode(""))
                        val hint = StringDecoder.decode("")
                        append(hint)
                        setSpan(ForegroundColorSpan(highlightColor), length - hint.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(StringDecoder.decode(""))
                  },
                  subTitle = StringDecoder.decode(""),
                  btnText = StringDecoder.decode(""),
                  state = ItemState.STATE_EXCEPTION
          ))

    /**
     * Does nothing if no item has this type. Calling it again reapplies the same values and
     * refreshes the row again. The new title is a plain builder with no span, so the highlight is
     * dropped.
     */
    fun updateWifiDefendItem() {
          val guideItem = items.find { it.type == FunctionGuideItemType.TYPE_WIFI_DEFEND }
          if (guideItem != null) {
                guideItem.state = ItemState.STATE_NORMAL
                guideItem.title = SpannableStringBuilder(StringDecoder.decode(""))
                guideItem.subTitle = StringDecoder.decode("")
                guideItem.btnText = StringDecoder.decode("")
                // indexOf finds the row to refresh; in the fixed list this type sits at position
                // 0.
                notifyItemChanged(items.indexOf(guideItem))
          }
    }

    fun updateWifiSafeItem() {
          val guideItem = items.find { it.type == FunctionGuideItemType.TYPE_WIFI_SAFE }
          if (guideItem != null) {
                guideItem.state = ItemState.STATE_NORMAL
                guideItem.title = SpannableStringBuilder(StringDecoder.decode(""))
                guideItem.subTitle = StringDecoder.decode("")
                guideItem.btnText = StringDecoder.decode("")
                notifyItemChanged(items.indexOf(guideItem))
          }
    }

    /**
     * Unlike the other three updates, this one keeps a tinted hint in the new title, parsing its
     * colour string on each call instead of reusing highlightColor.
     */
    fun updateSignalOptItem() {
          val guideItem = items.find { it.type == FunctionGuideItemType.TYPE_SIGNAL_OPT }
          if (guideItem != null) {
                guideItem.state = ItemState.STATE_NORMAL
                guideItem.title = SpannableStringBuilder().apply {
                      append(StringDecoder.decode(""))
                      val hint = StringDecoder.decode("")
                      append(hint)
                      setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                              length - hint.length,
                              length,
                              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                guideItem.subTitle = StringDecoder.decode("")
                guideItem.btnText = StringDecoder.decode("")
                notifyItemChanged(items.indexOf(guideItem))
          }
    }

    /**
     * Same pattern as updateWifiDefendItem, for the last row.
     */
    fun updateTrafficSafeItem() {
          val guideItem = items.find { it.type == FunctionGuideItemType.TYPE_TRAFFIC_SAFE }
          if (guideItem != null) {
                guideItem.state = ItemState.STATE_NORMAL
                guideItem.title = SpannableStringBuilder(StringDecoder.decode(""))
                guideItem.subTitle = StringDecoder.decode("")
                guideItem.btnText = StringDecoder.decode("")
                notifyItemChanged(items.indexOf(guideItem))
          }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionGuideItemViewHolder {
          // Inflates with attachToParent false, because RecyclerView attaches the item view
          // itself.
          return FunctionGuideItemViewHolder(RecycleItemGuideFunctionBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent,
                  false))
    }

    /**
     * Always 4, since items is fixed.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FunctionGuideItemViewHolder, position: Int) {
          // The holder receives the live item object, so the rebind triggered by notifyItemChanged
          // shows the fields changed by an update method.
          holder.bind(items[position], itemClickListener)
    }
}
