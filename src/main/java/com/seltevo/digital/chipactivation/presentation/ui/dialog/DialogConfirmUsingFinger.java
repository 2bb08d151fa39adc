/*
 * A bottom-anchored, non-cancelable confirmation sheet with a plain-text title, an HTML body and a
 * single confirm control. Tapping confirm runs the callback and then dismisses the sheet. The
 * Dialog is built from the Context passed to init, not from the one given to the constructor.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;

public class DialogConfirmUsingFinger extends BaseDialog {

    private String content;

    private String title;

    private TextView tvConfirm;

    private TextView tvContent;

    private TextView tvTitle;

    private Context context;

    CallbackConfirmFinger callback;


    public DialogConfirmUsingFinger(Context context, String content, String title, CallbackConfirmFinger confirmFinger) {
        this.content = content;
        this.context = context;
        this.callback = confirmFinger;
        this.title = title;
    }

    @Override
    public void init(Context context) {
        dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            // Setting gravity BOTTOM on the window attributes pins the sheet to the lower screen
            // edge. The change only takes effect once the attributes are written back with
            // setAttributes.
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }

        dialog.setContentView(R.layout.dialog_confirm_finger);
        tvConfirm = dialog.findViewById(R.id.btnContinue);
        tvContent = dialog.findViewById(R.id.tvConfirm);
        tvTitle = dialog.findViewById(R.id.tvTitle);
        tvContent.setText(Html.fromHtml(content));
        // The title is set as plain text while the content is parsed as HTML, so any markup in the
        // title appears literally.
        tvTitle.setText(title);

        tvConfirm.setOnClickListener((e) -> {
            // The callback is called without a null check, so the constructor must receive a
            // non-null one. It runs before dismiss, while the sheet is still showing.
            callback.onConfirmFingerCondition();
            dialog.dismiss();
        });
    }

    @Override
    public void showDialog() {

        // Any exception from show is swallowed here without being logged.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    public interface CallbackConfirmFinger {
        void onConfirmFingerCondition();
    }
}
