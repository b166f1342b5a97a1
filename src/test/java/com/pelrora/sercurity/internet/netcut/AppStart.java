/*
 * Walks at most five screens. Robolectric builds and sets up each activity, then the main looper
 * is advanced one second at a time, up to ten times, until the activity starts another one. That
 * intent becomes the next screen. Each screen's decor view is drawn into a 720x1280 bitmap, and
 * its visible texts are printed in depth-first order.
 */
package com.pelrora.sercurity.internet.netcut;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, on the Robolectric host: the launcher activity from the
 * manifest, then every screen it goes on to. Prints the texts each screen shows on its display
 * and writes a PNG of it under target/screens/. Run: mvn -o test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match and throws IndexOutOfBoundsException when the
        // manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // An explicit component, so next.getComponent() below is never null for the first screen.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The screens.dir system property overrides the output folder; mkdirs does nothing when
        // the folder already exists.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Intent next = launch;
        // The cap of five screens stops apps whose screens start each other in a cycle.
        for (int screen = 1; next != null && screen <= 5; screen++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            // Stops at the first started intent. After ten idle seconds with none, next stays
            // null, and the outer loop ends after this screen.
            for (int i = 0; i < 10 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== Screen " + screen + ": " + cls.getSimpleName());
            // For example, the second screen named MainActivity gives "2-MainActivity.png".
            File png = new File(dir, screen + "-" + cls.getSimpleName() + ".png");
            writePng(root, png);
            printTexts(root);
            System.out.println("   picture: " + png.getPath());
        }
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone hides its whole subtree, so that branch is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getGlobalVisibleRect is false for a text view laid out off screen, so only texts
        // actually on the display are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // 720x1280 pixels is the 360x640dp screen from @Config at xhdpi's factor of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Try-with-resources closes the file even if compress throws; for PNG the quality value
        // 100 is ignored, since the format is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
