/*
 * Reads the default display's metrics, size and rotation through the window manager of the context
 * passed in. Each call looks the display up again, so nothing is cached between calls.
 */
package com.drateria.sdk.imaging.help;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayHelper {

    public static final DisplayMetrics getDisplayMetrics(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();

        // Before API 17, getRealMetrics is not available, so getMetrics is used. It leaves out
        // system decorations such as the navigation bar. From 17 on, the full physical size is
        // reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getMetrics(metrics);
        }
        else {
            display.getRealMetrics(metrics);
        }

        return metrics;
    }

    public static Point getDisplaySize(Context ctx){
        Point displaySize = new Point();
        Display display = getDefaultDisplay(ctx);
        // getSize reports the area usable by the app, which can be smaller than the real metrics
        // returned by getDisplayMetrics.
        display.getSize(displaySize);
        return displaySize;
    }

    public static int getDisplayRotation(Context context) {
        Display display = getDefaultDisplay(context);
        return display.getRotation();
    }

    private static Display getDefaultDisplay(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }
}
