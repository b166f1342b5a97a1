/*
 * Draws a toggle switch on top of its image: a rounded track centred in the view, a round thumb
 * placed by circleOffset, and a fading ripple while progress is strictly between 0 and 1. Paints
 * and the track bitmap are created in the constructor. Sizes are computed in onSizeChanged, and
 * drawing needs them. animateOn switches the thumb and track to their selected colours and runs a
 * 500 ms animator from 0 to 1 with an update listener. reset cancels that animator and restores
 * the colours, progress and thumb offset.
 */
package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.utils.DensityUtils;
import com.pelrora.sercurity.internet.netcut.utils.DrawableUtils;

public class SwitchButton extends ImageView {
    /**
     * These fields are package-private; progress and circleOffset drive the ripple and the thumb
     * position when drawing.
     */
    float progress;
    int circleRadius;
    int circleOffset;
    Rect visibleRect;

    private Bitmap lineBitmap;
    private RectF trackRect;

    private Paint linePaint;
    private Paint circlePaint;
    private Paint shaderPaint;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        initPaints();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after every layout, but the rectangle is captured only once.
        captureVisibleRect();
    }

    final void captureVisibleRect() {
        // Only the first call fills the rectangle, in window coordinates. Later layouts keep that
        // first value.
        if (visibleRect == null) {
            visibleRect = new Rect();
            getGlobalVisibleRect(visibleRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        drawThumb(canvas);
        drawRipple(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Every size change resets progress to 0 and rebuilds the track rectangle for the new
        // size.
        initSizes();
    }

    private void initSizes() {
        progress = 0f;
        circleRadius = DensityUtils.dp2px(10f);

        int lineLength = DensityUtils.dp2px(30f);
        // The track is centred using integer halves. For a width of 101 and a line length of 60,
        // it spans x 20 to 80, and its height equals the line bitmap's height.
        trackRect = new RectF((getMeasuredWidth() - lineLength) / 2,
                (getMeasuredHeight() - lineBitmap.getHeight()) / 2,
                (getMeasuredWidth() + lineLength) / 2,
                (getMeasuredHeight() + lineBitmap.getHeight()) / 2);
    }

    private void initPaints() {
        // Loaded in the constructor because initSizes reads its height, and onSizeChanged always
        // runs after construction.
        lineBitmap = DrawableUtils.drawableToBitmap(getResources().getDrawable(R.drawable.switch_btn_line));

        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.permission_guide_switch_btn_line));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.argb(255, 217, 217, 217));

        shaderPaint = new Paint();
        shaderPaint.setColor(getResources().getColor(R.color.gray1));
    }

    private void drawTrack(Canvas canvas) {
        // The corner radii are far larger than half the track height, so both ends are drawn as
        // full semicircles.
        canvas.drawRoundRect(trackRect, DensityUtils.dp2px(90f), DensityUtils.dp2px(90f),
                linePaint);


    }

    private void drawThumb(Canvas canvas) {
        // At circleOffset 0, the thumb touches the view's left edge, not the track's. A 20 px
        // radius puts its centre at x = 20.
        canvas.drawCircle(circleRadius + circleOffset,
                getMeasuredHeight() / 2, circleRadius, circlePaint);
    }

    private void drawRipple(Canvas canvas) {
        if (progress > 0 && progress < 1) {
            shaderPaint.setAlpha((int) (255 * (1 - progress)));

            // In the first half of progress, the radius grows from dp2px(10) in proportion to the
            // width; after that it holds at half the width. For a width of 200 and 20 px for 10
            // dp, progress 0.3 gives 80, and progress 0.45 gives 110, which is capped to 100.
            int radius = (int) (progress < 0.5f ? (progress * getMeasuredWidth() + DensityUtils.dp2px(10f))
                    : getMeasuredWidth() / 2);
            if (radius > getMeasuredWidth() / 2) {
                radius = getMeasuredWidth() / 2;
            }

            Shader shader = new LinearGradient(-radius, 0, 0, 0,
                    new int[]{0x33606060, 0xff606060, 0x33606060},
                    new float[]{0, 0.5f, 1f}, Shader.TileMode.CLAMP);
            shaderPaint.setShader(shader);

            // Unlike the thumb, the ripple is always centred in the view.
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2,
                    radius, shaderPaint);
        }
    }

    public void animateOn() {
        // The selected colours apply at once, before the animator has moved anything.
        circlePaint.setColor(getResources().getColor(R.color.permission_guide_switch_btn_circle_select));
        linePaint.setColor(getResources().getColor(R.color.permission_guide_switch_btn_line_select));

        // Each call creates a new animator. The field keeps only the latest one, which is the one
        // reset can cancel.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new GuideSwitchUpdateListener(this));
        animator.start();
    }

    public void reset() {
        // The animator is cancelled before the fields are restored, so an update already in flight
        // cannot move the thumb again afterwards.
        clearAnimation();
        if (animator != null) {
            animator.cancel();
        }
        circlePaint.setColor(Color.argb(255, 217, 217, 217));
        linePaint.setColor(getResources().getColor(R.color.permission_guide_switch_btn_line));
        // The thumb goes back to the left with no ripple, and the colours go back to the values set
        // in initPaints.
        progress = 0f;
        circleOffset = 0;
        invalidate();
    }
}
