/*
 * Holds a static mode value and writes debug log lines tagged "OverlayManager".
 */
package little.box;

import android.util.Log;

class OverlayManager {
    static int mode;

    static void logDebug(String message) {
        Log.d(OverlayManager.class.getSimpleName(), message);
    }
}
