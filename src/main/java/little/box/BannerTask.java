package little.box;

import android.content.Context;
import android.view.WindowManager;

// The banner shown at one of the six screen positions (the gravity is already in the layout params).
class BannerTask extends BannerShowTask {
    final int position;

    BannerTask(Context context, WindowManager windowManager, String primaryId, String secondaryId,
               WindowManager.LayoutParams layoutParams, int position) {
        super(context, windowManager, primaryId, secondaryId, layoutParams);
        this.position = position;
    }
}
