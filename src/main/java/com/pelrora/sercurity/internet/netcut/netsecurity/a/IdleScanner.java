/*
 * Scanner whose start does nothing; stop still clears the shared queue.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.a;

public class IdleScanner extends BaseScanner {
	
	@Override
	public void start() {
		
	}
	
}
