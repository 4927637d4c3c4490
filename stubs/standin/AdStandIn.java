package standin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Helper of the ad-network SDK stand-ins (com.baidu.mobads, com.bytedance.sdk.openadsdk, com.kwad, com.qq.e), not an
 * SDK class: answers on the main thread, a plain placeholder ad view, and a full-screen placeholder.
 */
public final class AdStandIn {

    /** How long a splash or full-screen placeholder stays up before it closes by itself. */
    public static final long SHOW_MILLIS = 5000;

    private AdStandIn() {
    }

    public static void post(Runnable r) {
        postDelayed(r, 0);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    /** A plain placeholder view: the first time it is on screen it runs onShow, a tap on it runs onClick. */
    public static View placeholder(Context context, Runnable onShow, Runnable onClick) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        onShown(view, onShow);
        return view;
    }

    /** Runs r once, when the view is first attached to a window (soon, if it already is). */
    public static void onShown(View view, Runnable r) {
        if (r == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** SHOW_MILLIS after the view is first on screen, takes it off its parent and runs onEnd. */
    public static void endAfterShow(View view, Runnable onEnd) {
        onShown(view, () -> postDelayed(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            onEnd.run();
        }, SHOW_MILLIS));
    }

    /**
     * A full-screen ad: a placeholder over the activity (when the context is one); onShow runs soon, a tap on it runs
     * onClick, and SHOW_MILLIS later the placeholder goes away and onEnd runs.
     */
    public static void showFullScreen(Context context, Runnable onShow, Runnable onClick, Runnable onEnd) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            View view = placeholder(context, onShow, onClick);
            ((Activity) context).addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            endAfterShow(view, onEnd);
        } else {
            post(onShow);
            postDelayed(onEnd, SHOW_MILLIS);
        }
    }
}
