/*
 * Shows a wall of four app promotions, each with a button labelled open or install depending on
 * whether that app was installed when the fragment was created. onCreate builds the entry list.
 * onCreateView inflates the layout, binds the four buttons in order and gives each a click
 * listener that carries its index. Resumes after the first switch between the button container and
 * a no-ad layout according to adState. The click listener reads buttons and adItems directly, so
 * the two lists must stay aligned by index.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.utils.AppTrafficUtil;

import java.util.ArrayList;

public class AdWallFragment extends Fragment {

    LinearLayout container;
    /**
     * Each entry is {store link, button label, package name}; AdButtonClickListener reads elements
     * 0 and 2, populateButtons element 1.
     */
    ArrayList<String[]> adItems = new ArrayList<>();
    /**
     * Lets the first onResume keep the visibility onCreateView just set; every later resume
     * reapplies it from adState.
     */
    private boolean firstResume = true;
    private ConstraintLayout noAdLayout;

    /**
     * Reset to 0 in each onCreateView; onResume shows the button container only when it is 1.
     */
    private int adState;

    ArrayList<Button> buttons = new ArrayList<>();
    /**
     * Their order fixes button indexes 0 to 3, which match the order of adItems.
     */
    private int[] buttonIds = {
            R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4
    };
    private TextView contentText;

    /**
     * Its pending messages with what 0 are dropped in onStop.
     */
    private Handler timeoutHandler = new AdWallTimeoutHandler(this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Install state is checked once here, so a label stays as it is until the fragment is
        // created again.
        adItems.add(new String[]{
                "https://play.google.com/store/apps/details?id=com.smarts.cache.clean&referrer=" +
                        "utm_source%3Dnetbooster%26utm_medium%3Dfamily%26" +
                        "utm_term%3Dfamily%26utm_content%3Dfamily%26utm_campaign%3Dfamily",
                AppTrafficUtil.isAppInstalled(getContext(), "com.smarts.cache.clean") ?
                        getString(R.string.app_open) : getString(R.string.app_install),
                "com.smarts.cache.clean"

        });
        adItems.add(new String[]{
                "https://play ",
                AppTrafficUtil.isAppInstalled(getContext(), "com.ehawk.proxy.freevpn") ?
                        getString(R.string.app_open) : getString(R.string.app_install),
                "com.ehawk.proxy.freevpn"
        });
        adItems.add(new String[]{
                "https://6utm_term%3Dfamily%26utm_content%3Dfamily%26utm_campaign%3Dfamily",
                AppTrafficUtil.isAppInstalled(getContext(), "com.ehawk" +
                        ".camera" +
                        ".flashlight" +
                        ".torch.compass") ?
                        getString(R.string.app_open) : getString(R.string.app_install),
                "com.ehawk.camera.flashlight.torch.compass"
        });
        adItems.add(new String[]{
                "https://play.google.com",

                AppTrafficUtil.isAppInstalled(getContext(), "com.health.alarm" +
                        ".wakeup" +
                        ".clock") ?
                        getString(R.string.app_open) : getString(R.string.app_install),
                "com.health.alarm.wakeup.clock"
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstResume) {
            if (adState == 1) {
                container.setVisibility(View.VISIBLE);
                noAdLayout.setVisibility(View.GONE);

            } else {
                container.setVisibility(View.GONE);
                noAdLayout.setVisibility(View.VISIBLE);
            }
        } else {
            firstResume = false;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // With a null root, the layout parameters of the XML root are not applied; the fragment
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.adwall_layout, null);

        noAdLayout = view.findViewById(R.id.no_ad);
        // The buttons of an earlier view are dropped, so indexes 0 to 3 refer to this view's buttons.
        buttons.clear();
        for (int id : buttonIds) {
            buttons.add(view.findViewById(id));
        }

        contentText = view.findViewById(R.id.content1);
        // Needs contentText, which is found on the line above.
        showSponsoredText();
        this.container = view.findViewById(R.id.container);
        // The new view starts on the no-ad layout with adState 0, which matches what a later
        // onResume would show.
        this.container.setVisibility(View.GONE);
        this.noAdLayout.setVisibility(View.VISIBLE);

        adState = 0;

        populateButtons();
        return view;
    }

    @Override
    public Object getSharedElementEnterTransition() {


        return super.getSharedElementEnterTransition();

    }

    private void populateButtons() {
        // The fixed bound of 4 needs at least four buttons and four adItems entries; with fewer,
        // get throws IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            buttons.get(i).setText(adItems.get(i)[1]);
            buttons.get(i).setOnClickListener(new AdButtonClickListener(this, i));
        }

    }


    @Override
    public void onStop() {
        // Pending message 0 is removed before super.onStop, so the handler does not receive it
        // while the fragment is stopped.
        timeoutHandler.removeMessages(0);
        super.onStop();
    }

    private void showSponsoredText() {

        String strSponsored = getString(R.string.app_hisecurity_content)
                + "(" + getString(R.string.startup_activity_ad_sponsored) + ")";
        // Example: with a 10-character content string the "(" sits at index 10, so contentEnd is
        // 9. Characters 0 to 8 get the size 12 style, and 9 to the end, bracketed label included,
        // get size 10. A "(" inside the content string would be found first and move this split.
        int contentEnd = strSponsored.indexOf("(") - 1;
        SpannableString spannableString = new SpannableString(strSponsored);
        spannableString.setSpan(
                new TextAppearanceSpan(getActivity(), R.style.discover_hisecurity_size_12), 0,
                contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString
                .setSpan(new TextAppearanceSpan(getActivity(), R.style
                                .discover_hisecurity_size_10),
                        contentEnd,
                        strSponsored.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentText.setText(spannableString);


    }
}
