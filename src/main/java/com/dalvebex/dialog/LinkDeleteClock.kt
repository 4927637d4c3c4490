/*
 * A confirmation dialog fed by show, which packs the event's fields into a ClockBean argument;
 * initView reads that bean back to fill the title and prompt. Confirming hands the delete and the
 * refresh_bundle log call to ThreadUtils.execute and dismisses at once, without waiting for them.
 * Closing dismisses and changes nothing.
 */
package com.dalvebex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.telsavia.ephem.R
import com.telsavia.ephem.databinding.LinkFlowDialogBinding
import com.xm.module_fake.clock.database.ClockBean
import com.xm.module_fake.clock.database.ClockDataBase
import unnamed.EventLogger
import unnamed.ThreadUtils
import unnamed.withArguments

/** Asks before deleting a flow-clock event; on confirm its row goes and the lists are told to refresh. */
class LinkDeleteClock : BaseFragmentDialog<LinkFlowDialogBinding>() {

    /**
     * NONE mode is enough because the value is read only from this fragment's own view setup and
     * click callback. The value is null when the argument is absent or is not a ClockBean.
     */
    private val clock by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable(KEY_CLOCK) as? ClockBean
    }

    override fun getPaddingPx(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_40)

    override fun createBinding(inflate: LayoutInflater, parent: ViewGroup?) = LinkFlowDialogBinding.inflate(inflate)

    override fun initView(bundle: Bundle?) {
        binding.tvTitle.text = "删除事件"
        // A null bean still shows the prompt, with an empty name between the quotes.
        binding.tvTip.text = "确定删除“" + (clock?.name ?: "") + "”吗？"
        binding.tvConfirm.setOnClickListener {
            // The bean is copied to a local so the block below captures a smart-cast, non-null
            // value.
            val clock = clock
            // The context is taken before the dialog is dismissed, so the block handed to
            // ThreadUtils.execute holds the application context and not the dialog's.
            val context = requireContext().applicationContext
            if (clock != null) {
                ThreadUtils.execute {
                    ClockDataBase.getInstance(context).clockDao().deleteClock(clock)
                    EventLogger.log("refresh_bundle", Bundle().apply {
                        putString("refresh_flow", "refresh")
                        putBoolean("isCountDown", clock.isCountDown)
                    })
                }
            }
            // This runs even when the bean is null, so confirming always closes the dialog.
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val KEY_CLOCK = "key_clock"

        fun show(
            manager: FragmentManager,
            id: Int,
            name: String,
            isCountDown: Boolean,
            time: String,
            goneTime: String,
            backgroundRes: Int,
            backgroundColor: Int,
            textColor: Int,
        ) {
            val dialog = LinkDeleteClock()
            dialog.withArguments(
                KEY_CLOCK to ClockBean(id, name, isCountDown, time, goneTime, backgroundRes, backgroundColor, textColor)
            )
            dialog.show(manager, "LinkDeleteClock")
        }
    }
}
