/*
 * Binds a loading-status row, which has a title and a status icon. bind picks a loading or
 * finished image from isLoading. Separately, it starts or clears a spin around the icon's centre
 * based on isRotating, using rotateDuration for the spin.
 */
package com.xm.wifi.toolmodel.adapter.holder

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.RecyclerView

import com.xm.wifi.R
import com.xm.wifi.databinding.RecycleItemFunctionLoadingBinding

import unnamed.LoadingItem

class FunctionLoadingItemViewHolder(val binding: RecycleItemFunctionLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

    fun startRotateAnimation(imageView: View, duration: Long) {
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = duration
        // With one repeat the turn plays twice, so a rotateDuration of 500 ms spins the icon for
        // 1000 ms in total.
        animation.repeatCount = 1
        imageView.startAnimation(animation)
    }

    fun bind(loadingItem: LoadingItem) {
        binding.tvTitle.text = loadingItem.title

        if (loadingItem.isLoading) {
            binding.ivStatus.setImageResource(R.drawable.wifi_icon_item_loading)
        } else {
            binding.ivStatus.setImageResource(R.drawable.wifi_icon_item_finish)
        }

        if (loadingItem.isRotating) {
            startRotateAnimation(binding.ivStatus, loadingItem.rotateDuration)
        } else {
            // Without this, a recycled row could keep spinning from an animation started for an
            // earlier item.
            binding.ivStatus.clearAnimation()
        }
    }

}
