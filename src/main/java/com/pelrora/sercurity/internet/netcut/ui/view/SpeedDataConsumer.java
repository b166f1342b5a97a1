package com.pelrora.sercurity.internet.netcut.ui.view;

import com.pelrora.sercurity.internet.netcut.model.PointerMessage;

/**
 * Worker loop for CustomView. It waits on the message list while the list is empty or the view is
 * paused, then takes one message per pass and sleeps 16 ms between passes.
 */
class SpeedDataConsumer implements Runnable {

	final CustomView view;

	SpeedDataConsumer(CustomView view) {
		this.view = view;
	}

	@Override
	public void run() {
		while (this.view.running) {
			// The list and the flags are checked under the lock, so an add, resume or stop notified
			// just before the wait is not missed. After a wakeup the size is checked again before
			// anything is removed.
			synchronized (this.view.messages) {
				if (this.view.running && (this.view.messages.size() == 0 || this.view.paused)) {
					try {
						this.view.messages.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			synchronized (this.view.messages) {
				if (this.view.messages.size() > 0) {
					PointerMessage message = (PointerMessage) this.view.messages.get(0);
					this.view.messages.remove(0);
					// A null message is still dequeued, but it is not delivered.
					if (!(message == null || this.view.messageConsumer == null)) {
						this.view.messageConsumer.accept(message);
					}
					this.view.postInvalidate();
				}
			}
			if (this.view.running) {
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
