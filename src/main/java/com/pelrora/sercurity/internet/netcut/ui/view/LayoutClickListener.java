/*
 * Click listener set on the score dialog's star row during the intro sweep; it checks the dialog's
 * starAnimating flag.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.View;

class LayoutClickListener implements View.OnClickListener {

	final StarScoreDialog dialog;

	LayoutClickListener(StarScoreDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (!this.dialog.starAnimating) {

		}
	}
}
