/*
 * A bottom result sheet for a serial scan. The title, body and button label are each optional HTML
 * strings, and the title's color is chosen from the status code. The single button closes the
 * sheet and returns that same status to the callback, so the caller can branch on the outcome it
 * passed in.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;

import java.util.Objects;

public class DialogShowScanSerialSimResult extends BaseDialog {

    private Callback callback;

    private String content;

    private int status;

    private String titleButton;

    private String title;

    private Drawable mImageIcon;

    public DialogShowScanSerialSimResult(Callback callback, String content, Drawable imageIcon, int status, String titleBottomButton, String title) {
        this.callback = callback;
        this.status = status;
        this.mImageIcon = imageIcon;
        this.title = title;
        this.content = content;
        this.titleButton = titleBottomButton;
    }

    @Override
    public void init(Context context) {
        dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }

        dialog.setContentView(R.layout.dialog_result_serial);

        ImageView imvInfo = dialog.findViewById(R.id.imvInfo);
        TextView tvTitleWarning = dialog.findViewById(R.id.tvTitleWarning);
        TextView tvContentWarning = dialog.findViewById(R.id.tvContentWarning);
        TextView tvContinue = dialog.findViewById(R.id.tvContinue);

        // When the title is null, the layout's default title text stays, but the status color
        // below is still applied to it.
        if (title != null) {
            tvTitleWarning.setText(Html.fromHtml(title));

        }

        // Only status 0 gets the first color; every other value, including negatives, gets the
        // second. For example, both 1 and -1 show "#e24c4b".
        if (status == 0) {
            tvTitleWarning.setTextColor(Color.parseColor("#00a9ac"));
        } else {
            tvTitleWarning.setTextColor(Color.parseColor("#e24c4b"));
        }

        if (content != null) {
            tvContentWarning.setText(Html.fromHtml(content));
        }

        // When the label is null, the layout's own button text stays.
        if (titleButton != null) {
            tvContinue.setText(Html.fromHtml(titleButton));
        }

        if (mImageIcon != null)
            imvInfo.setBackground(mImageIcon);

        // The sheet closes before the callback runs, and the callback receives the unchanged
        // status from the constructor.
        tvContinue.setOnClickListener(e -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onDismissSerialResultDialog(status);
            }
        });
    }

    @Override
    public void showDialog() {
        // Any exception from show is logged under "showDialog" instead of being thrown.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("showDialog", Objects.requireNonNull(e.getMessage()));
        }
    }

    public interface Callback {
        void onDismissSerialResultDialog(int status);
    }
}
