/*
 * Handles a tap on the first star once the intro sweep is over. It lights star one, greys stars
 * two to five, replays the star animation on star one and sets the score to 1. Because
 * starAnimating is false by then, the animation's end submits the score and dismisses the dialog.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;

class Star1ClickListener implements View.OnClickListener {

	final ResetStarsRunnable resetRunnable;

	Star1ClickListener(ResetStarsRunnable resetStarsRunnable) {
		this.resetRunnable = resetStarsRunnable;
	}

	@Override
	public void onClick(View v) {
		resetRunnable.animationListener.owner.star1View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star2View.setImageResource(R.drawable.star_grey);
		resetRunnable.animationListener.owner.star3View.setImageResource(R.drawable.star_grey);
		resetRunnable.animationListener.owner.star4View.setImageResource(R.drawable.star_grey);
		resetRunnable.animationListener.owner.star5View.setImageResource(R.drawable.star_grey);
		resetRunnable.animationListener.owner.animateStar(resetRunnable.animationListener.dialog, resetRunnable.animationListener.owner.star1View);
		// The score is set after the animation starts, but it is read only when the animation
		// ends, so it is in place by then.
		resetRunnable.animationListener.owner.selectedScore = 1;
	}
}
