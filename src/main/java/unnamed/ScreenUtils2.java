/*
 * Caches display metrics in static fields for process-wide use. init reads DisplayMetrics, derives
 * scale factors against a 480x800 baseline and fetches touch slop, then calls initRealSize.
 * initRealSize gets the full display size by reflection and derives navigation bar sizes as real
 * minus usable size. dpToPx and pxToDp depend on density, which stays 1 until init runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 屏幕相关信息的工具类
 *
 */
public class ScreenUtils2 {

    /**
     * 屏幕高度
     */
    public static int screenHeight;

    /**
     * 屏幕宽度
     */
    public static int screenWidth;

    /**
     * 界面像素缩放比
     */
    public static float density = 1;

    /**
     * 字体真实像素缩放比
     */
    public static float scaledDensity;

    /**
     * 屏幕像素密度
     */
    public static int densityDpi;

    /**
     * 宽度相对基准宽度的缩放比
     */
    public static float widthScale = 1;

    /**
     * 高度相对基准高度的缩放比
     */
    public static float heightScale = 1;

    /**
     * 滑动事件序列下，判定为滑动事件的最小距离
     */
    public static int touchSlop = 15;

    /**
     * 屏幕方向
     */
    public static int orientation;

    /**
     * 虚拟键盘区域宽度
     */
    public static int navBarWidth;

    /**
     * 虚拟键盘区域高度
     */
    public static int navBarHeight;

    /**
     * 屏幕物理宽度
     */
    public static int realWidth;

    /**
     * 屏幕物理高度
     */
    public static int realHeight;

    /**
     * 是否已初始化
     */
    public static boolean initialized;

    public static Class displayClass;

    public static void init(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }

        // Set before the metrics are read; initIfNeeded checks only this flag and will not repeat
        // init afterwards.
        initialized = true;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;

        boolean isLandscape = screenWidth > screenHeight;

        // 相对 800x480（横屏）或 480x800（竖屏）基准的缩放比
        widthScale = (float) screenWidth / (isLandscape ? 800 : 480);

        // Example: a 1080x1920 portrait screen gives widthScale 1080/480 = 2.25 and heightScale
        // 1920/800 = 2.4. Landscape swaps the baseline to 800x480.
        heightScale = (float) screenHeight / (isLandscape ? 480 : 800);

        // If ViewConfiguration throws an Error, touchSlop keeps its previous value, 15 by default.
        try {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            if (configuration != null) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        } catch (Error e) {

        }
        initRealSize(context);
    }

    /**
     * 初始化屏幕真实尺寸
     *
     * @param context
     */
    public static void initRealSize(Context context) {
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
            Display display = wm.getDefaultDisplay();
            try {
                if (displayClass == null) {
                    // The Class object is cached in a static field, so the lookup by name happens
                    // only on the first successful call.
                    displayClass = Class.forName(StringDecoder.decode(""));
                }
                Point point = new Point();
                Method getRealSize = displayClass.getMethod(StringDecoder.decode(""), Point.class);
                getRealSize.invoke(display, point);
                realWidth = point.x;
                realHeight = point.y;
                // This needs screenWidth and screenHeight from init. Example: real height 2340
                // with usable height 2200 gives navBarHeight 140.
                navBarWidth = realWidth - screenWidth;
                navBarHeight = realHeight - screenHeight;
            } catch (Exception e) {
                // On any reflection failure the real size falls back to the usable size.
                realWidth = screenWidth;
                realHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        // Runs even with a null context, recomputing from whatever sizes are stored.
        orientation = getOrientation();
    }

    /**
     * 真实宽度大于可用宽度时返回1，否则返回2
     */
    public static int getOrientation() {
        // Compares widths only: returns 1 when the real width exceeds the usable width, otherwise
        // 2.
        int orientation = (realWidth > screenWidth) ? 1 : 2;
        return orientation;
    }

    /**
     * dp转像素
     *
     * @param dpValue dp
     * @return 像素值
     */
    public static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 10dp at density
        // 2.75 is 27.5 + 0.5 = 28px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 像素转dp
     *
     * @param pxValue 像素值
     * @return dp
     */
    public static int pxToDp(float pxValue) {
    	// Same rounding: 100px at density 3 gives 33.33 + 0.5, which casts to 33dp.
    	return (int) (pxValue / density + 0.5f);
    }

    /**
     * 初始化
     * @param context
     */
    public static void initIfNeeded(Context context) {
        // After init passes its context check, later calls return here even if the display
        // changes; call init directly to refresh.
        if (initialized) {
            return;
        }

        init(context);
    }
}
