/*
 * A bottom error sheet with two constructors. The first takes a callback, an icon and a
 * BaseResponse that is handed back when the sheet closes; the second takes a message with an
 * optional debt detail line and no callback. init fills only the parts whose fields were set, so
 * anything the chosen constructor leaves null keeps the layout's defaults.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;

import java.util.Objects;

public class DialogError extends BaseDialog {

    private Callback callback;
    private String content;
    private Drawable mImageIcon;
    private BaseResponse response;
    private String contentDetail;
    private boolean isShowSubViewDebt;

    public DialogError(Callback callback, String content, Drawable imageIcon, BaseResponse response) {
        this.callback = callback;
        this.content = content;
        this.mImageIcon = imageIcon;
        this.response = response;
    }

    /**
     * With this constructor, callback, icon and response stay null, so continue only closes the
     * sheet and the icon keeps its layout default.
     */
    public DialogError(String content, boolean isShow, String contentDetail) {
        this.isShowSubViewDebt = isShow;
        this.content = content;
        this.contentDetail = contentDetail;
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

        dialog.setContentView(R.layout.dialog_error);

        ImageView imvInfo = dialog.findViewById(R.id.imvInfo);
        Button btnContinue = dialog.findViewById(R.id.btnContinue);
        TextView tvContentWarning = dialog.findViewById(R.id.tvContentWarning);
        TextView tvDebt = dialog.findViewById(R.id.tvDebt);

        // When content is null, the warning text keeps the layout's default instead of being
        // replaced.
        if (content != null)
            tvContentWarning.setText(Html.fromHtml(content));

        // The icon is set as the ImageView's background, not its image, so it is stretched to the
        // view's bounds.
        if (mImageIcon != null)
            imvInfo.setBackground(mImageIcon);

        btnContinue.setOnClickListener(e -> {
            // The sheet is already dismissed when the callback runs, and the callback receives the
            // response given to the constructor, which may be null.
            dialog.dismiss();
            if (callback != null) {
                callback.onDismissErrorDialog(response);
            }
        });

        // The debt line appears only when the second constructor is used with isShow true; the
        // first constructor leaves the flag false, so the line is hidden. If isShow is true but
        // the detail is null, the line is visible with its layout default text.
        if (isShowSubViewDebt) {
            tvDebt.setVisibility(View.VISIBLE);
            if (contentDetail != null) {
                tvDebt.setText(Html.fromHtml(contentDetail));
            }
        } else {
            tvDebt.setVisibility(View.GONE);
        }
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
        void onDismissErrorDialog(BaseResponse response);
    }
}
