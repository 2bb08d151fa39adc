/*
 * A centered, non-cancelable warning with HTML text and one continue control. Continue closes the
 * dialog and then notifies the callback, if one was given.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;

import java.util.Objects;

public class DialogWarning extends BaseDialog {

    private Callback callback;

    private String content;

    public DialogWarning(Callback callback, String content) {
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

        dialog.setContentView(R.layout.dialog_warning);

        TextView btnContinue = dialog.findViewById(R.id.btnContinue);
        TextView tvContentWarning = dialog.findViewById(R.id.tvContentWarning);
        // The content is parsed as HTML, so markup in the warning string is rendered rather than
        // shown literally.
        tvContentWarning.setText(Html.fromHtml(content));

        btnContinue.setOnClickListener(e -> {
            // The dialog is dismissed first, so it is no longer showing when onDismissDialog runs.
            // A null callback just closes it.
            dialog.dismiss();
            if (callback != null)
                callback.onDismissDialog();
        });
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

    public interface Callback {
        void onDismissDialog();
    }
}
