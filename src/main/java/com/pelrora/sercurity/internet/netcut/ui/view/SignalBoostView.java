package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * A Wi-Fi signal mark whose arcs light up one after another while the view is on screen.
 * SignalBoostHandler redraws it about every 16 ms while running is set.
 */
public class SignalBoostView extends View {
    private static final long STEP_TIME = 300L;

    boolean running;
    private final SignalBoostHandler handler;
    private final Paint paint;
    private final RectF arcBounds = new RectF();
    private final int litColor;
    private final int dimColor;
    private long startTime;

    public SignalBoostView(Context context) {
        this(context, null);
    }

    public SignalBoostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new SignalBoostHandler(this);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        litColor = getResources().getColor(R.color.signal_boost_lit);
        dimColor = getResources().getColor(R.color.signal_boost_dim);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        startTime = SystemClock.uptimeMillis();
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * A dot and three arcs above it; every STEP_TIME one more arc lights, and after the third all
     * but the dot go dim again.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float baseY = getHeight() * 0.8f;
        float unit = Math.min(getWidth(), getHeight()) / 9f;
        int litArcs = (int) ((SystemClock.uptimeMillis() - startTime) / STEP_TIME % 4);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(litColor);
        canvas.drawCircle(centerX, baseY, unit * 0.6f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 0.6f);
        for (int i = 1; i <= 3; i++) {
            float radius = unit * 2 * i;
            arcBounds.set(centerX - radius, baseY - radius, centerX + radius, baseY + radius);
            paint.setColor(i <= litArcs ? litColor : dimColor);
            canvas.drawArc(arcBounds, 225, 90, false, paint);
        }
    }
}
