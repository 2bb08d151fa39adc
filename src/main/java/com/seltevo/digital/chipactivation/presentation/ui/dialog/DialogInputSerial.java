/*
 * A bottom sheet that asks for a serial number. Cancel closes it without reporting anything.
 * Continue rejects an empty field with an inline error; otherwise it closes the sheet and passes
 * the typed text to the callback. The error message is read from the constructor's Context, while
 * the Dialog is built from the Context passed to init.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;

import java.util.Objects;

public class DialogInputSerial extends BaseDialog {

    private Callback callback;
    private Context context;

    public DialogInputSerial(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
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

        dialog.setContentView(R.layout.dialog_input_serial);

        TextView tvContinue = dialog.findViewById(R.id.tvContinue);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        EditText edtInputSerial = dialog.findViewById(R.id.edtInputSerial);

        tvCancel.setOnClickListener(e -> dialog.dismiss());

        tvContinue.setOnClickListener(e -> {
            // With no callback, continue does nothing at all, not even the empty-field check.
            if (callback != null) {
                // Only a truly empty field is rejected. A value such as " " passes and is sent
                // as-is, because nothing trims it.
                if (edtInputSerial.getText() == null || edtInputSerial.getText().toString().isEmpty()) {
                    edtInputSerial.setError(context.getString(R.string.please_input_serial));
                } else {
                    // The sheet is dismissed before the callback receives the text.
                    dialog.dismiss();
                    callback.onDismissInputSerialDialog(edtInputSerial.getText().toString());
                }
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

    public interface Callback {
        /**
         * Receives the field's raw text, which is never empty when this is called.
         */
        void onDismissInputSerialDialog(String sim);
    }
}
