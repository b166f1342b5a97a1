/*
 * Runs the network checks without blocking the caller. A dispatcher thread takes CheckTask items
 * from the inherited queue and runs them one at a time, while a collector thread adds six checks
 * to that queue on each start() call. Both threads share the queue, the stopped flag and the
 * listener with BaseScanner. Each constructor starts the dispatcher at once, so it is already
 * waiting when start() submits work; stop() ends it and a later start() creates a new one.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.a;

import android.os.Process;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.ArpCheckTask;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.CheckTask;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.DnsCheckTask;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.ConnectionCheckTask;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.PingCheckTask;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.PortalCheckTask;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.RouterCheckTask;

/**
 * quick scan 快速扫描，不阻塞
 */
public class QuickScanner extends BaseScanner {
	private DispatcherThread dispatcher = null;
	private CollectorThread collector = null;
	private boolean enabled;

	public QuickScanner() {
		super();
		startDispatcher();
	}

	public QuickScanner(boolean enabled) {
		this.enabled = enabled;
		startDispatcher();
	}

	@Override
	public void start() {
		// A dispatcher that was removed by stop() or has died is replaced. Clearing stopped first
		// lets onFinish fire the next time the queue drains.
		if (dispatcher == null || !dispatcher.isAlive()) {
			stopped = false;
			startDispatcher();
		}
		// Each call creates a new collector, so calling start() twice queues twelve tasks.
		collector = new CollectorThread();
		collector.start();
	}

	private void startDispatcher() {
		// Any earlier dispatcher is told to quit before its replacement starts.
		stopDispatcher();
		dispatcher = new DispatcherThread();
		dispatcher.start();
	}

	private void stopDispatcher() {
		if (dispatcher != null) {
			dispatcher.requestStop();
		}
	}

	@Override
	public void stop() {
		super.stop();
		if (dispatcher != null) {
			dispatcher.requestStop();
			dispatcher = null;
		}
	}

	final class DispatcherThread extends Thread {
		/**
		 * Volatile so that the value set by requestStop on another thread is seen by the run loop.
		 */
		private volatile boolean quit = false;

		public DispatcherThread() {
			super();
		}

		@Override
		public void run() {
			setName("QuickScanDispatcher");
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			while (!quit) {
				try {
					CheckTask t = queue.takeItem();
					Logger.logTagged("task", "start task:" + t.toString());
					if (t != null) {
						t.run();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.logTagged("task", "no task");
					// The interrupt from requestStop lands here. Checking quit ends the loop on a
					// stop request, while other failures go back to waiting for the next task.
					if (quit)
						return;
					continue;
				}
				Logger.logTagged("task", "mQueue:" + queue.count());
				if(queue!=null){
					// An empty queue after a task means the scan is done. onFinish is reported
					// unless the scan was stopped; in that case the flag is only reset.
					if(queue.peekItem() == null){
						if(!stopped){
							listener.onFinish();
						}else{
							stopped = false;
						}
					}
				}
			}

		}

		public void requestStop() {
			quit = true;
			// The interrupt lets a wait inside takeItem end, so the loop gets to check quit.
			interrupt();
		}
	}
	
	final class CollectorThread extends Thread{
		@Override
		public void run() {
			setName("QuickScanCollecter");
			if (queue != null) {//敲进了很多task到队列中 申请锁，不让别人插入
				synchronized (queue) {
					// Each task reports through the listener under its own index, for example 0
					// for ping and 3 for ARP.
					submit(new PingCheckTask());
					submit(new RouterCheckTask());
					submit(new DnsCheckTask());

					submit(new ArpCheckTask());

					submit(new PortalCheckTask());
					submit(new ConnectionCheckTask());
				}
			}
		}
	}
	
}
