/*
 * Draws a speed dial and moves its pointer through a message queue. updateSpeed turns a byte count
 * into Kbit, maps that onto an angle with a piecewise scale and queues a PointerMessage in
 * CustomView. The queue's consumer calls accept, which stores the angle and posts a
 * PointerNotifier. onDraw then rotates the pointer line by that angle. updateSpeed and reset are
 * synchronized on the view, so they never interleave their updates of lastSpeed and lastAngle.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.PointerMessage;
import com.pelrora.sercurity.internet.netcut.utils.DensityUtils;

/**
 * 自定义显示速度的View
 */
public class SpeedTestView extends CustomView implements MessageConsumer {

    /**
     * The sizes are in dp. init converts them to pixels once, so later changes to these values
     * need init to run again.
     */
    private final float dialRadius = 106;
    private final float centerDotRadiusDp = 5;
    private final float strokeWidthDp = 1;
    private Paint paint;
    private float outerRadius;
    private float centerDotRadius;
    private float strokeWidth;
    private RectF arcBounds; // the arc bounds for drawing the graduation
    private int saveCount;
    /**
     * The last Kbit value that was accepted. A call with exactly the same value is dropped.
     */
    private float lastSpeed;
    /**
     * Keeps the current angle of pointer
     */
    private float pointerAngle =125;

    /**
     * The angle of the last queued message. It starts at 125, the zero-speed angle.
     */
    private float lastAngle = 125;

    /**
     * The raw byte figure of the latest call. It is stored even when the call is then dropped.
     */
    float speedValue;

    public SpeedTestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public interface PointerChangeListener {
        public void onPointerChanged(float speed);
    }

    PointerChangeListener pointerListener = null;

    public void setOnPointerChangeListener(PointerChangeListener listener) {
        pointerListener = listener;
    }

    public SpeedTestView(Context context) {
        this(context, null);
    }

    public SpeedTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {

        setWillNotDraw(false);
        outerRadius = DensityUtils.dp2px(dialRadius);
        centerDotRadius = DensityUtils.dp2px(centerDotRadiusDp);
        strokeWidth = DensityUtils.dp2px(strokeWidthDp);

        setMessageConsumer(this);

        // The bounds are centred on the origin because onDraw moves the origin to the view's
        // centre. They are inset by the stroke width so the stroke stays inside outerRadius.
        arcBounds = new RectF(-(outerRadius - strokeWidth), -(outerRadius - strokeWidth), outerRadius - strokeWidth, outerRadius
                - strokeWidth);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the normal dial
        saveCount = canvas.save();

        canvas.translate(getWidth() / 2.0F, getHeight() / 2.0F);

        // On the canvas, positive rotation is clockwise, so the 290-degree arc starts 125 degrees
        // clockwise from the positive x axis.
        canvas.rotate(125);
        canvas.drawArc(arcBounds, 0f, 290, false, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0f, 0f, centerDotRadius, paint);
        // The paint is switched to FILL and alpha 15 here, so the full 360-degree arc becomes a
        // faint disc. Both settings carry over to the next draw, which is why the pointer section
        // resets them first.
        paint.setAlpha(15);
        canvas.drawArc(arcBounds, 0f, 360, false, paint);

        canvas.restoreToCount(saveCount);

        // draw the rotation part
        saveCount = canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);

        canvas.translate(getWidth() / 2.0F, getHeight() / 2.0F);

        // the pointerAngle is our animated angle
        canvas.rotate(pointerAngle - 270, 0, 0);

        // draw the rotation line
        canvas.drawLine(0f, outerRadius / 4, 0f,  -(outerRadius - centerDotRadius), paint);

    }

    public synchronized void updateSpeed(float bytes) {

        this.speedValue = bytes;
        // Kbit = B * (8 / 1024);
        float targetSpeed = (bytes / 1024) * 8;

        // A dropped value leaves lastSpeed and lastAngle as they were, so the next call is still
        // compared with the last accepted value.
        if (lastSpeed == targetSpeed || targetSpeed > 102400) {
            return;
        }

        lastSpeed = targetSpeed;
        float targetAngle = 0f;
        // 根据速度计算角度
        if (targetSpeed <= 512f) {
            targetAngle = 125f + (targetSpeed * 40) / 512f;
        } else if (targetSpeed <= 1024f) {
            targetAngle = 165f + (targetSpeed - 512f) * 40 / 512f;
        } else if (targetSpeed <= 5120f) {
            targetAngle = 205f + (targetSpeed - 1024f) * 40 / 4096f;
        } else if (targetSpeed <= 20480) {
            targetAngle = 245f + (targetSpeed - 5120f) * 40 / 15360f;

        } else if (targetSpeed <= 51200) {
            targetAngle = 285f + (targetSpeed - 20480f) * 40 / 30720f;
        } else if (targetSpeed <= 102400){
            // The top of the scale, 102400 Kbit, maps to 365 degrees.
            targetAngle = 325f + (targetSpeed - 51200f) * 40 / 51200f;
        }

        int angleChange = (int) Math.abs(lastAngle - targetAngle);

        if (angleChange > 360) {
            return;
        }

        if (angleChange > 1) {
            // The PointerMessage carries the angle and the speed in Kbit divided by 1000.
            addMessage(new PointerMessage(targetAngle, (targetSpeed / 1000)));
        } else {
            addMessage(new PointerMessage(targetAngle, (targetSpeed / 1000)));
        }

        lastAngle = targetAngle;

    }

    @Override
    public void accept(PointerMessage message) {
        // The bounds take the whole scale, from zero speed (125 degrees) to its top (365).
        if (message.getX() >= 125f && message.getX() <= 365f) {
            this.pointerAngle = message.getX();
            post(new PointerNotifier(this));
        }
    }

    /**
     * Puts the pointer back at zero speed and drops the queued angles.
     */
    public synchronized void reset() {
        // The queue is cleared first, so angles already queued cannot move the pointer again after
        // it is put back to 125.
        clearMessages();
        speedValue = 0;
        lastSpeed = 0;
        lastAngle = 125;
        pointerAngle = 125;
        postInvalidate();
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void resume() {
        super.resume();
    }

}
