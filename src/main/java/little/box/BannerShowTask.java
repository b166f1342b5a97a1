/*
 * Runnable that swaps the banner container kept in the static AdConfig.bannerLayout for a new
 * empty RelativeLayout, added through the given WindowManager with the given layout params.
 */
package little.box;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

// Puts the banner layout in the overlay window; a banner already shown is taken away first.
class BannerShowTask implements Runnable {
    final Context context;
    final WindowManager windowManager;
    final String primaryId;
    final String secondaryId;
    final WindowManager.LayoutParams layoutParams;

    BannerShowTask(Context context, WindowManager windowManager, String primaryId, String secondaryId,
                   WindowManager.LayoutParams layoutParams) {
        this.context = context;
        this.windowManager = windowManager;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        try {
            if (AdConfig.bannerLayout != null) {
                // Removing the old view first keeps at most one banner container in the window.
                windowManager.removeView(AdConfig.bannerLayout);
            }
            AdConfig.bannerLayout = new RelativeLayout(context);
            windowManager.addView(AdConfig.bannerLayout, layoutParams);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
