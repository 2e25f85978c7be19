/*
 * Renders one activity of the app without a device: it resolves the intent, drives the activity
 * through start-up, lets time pass, then draws the decor view and every showing dialog onto one
 * bitmap. Texts are printed in the same order as the drawing: the window first, then each dialog
 * after a "== dialog" line.
 */
package com.marathi.freecalender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here: the launcher activity, or the activity named
 * by -Dactivity=. Writes target/screen.png (the window with any dialog over it) and prints the
 * texts on the screen. Run through the README's start command; the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty value, the default, selects the launcher activity.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // getLaunchIntentForPackage gives null when the package has no launcher activity, which
        // fails here. asSubclass throws ClassCastException when the named class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and making it visible before
        // anything is drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A few seconds of the app's time, so that server answers and delayed work show.
        for (int i = 0; i < 30; i++) {
            // The real sleep gives background threads, such as network calls, wall-clock time,
            // while idleFor moves the looper clock 100 ms and runs what is due; 30 rounds make 3
            // seconds of each.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View window = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // gets a 1x1 bitmap.
        Bitmap screen = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // A new ARGB bitmap is transparent, so a white ground is drawn first, as a screen would
        // show it.
        canvas.drawColor(Color.WHITE);
        window.draw(canvas);
        System.out.println("== " + type.getName());
        printTexts(window);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The list of shown dialogs can include ones that are no longer showing; only those
            // still open are drawn and printed.
            if (!dialog.isShowing()) continue;
            View view = dialog.getWindow().getDecorView();
            // Each dialog first dims everything drawn so far, earlier dialogs included, with
            // translucent black.
            canvas.drawColor(0x66000000);
            canvas.save();
            // The dialog's decor view is outside the activity's window, so it is centred by hand;
            // for example, a 1080-wide screen and a 900-wide dialog give an x offset of 90.
            canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            // Restoring undoes the translation, so offsets do not add up from one dialog to the
            // next.
            canvas.restore();
            System.out.println("== dialog");
            printTexts(view);
        }
        // The path is relative to the working directory, and a missing target folder makes the
        // FileOutputStream throw FileNotFoundException.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screen written to " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped along with their whole subtree, so hidden texts are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
