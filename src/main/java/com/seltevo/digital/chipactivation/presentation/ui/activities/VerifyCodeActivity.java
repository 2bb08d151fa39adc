/*
 * OTP step for a request. On start it asks the server to generate a code for the SubActiveInfo
 * from the intent. The verify button stays disabled until generation succeeds, then sends the
 * typed code. A generation response flagged bypassOTP and a successful verification both lead to
 * afterVerifySuccess, which chooses the prepaid or postpaid line info screen from getPortType().
 * Resend generates a new code and sets isResendCode, so later generation successes show an
 * SMS-waiting notice.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.widget.Toast;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityVerifyCodeBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GenerateMnpOTPRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.VerifyOtpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateMnpOTPResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.VerifyOtpResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GenerateOtpPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.VerifyOtpPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GenerateOtpPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.VerifyOtpPresenter;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class VerifyCodeActivity extends BaseActivity<ActivityVerifyCodeBinding> implements
        GenerateOtpPresenter.Callback, VerifyOtpPresenter.Callback {

    /**
     * Set by resend and never cleared. The first generation leaves it false, so no notice appears
     * then; after any resend, every non-bypass generation success shows the notice.
     */
    private boolean isResendCode;
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initView() {
        setActionBar();
        // initComponents runs before info is read, but its listeners read the field at click time
        // and so see the intent's value.
        initComponents();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }
        if (info != null) {
            // When info is null, no code is generated and the verify button stays disabled.
            generateOTP(info);
        }
    }

    private void generateOTP(SubActiveInfo info) {
        GenerateMnpOTPRequest request = RequestFactory.generateMnpOTPRequest(info);
        GenerateOtpPresenter presenter = new GenerateOtpPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), VerifyCodeActivity.this, request);
        presenter.generateOTP();
    }

    private void verifyOTP() {
        // The EditText text is sent as typed, with no trimming or length check here, so empty
        // input is also sent.
        VerifyOtpRequest verifyOtpRequest = RequestFactory.verifyOtpRequest(mBinding.code.getText().toString(), info);
        VerifyOtpPresenter presenter = new VerifyOtpPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(),
                VerifyCodeActivity.this, verifyOtpRequest);
        presenter.verifyOTP();
    }

    private void initComponents() {
        // Kept disabled until onGenerateOtpSuccess enables it, so verification cannot be sent
        // before a code has been generated.
        updateContinueStatus(false, mBinding.btnVerifyCode);

        mBinding.toolbar.toolbarTitle.setText(R.string.code_verif);

        mBinding.btnVerifyCode.setOnClickListener(v -> verifyOTP());
        mBinding.reenviar.setOnClickListener(v -> {
            isResendCode = true;
            generateOTP(info);
        });
    }

    @Override
    public void onGenerateOtpSuccess(GenerateMnpOTPResponse response) {
        // Bypass skips code entry entirely: the button is never enabled and navigation happens at
        // once.
        if (response.isBypassOTP()) {
            afterVerifySuccess();
        } else {
            updateContinueStatus(true, mBinding.btnVerifyCode);
            if (isResendCode) {
                // Passes null as the dialog callback, so dismissing the notice triggers nothing
                // here.
                showErrorDialogWithCallback(null, getStringHtmlFromAssets("MNP_003_check_sms"),
                        getDrawable(R.drawable.ic_waiting_sms), response);
            }
        }
    }

    @Override
    public void onGenerateOtpError(GenerateMnpOTPResponse response) {
        showErrorDialogWithCallback(null, response.getResponseMessage(), null, response);
    }

    @Override
    public void onVerifyOtpSuccess(VerifyOtpResponse response) {
        afterVerifySuccess();
    }

    private void afterVerifySuccess() {
        // Only the exact string "1" leads to the prepaid screen; null or any other value leads to
        // postpaid.
        if (info.getPortType() != null && info.getPortType().equals("1")) {
            navigateToPrePaidLineInfoScreen(info);
        } else {
            navigateToPostPaidLineInfoScreen(info);
        }
    }

    @Override
    public void onVerifyOtpError(VerifyOtpResponse response) {
        // The button state is unchanged after a failed check, so the user can try another code.
        showErrorDialogWithCallback(null, response.getResponseMessage(), null, response);
    }

    @Override
    public void unAuthorized() {
        // These four failures show a toast rather than a dialog; onGeneralError's message is
        // ignored.
        Toast.makeText(VerifyCodeActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(VerifyCodeActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGeneralError(String errorMessage) {
        Toast.makeText(VerifyCodeActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void unknownError() {
        Toast.makeText(VerifyCodeActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // The presenters call this pair around both the generate and verify requests.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

}
