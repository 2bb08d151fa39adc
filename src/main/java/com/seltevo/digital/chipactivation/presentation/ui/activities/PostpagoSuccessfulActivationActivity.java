/*
 * Sends the postpaid activation for the SubActiveInfo passed in the intent and shows the result.
 * On success the response is kept, and bindData fills the screen from it and from info. An
 * activation error moves the flow to the pending screen. An unknown error shows a warning dialog,
 * and dismissing it returns to DNI input.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Toast;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityPostpagoActiveSuccessBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PostActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PostActivationResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.PostActivationPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.PostActivationPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogWarning;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class PostpagoSuccessfulActivationActivity
        extends BaseActivity<ActivityPostpagoActiveSuccessBinding>
        implements PostActivationPresenter.Callback, DialogWarning.Callback {

    /**
     * Shared by the request, bindData and the handoff to the pending screen.
     */
    private SubActiveInfo info;

    @Override
    protected void initView() {
        setActionBar();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }
        // Tapping the grace text leaves for the DNI input screen, while tapping the cycle text
        // only shows a description toast.
        mBinding.tvGracia.setOnClickListener(v -> gotoScreenInputDNI());
        mBinding.tvCycle.setOnClickListener(v -> Toast.makeText(getApplicationContext(), getString(R.string.text_cycle_description), Toast.LENGTH_SHORT).show());
        mBinding.btnGooglePlay.setOnClickListener(v -> navigateToMiSeltevoApp());
        mBinding.btnMiSeltevo.setOnClickListener(v -> navigateToMiSeltevoWeb());
        // Without the extra, no activation is sent and the screen keeps its layout defaults.
        // A recreated screen shows the answer it kept; the request went out once already.
        if (info != null && restoredState != null) {
            // instanceof is also false for null, so when nothing was kept before recreation the
            // screen stays unfilled.
            if (keptResponse instanceof PostActivationResponse) {
                onPostActiveSuccess((PostActivationResponse) keptResponse);
            }
        } else if (info != null) {
            activatePostPaid(info);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_postpago_active_success;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                gotoScreenInputDNI();
                break;
            default:
                // Any other menu id throws, so a new menu item needs its own case.
                throw new IllegalStateException("Unexpected value: " + item.getItemId());
        }
        return true;
    }

    /**
     * Response fields are always written, and info fields only when info is present. The HTML
     * texts are loaded through getStringHtmlFromAssets.
     */
    private void bindData(SubActiveInfo info, PostActivationResponse response) {
        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.activation_success));
        mBinding.tvContact.setText(Html.fromHtml(getStringHtmlFromAssets("POST_001_conditional_send_email")));
        mBinding.tvGreatDetail.setText(Html.fromHtml(getStringHtmlFromAssets("POST_002_great_text")));
        mBinding.tvOperationCode.setText(response.getTransCode());
        if (info != null) {
            mBinding.tvName.setText(info.getFullName());
            mBinding.tvDNI.setText(info.getDni());
            mBinding.tvSim.setText(info.getSerialSim());
            mBinding.tvPlanName.setText(info.getNewProductCode());
            mBinding.tvNumber.setText(info.getPortNumber());
            mBinding.tvFechaActive.setText(info.getApplicationDate());
            mBinding.tvEmail.setText(info.getEmail());
        }
        mBinding.tvCycle.setText(response.getBillCycleFrom());
    }

    private void activatePostPaid(SubActiveInfo info) {
        // Each call builds and starts a new presenter, so calling this again sends another
        // activation.
        PostActivationRequest request = RequestFactory.getPostActivationRequest(info);
        new PostActivationPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, request).activePostpaidSub();
    }


    @Override
    public void onPostActiveSuccess(PostActivationResponse response) {
        // The response is kept before binding, so a recreated screen can rebind without another
        // request.
        keptResponse = response;
        bindData(info, response);
    }

    @Override
    public void onPostActiveError(PostActivationResponse response) {
        // The failed response and info are handed to the pending screen.
        gotoPendingScreen(response, info);
    }

    @Override
    public void unAuthorized() {
        Toast.makeText(PostpagoSuccessfulActivationActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(PostpagoSuccessfulActivationActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGeneralError(String message) {
        Toast.makeText(PostpagoSuccessfulActivationActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unknownError() {
        // Unlike the other failures, this one shows a warning dialog, and its dismissal reaches
        // onDismissDialog below.
        showDialogWithWarningMessage(PostpagoSuccessfulActivationActivity.this
                , getString(R.string.warning_error_activation));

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
    public void onDismissDialog() {
        // Closing the warning returns to DNI input.
        gotoScreenInputDNI();
    }
}
