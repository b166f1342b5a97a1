/*
 * Draws a faint full circle, a white arc that grows clockwise from the top by four degrees per
 * progress step, and an orange radius line turned by rotation. startScan drops any queued handler
 * messages, zeroes both values and sends message 0; stopScan and detaching only drop the queue.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The booster scan ring. ScanHandler steps progress from 0 to 90; the ring fills with progress
 * and, from progress 30, a sweep line turns once round it (rotation 12 to 360).
 */
public class BoosterScanNewView extends View {
    int progress;
    int rotation;
    ScanListener listener;
    private final ScanHandler handler = new ScanHandler(this);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public BoosterScanNewView(Context context) {
        this(context, null);
    }

    public BoosterScanNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoosterScanNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp converted to pixels; the sweep line uses half of this width.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#4DFFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
        sweepPaint.setStrokeWidth(stroke / 2);
        sweepPaint.setColor(Color.parseColor("#FF9800"));
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * Restarts the ring from zero.
     */
    public void startScan() {
        // Removing pending messages first keeps old steps from running after the reset to zero.
        handler.removeCallbacksAndMessages(null);
        progress = 0;
        rotation = 0;
        handler.sendEmptyMessage(0);
    }

    public void stopScan() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the ring inside the view: a 200 by 300 px view at
        // density 2 gives a stroke of 12 and a radius of 100 - 12 = 88.
        float radius = Math.min(cx, cy) - trackPaint.getStrokeWidth();
        // Views too small for the stroke draw nothing.
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // Starts at -90, the top; progress 45 sweeps 180 degrees and progress 90 sweeps the full
        // 360.
        canvas.drawArc(oval, -90, progress * 4, false, progressPaint);
        canvas.save();
        // The line is drawn straight up, so rotation 0 points at the top and this turn sets its
        // angle; the restore keeps the turn from affecting later drawing.
        canvas.rotate(rotation, cx, cy);
        canvas.drawLine(cx, cy, cx, cy - radius, sweepPaint);
        canvas.restore();
    }

    public interface ScanListener {
        void onRotationStart();

        void onScanFinished();
    }
}
