/*
 * Base for scanners that feed check tasks into the shared EventQueue singleton. Each submitted
 * task gets the scanner's listener attached. stop empties that queue and marks the scanner
 * stopped.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.a;

import com.pelrora.sercurity.internet.netcut.netsecurity.CheckController.CheckListener;
import com.pelrora.sercurity.internet.netcut.netsecurity.EventQueue;
import com.pelrora.sercurity.internet.netcut.netsecurity.b.CheckTask;

public abstract class BaseScanner implements Scanner{
	protected CheckListener listener = null;
	protected EventQueue queue = null;
	protected volatile boolean stopped = false;
	
	private int taskCount = 0;

	public BaseScanner() {
		super();
		queue = EventQueue.getInstance();
	}
	
	public void setListener(CheckListener listener) {
		this.listener = listener;
	}
	
	/**
	 * The listener is copied onto the task here, so setListener has to be called before tasks are
	 * submitted.
	 */
	protected void submit(CheckTask t){
		t.setListener(listener);
		queue.enqueue(t);
		taskCount++;
	}

	@Override
	public void stop() {
	    if (queue != null) {
	      // Holds the same queue lock the collector holds while it submits, so a clear cannot land
	      // between tasks of one batch.
	      synchronized (queue) {
	        queue.clearAll();
	      }
	    }
		if(listener!=null){
			listener.onStart();
		}
		stopped = true;
		this.taskCount = 0;
	}
	
}
