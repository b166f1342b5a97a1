/*
 * Handles a tap on the fifth star after the intro sweep. It lights all five stars, replays the
 * animation on star five and sets the score to 5. With starAnimating false, the animation's end
 * calls rateApp, which opens the store page, reports the score and dismisses the dialog.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;

class Star5ClickListener implements View.OnClickListener {

	final ResetStarsRunnable resetRunnable;

	Star5ClickListener(ResetStarsRunnable resetStarsRunnable) {
		this.resetRunnable = resetStarsRunnable;
	}

	@Override
	public void onClick(View v) {
		resetRunnable.animationListener.owner.star1View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star2View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star3View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star4View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star5View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.animateStar(resetRunnable.animationListener.dialog, resetRunnable.animationListener.owner.star5View);
		// Read by rateApp only when the animation ends, so setting it after starting the animation
		// is in time.
		resetRunnable.animationListener.owner.selectedScore = 5;
	}
}
