/*
 * When the star score dialog is cancelled, by the back key or by a touch outside (show() enables
 * that), the dialog's listener is told the score is 0 and the cancel is logged.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.DialogInterface;

import com.pelrora.sercurity.internet.netcut.log.Logger;

class ScoreCancelListener implements DialogInterface.OnCancelListener {

	final StarScoreDialog dialog;

	ScoreCancelListener(StarScoreDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (this.dialog.listener != null) {
			this.dialog.listener.onScoreSelected(0);
		}
		Logger.logDebugWithTag("score", "score dialog onCancel ");
	}
}
