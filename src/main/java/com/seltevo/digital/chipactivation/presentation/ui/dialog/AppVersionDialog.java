/*
 * Shows a non-cancelable app-update prompt built from an AppUpdateResponse, with an HTML body and
 * a title colored through a hex placeholder. The update button hands the same response back to the
 * caller, and the later button is hidden when the response marks the update as forced. showDialog
 * only displays the Dialog that init creates, so init has to run first.
 */
package com.seltevo.digital.chipactivation.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.AppVersion;
import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;

import java.util.Objects;

public class AppVersionDialog extends BaseDialog {

    private Callback callback;

    private String content;
    private AppUpdateResponse response;
    private String title;
    private int colorTitle;

    public AppVersionDialog(Callback callback, String content, String title, AppUpdateResponse response, int color) {
        this.callback = callback;
        this.content = content;
        this.response = response;
        this.title = title;
        this.colorTitle = color;
    }

    @Override
    public void init(Context context) {
        dialog = new Dialog(context);

        Window window = dialog.getWindow();

        if (window != null) {
            // The transparent decor background lets the layout's own shape show through, and
            // MATCH_PARENT stretches the dialog across the screen width. Making it non-cancelable
            // stops back presses and outside touches from closing it, so the user has to use one
            // of the buttons.
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
        }

        dialog.setContentView(R.layout.dialog_app_version);

        Button btnUpdate = dialog.findViewById(R.id.btnUpdate);
        Button btnLater = dialog.findViewById(R.id.btnLater);
        TextView tvContentWarning = dialog.findViewById(R.id.tvContentWarning);
        TextView tvTopTitle = dialog.findViewById(R.id.tvTopTitle);

        // The response may carry no auto-active version. The check below treats that null the same
        // as "not forced", so the later button stays visible.
        AppVersion appVersion = response.getAppVersionAutoActive();

        tvContentWarning.setText(Html.fromHtml(content));
        // The color fills the title's format placeholder as hex without its first two characters.
        // For example, 0xFFE24C4B becomes "E24C4B".
        tvTopTitle.setText(Html.fromHtml(String.format(title, String.format("%X", colorTitle).substring(2))));

        // The later button is hidden only when urgent equals FLAG_FORCE_UPDATE exactly. Any other
        // value, or a missing version, shows it.
        if (appVersion != null && appVersion.getUrgent() == KeyConstants.Bundle.FLAG_FORCE_UPDATE) {
            btnLater.setVisibility(View.GONE);
        } else {
            btnLater.setVisibility(View.VISIBLE);
        }

        // The update button does not dismiss the dialog itself. What happens next is left to the
        // callback, which receives the original response.
        btnUpdate.setOnClickListener((e) -> {
            if (callback != null) {
                callback.onForceUpdateAppVersion(response);
            }
        });

        btnLater.setOnClickListener((e) -> {
            if (callback != null) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showDialog() {
        // An exception from show is logged under the tag "showDialog" instead of propagating to
        // the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("showDialog", Objects.requireNonNull(e.getMessage()));
        }
    }

    public interface Callback {
        void onForceUpdateAppVersion(AppUpdateResponse response);
    }
}
