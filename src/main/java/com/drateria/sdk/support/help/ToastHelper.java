/*
 * Shows toasts: the string and resource overloads use Toast.LENGTH_SHORT, the resource overload
 * resolves its text first, and the third overload takes any duration.
 */
package com.drateria.sdk.support.help;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showMessage(Context context, String message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, int resId) {
        showMessage(context, context.getString(resId));
    }

    public static void showMessage(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
