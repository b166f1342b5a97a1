/*
 * Hosts the guide view in a full-screen overlay and animates it out and back in. A tap on the root
 * view or the Back key calls collapse(), which shrinks the guide toward the bottom-right and fades
 * the overlay out. When that animation ends, GuideWindowAnimListener calls the manager's
 * showFab(), which removes this window. expand() plays the reverse animation and has no end
 * listener, so the window stays up afterwards. startGuide and stopGuide are passed straight
 * through to the inner guide view.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.ui.view.guide.GuideController;

/**
 * Overlay that hosts the permission guide view and animates it in and out: collapse() shrinks the
 * guide away and hands over to the floating button, while expand() grows it back in.
 */
public class PermissionGuideWindow extends FrameLayout implements GuideController {
    private View rootView;
    private GuideController guideView;

    PermitWindowManager permitWindow;

    public PermissionGuideWindow(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root adds the layout's children to this FrameLayout.
        // permission_guide_view must be a View that also implements GuideController, because it is
        // cast both ways.
        inflate(context, R.layout.permission_guide_window_l, this);
        guideView = findViewById(R.id.permission_guide_view);
        rootView = findViewById(R.id.root_view);
        // Any tap on the overlay collapses it.
        rootView.setOnClickListener(new GuideWindowClickListener(this));
    }

    public void setPermitWindow(PermitWindowManager window) {
        this.permitWindow = window;
    }

    private AnimatorSet collapseAnimator;

    public void collapse() {
        if (collapseAnimator == null) {
            createCollapseAnimator();
        }
        // Collapse starts only when neither animation is running, so repeated taps or the second
        // Back event do not restart it mid-way.
        if (!collapseAnimator.isRunning() && (expandAnimator == null || !expandAnimator.isRunning())) {
            collapseAnimator.start();
        }
    }

    /**
     * These centre values are static, so they are computed once per process and reused by every
     * later window, including by createExpandAnimator.
     */
    private static float centerX;
    private static float centerY;

    private void createCollapseAnimator() {
        // The centres are computed only while either is still zero, using integer halves of the
        // measured size (for example, a width of 601 gives 300). If the guide has not been
        // measured yet, they stay zero and a later window retries.
        if (centerX == 0 || centerY == 0) {
            centerX = ((View) guideView).getMeasuredWidth() / 2;
            centerY = ((View) guideView).getMeasuredHeight() / 2;
        }
        // The scale pivot defaults to the view centre, so shifting by half the size moves that
        // centre to the original bottom-right corner. For a 600×800 guide, it ends 300 px right
        // and 400 px down at scale 0.
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder((View) guideView,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("translationX", 0f, centerX),
                PropertyValuesHolder.ofFloat("translationY", 0f, centerY),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f));
        scaleAnim.setDuration(300);

        // The whole overlay fades to fully transparent over the same 300 ms, so nothing is visible
        // when it is swapped for the button.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
        alphaAnim.setDuration(300);

        collapseAnimator = new AnimatorSet();
        collapseAnimator.playTogether(scaleAnim, alphaAnim);
        // The listener dereferences permitWindow at the end, so setPermitWindow must have been
        // called before the first collapse.
        collapseAnimator.addListener(new GuideWindowAnimListener(this));
    }

    /**
     * Built lazily on the first expand() and reused afterwards. It reads centerX and centerY as they
     * are at that moment.
     */
    private AnimatorSet expandAnimator;

    private void createExpandAnimator() {
        // Mirrors the collapse values, from scale 0, the centre offset and alpha 0.5 back to the
        // resting state.
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder((View) guideView,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                PropertyValuesHolder.ofFloat("translationX", centerX, 0f),
                PropertyValuesHolder.ofFloat("translationY", centerY, 0f),
                PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f));
        scaleAnim.setDuration(300);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f);
        alphaAnim.setDuration(300);

        expandAnimator = new AnimatorSet();
        expandAnimator.playTogether(scaleAnim, alphaAnim);
    }

    public void expand() {
        if (expandAnimator == null) {
            createExpandAnimator();
        }
        // Only its own animator is checked, so a running collapse does not block an expand.
        if (!expandAnimator.isRunning()) {
            expandAnimator.start();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of Back land here. The second collapse call does nothing
        // while the first animation runs, and the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            collapse();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void startGuide() {
        guideView.startGuide();
    }

    @Override
    public void stopGuide() {
        guideView.stopGuide();
    }
}
