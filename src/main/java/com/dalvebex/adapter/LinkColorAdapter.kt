/*
 * Keeps a fixed palette and a parallel list of selection flags, and builds each dot as a plain
 * View with an oval GradientDrawable background. Callers either replace the flags with
 * submitSelection or mark one with selectPosition, and both redraw every dot; a click changes no
 * flag itself.
 */
package com.dalvebex.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.ClockSettings

/**
 * The seven colour dots of the clock settings screen, in the order a tap applies them; the selected one is ringed.
 * A tap hands its position to [onColorClick].
 */
class LinkColorAdapter(private val onColorClick: (Int) -> Unit) : RecyclerView.Adapter<LinkColorAdapter.ColorHolder>() {

    private val palette = intArrayOf(
        ClockSettings.lightBlue, Color.WHITE, ClockSettings.salmon, ClockSettings.lightGreen,
        ClockSettings.aqua, ClockSettings.lilac, ClockSettings.darkGray
    )
    /**
     * The list is the same size as palette, so any index that is valid for one is valid for the
     * other.
     */
    private val selection = MutableList(palette.size) { false }

    class ColorHolder(view: View) : RecyclerView.ViewHolder(view)

    fun submitSelection(list: List<Boolean>) {
        /**
         * Missing entries count as unselected and extra entries are ignored; for example, a list
         * of two trues leaves positions 2 to 6 unselected.
         */
        for (i in selection.indices) selection[i] = list.getOrElse(i) { false }
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        // Any index outside 0 until palette.size, such as -1, clears every flag.
        for (i in selection.indices) selection[i] = i == position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = palette.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        val size = (32 * parent.resources.displayMetrics.density).toInt()
        return ColorHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val density = holder.itemView.resources.displayMetrics.density
        holder.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(palette[position])
            setStroke((if (selection[position]) 3 else 1) * density.toInt(), if (selection[position]) Color.DKGRAY else Color.LTGRAY)
        }
        holder.itemView.isSelected = selection[position]
        // The position is read when the click happens, not captured at bind time, so it follows
        // any moves made since binding.
        holder.itemView.setOnClickListener { onColorClick(holder.bindingAdapterPosition) }
    }
}
