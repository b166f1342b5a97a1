package com.pelrora.sercurity.internet.netcut.utils;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the display density. screenWidth is set by BoosterApplication at
 * start.
 */
public class DensityUtils {
    public static int screenWidth;

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
