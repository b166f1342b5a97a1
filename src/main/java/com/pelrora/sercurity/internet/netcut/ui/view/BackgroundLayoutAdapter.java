package com.pelrora.sercurity.internet.netcut.ui.view;

/**
 * Holds the BackgroundLayout for the color animation callbacks.
 */
class BackgroundLayoutAdapter implements ColorAnimator.ColorAnimationListener {
    final BackgroundLayout layout;

    BackgroundLayoutAdapter(BackgroundLayout backgroundLayout) {
        this.layout = backgroundLayout;
    }
}
