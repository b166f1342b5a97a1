/*
 * Maps a kind number to a scanner: 1 gives the idle scanner, 2 a quick scanner built with true,
 * and any other value a default quick scanner.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.a;

public class ScannerFactory {

	public static BaseScanner create(int kind) {

		BaseScanner scanner = null;
		switch (kind) {
			case 0:
				scanner = new QuickScanner();
				break;
			case 1:
				scanner = new IdleScanner();
				break;
			case 2:
				scanner = new QuickScanner(true);
				break;
			default:
				scanner = new QuickScanner();
				break;
		}
		return scanner;
	}

}
