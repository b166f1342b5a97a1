/*
 * After the next layout pass, checks once whether the score dialog's message fits within its
 * TextView's width when drawn on a single line. If it does not fit, the message is replaced with a
 * support message that puts the stored speed result on a line of its own.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

class TextOverflowListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final StarScoreDialog owner;
	final TextView messageView;

	TextOverflowListener(StarScoreDialog owner, TextView textView) {
		this.owner = owner;
		this.messageView = textView;
	}

	@Override
	public void onGlobalLayout() {
		// The listener removes itself first, so it runs only once. The setText below would
		// otherwise start another layout and a new check.
		this.messageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		double width = this.messageView.getWidth();
		String message = this.messageView.getText().toString();
		// The whole text is measured as if drawn on one line and compared with the view's laid-out
		// width.
		if (this.messageView.getPaint().measureText(message) > width) {
			Logger.logWbDebug("StarScoreDialog tvOverFlowed ... ");
			String speedResult = SettingsStore.getInstance().getSpeedResult();
			// owner.messageView is the same view that checkTextOverflow passed in, so the text is
			// replaced in the view that was measured.
			this.owner.messageView.setText(BoosterApplication.getAppContext().getString(R.string.dialog_score_support_msg2, new Object[] { "\n" + speedResult}));
		}
	}
}
