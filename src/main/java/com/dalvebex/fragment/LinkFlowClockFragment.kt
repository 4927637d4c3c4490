/*
 * Shows clocks stored in ClockDataBase on two tabs, one fed by the DAO's getCountdownClocks query
 * and one by getClocks. The countdownMode flag records the tab. Each switch (tab clicks, onResume,
 * or a delayed refresh event from EventLogger) restyles the labels and re-points the single
 * observed LiveData held in clockLiveData. Emitted lists go to mClockAdapter, or to the
 * empty-state views when empty. Tapping a row opens LinkClockSettingActivity with its ClockBean,
 * and the add button opens LinkFlowEditDialog with arguments chosen by the tab.
 */
package com.dalvebex.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.telsavia.ephem.databinding.LinkFragmentFlowClockBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import com.dalvebex.activity.LinkClockSettingActivity
import com.dalvebex.adapter.LinkClockAdapter
import com.dalvebex.dialog.LinkFlowEditDialog
import com.xm.module_fake.clock.database.ClockBean
import com.xm.module_fake.clock.database.ClockDataBase
import java.time.LocalDate
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale
import unnamed.EventLogger
import unnamed.PushKeys
import unnamed.UiDelay
import unnamed.hide
import unnamed.show

@Route(path = "/137320/LinkFlowClockFragment")
class LinkFlowClockFragment : AbstractFragment<LinkFragmentFlowClockBinding>() {

    /**
     * Assigned in initView when the adapter is built; both update methods read it, so a list
     * arriving before initView would throw, as the property is lateinit.
     */
    lateinit var mClockAdapter: LinkClockAdapter
    /**
     * True selects the getCountdownClocks tab and false the getClocks tab; onResume reads it to
     * restore the same tab.
     */
    var countdownMode = true
    /**
     * The LiveData currently observed, kept so the next switch can detach it; null before the
     * first switch or when the database instance is null.
     */
    private var clockLiveData: LiveData<List<ClockBean>>? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): LinkFragmentFlowClockBinding {
        return LinkFragmentFlowClockBinding.inflate(inflater)
    }

    override fun onInitData() {
        binding.tvCountdown.setTextColor(Color.parseColor("#3D3D3D"))
        binding.tvMemory.setTextColor(Color.parseColor("#666666"))
        binding.ivCountdown.hide()
        binding.ivMemory.show()
        observeCountdownData()
        // Refresh events arrive as a Bundle and go to handleRefreshBundle, which may switch tabs
        // after a delay.
        EventLogger.subscribe("refresh_bundle", this) {
            handleRefreshBundle(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-observes the stored tab's query on each resume; the observe methods drop the earlier
        // source's observers, so only one query feeds the list.
        if (countdownMode) {
            observeCountdownData()
            binding.tvCountdown.setTextColor(Color.parseColor("#3D3D3D"))
            binding.tvMemory.setTextColor(Color.parseColor("#666666"))
            binding.ivCountdown.hide()
            binding.ivMemory.show()
        } else {
            observeMemoryData()
            binding.tvMemory.setTextColor(Color.parseColor("#3D3D3D"))
            binding.tvCountdown.setTextColor(Color.parseColor("#666666"))
            binding.ivMemory.hide()
            binding.ivCountdown.show()
        }
    }

    override fun initView() {
        // LocalDate, Year and TextStyle from java.time need API 26 (O); below it the date, tip and
        // day views are not set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvDate.text =
                PushKeys.currentDate() + LocalDate.now().dayOfWeek.getDisplayName(
                    TextStyle.FULL,
                    Locale.getDefault()
                )
            val currentYear = Year.now()
            val year = currentYear.value
            binding.tvTip.text = "${year}的旅程已经"
            val dayOfMonth = PushKeys.currentDay()
            binding.tvDay.text = dayOfMonth.toString()
        }

        binding.tvCountdown.setOnClickListener {
            binding.tvCountdown.setTextColor(Color.parseColor("#3D3D3D"))
            binding.tvMemory.setTextColor(Color.parseColor("#666666"))
            binding.ivCountdown.hide()
            binding.ivMemory.show()
            countdownMode = true
            observeCountdownData()
        }

        binding.tvMemory.setOnClickListener {
            binding.tvMemory.setTextColor(Color.parseColor("#3D3D3D"))
            binding.tvCountdown.setTextColor(Color.parseColor("#666666"))
            binding.ivMemory.hide()
            binding.ivCountdown.show()
            countdownMode = false
            observeMemoryData()
        }

        // The adapter's callback gets the tapped ClockBean as it, sent as the clockBean extra;
        // also keeps the same adapter instance in mClockAdapter.
        binding.rvClock.setAdapter(LinkClockAdapter {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    LinkClockSettingActivity::class.java
                ).apply {
                    putExtra("clockBean", it)
                })
        }.also { mClockAdapter = it })

        binding.ivAdd.setOnClickListener {
            // Both calls differ only in the fifth argument, true on the countdown tab, and the
            // seventh, built by PushKeys.dayOf or PushKeys.weekOf from the current date.
            if (countdownMode) {
                LinkFlowEditDialog.show(
                    childFragmentManager,
                    true,
                    -1,
                    "",
                    true,
                    PushKeys.getCurrentDateTimeWithDayOfWeek(),
                    PushKeys.dayOf(PushKeys.currentDate()).toString(),
                    0,
                    -2,
                    -2
                )
            } else {
                LinkFlowEditDialog.show(
                    childFragmentManager,
                    true,
                    -1,
                    "",
                    false,
                    PushKeys.getCurrentDateTimeWithDayOfWeek(),
                    PushKeys.weekOf(PushKeys.currentDate()).toString(),
                    0,
                    -2,
                    -2
                )
            }
        }
    }

    // 观察数据变化并更新 UI
    fun observeCountdownData() {
        val liveData = ClockDataBase.getInstance(requireContext())?.clockDao()
            ?.getCountdownClocks()
        // Detaching the old source first stops a previous query, such as getClocks, from still
        // pushing lists after a tab switch. If getInstance returns null, liveData is null and the
        // list stops updating.
        clockLiveData?.removeObservers(this)
        clockLiveData = liveData

        // 观察 LiveData
        liveData?.observe(this, Observer<List<ClockBean>> { countdownClocks ->
            // 更新 UI
            updateMemoryList(countdownClocks)
        })
    }

    fun observeMemoryData() {
        val liveData =
            ClockDataBase.getInstance(requireContext())?.clockDao()?.getClocks()
        clockLiveData?.removeObservers(this)
        clockLiveData = liveData

        // 观察 LiveData
        liveData?.observe(this, Observer<List<ClockBean>> { countdownClocks ->
            // 更新 UI
            updateCountdownList(countdownClocks)
        })
    }

    private fun updateMemoryList(countdownClocks: List<ClockBean>) {
        // An empty list shows the empty image and text and hides the RecyclerView, leaving the
        // adapter's previous list in place.
        if (countdownClocks.isEmpty()) {
            binding.tvEmpty.show()
            binding.ivEmpty.show()
            binding.rvClock.hide()
            return
        }
        binding.ivEmpty.hide()
        binding.tvEmpty.hide()
        binding.rvClock.show()
        mClockAdapter.submitList(countdownClocks)
    }

    private fun updateCountdownList(countdownClocks: List<ClockBean>) {
        if (countdownClocks.isEmpty()) {
            binding.ivEmpty.show()
            binding.tvEmpty.show()
            binding.rvClock.hide()
            return
        }
        binding.tvEmpty.hide()
        binding.ivEmpty.hide()
        binding.rvClock.show()
        mClockAdapter.submitList(countdownClocks)
    }

    // Switches to the requested tab shortly after a refresh event
    private fun handleRefreshBundle(bundle: Bundle?) {

        // A null bundle makes the safe call yield null, so nothing happens; inside, bundle is
        // smart-cast to non-null. isCountDown, false when absent, picks the tab, switched 500 ms
        // later through UiDelay.
        if (bundle?.getString("refresh_flow") == "refresh") {
            if (bundle.getBoolean("isCountDown")) {
                UiDelay.postDelayed({ showCountdownMode() }, 500L)
            } else {
                UiDelay.postDelayed({ showMemoryMode() }, 500L)
            }
        }
    }

    private fun showCountdownMode() {
        // Uses #2B2B2B for the selected label and #992B2B2B, the same color with 0x99 alpha, for
        // the other; countdownMode is set after observing.
        binding.tvCountdown.setTextColor(Color.parseColor("#2B2B2B"))
        binding.tvMemory.setTextColor(Color.parseColor("#992B2B2B"))
        binding.ivCountdown.hide()
        binding.ivMemory.show()
        observeCountdownData()
        countdownMode = true
    }

    /**
     * Mirror of showCountdownMode for the getClocks tab, leaving countdownMode false so onResume
     * restores this tab.
     */
    private fun showMemoryMode() {
        binding.tvMemory.setTextColor(Color.parseColor("#2B2B2B"))
        binding.tvCountdown.setTextColor(Color.parseColor("#992B2B2B"))
        binding.ivMemory.hide()
        binding.ivCountdown.show()
        observeMemoryData()
        countdownMode = false
    }
}
