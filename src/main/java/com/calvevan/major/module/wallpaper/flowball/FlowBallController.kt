/*
 * Chooses one of seven flow-ball styles for a live wallpaper, draws it and forwards touches to it.
 * onDraw and onTouchEvent are the entry points; on EMUI ROMs both run only while
 * PlaqueManager2.isFeatureSixEnabled is set. Each draw first calls updateByTimeOfDay, which picks
 * the style from the theme, the stored switch time and the current hour. The stored index and
 * timestamp in PrefsStore3 persist the rotation between runs, and currentBall plus styleIndex hold
 * the style now shown.
 */
package com.calvevan.major.module.wallpaper.flowball

import android.graphics.Canvas
import android.view.MotionEvent
import com.calvevan.major.module.wallpaper.LiveWallpaperService.LiveEngine
import java.util.Calendar
import unnamed.BitmapLoader
import unnamed.CircleFlowBall
import unnamed.DefaultFlowBall
import unnamed.FlowBall
import unnamed.PlaqueManager2
import unnamed.PrefsStore3
import unnamed.RomChecker
import unnamed.StringDecoder
import unnamed.ThemeChecker
import unnamed.trackEvent

/**
 * 流动球视图
 *
 */
class FlowBallController {

    /**
     * Keys and labels here are decoded from strings at runtime; styleName supplies the label
     * passed to trackEvent, with every index not listed falling to the else branch.
     */
    companion object StyleNames {
        private val timestampKey = StringDecoder.decode("")

        private val indexKey = StringDecoder.decode("")
        private fun styleName(index: Int): String = when (index) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            6 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    private val defaultBall: DefaultFlowBall = DefaultFlowBall()

    private val circleBall: CircleFlowBall = CircleFlowBall()

    private val bannerBall: BannerFlowBall = BannerFlowBall()

    private val redPacketBall: RedPacketFlowBall = RedPacketFlowBall()

    private val withDrawBall: WithDrawFlowBall = WithDrawFlowBall()

    private val style1Ball: FlowBallStyle1 = FlowBallStyle1()

    private val style2Ball: FlowBallStyle2 = FlowBallStyle2()

    /**
     * Null until a style is first applied, so draw, touch and remove calls use safe calls.
     */
    private var currentBall: FlowBall? = null

    /**
     * Starts at -1 so that the first dark-theme check always sees a change and switches to the
     * circle style.
     */
    private var styleIndex = -1

    // ========================
    //    放置入口在 onDraw()
    // ========================
    fun onDraw(canvas: Canvas, engine: LiveEngine) {
        if (RomChecker.isEmuiRom()) {
            PlaqueManager2.runAction {}
            // When the feature is off, the shown ball is removed each frame instead of being
            // drawn.
            if (PlaqueManager2.isFeatureSixEnabled) {       // the function of this version is OK
                drawBall(canvas, engine)
            } else {                                        // the function of this version is FORBIDDEN
                currentBall?.remove()
            }
        } else {
            drawBall(canvas, engine)
        }
    }

    private fun applyStyle() {
        // The old ball is removed before the switch; an index outside 0..6 leaves currentBall
        // pointing at the ball just removed.
        currentBall?.remove()

        when (styleIndex) {

            0 -> {
                currentBall = defaultBall
            }
            1 -> {
                currentBall = circleBall
            }
            2 -> {
                currentBall = bannerBall
            }
            3 -> {
                currentBall = redPacketBall
            }
            4 -> {
                currentBall = withDrawBall
            }
            5 -> {
                currentBall = style1Ball
            }
            6 -> {
                currentBall = style2Ball
            }
        }

    }

    private fun drawBall(canvas: Canvas, engine: LiveEngine) {
        updateByTimeOfDay()
        currentBall?.draw(canvas, engine)
    }

    /**
     * Stored index minus one is the style the last advanceStyle chose, because advanceStyle stores
     * index + 1. Example: after advanceStyle reads 9 (style 9 % 7 = 2) and stores 10, this gives
     * max(0, 10 - 1) % 7 = 2, the same banner ball.
     */
    private fun stepBack() {
        styleIndex = (Math.max(0, PrefsStore3.getInt(indexKey, 0) - 1)) % 7
        applyStyle()
    }

    private fun advanceStyle() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // Stamping the time first means later frames in the same day and period take the stepBack
        // path.
        PrefsStore3.setLong(timestampKey, System.currentTimeMillis())

        val index = PrefsStore3.getInt(indexKey, 0)
        // Example: stored index 9 gives style 2 (bannerBall), then 10 is stored for the next
        // switch.
        styleIndex = index % 7
        applyStyle()
        // Only a real switch resets the ball; stepBack applies the style without reset.
        currentBall?.reset()

        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), styleName(styleIndex))
        // these values are built but not used
        StringDecoder.decode("")
        StringDecoder.decode("") + styleIndex

        PrefsStore3.setInt(indexKey, index + 1)
    }

    // Picks the ball style from the stored switch time and the current hour
    private fun updateByTimeOfDay() {
        // Dark theme overrides the rotation and pins the circle ball, and the event is tracked
        // only on the change.
        if (ThemeChecker.isDarkTheme()) {
            if (styleIndex != 1) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                currentBall = circleBall
                styleIndex = 1

                trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), styleName(styleIndex))
            }

        } else {

            val hisLastTimeMillis = PrefsStore3.getLong(timestampKey, 0L)
            // Zero means no switch time was ever stored, so the first light-theme frame always
            // advances.
            if (hisLastTimeMillis == 0L) {
                advanceStyle()
            } else {
                val hisLastTimeCal = Calendar.getInstance().apply { timeInMillis = hisLastTimeMillis }
                val curTimeCal = Calendar.getInstance()

                if (curTimeCal.get(Calendar.YEAR) != hisLastTimeCal.get(Calendar.YEAR) || curTimeCal.get(Calendar.DAY_OF_YEAR) != hisLastTimeCal.get(Calendar.DAY_OF_YEAR)) {   // 是前一刻：移入新场，调整心境

                    advanceStyle()
                } else {

                    val hisLastHour = BitmapLoader.hourOf(hisLastTimeCal)
                    val curHour = BitmapLoader.hourOf(curTimeCal)

                    // Periods are before 12, 12 to 17, and 18 on. Example: last switch at 10, now
                    // 15 advances; last 14, now 16 steps back to the current style.
                    if (hisLastHour < 12 && curHour >= 12) {        // 是中一刻
                        advanceStyle()
                    } else if (hisLastHour >= 18 && curHour < 18) { // 是后一刻
                        advanceStyle()
                    } else if (12 <= hisLastHour && hisLastHour < 18 && (12 > curHour || curHour >= 18)) { // 是前一刻
                        advanceStyle()
                    } else {
                        stepBack()  // 是中一刻
                    }
                }
            }

        }
    }

    fun onTouchEvent(event: MotionEvent, engine: LiveEngine) {
        if (RomChecker.isEmuiRom()) {
            PlaqueManager2.runAction {}
            if (PlaqueManager2.isFeatureSixEnabled) {
                currentBall?.onTouchEvent(event, engine)// 转交Touch事件对场景处理
            }
        } else {
            currentBall?.onTouchEvent(event, engine)    // 转交Touch事件对场景处理
        }
    }
}
