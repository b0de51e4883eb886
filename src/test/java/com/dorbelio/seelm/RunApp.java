package com.dorbelio.seelm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelio.seelm.app.service.AdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.TestSupport;

/**
 * The start: opens the app as a user does, against the API stand-in. It starts the manifest's
 * launcher activity, agrees to the privacy terms, follows the splash to the main tabs and visits
 * each tab, saving a screenshot of every screen it reaches under target/screens/. Run it with
 * {@code mvn -B test -Dtest=RunApp}; surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends TestSupport {
    /**
     * The order must match the navigation bar's children: tab i is child i, and its screenshot is
     * named after TABS[i].
     */
    private static final String[] TABS = {"home", "shelf", "welfare", "mine"};
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The directory is made up front because FileOutputStream fails if it is missing.
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric runs no service: it hands the main screen the ad service's binder, as Android would.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AdService.class),
                Robolectric.buildService(AdService.class).create().get().onBind(new Intent()));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.dorbelio.seelm");
        // The launcher decides once its window has focus, which Robolectric gives on request.
        Activity launcher = open(launch).windowFocusChanged(true).get();
        // The consent dialog appears after the focus change; idling lets it show before the
        // screenshot.
        idle(10);
        save(launcher, "01-privacy-consent");
        // Agreeing starts the splash. Robolectric only records the started intent, so open builds
        // that activity itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPay).performClick();

        Activity splash = open(shadowOf(app).getNextStartedActivity()).get();
        save(splash, "02-splash");
        // This relies on the splash starting the main screen within open's idle steps; otherwise
        // getNextStartedActivity returns null.
        Activity main = open(shadowOf(app).getNextStartedActivity()).get();
        ViewGroup tabs = main.findViewById(R.id.navigationBar);
        for (int i = 0; i < TABS.length; i++) {
            tabs.getChildAt(i).performClick();
            idle(60);
            // The names run 03-tab-home to 06-tab-mine. The single-digit prefix holds only while
            // TABS has at most 7 entries.
            save(main, "0" + (3 + i) + "-tab-" + TABS[i]);
        }
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // Robolectric starts no activity from an intent, so the class named in its component is
        // built directly.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(20);
        return controller;
    }

    /** Lets the stand-in's answers and the images arrive: about 50 ms for each step. */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // This pass runs queued main-looper tasks; the sleep lets background work post its
            // results for the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final pass runs whatever arrived during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen, and a dialog showing over it in the middle of the dimmed screen. */
    private void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // The dim is black at alpha 0x99, about 60%.
            canvas.drawColor(0x99000000);
            // This centres the dialog: a 720 px wide screen and a 600 px dialog give an x offset
            // of 60.
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
