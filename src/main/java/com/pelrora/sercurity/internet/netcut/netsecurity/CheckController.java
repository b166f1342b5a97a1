/*
 * Thin wrapper that builds a Scanner from ScannerFactory for a given level and forwards start and
 * stop to it. It attaches a CheckListener by casting the scanner to BaseScanner, so the factory
 * must return a BaseScanner.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity;

import com.pelrora.sercurity.internet.netcut.netsecurity.a.BaseScanner;
import com.pelrora.sercurity.internet.netcut.netsecurity.a.Scanner;
import com.pelrora.sercurity.internet.netcut.netsecurity.a.ScannerFactory;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;

public class CheckController {
    private Scanner checker = null;
    private CheckListener listener = null;

    public interface CheckListener {
        void onStart();
        void onResult(int state, CheckResult result);
        void onFinish();
    }

    /**
     * The default level is 0, with no listener.
     */
    public CheckController() {
        this(0);
    }

    public CheckController(int level) {
        this(null, level);
    }

    public CheckController(CheckListener cl, int level) {
        listener = cl;
        checker = ScannerFactory.create(level);
        if (cl != null) {
            ((BaseScanner) checker).setListener(listener);
        }
    }

    public  void setListener(CheckListener cl) {
        // A listener is attached only once; after one is set, later calls are ignored.
        if (listener == null) {
            listener = cl;
            ((BaseScanner) checker).setListener(listener);
        }
    }

    public void start() {
        checker.start();
    }

    public void stop() {
        checker.stop();
    }
}
