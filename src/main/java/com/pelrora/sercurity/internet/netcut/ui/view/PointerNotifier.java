/*
 * Posted to the UI thread by SpeedTestView.accept; passes the view's latest speedValue to the
 * optional pointer listener.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

class PointerNotifier implements Runnable {

	final SpeedTestView view;

	PointerNotifier(SpeedTestView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.pointerListener != null) {
			view.pointerListener.onPointerChanged(view.speedValue);
		}
	}
}
