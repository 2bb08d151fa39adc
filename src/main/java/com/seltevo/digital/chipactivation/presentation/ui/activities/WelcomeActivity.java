/*
 * Welcome screen that fills its text from an HTML asset, shows the version label, and opens
 * InputDniActivity from the continue button. It also asks a version-update presenter whether a
 * newer build exists. The presenter reports back through the AppVersionPresenter.Callback methods.
 * On success with a higher version code, the activity shows an AppVersionDialog, which calls back
 * into onForceUpdateAppVersion to open the store listing.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityWelcomeBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.AppVersion;
import com.seltevo.digital.chipactivation.domain.model.ws.request.AppUpdateRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.AppVersionUpdatePresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.AppVersionPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.AppVersionDialog;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.BaseDialog;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements AppVersionPresenter.Callback, AppVersionDialog.Callback {

    @Override
    protected void initView() {
        bindData();
        hideKeyboardFromView();
        mBinding.tvContinue.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), InputDniActivity.class)));

        checkVersionUpdate();
    }

    private void checkVersionUpdate() {
        // The first argument is the same constant that onGetVersionSuccess compares against, so
        // the two values must change together.
        AppUpdateRequest request = RequestFactory.getAppVersionRequest(27, 1);
        // The presenter gets an executor, the Android thread handle, and this activity as
        // callback; its results come back through the callback overrides below.
        new AppVersionUpdatePresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), this, request)
                .checkVersionUpdate();
    }

    private void bindData() {
        mBinding.tvContent.setText(Html.fromHtml(getStringHtmlFromAssets("welcome_content")));
        mBinding.tvVersion.setText(getString(R.string.txt_version) + ": 3.1.0");
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onGeneralError(String message) {

    }

    @Override
    public void connectError() {

    }

    @Override
    public void unAuthorized() {

    }

    @Override
    public void unknownError() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onGetVersionSuccess(AppUpdateResponse response) {
        AppVersion versionInfo = response.getAppVersionAutoActive();
        // A missing version object skips the dialog. For example, a server version code of 28
        // shows the dialog, while 27 does not.
        if (versionInfo!= null && versionInfo.getVersionCode() > 27) {
            String title = getStringHtmlFromAssets("title_dialog_update_app");
            int color = getResources().getColor(R.color.greencustom);
            BaseDialog dialog = new AppVersionDialog(this, versionInfo.getSummary(), title, response, color);
            // The dialog receives this activity, which implements AppVersionDialog.Callback, so a
            // forced update reaches onForceUpdateAppVersion.
            dialog.init(this);
            dialog.showDialog();

        }
    }

    @Override
    public void onGetVersionError(AppUpdateResponse response) {

    }

    private void openGooglePlay() {
        String appPackageName = getPackageName();
        // Tries the market: URI first; if no app handles it, ActivityNotFoundException triggers
        // the fallback to the https store page for the same package.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onForceUpdateAppVersion(AppUpdateResponse response) {
        openGooglePlay();
    }
}
