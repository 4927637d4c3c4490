/*
 * Shows a dialog with a title, a tip, a confirm action and a close action. show() builds the
 * instance, stores title and tip as fragment arguments, sets the onItemClick callback and shows
 * it. The lazy fields read the arguments back when initView binds them to the views. Confirm runs
 * the callback and then dismisses, while close only dismisses.
 */
package com.dalvebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.telsavia.ephem.R
import com.telsavia.ephem.databinding.LinkFlowDialogBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog

import kotlin.LazyThreadSafetyMode

import unnamed.withArguments

class LinkFlowDialog : BaseFragmentDialog<LinkFlowDialogBinding>() {

    /**
     * Resolved on first access and cached. It falls back to an empty string when there are no
     * arguments or the value is not a String. NONE mode skips locking, so it assumes access from
     * one thread.
     */
    private val title by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(KEY_TITLE) as? String ?: ""
    }
    private val tip by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(KEY_TIP) as? String ?: ""
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_TIP = "key_tip"

        fun show(
            manager: FragmentManager,
            title: String,
            tip: String,
            onItemClick: () -> Unit
        ) {
            val dialog = LinkFlowDialog()
            // These keys must match the ones the lazy fields read, or the views show empty text.
            dialog.withArguments(
                KEY_TITLE to title,
                KEY_TIP to tip
            )
            dialog.onItemClick = onItemClick
            dialog.show(manager, "LinkFlowDialog")
        }
    }

    /**
     * The 40dp dimension converted to whole pixels is handed to the base dialog as its padding.
     */
    override fun getPaddingPx(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_40)
    }

    override fun createBinding(
        inflate: LayoutInflater,
        parent: ViewGroup?
    ): LinkFlowDialogBinding {
        // The parent is ignored, so the layout is inflated without a container.
        return LinkFlowDialogBinding.inflate(inflate)
    }

    override fun initView(bundle: Bundle?) {
        binding.tvTitle.text = title
        binding.tvTip.text = tip
        // If no callback was set, confirm simply dismisses.
        binding.tvConfirm.setOnClickListener {
            onItemClick?.invoke()
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun releaseBinding() {
    }
}
