/*
 * Runs the app under Robolectric rather than testing it. It starts the backend server, launches
 * the activity the manifest names as launcher, and lets the main looper work for about two
 * seconds. It then prints the visible texts of the window and of any dialog still showing, and
 * saves a PNG of the window. The server is stopped in a finally block, so it stops even when
 * launching or drawing throws. The qualifiers fix screen size and density, so the image has the
 * same size on every run.
 */
package com.seltevo.digital.chipactivation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start (README): Robolectric is the app's host. It creates the app from its manifest, starts the backend
 * stand-in on loopback, launches the launcher activity, prints the texts on screen and writes target/start/screen.png.
 * Not a test: surefire runs it only when named (-Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendServer server = Screens.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The launcher is read from the package manager, not hard-coded, so a change to the
            // manifest's launcher changes what starts here; launch is null when the manifest
            // declares none, and the next line then throws.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // idle only runs tasks already queued, so 40 rounds with a 50 ms pause give about two
            // seconds for work posted from other threads, such as backend replies, to reach the
            // screen.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View window = activity.getWindow().getDecorView();
            // getLatestDialog returns null when no dialog was ever created, and it still returns
            // one that was dismissed, hence both checks below.
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== " + launcher.getSimpleName() + " ==\n" + texts(window));
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog ==\n" + texts(dialog.getWindow().getDecorView()));
            }
            // Bitmap.createBitmap throws for a zero width or height, which is what an unmeasured
            // window reports, so the activity must have been laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The path is relative, so the file lands under the directory the test runner was
            // started from.
            File png = new File("target/start/screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen drawn to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first and gives one line per non-empty TextView in child order, buttons
     * included since they are TextViews; an invisible or gone view returns before its children are
     * visited, so it hides its whole subtree.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
