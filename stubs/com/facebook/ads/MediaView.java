// Stand-in for the Facebook Audience Network SDK view of the same name (the real SDK is not available here).
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
