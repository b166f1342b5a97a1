/*
 * Handles a tap on the fourth star after the intro sweep. It lights stars one to four, greys star
 * five, replays the animation on star four and sets the score to 4. With starAnimating false, the
 * animation's end submits the score and dismisses the dialog.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.View;

import com.pelrora.sercurity.internet.netcut.R;

class Star4ClickListener implements View.OnClickListener {

	final ResetStarsRunnable resetRunnable;

	Star4ClickListener(ResetStarsRunnable resetStarsRunnable) {
		this.resetRunnable = resetStarsRunnable;
	}

	@Override
	public void onClick(View v) {
		resetRunnable.animationListener.owner.star1View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star2View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star3View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star4View.setImageResource(R.drawable.star_yellow);
		resetRunnable.animationListener.owner.star5View.setImageResource(R.drawable.star_grey);
		resetRunnable.animationListener.owner.animateStar(resetRunnable.animationListener.dialog, resetRunnable.animationListener.owner.star4View);
		// Read by submitScore only when the animation ends, so setting it after starting the
		// animation is in time.
		resetRunnable.animationListener.owner.selectedScore = 4;
	}
}
