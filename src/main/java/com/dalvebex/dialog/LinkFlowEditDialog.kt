/*
 * Edits an existing clock event or creates a new one in a dialog. Arguments written by show() fill
 * the form. Two toggle buttons choose countdown or the other mode, and a date picker fills both a
 * display label and a plain date string. On save, the date string is converted on the IO
 * dispatcher and written to the clock database, either as a new row or as an update of the row
 * with the given id. The click handlers and the save path share their edit state through the
 * mutable fields countDown, dateWithWeek and date.
 */
package com.dalvebex.dialog

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.telsavia.ephem.R
import com.telsavia.ephem.databinding.LinkDialogFlowEditBinding
import com.blankj.utilcode.util.ToastUtils
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.xm.module_fake.clock.database.ClockBean
import com.xm.module_fake.clock.database.ClockDataBase
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClockSettings
import unnamed.EventLogger
import unnamed.morphSave
import unnamed.parseMillis
import unnamed.parseMillisMStrToDou
import unnamed.withArguments

class LinkFlowEditDialog : BaseFragmentDialog<LinkDialogFlowEditBinding>() {
    /**
     * Each argument is read once, on first access, from the keys that show() writes. A missing or
     * wrongly typed value falls back to a default: false, -1, an empty string or 0.
     */
    private val isAdd by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_isAdd") as? Boolean) ?: false
    }
    /**
     * The row id used by updateClock and passed on to LinkDeleteClock. It defaults to -1 when
     * absent, which is the case in add mode if no id is given.
     */
    private val ide by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_ide") as? Int) ?: -1
    }
    private val name by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_namee") as? String) ?: ""
    }
    private val isCountDown by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_isCountDowne") as? Boolean) ?: false
    }
    private val time by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_timee") as? String) ?: ""
    }
    private val goneTime by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_goneTimee") as? String) ?: ""
    }
    private val backgroundRes by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_backgroundRese") as? Int) ?: 0
    }
    private val backgroundColor by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_backgroundColore") as? Int) ?: 0
    }
    private val textColor by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("key_textColore") as? Int) ?: 0
    }
    /**
     * Mutable mode state. It starts from isCountDown in initView, the two toggle buttons flip it,
     * and it picks which parser the save path applies to date.
     */
    private var countDown: Boolean = false/// false 记起来 true 是倒计时
    /**
     * The label shown on tvDatePicker and stored as the bean's time. It becomes
     * "year-month-day-weekday" once a date is picked.
     */
    private var dateWithWeek: String = ""
    /**
     * Holds the stored goneTime until a date is picked, then "year-month-day". The save coroutine
     * overwrites it with the converted numeric string.
     */
    private var date: String = ""
    /**
     * Shared by showDatePicker and onDateSet. The picker first opens at the current date and later
     * reopens at the last chosen one, not at the stored goneTime.
     */
    private val calendar = Calendar.getInstance()

    override fun createBinding(inflate: LayoutInflater, group: ViewGroup?) =
        LinkDialogFlowEditBinding.inflate(inflate)

    /**
     * Supplies the padding in pixels that the base dialog asks for, read from a dimension
     * resource.
     */
    override fun getPaddingPx(): Int =
        resources.getDimensionPixelOffset(R.dimen.base_dp_16)

    override fun initView(onSavedInstanceState: Bundle?) {
        binding.etEvent.setText(name)
        binding.tvDatePicker.setText(time)
        // Copies the arguments into the mutable edit state, so cancelling leaves the arguments
        // untouched and saving reads only the edited values.
        countDown = isCountDown
        dateWithWeek = time
        date = goneTime
        // Same selected and unselected styling as onCountDownOnClick and onCountDownOffClick,
        // applied without changing countDown. A change to one copy should be mirrored in the
        // others.
        if (isCountDown) {
            binding.tvCountdown.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_selete_cnr_8)
            binding.tvCountdown.setTextColor(Color.parseColor("#3D3D3D"))
            binding.tvMemory.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_f7f7f7_cnr_12)
            binding.tvMemory.setTextColor(Color.parseColor("#99333333"))
        } else {
            binding.tvMemory.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_selete_cnr_8)
            binding.tvMemory.setTextColor(Color.parseColor("#3D3D3D"))
            binding.tvCountdown.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_f7f7f7_cnr_12)
            binding.tvCountdown.setTextColor(Color.parseColor("#99333333"))
        }
        with(binding) {
            tvCountdown.setOnClickListener { onCountDownOnClick() }
            tvMemory.setOnClickListener { onCountDownOffClick() }
            tvDatePicker.setOnClickListener { onDateClick() }
            tvSave.setOnClickListener { onSaveClick() }
            // In add mode the delete view is restyled and the title replaced. Its listener is
            // still set, and onDeleteClick only dismisses in that mode.
            if (isAdd) {
                tvDelete.morphSave()
                tvTitle.setText("添加事件")
            }
            tvDelete.setOnClickListener { onDeleteClick() }
            ivClose.setOnClickListener { onCancelClick() }
        }
    }

    override fun releaseBinding() {}

    fun onCountDownOnClick() {
        binding.tvCountdown.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_selete_cnr_8)
        binding.tvCountdown.setTextColor(Color.parseColor("#3D3D3D"))
        binding.tvMemory.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_f7f7f7_cnr_12)
        binding.tvMemory.setTextColor(Color.parseColor("#99333333"))
        countDown = true
    }

    fun onCountDownOffClick() {
        binding.tvMemory.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_selete_cnr_8)
        binding.tvMemory.setTextColor(Color.parseColor("#3D3D3D"))
        binding.tvCountdown.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_f7f7f7_cnr_12)
        binding.tvCountdown.setTextColor(Color.parseColor("#99333333"))
        countDown = false
    }

    fun onDateClick() {
        showDatePicker()
    }

    /**
     * The coroutine is launched and the dialog dismissed right away, without waiting for the
     * database write to finish.
     */
    fun onSaveClick() {
        if (isAdd) {
            insertClock()
            dismissAllowingStateLoss()
        } else {
            updateClock()
            dismissAllowingStateLoss()
        }
    }

    fun onDeleteClick() {
        if (isAdd) {
            dismissAllowingStateLoss()
        } else {
            // Passes the original argument values rather than the edited ones, and uses
            // parentFragmentManager before this dialog is dismissed.
            LinkDeleteClock.show(
                parentFragmentManager,
                ide,
                name,
                isCountDown,
                time,
                goneTime,
                backgroundRes,
                backgroundColor,
                textColor,
            )
            dismissAllowingStateLoss()
        }

    }

    fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    private fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar month is zero-based, so the string below adds 1: a picked month index of 0 is
        // written as 1.
        calendar.set(year, month, dayOfMonth)
        // DAY_OF_WEEK is always one of the seven constants, so the empty else label is only a
        // fallback.
        val weekDay = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            Calendar.SUNDAY -> "周日"
            else -> ""
        }
        dateWithWeek = "${year}-${month + 1}-${dayOfMonth}-$weekDay"
        date = "${year}-${month + 1}-${dayOfMonth}"
        binding.tvDatePicker.setText(dateWithWeek)
    }

    fun showDatePicker() {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(
            requireContext(),
            { view, year, month, dayOfMonth ->
                onDateSet(view, year, month, dayOfMonth)
            },
            year,
            month,
            day,
        ).show()
    }

    /**
     * 插入时钟
     */
    fun insertClock() {
        // Runs on IO because it touches the database; the toast is switched back to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            // Countdown dates go through parseMillis and other dates through parseMillisMStrToDou.
            // Any result that is not positive is stored as "0". The parser is called twice: once
            // to test the result and once to store it.
            date = if (countDown) {
                if (date.parseMillis() > 0) date.parseMillis().toString() else "0"
            } else {
                if (date.parseMillisMStrToDou() > 0) date.parseMillisMStrToDou()
                    .toString() else "0"
            }
            val db = ClockDataBase.getInstance(requireContext())
            // If getInstance returns null, the safe calls skip the insert, but the log call and
            // the toast below still run.
            val clockDao = db?.clockDao()
            clockDao?.insertClock(
                ClockBean(
                    name = binding.etEvent.text.toString(),
                    isCountDown = countDown,
                    time = dateWithWeek,
                    goneTime = date,
                    backgroundRes = backgroundRes,
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                )
            )
            // This bundle carries the refresh marker and the mode so that listeners of the logged
            // event can tell which list to refresh.
            val bundle = Bundle().apply {
                putString("refresh_flow", "refresh")
                putBoolean("isCountDown", countDown)
            }
            EventLogger.log("refresh_bundle", bundle)
            withContext(Dispatchers.Main) {
                ToastUtils.showLong("新建事件成功")
            }
        }
    }

    fun updateClock() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Applies the same date conversion as insertClock, so the same date is stored in the
            // same form whether it is added or edited.
            date = if (countDown) {
                if (date.parseMillis() > 0) date.parseMillis().toString() else "0"
            } else {
                if (date.parseMillisMStrToDou() > 0) date.parseMillisMStrToDou()
                    .toString() else "0"
            }
            val db = ClockDataBase.getInstance(requireContext())
            val clockDao = db?.clockDao()
            // The update runs only when a row with this id exists. With the default id of -1 and
            // no such row, nothing is written, logged or toasted.
            val clock = clockDao?.getClockById(ide)
            // postValue is used because this runs off the main thread. It is posted before the
            // existence check, so a refresh is signalled even when no update follows.
            ClockSettings.settingsLiveData.postValue("refresh")
            if (clock != null) {
                clockDao?.updateClock(
                    ClockBean(
                        id = ide,
                        name = binding.etEvent.text.toString(),
                        isCountDown = countDown,
                        time = dateWithWeek,
                        goneTime = date,
                        backgroundRes = backgroundRes,
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                    )
                )
                val bundle = Bundle().apply {
                    putString("refresh_flow", "refresh")
                    putBoolean("isCountDown", countDown)
                }
                EventLogger.log("refresh_bundle", bundle)
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong("保存成功")
                }
            }
        }
    }

    companion object {
        /**
         * This is the only place that writes the argument keys. Each key must match the one read
         * by the lazy fields above, or that field silently takes its default.
         */
        fun show(
            manager: FragmentManager,
            isAdd: Boolean,
            ide: Int,
            name: String,
            isCountDown: Boolean,
            time: String,
            goneTime: String,
            backgroundRes: Int,
            backgroundColor: Int,
            textColor: Int,
        ) {
            val fragment: DialogFragment = LinkFlowEditDialog()
            fragment.withArguments(
                "key_isAdd" to isAdd,
                "key_ide" to ide,
                "key_namee" to name,
                "key_isCountDowne" to isCountDown,
                "key_timee" to time,
                "key_goneTimee" to goneTime,
                "key_backgroundRese" to backgroundRes,
                "key_backgroundColore" to backgroundColor,
                "key_textColore" to textColor,
            )
            fragment.show(manager, "HappyFlowEditDialog")
        }
    }
}
