/*
 * Draws its image and then, while progress is strictly between 0 and 1, an expanding circle that
 * fades as it grows. startRipple records the centre and starting radius and runs an 800 ms
 * accelerating animator from 0 to 1 with an update listener. Each startRipple call creates a new
 * animator.
 */
package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.pelrora.sercurity.internet.netcut.R;

public class RippleImageView extends ImageView {
    /**
     * Package-private; drawRipple reads it and skips drawing at exactly 0 or 1.
     */
    float progress;

    private int centerX;
    private int centerY;
    private int offset;

    private Paint paint;

    public RippleImageView(Context context) {
        super(context);

        initPaint();
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gray1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRipple(canvas);
    }

    public void startRipple(int x, int y, int initRadius) {
        centerX = x;
        centerY = y;
        offset = initRadius;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new GuideRippleUpdateListener(this));
        animator.start();
    }

    private void drawRipple(Canvas canvas) {
        if (progress > 0 && progress < 1) {
            // Alpha falls linearly as progress rises; for example, progress 0.25 gives 191.
            paint.setAlpha((int) (255 * (1 - progress)));

            // The radius grows from the starting offset by the view width. For a width of 200, an
            // offset of 30 and progress 0.5, it is 130.
            int radius = (int) (progress * getMeasuredWidth() + offset);
            // The gradient runs along x from -radius to 0. With CLAMP, every point at x ≥ 0 takes
            // the end colour.
            Shader shader = new LinearGradient(-radius, 0, 0,
                    0, new int[]{0x33606060,
                    0xff606060,
                    0x33606060}, new float[]{
                    0, 0.5f, 1f}, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // A zero coordinate falls back to the view centre, so a ripple requested at exactly x
            // = 0 or y = 0 is drawn centred on that axis.
            canvas.drawCircle(
                    centerX == 0 ? getMeasuredWidth() / 2 : centerX,
                    centerY == 0 ? getMeasuredHeight() / 2 : centerY,
                    radius, paint);
        }
    }
}
