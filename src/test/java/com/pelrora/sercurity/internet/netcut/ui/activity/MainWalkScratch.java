package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainWalkScratch {
    static Object flag(MainActivity m) throws Exception {
        java.lang.reflect.Field f = m.monitorPage().getClass().getDeclaredField("refreshScheduled");
        f.setAccessible(true);
        return f.get(m.monitorPage());
    }

    @Test
    public void refresh() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("home: " + flag(m));
        ((BottomNavigationView) m.findViewById(R.id.main_navigation)).setSelectedItemId(R.id.navigation_monitor);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("monitor: " + flag(m));
        c.pause();
        System.out.println("paused: " + flag(m));
        c.resume();
        System.out.println("resumed: " + flag(m));
        m.viewPager.setCurrentItem(2);
        System.out.println("swiped to 2: " + flag(m) + " nav=" + (((BottomNavigationView) m.findViewById(R.id.main_navigation)).getSelectedItemId() == R.id.navigation_dashboard));
    }

    @Test
    public void walk() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        BottomNavigationView nav = (BottomNavigationView) main.findViewById(R.id.main_navigation);
        shot(main, "home");
        nav.setSelectedItemId(R.id.navigation_monitor);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        shot(main, "monitor");
        nav.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        shot(main, "wifilist");
        main.animIconView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        shot(main, "adwall");
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        main.findViewById(R.id.fc_speed_test).performClick();
        System.out.println("speed tap -> " + shadowOf(main).getNextStartedActivity() + " toast " + ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.fc_booster).performClick();
        System.out.println("booster tap -> " + shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.fc_open_hot).performClick();
        System.out.println("hotspot tap -> " + shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.fc_wifi_check).performClick();
        System.out.println("check tap -> " + shadowOf(main).getNextStartedActivity());
    }

    private void shot(MainActivity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== page " + name + " current=" + a.viewPager.getCurrentItem());
        print(a.pagerAdapter.getItem(a.viewPager.getCurrentItem()).getView());
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/main-screens/page-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void print(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("   " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
