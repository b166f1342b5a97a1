/*
 * Runs 700 ms after the intro sweep's fifth star finishes. It greys all five stars, gives each
 * star its own click listener and clears starAnimating, so later animation ends finish the rating
 * instead of chaining. It also removes the row's click listener.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import com.pelrora.sercurity.internet.netcut.R;

class ResetStarsRunnable implements Runnable {

	final StarAnimationListener animationListener;

	ResetStarsRunnable(StarAnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	@Override
	public void run() {
		this.animationListener.owner.star1View.setImageResource(R.drawable.star_grey);
		this.animationListener.owner.star2View.setImageResource(R.drawable.star_grey);
		this.animationListener.owner.star3View.setImageResource(R.drawable.star_grey);
		this.animationListener.owner.star4View.setImageResource(R.drawable.star_grey);
		this.animationListener.owner.star5View.setImageResource(R.drawable.star_grey);
		this.animationListener.owner.star1View.setOnClickListener(new Star1ClickListener(this));
		this.animationListener.owner.star2View.setOnClickListener(new Star2ClickListener(this));
		this.animationListener.owner.star3View.setOnClickListener(new Star3ClickListener(this));
		this.animationListener.owner.star4View.setOnClickListener(new Star4ClickListener(this));
		this.animationListener.owner.star5View.setOnClickListener(new Star5ClickListener(this));
		// With the flag false, StarAnimationListener treats the next animation end as a user's
		// pick and submits the score or opens the rating.
		this.animationListener.owner.starAnimating = false;
		this.animationListener.owner.starsLayout.setOnClickListener(null);
	}
}
