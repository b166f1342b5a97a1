/*
 * Forwards each three-color update from a WaveColorAnimator to a BackgroundLayout, so the
 * animator's callback directly sets the layout's start, center and end colors.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

class BackgroundLayoutAdapter implements WaveColorAnimator.ColorAnimationListener {
    final BackgroundLayout layout;

    BackgroundLayoutAdapter(BackgroundLayout backgroundLayout) {
        this.layout = backgroundLayout;
    }

    @Override
    public void onColorChanged(int startColor, int centerColor, int endColor) {
        this.layout.setColors(startColor, centerColor, endColor);
    }
}
