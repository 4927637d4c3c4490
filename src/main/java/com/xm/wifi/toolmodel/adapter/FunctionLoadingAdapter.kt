/*
 * Shows a list of loading rows in a RecyclerView and animates them one after another. setItems
 * replaces the whole list and redraws it. startLoadingAnimation then walks the list in a coroutine
 * tied to the owner's lifecycle, marking each row as loading for one or two seconds before
 * clearing it, and notifying only that row each time.
 */
package com.xm.wifi.toolmodel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemFunctionLoadingBinding
import com.xm.wifi.toolmodel.adapter.holder.FunctionLoadingItemViewHolder
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoadingItem

class FunctionLoadingAdapter() :
    RecyclerView.Adapter<FunctionLoadingItemViewHolder>() {

    private val items = mutableListOf<LoadingItem>()

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<LoadingItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row rebinds, since the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FunctionLoadingItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionLoadingItemViewHolder {
        val viewBinding = RecycleItemFunctionLoadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FunctionLoadingItemViewHolder(viewBinding)
    }

    fun startLoadingAnimation(coroutineScope: LifecycleOwner) {
        // An empty list returns without launching a coroutine.
        if (items.isEmpty()) return
        coroutineScope.lifecycleScope.launch {
            // The list is read by index on every step, as it may change while waiting.
            var index = 0
            while (index < items.size) {
                // nextInt(2) yields 0 or 1, so the duration is 1000 or 2000 ms.
                val duration = (Random().nextInt(2) + 1) * 1000L
                items[index].isLoading = true
                items[index].duration = duration
                notifyItemChanged(index)
                delay(duration)
                // This stops the loop if a shorter list was set during the delay, for example
                // three rows replaced by one while index is 2.
                if (index >= items.size) break
                items[index].isRotating = false
                items[index].isLoading = false
                notifyItemChanged(index)
                index++
            }
        }
    }
}
