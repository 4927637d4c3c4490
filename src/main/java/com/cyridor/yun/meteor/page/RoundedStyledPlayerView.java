/*
 * Wraps an ExoPlayer StyledPlayerView and shows it with rounded corners. The player fills this
 * frame, with its controls turned off. Each size change rebuilds a rounded-rectangle path of
 * radius 50. dispatchDraw draws the player into an offscreen layer, then erases everything outside
 * that path, so the corners become transparent. drawChild clips to the same path when a child is
 * drawn through the framework's normal dispatch.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class RoundedStyledPlayerView extends FrameLayout {
    public RoundedStyledPlayerView(Context context) {
        super(context);
        initViews();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public StyledPlayerView playerView;
    public Paint paint;
    public Path clipPath;
    public float cornerRadius; // 圆角半径

    public final void initViews() {
        // This clears the skip-draw flag, so the view's own drawing step runs.
        setWillNotDraw(false);

        // A hardware layer lets the CLEAR paint erase pixels to transparency within this view,
        // instead of showing as solid black.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        playerView = new StyledPlayerView(getContext());
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The radius is fixed here. A new value takes effect only when the next size change
        // rebuilds the path.
        cornerRadius = 50f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR ignores the paint colour and sets every covered pixel to transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        clipPath = new Path();
    }

    public StyledPlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The path is empty until the first layout. For example, a 1080x600 view gets a 1080x600
        // rectangle with a 50 radius at all four corners.
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return result;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing into a separate layer confines the CLEAR erase to the player's pixels.
        // super.dispatchDraw is not called, so the player is drawn directly here.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        playerView.draw(canvas);
        paint.setColor(Color.BLACK);
        // Inverting the fill makes the path cover only the area outside the rounded rectangle.
        // Toggling back restores it for drawChild and the next frame.
        clipPath.toggleInverseFillType();
        canvas.drawPath(clipPath, paint);
        clipPath.toggleInverseFillType();
        canvas.restoreToCount(saveCount);
    }
}
