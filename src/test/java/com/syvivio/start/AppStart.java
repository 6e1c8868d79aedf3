/*
 * Launches the manifest's launcher activity in Robolectric against the shared backend. It then
 * prints the backend URL, the activity class and every visible non-empty text, and saves a 1080 by
 * 1920 PNG of the first screen. Texts are collected by a depth-first walk of the view tree. The
 * picture is drawn only after an explicit measure and layout at that size.
 */
package com.syvivio.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvivio.testsupport.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test (its name is outside Surefire's default includes): the
 * manifest's Application and launcher activity in Robolectric, against the backend replacement.
 * Prints the texts that the first screen shows and writes target/start.png.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the MAIN/LAUNCHER activity; without one it returns null
        // and the next line fails.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // The condition holds at once, so await only runs the main looper until idle.
        await(() -> true);

        View root = activity.getWindow().getDecorView();
        System.out.println("backend: " + backend.url());
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);

        // Measured and laid out at exactly 1080 by 1920 so the drawing has a fixed size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands in the target folder under the working directory,
        // which must exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * A view that is not visible skips its whole subtree, so texts inside hidden parents are not
     * printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
