/*
 * Lets the user restyle one stored clock. It takes a ClockBean from the intent, keeps the clock's
 * id and its text colour, background colour and background resource in fields, and mirrors them
 * into the shared ClockSettings object. Colour-grid taps and the four preset backgrounds change
 * those fields, redraw the preview and write the clock back through saveClock on an IO coroutine.
 * onResume and the "refresh" event from ClockSettings.settingsLiveData work the other way: they
 * reload the row by id and push its values into ClockSettings and the views on the main thread.
 * initView must run first, since every later step reads clockId and clockBean.
 */
package com.dalvebex.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telsavia.ephem.R
import com.telsavia.ephem.databinding.LinkActivityClockSettingBinding
import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.adapter.LinkColorAdapter
import com.dalvebex.dialog.LinkFlowDialog
import com.dalvebex.dialog.LinkFlowEditDialog
import com.dalvebex.service.FlowClockWindowService
import com.dalvebex.service.ViewModleMain
import com.xm.module_fake.clock.database.ClockBean
import com.xm.module_fake.clock.database.ClockDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClockSettings

class LinkClockSettingActivity : AbstractActivity<LinkActivityClockSettingBinding>() {

    companion object

    /**
     * Latest known copy of the clock. saveClock copies its name, countdown flag, time and goneTime
     * into each update, and updateViews dereferences it with !!, so it must be set before either
     * runs.
     */
    private var clockBean: ClockBean? = null

    /**
     * Primary key for every database lookup and update; it stays 0 until initView copies it from
     * the bean.
     */
    private var clockId: Int = 0

    /**
     * Working copies of the style that saveClock persists. backgroundRes takes priority:
     * updateViews draws that drawable when it is non-zero and uses backgroundColor only when it is
     * 0.
     */
    private var textColor: Int = 0
    private var backgroundColor: Int = 0
    private var backgroundRes: Int = 0

    /**
     * Both adapters show the same seven colours. They are lateinit because they are created in
     * initView and their click lambdas refer back to them.
     */
    private lateinit var mTextColorAdapter: LinkColorAdapter
    private lateinit var mBgColorAdapter: LinkColorAdapter

    /**
     * Every value posted to settingsLiveData reaches onRefreshEvent, which reacts only to the
     * string "refresh".
     */
    override fun observeViewModel() {
        ClockSettings.settingsLiveData.observe(this
        ) { event -> onRefreshEvent(event) }
    }

    override fun inflateBinding(inflater: LayoutInflater): LinkActivityClockSettingBinding {
        return LinkActivityClockSettingBinding.inflate(inflater)
    }

    override fun initView() {
        // A missing extra ends the activity before the service starts or any listener is set, so
        // the rest of the class can rely on clockBean being non-null.
        clockBean = intent.getSerializableExtra("clockBean") as ClockBean?

        if (clockBean == null) {
            finish()
            return
        }

        // 初始化服务
        val intent = Intent(this, FlowClockWindowService::class.java)
        // Starts FlowClockWindowService on each initView, whether or not the overlay permission
        // has been granted.
        startService(intent)

        clockBean?.let {
            clockId = it.id
            textColor = it.textColor
            backgroundColor = it.backgroundColor
            backgroundRes = it.backgroundRes
        }
        
        // 设置按钮点击事件
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.btnEdit.setOnClickListener { onEditClockClick(it) }
        
        // 初始化文本颜色列表
        val rvTextColor = binding.rvTextColor
        // A tap first moves the adapter's selection and then applies the colour under dateBgKey,
        // which applyColorValue treats as the text colour.
        mTextColorAdapter = LinkColorAdapter { position ->
            mTextColorAdapter.selectPosition(position)
            onColorSelected(position, ClockSettings.dateBgKey)
        }
        // Seven columns match the seven flags from buildColorSelection, so each palette fills a
        // single row.
        rvTextColor.layoutManager = GridLayoutManager(this, 7)
        rvTextColor.adapter = mTextColorAdapter
        // Preselects the swatch that matches the stored colour. A colour outside the palette marks
        // the last swatch.
        mTextColorAdapter.submitSelection(buildColorSelection(textColor))
        
        // 初始化背景颜色列表
        val rvBgColor = binding.rvBgColor
        mBgColorAdapter = LinkColorAdapter { position ->
            mBgColorAdapter.selectPosition(position)
            // backgroundKey routes the colour to the background and clears any preset drawable.
            onColorSelected(position, ClockSettings.backgroundKey)
        }
        rvBgColor.layoutManager = GridLayoutManager(this, 7)
        rvBgColor.adapter = mBgColorAdapter
        mBgColorAdapter.submitSelection(buildColorSelection(backgroundColor))
        
        // 设置预设背景点击事件
        binding.bgClock1.setOnClickListener { onBgClock1Click(it) }
        binding.bgClock2.setOnClickListener { onBgClock2Click(it) }
        binding.bgClock3.setOnClickListener { onBgClock3Click(it) }
        binding.bgClock4.setOnClickListener { onBgClock4Click(it) }
        
        // 设置权限开关
        binding.btnOverlay.setOnClickListener { onOverlayPermissionClick(it) }
    }

    /**
     * Below API 23 there is no runtime overlay check, so the method returns true.
     */
    private fun canDrawOverlay(context: Context): Boolean {
        // Android 6.0及以上需要悬浮窗权限
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }

    fun onOverlayPermissionClick(view: View) {
        if (canDrawOverlay(this)) {
            // postValue sets the flag from any thread; observers of showState then receive true.
            ViewModleMain.showState.postValue(true)
        } else {
            // 需要用户手动授权
            LinkFlowDialog.show(
                supportFragmentManager, "开启悬浮窗权限",
                "为了保证悬浮日期功能正常运\n行，请手动打开悬浮窗权限"
            ) {
                // 打开悬浮窗权限设置页
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package: URI opens the overlay setting for this app alone rather than the
                // list of all apps.
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, 1001)
            }
        }
    }

    /**
     * A preset stores its drawable id both in ClockSettings.dividerColor and in backgroundRes and
     * zeroes highlightColor, so the shared settings show the drawable instead of a colour.
     * backgroundColor keeps its old value and is saved alongside.
     */
    fun onBgClock1Click(view: View) {
        binding.clockContainer.background = ContextCompat.getDrawable(this, R.drawable.link_bg_clock_1)
        ClockSettings.dividerColor = R.drawable.link_bg_clock_1
        ClockSettings.highlightColor = 0

        backgroundRes = R.drawable.link_bg_clock_1

        // 预设背景时文字为白色
        binding.tvName.setTextColor(Color.WHITE)
        binding.tvTime.setTextColor(Color.WHITE)

        // The preview is set directly here rather than through updateViews, and the new
        // backgroundRes is persisted at once.
        saveClock()
    }

    fun onBgClock2Click(view: View) {
        binding.clockContainer.background = ContextCompat.getDrawable(this, R.drawable.link_bg_clock_2)
        ClockSettings.dividerColor = R.drawable.link_bg_clock_2
        ClockSettings.highlightColor = 0

        backgroundRes = R.drawable.link_bg_clock_2

        binding.tvName.setTextColor(Color.WHITE)
        binding.tvTime.setTextColor(Color.WHITE)

        saveClock()
    }

    fun onBgClock3Click(view: View) {
        binding.clockContainer.background = ContextCompat.getDrawable(this, R.drawable.link_bg_clock_3)
        ClockSettings.dividerColor = R.drawable.link_bg_clock_3
        ClockSettings.highlightColor = 0

        backgroundRes = R.drawable.link_bg_clock_3

        binding.tvName.setTextColor(Color.WHITE)
        binding.tvTime.setTextColor(Color.WHITE)

        saveClock()
    }

    fun onBgClock4Click(view: View) {
        binding.clockContainer.background = ContextCompat.getDrawable(this, R.drawable.link_bg_clock_4)
        ClockSettings.dividerColor = R.drawable.link_bg_clock_4
        ClockSettings.highlightColor = 0

        backgroundRes = R.drawable.link_bg_clock_4

        // 预设背景时文字为白色
        binding.tvName.setTextColor(Color.WHITE)
        binding.tvTime.setTextColor(Color.WHITE)

        saveClock()
    }

    /**
     * Passes the values held in clockBean, which onResume and the refresh event reload from the
     * database, not the textColor and backgroundColor fields.
     */
    fun onEditClockClick(view: View) {
        val clockBean = clockBean!!
        LinkFlowEditDialog.show(
            supportFragmentManager,
            false, clockBean.id,
            clockBean.name,
            clockBean.isCountDown,
            clockBean.time,
            clockBean.goneTime,
            clockBean.backgroundRes,
            clockBean.backgroundColor,
            clockBean.textColor
        )
    }
    
    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Maps a grid position to a palette colour, mirroring buildColorSelection. Positions 0 to 5
     * are fixed colours, and any other position, including 6, gives darkGray. For example,
     * position 2 on the background grid sets backgroundColor to salmon, clears backgroundRes,
     * redraws and then saves.
     */
    private fun onColorSelected(colorIndex: Int, key: String) {
        when (colorIndex) {
            0 -> { applyColorValue(key, ClockSettings.lightBlue) }
            1 -> { applyColorValue(key, Color.WHITE) }
            2 -> { applyColorValue(key, ClockSettings.salmon) }
            3 -> { applyColorValue(key, ClockSettings.lightGreen)}
            4 -> { applyColorValue(key, ClockSettings.aqua) }
            5 -> { applyColorValue(key, ClockSettings.lilac) }
            else -> {
                applyColorValue(key, ClockSettings.darkGray)
            }
        }
        // The redraw comes before the save, so the preview changes without waiting for the
        // database write.
        updateViews()
        saveClock()
    }

    /**
     * A key other than dateBgKey or backgroundKey changes nothing.
     */
    private fun applyColorValue(key: String, colorValue: Int) {
        if (key == ClockSettings.dateBgKey) {
            ClockSettings.textColor = colorValue
            textColor = (colorValue)
        } else if (key == ClockSettings.backgroundKey) {
            ClockSettings.highlightColor = colorValue
            // Choosing a plain colour zeroes both drawable holders, so updateViews and the shared
            // settings switch to the colour. The four preset buttons also lose their backgrounds.
            ClockSettings.dividerColor = 0
            backgroundRes = 0
            backgroundColor = (colorValue)

            binding.bgClock1.background = null
            binding.bgClock2.background = null
            binding.bgClock3.background = null
            binding.bgClock4.background = null
        }
    }

    /**
     * Runs on the IO dispatcher and only updates a row that already exists for clockId. If no row
     * is found, or the database instance is null, nothing is written. Name, countdown flag and
     * times come from clockBean; the style comes from the fields as they are when the coroutine
     * runs.
     */
    private fun saveClock() {
        lifecycleScope.launch(Dispatchers.IO) {
            val db = ClockDataBase.getInstance(this@LinkClockSettingActivity)
            val clockDao = db?.clockDao()

            val clock = clockDao?.getClockById(clockId)
            if (clock != null) {
                val updatedClock = ClockBean(
                    id = clockId,
                    name = clockBean!!.name,
                    isCountDown = clockBean!!.isCountDown,
                    time = clockBean!!.time,
                    goneTime = clockBean!!.goneTime,
                    backgroundRes = backgroundRes,
                    backgroundColor = backgroundColor,
                    textColor = textColor
                )
                clockDao?.updateClock(updatedClock)
            }
        }
    }

    /**
     * On "refresh", reloads the row on IO and replaces a stored text colour of -2 with blackColor
     * and a stored background colour of -2 with whiteColor. It then copies the row into
     * ClockSettings on the main thread and redraws. The -2 checks are repeated there because that
     * block first overwrites ClockSettings with the raw row values.
     */
    private fun onRefreshEvent(event: String?) {
        if (event == "refresh") {
            lifecycleScope.launch(Dispatchers.IO) {
                val db = ClockDataBase.getInstance(this@LinkClockSettingActivity)
                val clockDao = db?.clockDao()

                val clock = clockDao?.getClockById(clockId)
                if (clock != null) {
                    clockBean = clock
                    textColor = clockBean!!.textColor
                    backgroundColor = clockBean!!.backgroundColor
                    backgroundRes = clockBean!!.backgroundRes

                    if (clockBean!!.textColor == -2) {
                        textColor = ClockSettings.blackColor
                        ClockSettings.textColor = ClockSettings.blackColor
                    }
                    if (clockBean!!.backgroundColor == -2) {
                        backgroundColor = ClockSettings.whiteColor
                        ClockSettings.highlightColor = ClockSettings.whiteColor
                    }

                    // ClockSettings and view writes move to the main thread; the field writes
                    // above ran on the IO thread.
                    withContext(Dispatchers.Main) {
                        ClockSettings.spaceSize = clock.name
                        ClockSettings.timeFormat = clock.goneTime
                        ClockSettings.dateFormat = clock.time

                        // Unlike in onResume, highlightColor is always taken from the row here,
                        // whatever dividerColor holds.
                        ClockSettings.highlightColor = clock.backgroundColor
                        ClockSettings.textColor = clock.textColor
                        ClockSettings.dividerColor = clock.backgroundRes

                        if (clockBean!!.textColor == -2) {
                            ClockSettings.textColor = ClockSettings.blackColor
                        }
                        if (clockBean!!.backgroundColor == -2) {
                            ClockSettings.highlightColor = ClockSettings.whiteColor
                        }

                        updateViews()
                    }
                }
            }
        }
    }

    /**
     * Performs the same reload as onRefreshEvent but also calls saveClock. As a result, a stored
     * -2 is replaced in the database by the substituted black or white.
     */
    override fun onResume() {
        super.onResume()

        lifecycleScope.launch(Dispatchers.IO) {
            val db = ClockDataBase.getInstance(this@LinkClockSettingActivity)
            val clockDao = db?.clockDao()

            val clock = clockDao?.getClockById(clockId)
            if (clock != null) {
                clockBean = clock
                textColor = clockBean!!.textColor
                backgroundColor = clockBean!!.backgroundColor
                backgroundRes = clockBean!!.backgroundRes

                if (clockBean!!.textColor == -2) {
                    textColor = ClockSettings.blackColor
                    ClockSettings.textColor = ClockSettings.blackColor
                }
                if (clockBean!!.backgroundColor == -2) {
                    backgroundColor = ClockSettings.whiteColor
                }

                saveClock()

                withContext(Dispatchers.Main) {
                    ClockSettings.spaceSize = clock.name
                    ClockSettings.timeFormat = clock.goneTime
                    ClockSettings.dateFormat = clock.time
                    ClockSettings.textColor = clock.textColor

                    // highlightColor is overwritten only while dividerColor holds 0, so a chosen
                    // preset drawable is not replaced by the row's colour.
                    if (ClockSettings.dividerColor == 0) {
                        ClockSettings.highlightColor = clock.backgroundColor
                    }

                    if (clockBean!!.textColor == -2) {
                        ClockSettings.textColor = ClockSettings.blackColor
                    }
                    if (clockBean!!.backgroundColor == -2) {
                        ClockSettings.highlightColor = ClockSettings.whiteColor
                    }

                    updateViews()
                }
            }
        }
    }
    
    /**
     * Returns seven flags with exactly one true, and the first matching branch wins. For example,
     * a colour equal to aqua sets only index 4. darkGray, picked at position 6, falls to the else
     * branch and returns to index 6 as long as it differs from the six listed colours.
     */
    private fun buildColorSelection(color: Int): List<Boolean> {
        // 根据当前颜色确定选中状态
        val list = MutableList(7) { false }
        when (color) {
            ClockSettings.lightBlue -> list[0] = true
            Color.WHITE -> list[1] = true
            ClockSettings.salmon -> list[2] = true
            ClockSettings.lightGreen -> list[3] = true
            ClockSettings.aqua -> list[4] = true
            ClockSettings.lilac -> list[5] = true
            else -> list[6] = true
        }
        return list
    }
    
    /**
     * Redraws the preview from clockBean and the fields, and copies the displayed strings into
     * ClockSettings. For example, a countdown named X shows "距离X" with "还有", and that prefixed
     * text, not the bare name, goes into spaceSize.
     */
    private fun updateViews() {
        val clockBean = clockBean!!
        
        if (clockBean.isCountDown) {
            binding.tvName.text = "距离" + clockBean.name
            binding.tvRemain.text = "还有"
        } else {
            binding.tvName.text = clockBean.name
            binding.tvRemain.text = ""
        }
        ClockSettings.spaceSize = binding.tvName.text.toString()
        
        binding.tvGoneTime.text = clockBean.goneTime
        binding.tvTime.text = clockBean.time
        ClockSettings.timeFormat = binding.tvGoneTime.text.toString()
        ClockSettings.dateFormat = binding.tvTime.text.toString()
        
        // tvFlowTitle and tvGoneTime always follow textColor. tvName and tvTime follow it only
        // when there is no drawable background.
        binding.tvFlowTitle.setTextColor(textColor)
        binding.tvGoneTime.setTextColor(textColor)

        if (backgroundRes != 0) {
            // Clearing the background first drops any earlier colour or drawable before the new
            // one is set.
            binding.clockContainer.setBackground(null)
            binding.clockContainer.setBackgroundColor(Color.TRANSPARENT)
            binding.clockContainer.background = ContextCompat.getDrawable(binding.root.context, backgroundRes)

            binding.tvName.setTextColor(Color.WHITE)
            binding.tvTime.setTextColor(Color.WHITE)
        } else {
            binding.clockContainer.setBackground(null)
            binding.clockContainer.setBackgroundColor(backgroundColor)

            binding.tvName.setTextColor(textColor)
            binding.tvTime.setTextColor(textColor)
        }
    }
}
