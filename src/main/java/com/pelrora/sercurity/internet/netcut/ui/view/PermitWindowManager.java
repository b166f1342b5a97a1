/*
 * Manages two system overlay windows added through WindowManager: the full-screen guide window and
 * a small floating button in the bottom-right corner. show() adds the guide window and posts
 * GuideStartTask to start the guide 300 ms later. When the guide collapses, it calls showFab(),
 * which removes both windows and adds only the button. restartGuide() swaps back the other way.
 * guideWindow is shared: GuideStartTask reads it and PermissionGuideWindow calls back through its
 * manager reference. Every add and remove catches its exceptions, so a failed window operation is
 * logged or printed rather than thrown.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.log.Logger;

public class PermitWindowManager {
    private ImageView fabView;
    PermissionGuideWindow guideWindow;

    private Context context;
    private WindowManager windowManager;

    public PermitWindowManager(Context context) {
        // Views are built with the application context. The WindowManager comes from the context
        // that was passed in.
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * True from createGuideWindow until removeGuideWindow clears the field.
     */
    public boolean isGuideShowing() {
        return guideWindow != null;
    }

    public void show() {
        // Does nothing while a guide window object exists, so repeated calls do not add a second
        // overlay.
        if (guideWindow == null) {
            createGuideWindow();
            try {
                attachGuideWindow();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logDebugWithTag("monitor", "show e : "+e.getLocalizedMessage());
            }
        }
    }

    private void createGuideWindow() {
        guideWindow = new PermissionGuideWindow(context);
        // The back-reference lets the window's collapse listener call showFab.
        guideWindow.setPermitWindow(this);
    }

    private void createFab() {
        fabView = new ImageView(context);

        fabView.setImageResource(R.drawable.applock_permit_fab);
        int padding = context.getResources().getDimensionPixelOffset(
                R.dimen.applock_permit_faq_margin);
        fabView.setPadding(padding, 0, padding, 0);

        fabView.setOnClickListener(new PermitWindowClickListener( this));
    }

    private void attachGuideWindow() {
        try {
            // After removeGuideWindow has cleared the field, a fresh window is built here;
            // restartGuide depends on this.
            if (guideWindow == null) {
                createGuideWindow();
            }
            int type;
            // The window type depends on the SDK level: API 25 (N_MR1) and up uses TYPE_PHONE, API
            // 19–24 uses TYPE_TOAST, and anything older uses TYPE_SYSTEM_ALERT. For example, API
            // 23 gets TYPE_TOAST.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // The window fills the screen and has no FLAG_NOT_FOCUSABLE, so it can take key focus
            // and receive the Back key that PermissionGuideWindow handles.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, type,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            windowManager.addView(guideWindow, params);
            // The guide starts 300 ms after the add. If the window is removed before then, the
            // task sees guideWindow as null and does nothing.
            handler.postDelayed(new GuideStartTask( this), 300);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebugWithTag("monitor" ,"PermitWindow attachGuideView e : "+e.getLocalizedMessage());
        }
    }

    private void attachFab() {
        try {
            if (fabView == null) {
                createFab();
            }
            int size = context.getResources().getDimensionPixelOffset(
                    R.dimen.applock_permit_faq_size);
            // The button is a square of the dimen size. Its flags let touches outside it reach the
            // windows behind and keep it from taking key focus.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    size,
                    size,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT :
                            WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            // Anchors the button to the bottom-right corner.
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            windowManager.addView(fabView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeFab() {
        try {
            if (fabView != null) {
                windowManager.removeView(fabView);
                // Clearing the field makes the next attachFab build a new button.
                fabView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeGuideWindow() {
        try {
            if (guideWindow != null) {
                // The guide's animators are stopped before the view is detached.
                guideWindow.stopGuide();
                windowManager.removeView(guideWindow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even when removeView throws (a window that never attached), so show() can
            // add a new one.
            guideWindow = null;
        }
    }

    public void dismiss() {
        removeGuideWindow();
        removeFab();
    }

    /**
     * Handler() binds to the Looper of the thread that first initialises this class, so the class
     * must first be used on a looper thread such as the main thread.
     */
    private static Handler handler = new Handler();

    public void showFab() {
        // Removing the button first means a repeated call does not add a second one. Removing the
        // guide window also stops its animations.
        removeFab();
        removeGuideWindow();
        attachFab();
    }

    /**
     * Goes from the floating button back to the full guide. attachGuideWindow recreates the
     * window, and expand() grows it back in. This throws if the window is still null.
     */
    public void restartGuide() {
        removeGuideWindow();
        removeFab();
        attachGuideWindow();
        // While this 300 ms expand plays, the guide itself starts through the GuideStartTask that
        // attachGuideWindow posted.
        guideWindow.expand();
    }
}
