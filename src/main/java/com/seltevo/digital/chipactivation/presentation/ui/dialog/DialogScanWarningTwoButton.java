/*
 * A non-cancelable warning with HTML text and two buttons: one to try again and one to change
 * method. Each button closes the dialog first and then reports the choice through its own callback
 * method. No gravity is set, so the window keeps the default position instead of sitting at the
 * bottom like the sheets.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;

import java.util.Objects;

public class DialogScanWarningTwoButton extends BaseDialog {

    private CallbackValidateFinger callback;

    private String content;

    public DialogScanWarningTwoButton(CallbackValidateFinger callback, String content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void init(Context context) {
        dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
        }

        dialog.setContentView(R.layout.dialog_warning_scan_finger);

        Button btnTryAgain = dialog.findViewById(R.id.btnTryAgain);
        Button btnChangeMethod = dialog.findViewById(R.id.btnChangeMethod);
        TextView tvContentWarning = dialog.findViewById(R.id.tvContentWarning);
        // The content is parsed as HTML, so tags in the string format the warning text.
        tvContentWarning.setText(Html.fromHtml(content));

        btnTryAgain.setOnClickListener(e -> {
            // With a null callback, either button simply closes the dialog and nothing else
            // happens.
            dialog.dismiss();
            if (callback != null) {
                callback.onTryAgainValidateFinger();
            }
        });

        btnChangeMethod.setOnClickListener(e -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onChangeValidateFingerMethod();
            }
        });
    }

    @Override
    public void showDialog() {
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("showDialog", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Two separate methods let the caller tell a retry apart from a request to switch method,
     * without needing an extra status value.
     */
    public interface CallbackValidateFinger {

        void onTryAgainValidateFinger();

        void onChangeValidateFingerMethod();
    }
}
