/*
 * A fixed-content, non-cancelable info dialog. All its text comes from the dialog_warning_predata
 * layout, and its only button just dismisses it, with no callback to report that.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.seltevo.digital.chipactivation.R;

import java.util.Objects;

public class DialogInfo extends BaseDialog {

    @Override
    public void init(Context context) {
        dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Because the dialog is non-cancelable, back presses and outside touches do not close
            // it; only the button below does.
            dialog.setCancelable(false);
        }

        dialog.setContentView(R.layout.dialog_warning_predata);

        Button btnContinue = dialog.findViewById(R.id.btnContinue);

        btnContinue.setOnClickListener(e -> dialog.dismiss());
    }

    @Override
    public void showDialog() {
        // Any exception from show is logged under "showDialog" instead of propagating.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("showDialog", Objects.requireNonNull(e.getMessage()));
        }
    }
}
