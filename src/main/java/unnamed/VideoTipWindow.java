/*
 * Shows one short tip, a message with an optional icon, as an overlay window on whichever activity
 * is currently on top. A single lazily created instance keeps only a weak reference to the shown
 * view. showTip first dismisses any earlier tip, inflates a fresh layout, fills it and adds it
 * through that activity's WindowManager with parameters from createLayoutParams. dismiss removes
 * the view if it is still attached and clears the reference.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.blizzard.tool.base.R;

import java.lang.ref.WeakReference;

public class VideoTipWindow {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile VideoTipWindow instance;
    public WeakReference<View> viewRef;
    public static final int yOffset;

    static {
        // Vertical offset of the tip from the top edge: 100 dp converted to pixels once, when the
        // class loads.
        yOffset = SizeUtils.dp2px(100);
    }

    public static VideoTipWindow getInstance() {
        if (instance == null) {
            synchronized (VideoTipWindow.class) {
                //check null again
                if (instance == null) {
                    instance = new VideoTipWindow();
                }
            }
        }
        return instance;
    }

    public final WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSPARENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int defaultDb = yOffset;
        params.y = defaultDb;
        params.gravity = Gravity.TOP | Gravity.START;
        params.windowAnimations = 0;
        // These flags keep the tip from taking focus or touches, so input passes to the activity
        // beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        return params;
    }

    public void dismiss() {
        if (viewRef == null) {
            return;
        }
        WindowManager windowManager = getWindowManager();
        // Removal happens only for a view still attached to a parent and only when a top activity
        // supplies a WindowManager. Failures are printed and swallowed, and the reference is
        // cleared either way.
        if (viewRef.get() != null &&
                viewRef.get().getParent() != null &&
                windowManager != null) {
            try {
                windowManager.removeView(viewRef.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewRef.clear();
        BackgroundExecutor.cancel(this::dismiss);
    }


    public final void showTip(boolean isNet, CharSequence message, String icon, @DrawableRes int resId) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A network tip needs an icon URL to be shown; a local tip may have no icon.
        if (isNet) {
            if (TextUtils.isEmpty(icon)) {
                return;
            }
        }
        dismiss();

        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        viewRef = new WeakReference<>(inflater.inflate(R.layout.huyi_window_video_tip, null));
        TextView tv_message = viewRef.get().findViewById(R.id.tv_message);
        tv_message.setText(message);
        ImageView iv_icon = viewRef.get().findViewById(R.id.iv_icon);
        if (isNet) {
            Glide.with(currentActivity).load(icon).into(iv_icon);
        } else if (resId != -1) {
            iv_icon.setImageResource(resId);
        }
        viewRef.get().setLayoutParams(createLayoutParams());
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.addView(viewRef.get(), createLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessage(CharSequence message, String imgUrl) {
        // Always a network tip, so an empty imgUrl shows nothing.
        showTip(true, message, imgUrl, -1);
    }

    public final WindowManager getWindowManager() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        return (WindowManager) activity.getSystemService(StringDecoder.decode(""));
    }
}
