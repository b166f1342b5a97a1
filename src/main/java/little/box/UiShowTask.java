/*
 * When run, shows the given text on the activity as a short Toast; creating the task shows
 * nothing.
 */
package little.box;

import android.app.Activity;
import android.widget.Toast;

class UiShowTask implements Runnable {
    private final Activity activity;
    private final String text;

    UiShowTask(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
