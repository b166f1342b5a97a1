/*
 * Holds the three gradient colours, starting from the safe set, and paints them on every draw.
 * setStatus only forwards the status to its WaveColorAnimator, and detaching stops that animator.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * Paints a top-to-bottom gradient of start, center and end colours, which WaveColorAnimator fades
 * between the safe, risk and danger sets.
 */
public class BackgroundLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private final WaveColorAnimator animator;
    /**
     * Volatile because setColors writes these off the main thread while onDraw reads them on it.
     */
    private volatile int startColor;
    private volatile int centerColor;
    private volatile int endColor;

    public BackgroundLayout(Context context) {
        this(context, null);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this call the gradient is never painted.
        setWillNotDraw(false);
        startColor = getResources().getColor(R.color.safe_start);
        centerColor = getResources().getColor(R.color.safe_center);
        endColor = getResources().getColor(R.color.safe_end);
        animator = new WaveColorAnimator(context);
        animator.setListener(new BackgroundLayoutAdapter(this));
    }

    /**
     * @param status 1 safe, 2 risk, 3 danger
     */
    public void setStatus(int status) {
        animator.setStatus(status);
    }

    /**
     * Called from the animator's timer thread.
     */
    void setColors(int start, int center, int end) {
        startColor = start;
        centerColor = center;
        endColor = end;
        // Uses postInvalidate, not invalidate, because this runs off the main thread.
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With null positions the colours are spread evenly: start at the top, center halfway
        // down, end at the bottom. The shader is rebuilt on each draw so it picks up the current
        // height and colours.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(),
                new int[]{startColor, centerColor, endColor}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        super.onDraw(canvas);
    }
}
