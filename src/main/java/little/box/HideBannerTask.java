/*
 * Runnable that takes the banner container out of the window and clears AdConfig.bannerLayout; it
 * does nothing when no banner exists.
 */
package little.box;

import android.view.WindowManager;

class HideBannerTask implements Runnable {
    private final WindowManager windowManager;

    HideBannerTask(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        if (AdConfig.bannerLayout == null) {
            return;
        }
        try {
            windowManager.removeView(AdConfig.bannerLayout);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Cleared even when removeView threw, so the next BannerShowTask adds a new layout without
        // removing one.
        AdConfig.bannerLayout = null;
    }
}
