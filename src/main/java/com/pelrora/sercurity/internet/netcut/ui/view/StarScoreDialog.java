/*
 * A star-rating dialog. The constructor inflates the layout once, and show() opens it at a fixed
 * size and position, marks it as shown in the settings, and after 500 ms starts an animation that
 * lights the stars one after another. The star views, handler, listener, selectedScore and
 * starAnimating fields are package-visible, so the helper classes can read and change them. Ending
 * with a score reports it to the optional listener; cancelling reports 0.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.utils.AppTrafficUtil;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

public class StarScoreDialog {

    private final Context context;
    private View dialogView;
    /**
     * These views are filled in initViews. FirstStarRunnable and StarAnimationListener set their
     * images and start their animations directly.
     */
    ImageView star1View, star2View, star3View, star4View, star5View;
    TextView messageView;
    LinearLayout starsLayout;
    /**
     * May be null; each caller checks it before use.
     */
    final ScoreListener listener;

    public interface ScoreListener {
        void onScoreSelected(int score);
    }

    /**
     * The handler is created in the constructor, so it is bound to that thread's Looper, which
     * must exist. The star animation runnables are posted through it.
     */
    final Handler handler;
    /**
     * This is the score reported by submitScore and rateApp. It is set to 0 here and again in
     * initViews.
     */
    int selectedScore = 0;
    /**
     * While this is true, StarAnimationListener keeps running the lighting chain; while false, a
     * finished animation closes the dialog.
     */
    boolean starAnimating;

    public StarScoreDialog(Context context, ScoreListener scoreListener) {
        this.context = context;
        handler = new Handler();
        listener = scoreListener;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.dialog_score_b, null);
        star1View = dialogView.findViewById(R.id.iv_score1);
        star2View = dialogView.findViewById(R.id.iv_score2);
        star3View = dialogView.findViewById(R.id.iv_score3);
        star4View = dialogView.findViewById(R.id.iv_score4);
        star5View = dialogView.findViewById(R.id.iv_score5);
        starsLayout = dialogView.findViewById(R.id.ll_stars);
        messageView = dialogView.findViewById(R.id.dialog_score_msg);
        selectedScore = 0;
    }

    /**
     * The width is 77% of the display and the dialog sits near the top, 14.6% of the
     * display height down. Marking the dialog as shown is stored once show() has opened it.
     */
    public void show() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setView(dialogView);
        builder.setOnCancelListener(new ScoreCancelListener(this));
        // show() creates and shows the dialog; its window attributes are changed below.
        Dialog alertDialog = builder.show();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a display 1080 px wide and 1920 px tall gives a width of 831 px and a top
        // offset of 280 px.
        layoutParams.width = (int) (display.getWidth() * 0.77d);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.y = (int) (display.getHeight() * 0.146d);
        alertDialog.getWindow().setAttributes(layoutParams);
        alertDialog.setCanceledOnTouchOutside(true);
        // The shown flag is stored as soon as the dialog opens, whether the user then rates it or
        // not.
        SettingsStore.getInstance().setScoreDialogShowed(true);
        starAnimating = true;
        handler.postDelayed(new FirstStarRunnable(this, alertDialog), 500);
        starsLayout.setOnClickListener(new LayoutClickListener(this));
    }

    public void setMessage(String msg, int restoreMsg) {
        messageView.setText(msg);
        // Only restoreMsg 2 triggers the fit check. Any other value just sets the text.
        if (restoreMsg == 2) {
            checkTextOverflow(messageView);
        }

    }

    private void checkTextOverflow(TextView textView) {
        // The text is measured only after the next layout pass, because the view's width is not
        // known before that.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new TextOverflowListener(this, textView));
    }

    public void animateStar(Dialog dialog, ImageView starView) {
        // Each call creates a new animation and a new listener that knows which star it belongs
        // to. That star's id decides the next step.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.star_show);
        anim.setAnimationListener(new StarAnimationListener(this, starView, dialog));
        starView.startAnimation(anim);
    }

    public void submitScore() {
        if (listener != null) {
            listener.onScoreSelected(selectedScore);
        }
        Toast.makeText(context, context.getString(R.string.dialog_score_toast_msg), Toast.LENGTH_LONG).show();
    }

    public void rateApp() {
        // The store is opened with the update URL from the settings before the score is reported
        // and the toast is shown.
        AppTrafficUtil.openInStore(context, SettingsStore.getInstance().getSoftwareUpdateUrl());
        if (listener != null) {
            listener.onScoreSelected(selectedScore);
        }
        Toast.makeText(context, context.getString(R.string.dialog_score_toast_msg), Toast.LENGTH_LONG).show();
    }
}
