/*
 * Defines a two-method contract for starting and stopping some ongoing work.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.a;

public interface Scanner {

	void start();
	
	void stop();

}
