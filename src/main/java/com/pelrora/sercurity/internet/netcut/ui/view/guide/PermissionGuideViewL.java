/*
 * Plays a looping demo with two alternating parts. In the scroll part, an indicator fades in,
 * shrinks as if pressed, and sets off a ripple. In the set part, a crossfade brings in a second
 * indicator and a switch. startGuide cancels everything, rebuilds every animator with fresh
 * listeners, and starts the indicator sequence. playAnimation crossfades between the two parts
 * after resetting the part being shown. When the scroll part finishes fading back in,
 * GuideStartListener calls startGuide again, which makes the demo loop until stopGuide sets
 * stopped and cancels all six animators.
 */
package com.pelrora.sercurity.internet.netcut.ui.view.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelrora.sercurity.internet.netcut.R;

public class PermissionGuideViewL extends FrameLayout implements GuideController {
	private View scrollPart;
    /**
     * Package-private views are reached directly by the listener classes.
     */
    View setPart;

    ImageView indicatorView;
    RippleImageView rippleView;

    View setPartIndicator;
    SwitchButton switchButton;

    public PermissionGuideViewL(Context context) {
        super(context);
        init();
    }

    public PermissionGuideViewL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PermissionGuideViewL(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        initViews();
        initAnimators();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.view_permission_guide_l, this);
        scrollPart = findViewById(R.id.scroll_part);
        setPart = findViewById(R.id.set_part);

        indicatorView = findViewById(R.id.indicator_view);
        // The indicator starts hidden; the fade-in and the ripple listener make it visible.
        indicatorView.setAlpha(0f);
        rippleView = findViewById(R.id.ripple_image_view);

        setPartIndicator = findViewById(R.id.set_part_indicator_view);

        switchButton = findViewById(R.id.spirit_switch_btn);
    }

    /**
     * Runs in the constructor and again on every startGuide, so each run gets new animator objects
     * and new listener instances.
     */
    private void initAnimators() {
        createScrollAnimators();
        createIndicatorAnimators();

        initSetPart();
    }

    private ObjectAnimator fadeInScroll;
    private ObjectAnimator fadeOutScroll;

    private void createScrollAnimators() {
        fadeInScroll = ObjectAnimator
                .ofFloat(scrollPart, "alpha", 0f, 1f);
        fadeInScroll.setDuration(800);
        // When this fade-in ends without having been cancelled, the guide restarts, which closes
        // the loop.
        fadeInScroll.addListener(new GuideStartListener(this));

        fadeOutScroll = ObjectAnimator
                .ofFloat(scrollPart, "alpha", 1f, 0f);
        fadeOutScroll.setDuration(500);


        // The set-part fades are built here as well, even though their fields are declared further
        // down.
        fadeInSetPart = ObjectAnimator
                .ofFloat(setPart, "alpha", 0f, 1f);
        fadeInSetPart.setDuration(800);
        fadeInSetPart.addListener(new GuideSetPartListener(this));

        fadeOutSetPart = ObjectAnimator.ofFloat(setPart, "alpha", 1f, 0f);
        fadeOutSetPart.setDuration(500);

    }

    private AnimatorSet indicatorSet;

    private void createIndicatorAnimators() {
        indicatorSet = new AnimatorSet();

        // A press is shown as shrinking to 80% on both axes over 500 ms.
        ObjectAnimator pressIndicatorAnimator1 = ObjectAnimator.ofFloat(
                indicatorView, "scaleX", 1f, 0.8f);
        pressIndicatorAnimator1.setDuration(500);

        ObjectAnimator pressIndicatorAnimator2 = ObjectAnimator.ofFloat(
                indicatorView, "scaleY", 1f, 0.8f);
        pressIndicatorAnimator2.setDuration(500);

        ObjectAnimator fadeInIndicator = ObjectAnimator
                .ofFloat(indicatorView, "alpha", 0f, 1f);
        fadeInIndicator.setDuration(800);

        // Attached to only one of the two scale animators, so the ripple starts once per press,
        // when the press begins.
        pressIndicatorAnimator2.addListener(new IndicatorRippleListener(this));

        // The fade-in runs for 800 ms, then both scales run together for 500 ms, so one press
        // cycle lasts 1300 ms and the ripple starts at 800 ms.
        indicatorSet.play(pressIndicatorAnimator1)
                .with(pressIndicatorAnimator2).after(fadeInIndicator);

        pressIndicatorAnimator2.addListener(new GuideHideListener(this));
    }

    private ObjectAnimator fadeInSetPart;
    private ObjectAnimator fadeOutSetPart;

    /**
     * With true, the scroll part is reset and fades in over 800 ms while the set part fades out
     * over 500 ms. With false, the set part is reset and the fades run the other way.
     */
    final void playAnimation(boolean backToScroll) {
        if (backToScroll) {
            resetScroll();
            fadeInScroll.start();
            fadeOutSetPart.start();
        } else {
            resetSetPart();
            fadeOutScroll.start();
            fadeInSetPart.start();
        }
    }

    private void initSetPart() {
        createSetPartAnimators();
    }

    AnimatorSet indicatorPulse;

    private void createSetPartAnimators() {
        // The pulse set only plays the 750 ms ValueAnimator. indicatorAnimatorSet is handed to its
        // update listener rather than added to this set.
        indicatorPulse = new AnimatorSet();

        ObjectAnimator indicatorAnimator1 = ObjectAnimator.ofFloat(
                setPartIndicator, "scaleX", 1f, 0.8f);
        indicatorAnimator1.setDuration(500);

        ObjectAnimator indicatorAnimator2 = ObjectAnimator.ofFloat(
                setPartIndicator, "scaleY", 1f, 0.8f);
        indicatorAnimator2.setDuration(500);
        indicatorAnimator2.addListener(new GuideDelayListener(this));

        ObjectAnimator indicatorAnimator3 = ObjectAnimator.ofFloat(
                setPartIndicator, "alpha", 1f, 0f);
        indicatorAnimator3.setDuration(500);

        AnimatorSet indicatorAnimatorSet = new AnimatorSet();
        // The two scales run together for 500 ms, then the alpha fade runs for 500 ms, for 1000 ms
        // in all.
        indicatorAnimatorSet.play(indicatorAnimator1).with(indicatorAnimator2)
                .before(indicatorAnimator3);


        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.addUpdateListener(new GuideSlideUpdateListener( this, indicatorAnimatorSet));

        indicatorPulse.play(animator);
    }

    /**
     * Set by stopGuide until the next startGuide. Tasks posted before a stop check it and do not
     * run.
     */
    boolean stopped;

    @Override
	public void startGuide() {
        // Cancelling a running fade-in fires onAnimationCancel and then onAnimationEnd.
        // GuideStartListener's cancelled flag stops that end from re-entering startGuide. The flag
        // is never reset, which is why initAnimators must then build new listeners.
        stopGuide();
        stopped = false;
        initAnimators();
        indicatorSet.start();
    }

    @Override
	public void stopGuide() {
        // Set before the cancels so that any callbacks they fire already see the stopped state.
        stopped = true;
        indicatorSet.cancel();
        fadeInScroll.cancel();
        fadeOutScroll.cancel();
        indicatorPulse.cancel();
        fadeInSetPart.cancel();
        fadeOutSetPart.cancel();
    }


    private void resetScroll() {
        // Returns the scroll content to its origin and the indicator to hidden and unscaled, ready
        // for its fade-in.
        scrollPart.scrollTo(0, 0);
        indicatorView.setAlpha(0f);
        indicatorView.setScaleX(1f);
        indicatorView.setScaleY(1f);
    }

    private void resetSetPart() {
        // Returns the switch and the set-part indicator to their starting state before the set
        // part fades in.
        switchButton.reset();
        setPartIndicator.setTranslationX(0f);
        setPartIndicator.setAlpha(1f);
        setPartIndicator.setScaleX(1f);
        setPartIndicator.setScaleY(1f);
    }
}
