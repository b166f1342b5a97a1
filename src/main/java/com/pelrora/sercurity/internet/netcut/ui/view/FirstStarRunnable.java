/*
 * Starts the star animation chain: StarScoreDialog.show() posts it 500 ms after opening, and it
 * lights the first star and animates it, after which StarAnimationListener carries on to the next
 * star.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.app.Dialog;

import com.pelrora.sercurity.internet.netcut.R;

class FirstStarRunnable implements Runnable {

	final StarScoreDialog scoreDialog;
	final Dialog dialog;

	FirstStarRunnable(StarScoreDialog scoreDialog, Dialog dialog) {
		this.scoreDialog = scoreDialog;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		this.scoreDialog.star1View.setImageResource(R.drawable.star_yellow);
		this.scoreDialog.animateStar(this.dialog, this.scoreDialog.star1View);
	}
}
