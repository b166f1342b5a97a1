package com.pelrora.sercurity.internet.netcut.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class BoosterUtils {
    /**
     * Sweeps a highlight view from just left of its place across its parent's width, over and
     * over (the parent clips it at the edges). Variant 1 sweeps at once; variant 2 starts half a
     * sweep later, so two highlights on one screen take turns.
     */
    public static void animateView(View view, int variant) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation sweep = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        sweep.setDuration(1500);
        sweep.setRepeatCount(Animation.INFINITE);
        if (variant == 2) {
            sweep.setStartOffset(750);
        }
        view.startAnimation(sweep);
    }
}
