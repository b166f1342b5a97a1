/*
 * Chains the five star animations of StarScoreDialog and acts when an animation ends. While
 * starAnimating is true, each finished star lights and animates the next one, and after the fifth
 * a ResetStarsRunnable is posted 700 ms later. While the flag is false, a finished star closes the
 * dialog: stars one to four submit the score and star five opens the store rating.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.app.Dialog;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.pelrora.sercurity.internet.netcut.R;

class StarAnimationListener implements Animation.AnimationListener {

	final StarScoreDialog owner;
	final ImageView starView;
	final Dialog dialog;

	StarAnimationListener(StarScoreDialog owner, ImageView starView, Dialog dialog) {
		this.owner = owner;
		this.starView = starView;
		this.dialog = dialog;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The flag is read only when an animation ends, so clearing it lets the current star
		// finish and changes only what happens next.
		if (this.owner.starAnimating) {
			switch (this.starView.getId()) {
				case R.id.iv_score1:
					owner.star2View.setImageResource(R.drawable.star_yellow);
					owner.animateStar(dialog, owner.star2View);
					return;
				case R.id.iv_score2:
					owner.star3View.setImageResource(R.drawable.star_yellow);
					owner.animateStar(dialog, owner.star3View);
					return;
				case R.id.iv_score3:
					owner.star4View.setImageResource(R.drawable.star_yellow);
					owner.animateStar(dialog, owner.star4View);
					return;
				case R.id.iv_score4:
					owner.star5View.setImageResource(R.drawable.star_yellow);
					owner.animateStar(dialog, owner.star5View);
					return;
				case R.id.iv_score5:
					// The runnable gets this listener, which lets it reach the owner and the
					// dialog.
					owner.handler.postDelayed(new ResetStarsRunnable(this), 700);
					return;
				default:
					return;
			}
		} else {
			switch (this.starView.getId()) {
				case R.id.iv_score1:
					owner.submitScore();
					dialog.dismiss();
					return;
				case R.id.iv_score2:
					owner.submitScore();
					dialog.dismiss();
					return;
				case R.id.iv_score3:
					owner.submitScore();
					dialog.dismiss();
					return;
				case R.id.iv_score4:
					owner.submitScore();
					dialog.dismiss();
					return;
				// Only the fifth star leads to rateApp. Both paths report selectedScore to the
				// listener and then dismiss the dialog.
				case R.id.iv_score5:
					owner.rateApp();
					dialog.dismiss();
					return;
				default:
					return;
			}
		}
	}
}
