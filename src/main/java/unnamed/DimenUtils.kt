package unnamed

import com.blankj.utilcode.util.SizeUtils

/** dp to pixels on this screen. */
object DimenUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)
}
