package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;

import com.pelrora.sercurity.internet.netcut.R;

import java.util.Timer;

public class WaveColorAnimator {

    private final Context context;

    private float[] currentStart = {256.0F, 106.0F, 192.0F, 79.0F};

    private float[] targetStart = null;

    private float[] currentCenter = {256.0F, 106.0F, 192.0F, 79.0F};

    private float[] targetCenter = null;

    private float[] currentEnd = {256.0F, 0.0F, 0.0F, 0.0F};

    private float[] targetEnd = {256.0F, 0.0F, 0.0F, 0.0F};

    private Timer timer = null;

    private int status = 1;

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



    private float[] colorToArray(int paramInt)
    {
        return new float[]{};
    }

    public void setListener(ColorAnimationListener paramColorAnimationListener)
    {
        this.listener = paramColorAnimationListener;
    }

    private void copyColors(float[] paramArrayOfFloat1, float[] paramArrayOfFloat2)
    {
        if ((paramArrayOfFloat1 == null) || (paramArrayOfFloat2 == null)) {
            return;
        }
        System.arraycopy(paramArrayOfFloat2, 0, paramArrayOfFloat1, 0, 4);
    }

    public static abstract interface ColorAnimationListener {

    }

}
