/*
 * Shows a full-screen overlay that plays a looping Lottie animation after a 300 ms pop-in scale,
 * and passes taps to the ActionHandler from the superclass. A tap on the overlay's root sends the
 * tapped view's id through onEvent. A tap on the close view asks the handler to end this segment
 * through onSegmentEnd. createView must run before playAnimation or releaseAnimation has any
 * effect, because it is the only place that assigns lottieView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

public class FortuneBagView extends AnimatedOverlay {

    /**
     * Assigned in createView and null before that, so playAnimation and releaseAnimation do
     * nothing until the view exists.
     */
    public LottieAnimationView lottieView;

    /**
     * The start time, end time and handler are handed unchanged to AnimatedOverlay.
     */
    public FortuneBagView(long startTime, long endTime, ActionHandler actionHandler) {
        super(startTime, endTime, actionHandler);
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long startMillis = System.currentTimeMillis();
        // Fills the parent in both directions so the overlay covers its whole container.
        FrameLayout.LayoutParams result = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        result.gravity = Gravity.CENTER;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935623769L){
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    @Override
    public void releaseAnimation() {
        long startMillis = System.currentTimeMillis();
        if (lottieView != null) {
            // Stops the Lottie playback; the view stays in place.
            lottieView.cancelAnimation();
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935623769L){
            System.out.println((endMillis - startMillis) + "");
        }
    }

    @Override
    public void playAnimation() {
        long startMillis = System.currentTimeMillis();
        if(lottieView != null){
            // Loops without end and restarts from the first frame on each pass.
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.setRepeatMode(ValueAnimator.RESTART);
            lottieView.setAnimation(StringDecoder.decode(""));
            // The image folder is set before playAnimation so that image layers in the animation
            // can find their bitmaps when playback starts.
            lottieView.setImageAssetsFolder(StringDecoder.decode(""));
            lottieView.playAnimation();

            StringDecoder.decode("");
            String viewSize = StringDecoder.decode("") + lottieView.getMeasuredWidth() + StringDecoder.decode("") + lottieView.getMeasuredHeight();
            StringDecoder.decode("");
            String screenSize = StringDecoder.decode("") + lottieView.getResources().getDisplayMetrics().widthPixels + StringDecoder.decode("") + lottieView.getResources().getDisplayMetrics().heightPixels;

            // Grows the view from zero to full size around its own centre, because both pivots are
            // 0.5 relative to itself.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1,
                    0f, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            scaleAnimation.setDuration(300);
            scaleAnimation.setRepeatCount(0);
            // fillAfter holds the final full-size frame, so the view does not snap back once the
            // single 300 ms run ends.
            scaleAnimation.setFillAfter(true);
            lottieView.startAnimation(scaleAnimation);
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935623769L){
            System.out.println((endMillis - startMillis) + "");
        }
    }

    @Override
    public View createView(Context context) {
        long startMillis = System.currentTimeMillis();
        // The view is inflated without a parent, which drops the layout params of the XML root.
        // getLayoutParams supplies them instead.
        View view = LayoutInflater.from(context).inflate(R.layout.meteor_anim_fortune_bag, null, false);
        lottieView = view.findViewById(R.id.meteor_lottie_view);

        // The root's listener covers the whole overlay. The close view has its own listener, so
        // taps on it go to onCloseClick and not here.
        view.setOnClickListener(this::onBagClick);
        View closeView = view.findViewById(R.id.meteor_close);
        closeView.setOnClickListener(this::onCloseClick);

        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935623769L){
            System.out.println((endMillis - startMillis) + "");
        }
        return view;
    }

    @SensorsDataInstrumented
    private void onBagClick(View view) {
        long startMillis = System.currentTimeMillis();
        if (actionHandler != null) {
            actionHandler.onEvent(view.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935623769L){
            System.out.println((endMillis - startMillis) + "");
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        long startMillis = System.currentTimeMillis();
        if (actionHandler != null) {
            actionHandler.onSegmentEnd(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935623769L){
            System.out.println((endMillis - startMillis) + "");
        }
    }
}
