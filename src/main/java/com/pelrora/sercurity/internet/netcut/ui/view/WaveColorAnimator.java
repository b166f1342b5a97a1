/*
 * Fades three ARGB colours (a start, a centre and an end colour) toward one of three palettes read
 * from colour resources, and reports each intermediate set to a ColorAnimationListener. setStatus
 * picks the target palette, works out a per-channel increment as (target - current) / STEPS, and
 * schedules a ColorStepTask built on this animator every 25 ms with no delay. step adds the
 * increments and, on its STEPS-th call, snaps to the target and cancels the timer. Colours are
 * kept as float arrays in alpha, red, green, blue order so that fractional steps add up, and they
 * are truncated to ints only when reported.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.Color;

import com.pelrora.sercurity.internet.netcut.R;

import java.util.Timer;

public class WaveColorAnimator {

    private static final int STEPS = 20;

    private final Context context;

    /**
     * These are starting values only; the constructor's loadColors always copies the safe palette
     * over all three current arrays.
     */
    private float[] currentStart = {256.0F, 106.0F, 192.0F, 79.0F};

    /**
     * The target arrays point at palette arrays and are only read; the current arrays are changed
     * in place and receive copies, so a fade never alters a palette.
     */
    private float[] targetStart = null;

    private float[] currentCenter = {256.0F, 106.0F, 192.0F, 79.0F};

    private float[] targetCenter = null;

    private float[] currentEnd = {256.0F, 0.0F, 0.0F, 0.0F};

    private float[] targetEnd = {256.0F, 0.0F, 0.0F, 0.0F};

    /**
     * Timer of the fade in progress, or null when there is none. java.util.Timer runs its tasks on
     * its own background thread, which is why the methods that touch this state are synchronized.
     */
    private Timer timer = null;

    private int status = 1;

    /**
     * Ticks taken in the current fade; setStatus resets it to 0.
     */
    private int index = 0;

    private ColorAnimationListener listener = null;

    private float[] safeStart = new float[4];

    private float[] riskStart = new float[4];

    private float[] dangerStart = new float[4];

    private float[] safeCenter = new float[4];

    private float[] riskCenter = new float[4];

    private float[] dangerCenter = new float[4];

    private float[] safeEnd = new float[4];

    private float[] riskEnd = new float[4];

    private float[] dangerEnd = new float[4];

    private float startValue0 = 0.0F;

    private float startValue1 = 0.0F;

    private float startValue2 = 0.0F;

    private float startValue3 = 0.0F;

    private float centerValue0 = 0.0F;

    private float centerValue1 = 0.0F;

    private float centerValue2 = 0.0F;

    private float centerValue3 = 0.0F;

    private float endValue0 = 0.0F;

    private float endValue1 = 0.0F;

    private float endValue2 = 0.0F;

    private float endValue3 = 0.0F;

    public WaveColorAnimator(final Context context) {
        this.context = context;
        loadColors();
    }

    private void loadColors()
    {
        // Without a context or its resources, each palette stays a four-entry array of zeros, so
        // the copies below still succeed.
        if ((this.context != null) && (this.context.getResources() != null)) {
            this.safeStart = colorToArray(this.context.getResources().getColor(R.color.safe_start));
            this.riskStart = colorToArray(this.context.getResources().getColor(R.color.risk_start2));
            this.dangerStart = colorToArray(this.context.getResources().getColor(R.color.danger_start));
            this.safeCenter = colorToArray(this.context.getResources().getColor(R.color.safe_center));
            this.riskCenter = colorToArray(this.context.getResources().getColor(R.color.risk_center2));
            this.dangerCenter = colorToArray(this.context.getResources().getColor(R.color.danger_center));
            this.safeEnd = colorToArray(this.context.getResources().getColor(R.color.safe_end));
            this.riskEnd = colorToArray(this.context.getResources().getColor(R.color.risk_end2));
            this.dangerEnd = colorToArray(this.context.getResources().getColor(R.color.danger_end));
        }

        copyColors(this.currentStart, this.safeStart);
        copyColors(this.currentCenter, this.safeCenter);
        copyColors(this.currentEnd, this.safeEnd);
    }



    private float[] colorToArray(int color)
    {
        return new float[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
    }

    private int arrayToColor(float[] argb)
    {
        // The casts truncate, so 127.9 becomes 127; Color.argb expects each channel to be in the
        // range 0 to 255.
        return Color.argb((int) argb[0], (int) argb[1], (int) argb[2], (int) argb[3]);
    }

    /**
     * Fades the colours to those of a status (1 safe, 2 risk, 3 danger) in STEPS timer ticks.
     */
    public synchronized void setStatus(int status)
    {
        this.status = status;
        // 3 selects the danger palette, 2 the risk palette, and any other value, 1 or not, the
        // safe palette.
        if (status == 3) {
            this.targetStart = this.dangerStart;
            this.targetCenter = this.dangerCenter;
            this.targetEnd = this.dangerEnd;
        } else if (status == 2) {
            this.targetStart = this.riskStart;
            this.targetCenter = this.riskCenter;
            this.targetEnd = this.riskEnd;
        } else {
            this.targetStart = this.safeStart;
            this.targetCenter = this.safeCenter;
            this.targetEnd = this.safeEnd;
        }
        // Increments are taken from the current colours, so a new status set mid-fade starts from
        // wherever the last fade stopped; for example, red going from 40 to 240 gives 10 per tick.
        this.startValue0 = (this.targetStart[0] - this.currentStart[0]) / STEPS;
        this.startValue1 = (this.targetStart[1] - this.currentStart[1]) / STEPS;
        this.startValue2 = (this.targetStart[2] - this.currentStart[2]) / STEPS;
        this.startValue3 = (this.targetStart[3] - this.currentStart[3]) / STEPS;
        this.centerValue0 = (this.targetCenter[0] - this.currentCenter[0]) / STEPS;
        this.centerValue1 = (this.targetCenter[1] - this.currentCenter[1]) / STEPS;
        this.centerValue2 = (this.targetCenter[2] - this.currentCenter[2]) / STEPS;
        this.centerValue3 = (this.targetCenter[3] - this.currentCenter[3]) / STEPS;
        this.endValue0 = (this.targetEnd[0] - this.currentEnd[0]) / STEPS;
        this.endValue1 = (this.targetEnd[1] - this.currentEnd[1]) / STEPS;
        this.endValue2 = (this.targetEnd[2] - this.currentEnd[2]) / STEPS;
        this.endValue3 = (this.targetEnd[3] - this.currentEnd[3]) / STEPS;
        this.index = 0;
        // Cancels any earlier fade's timer before starting a fresh one at tick 0.
        stop();
        this.timer = new Timer();
        this.timer.schedule(new ColorStepTask(this), 0, 25);
    }

    /**
     * One timer tick: moves the current colours a step toward the target and reports them.
     */
    synchronized void step()
    {
        this.index++;
        // Ticks 1 to 19 add the increment and tick 20 copies the exact target, which removes float
        // drift; red going from 40 to 240 reads 230 after tick 19 and 240 at tick 20.
        if (this.index >= STEPS) {
            copyColors(this.currentStart, this.targetStart);
            copyColors(this.currentCenter, this.targetCenter);
            copyColors(this.currentEnd, this.targetEnd);
            stop();
        } else {
            this.currentStart[0] += this.startValue0;
            this.currentStart[1] += this.startValue1;
            this.currentStart[2] += this.startValue2;
            this.currentStart[3] += this.startValue3;
            this.currentCenter[0] += this.centerValue0;
            this.currentCenter[1] += this.centerValue1;
            this.currentCenter[2] += this.centerValue2;
            this.currentCenter[3] += this.centerValue3;
            this.currentEnd[0] += this.endValue0;
            this.currentEnd[1] += this.endValue1;
            this.currentEnd[2] += this.endValue2;
            this.currentEnd[3] += this.endValue3;
        }
        // The listener is called on every tick, the final one included, on whichever thread calls
        // step.
        if (this.listener != null) {
            this.listener.onColorChanged(arrayToColor(this.currentStart), arrayToColor(this.currentCenter), arrayToColor(this.currentEnd));
        }
    }

    public synchronized void stop()
    {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void setListener(ColorAnimationListener listener)
    {
        this.listener = listener;
    }

    private void copyColors(float[] dest, float[] src)
    {
        if ((dest == null) || (src == null)) {
            return;
        }
        // Both arrays must hold at least four entries.
        System.arraycopy(src, 0, dest, 0, 4);
    }

    public static abstract interface ColorAnimationListener {
        void onColorChanged(int startColor, int centerColor, int endColor);
    }

}
