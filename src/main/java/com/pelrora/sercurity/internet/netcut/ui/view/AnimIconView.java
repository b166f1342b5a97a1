package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The main screen's icon that wobbles for two seconds when its animation is started.
 */
public class AnimIconView extends ImageView {

    public AnimIconView(Context context) {
        super(context);
    }

    public AnimIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startIconAnim() {
        clearAnimation();
        RotateAnimation wobble = new RotateAnimation(-20f, 20f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        wobble.setDuration(200L);
        // 10 swings of 200 ms: the two seconds before the follow-up message.
        wobble.setRepeatCount(9);
        wobble.setRepeatMode(Animation.REVERSE);
        startAnimation(wobble);
    }
}
