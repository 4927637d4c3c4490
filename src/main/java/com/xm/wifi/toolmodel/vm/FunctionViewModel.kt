/*
 * Runs a guide flow over a shared, ordered queue of four function types, plus timed progress and
 * reward-ad helpers for the screen that shows them. The companion queue is shared by every
 * instance: loadGuideItem builds a GuideItem for the queue head, posts it to guideItemData and
 * starts a five-second countdown. When the countdown fires, or the user acts through
 * exitWithGuide, the guideShowing flag is set so the countdown does nothing further.
 * applyGuideItem removes the applied type from the queue, so the next loadGuideItem call shows the
 * following type. startProgress emits 1 to 100 through progressData, and buildProgressText formats
 * each value.
 */
package com.xm.wifi.toolmodel.vm

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.wifi.R
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager
import unnamed.EventLogger
import unnamed.RewardVideoAd2
import unnamed.ShortcutSwitch
import unnamed.ShortcutTracker
import unnamed.StringDecoder as StringCodec
import unnamed.trackEvent

class FunctionViewModel : ViewModel() {
    companion object {
        /**
         * Companion storage, so removals made by one ViewModel are seen by every later instance;
         * loadGuideItem always reads index 0.
         */
        private val guideItems = ArrayList<FunctionGuideItemType>()

        /**
         * Clears before adding, so repeated calls reset to the same four types in this fixed order
         * rather than duplicating them.
         */
        fun initGuideItems() {
            guideItems.clear()
            guideItems.add(FunctionGuideItemType.TYPE_WIFI_DEFEND)
            guideItems.add(FunctionGuideItemType.TYPE_WIFI_SAFE)
            guideItems.add(FunctionGuideItemType.TYPE_SIGNAL_OPT)
            guideItems.add(FunctionGuideItemType.TYPE_TRAFFIC_SAFE)
        }

        /**
         * Removes the first matching entry and does nothing if the type is already gone.
         */
        fun removeGuideItem(item: FunctionGuideItemType) {
            guideItems.remove(item)
        }

        fun getGuideItemCount(): Int {
            return guideItems.size
        }

        /**
         * 读取第一个引导对象
         */
        fun peekFirstGuideItem(): FunctionGuideItemType {
            // Throws IndexOutOfBoundsException when the queue is empty, so callers should check
            // getGuideItemCount first.
            return guideItems[0]
        }

        /**
         * Returns a snapshot, so later removals do not change the list the caller holds.
         */
        fun getGuideItemsCopy(): List<FunctionGuideItemType> {
            val list = ArrayList<FunctionGuideItemType>()
            list.addAll(guideItems)
            return list
        }
    }

    private var rewardAd: RewardVideoAd2? = null
    private var insertAd: RewardVideoAd2? = null
    private val guideItemLive = MutableLiveData<GuideItem>()
    val guideItemData: LiveData<GuideItem>
        get() = guideItemLive
    /**
     * Starts false for each instance and nothing here resets it, so once it is set, any countdown
     * in this instance skips its action.
     */
    @Volatile
    private var guideShowing = false
    private val progress = MutableLiveData<Int>()
    val progressData: LiveData<Int>
        get() = progress

    /**
     * 卸载实例重置
     */
    override fun onCleared() {
        super.onCleared()
        // Pauses whichever ads were created; a null field means that ad was never loaded.
        rewardAd?.pause()
        insertAd?.pause()
    }

    fun exitWithGuide(activity: Activity, isExit: Boolean, pos: String) {
        if (isExit) {
            trackEvent(StringCodec.decode(""), StringCodec.decode(""), pos)
        } else {
            trackEvent(StringCodec.decode(""), StringCodec.decode(""), pos)
        }

        // 引导页面设置已设置状态，无需继续倒计时操作
        guideShowing = true
        activity.finish()

        if (!isExit) {
            EventLogger.log(StringCodec.decode(""), StringCodec.decode(""))
        }
    }

    fun startGuideCountDown(activity: Activity, guideItem: GuideItem, isGuide: Boolean, event: String) {
        viewModelScope.launch {
            // The coroutine runs in viewModelScope, so clearing the ViewModel cancels the wait and
            // nothing below runs.
            delay(5000)
            // 引导页面设置已设置状态，无需继续倒计时操作
            if (!guideShowing) {
                // Skips finish when the activity is already finishing or destroyed.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.finish()
                }
                applyGuideItem(guideItem, isGuide, event)
            }
        }
    }

    fun loadGuideItem(activity: Activity, isExit: Boolean, pos: String) {
        // With an empty queue, nothing is posted and no countdown starts.
        if (guideItems.isEmpty()) return
        val representColor = Color.parseColor(StringCodec.decode(""))
        // The when is exhaustive over the four enum values, so every head type yields an item.
        val item = when (guideItems[0]) {
            FunctionGuideItemType.TYPE_WIFI_DEFEND -> GuideItem(FunctionGuideItemType.TYPE_WIFI_DEFEND,
                SpannableStringBuilder().apply {
                    append(StringCodec.decode(""))
                    val red = StringCodec.decode("")
                    append(red)
                    // The span starts at length minus the highlighted part's length, so only the
                    // just-appended text is colored; a 4-char prefix and a 3-char part give a span
                    // from 4 to 7.
                    setSpan(ForegroundColorSpan(representColor), this.length - red.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }, StringCodec.decode(""),
                StringCodec.decode(""), R.drawable.wifi_icon_guide_wifi_defend)

            FunctionGuideItemType.TYPE_WIFI_SAFE -> GuideItem(FunctionGuideItemType.TYPE_WIFI_SAFE,
                SpannableStringBuilder().apply {
                    append(StringCodec.decode(""))
                    val red = StringCodec.decode("")
                    append(red)
                    setSpan(ForegroundColorSpan(representColor), this.length - red.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }, StringCodec.decode(""),
                StringCodec.decode(""), R.drawable.wifi_icon_guide_wifi_safe)

            FunctionGuideItemType.TYPE_SIGNAL_OPT -> GuideItem(FunctionGuideItemType.TYPE_SIGNAL_OPT,
                SpannableStringBuilder().apply {
                    append(StringCodec.decode(""))
                    val red = StringCodec.decode("")
                    append(red)
                    setSpan(ForegroundColorSpan(representColor), this.length - red.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(StringCodec.decode(""))
                }, StringCodec.decode(""),
                StringCodec.decode(""), R.drawable.wifi_icon_guide_signal_opt)

            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> GuideItem(FunctionGuideItemType.TYPE_TRAFFIC_SAFE,
                SpannableStringBuilder().apply {
                    append(StringCodec.decode(""))
                    // Random().nextInt(1024) yields 0 to 1023, and it sits inside the colored
                    // part, so the number is highlighted too.
                    val red = StringCodec.decode("") + Random().nextInt(1024) + ""
                    append(red)
                    setSpan(ForegroundColorSpan(representColor), this.length - red.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(StringCodec.decode(""))
                }, StringCodec.decode(""),
                StringCodec.decode(""), R.drawable.wifi_icon_guide_traffic_safe)
        }
        // 开启5s执行操作
        startGuideCountDown(activity, item, isExit, pos)
        // postValue works from any thread, and observers receive only the latest item.
        guideItemLive.postValue(item)
    }

    fun startProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            for (i in 1..100) {
                // Each step waits 5 * 1000 / 50 = 100 ms, so 100 steps take about 10 seconds to
                // reach 100.
                delay((5 * 1000 / 50).toLong())
                progress.postValue(i)
            }
        }
    }

    fun buildProgressText(string: String, i: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The trailing space separates the label from the percentage.
        builder.append("$string ")
        val s = "$i%"
        builder.append(s)
        // For "Scanning" and 42 the text is "Scanning 42%", and the span covers "42%" from index 9
        // to 12.
        builder.setSpan(ForegroundColorSpan(Color.parseColor(StringCodec.decode(""))), builder.length - s.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun loadAndShowRewardAd(activity: Activity, adPos: String, onPageFinish: () -> Unit) {
        viewModelScope.launch {
            // The ad load begins only after a three-second wait, inside viewModelScope.
            delay(3000)
            // The first lambda shows the loaded ad; the other three given lambdas all call
            // onPageFinish.
            rewardAd = AdManager.loadRewardAd(activity, adPos, null, {
                rewardAd?.show(activity)
            }, {
                onPageFinish()
            }, {
                onPageFinish()
            }, null, null, null, null, {
                onPageFinish()
            })
            AdManager.preload(rewardAd)
        }
    }

    fun loadAndShowInsertAd(activity: Activity, posId: String) {
        // Loads at once with no delay, and shows only while the activity is still alive.
        insertAd = AdManager.loadRewardAd(activity, posId, null, {
            if (!activity.isDestroyed && !activity.isFinishing) {
                insertAd?.show(activity)
            }
        })
        AdManager.preload(insertAd)
    }

    /**
     * Order: report the event, set the flag to stop the countdown, then drop the type from the
     * shared queue so the next load picks the following type.
     */
    fun applyGuideItem(item: GuideItem, isExit: Boolean, pos: String) {
        reportEvent(isExit, pos)

        // 引导页面设置已设置状态，无需继续倒计时操作
        guideShowing = true

        // 更新已执行引导列表
        removeGuideItem(item.type)
        // Each branch records an index from 0 to 3 that matches the type's position in
        // initGuideItems, then passes the result of ShortcutTracker.track to
        // ShortcutSwitch.setState.
        when (item.type) {
            FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                EventLogger.record(StringCodec.decode(""), 0)
                ShortcutSwitch.setState(StringCodec.decode(""), ShortcutTracker.track(StringCodec.decode(""), true))
            }
            FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                EventLogger.record(StringCodec.decode(""), 1)
                ShortcutSwitch.setState(StringCodec.decode(""), ShortcutTracker.track(StringCodec.decode(""), true))
            }
            FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                EventLogger.record(StringCodec.decode(""), 2)
                ShortcutSwitch.setState(StringCodec.decode(""), ShortcutTracker.track(StringCodec.decode(""), true))
            }
            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                EventLogger.record(StringCodec.decode(""), 3)
                ShortcutSwitch.setState(StringCodec.decode(""), ShortcutTracker.track(StringCodec.decode(""), true))
            }
        }
    }

    /**
     * 执行事件上报，提供出口点击和引导页面按钮点击
     */
    fun reportEvent(isExit: Boolean, pos: String) {
        // isExit selects which of the two trackEvent calls receives pos.
        if (isExit) {
            trackEvent(StringCodec.decode(""), StringCodec.decode(""), pos)
        } else {
            trackEvent(StringCodec.decode(""), StringCodec.decode(""), pos)
        }
    }

    /**
     * type is the key used to remove the entry from the queue, title carries the colored span, and
     * iconRes is a drawable resource id.
     */
    data class GuideItem(val type: FunctionGuideItemType, val title: SpannableStringBuilder, val tip: String, val btnText: String, val iconRes: Int)
}
