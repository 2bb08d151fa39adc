/*
 * Static text helpers: one renders an HTML string into a TextView, using the newer fromHtml
 * overload where the OS provides it, and one compares strings while treating null as unequal.
 */
package com.seltevo.digital.chipactivation.util;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

public class StringUtils {

    /**
     * A null view or null/empty content leaves the view's current text untouched instead of
     * clearing it.
     */
    public static void displayContentHtml(TextView targetTextView, String contentHtml) {
        if (targetTextView != null) {
            if (!TextUtils.isEmpty(contentHtml)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    targetTextView.setText(Html.fromHtml(contentHtml,
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    targetTextView.setText(Html.fromHtml(contentHtml));
                }
            }
        }
    }

    /**
     * Returns false when either argument is null, including when both are null.
     */
    public static boolean isEqual(String textA, String textB) {
        if (textA != null && textB != null) {
            return textA.equals(textB);
        }
        return false;
    }

}
