/*
 * Runs the portability request step: the user must accept the conditions before Continue asks the
 * backend for the MNP consultant status. The conditions count as accepted when the box is ticked,
 * either by the user or here when ConditionalActivity returns RESULT_OK. Success and error replies
 * both copy ids from the first porting request into the shared info. On success an SMS dialog
 * opens, and dismissing it with the success code opens VerifyCodeActivity with that info. Error
 * codes choose between a rejection dialog, a processing dialog and a generic one.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityPortabilityRequestBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.MnpSmartphoneOutput;
import com.seltevo.digital.chipactivation.domain.model.ws.PortingRequestBean;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPGetConsultantStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPGetConsultantStatusResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.MNPGetStatusConsultantPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.MNPGetStatusConsultantPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import java.util.List;

public class PortabilityRequestActivity
        extends BaseActivity<ActivityPortabilityRequestBinding>
        implements MNPGetStatusConsultantPresenter.Callback, DialogError.Callback {
    /**
     * Read from the intent and changed by the status replies. The same object is forwarded to the
     * conditions and verification screens.
     */
    private SubActiveInfo info;

    @Override
    protected void initView() {
        setActionBar();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }
        initComponents();
    }


    private void getStatusConsultant() {
        MNPGetConsultantStatusRequest request = RequestFactory.getStatusConsultantRequest(info);
        new MNPGetStatusConsultantPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, request).getStatusConsultantMNP();
    }


    private void initComponents() {
        // Continue starts disabled; only the checkbox listener enables it.
        updateContinueStatus(false,mBinding.btnContinue);
        mBinding.toolbar.toolbarTitle.setText(getString(R.string.portability_request_title));
        int colorValue = getResources().getColor(R.color.greencustom);
        // %X prints the ARGB int in hex: for example, opaque 0xFF2E7D32 gives FF2E7D32, and
        // substring(2) drops the alpha byte to leave 2E7D32 for the HTML template. This relies on
        // alpha being at least 0x10, so that the string has eight digits.
        String hex = String.format("%X", colorValue);
        mBinding.tvCondition.setText(Html.fromHtml(String.format(getStringHtmlFromAssets("accept_condition_portalble"), hex.substring(2))));
        mBinding.tvCondition.setOnClickListener(v -> showConditionalPortability(info));
        mBinding.btnContinue.setOnClickListener(v -> getStatusConsultant());
        mBinding.cbCondition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The enabled state is set first and then read back, so the button style always
            // follows the checkbox.
            mBinding.btnContinue.setEnabled(isChecked);
            updateContinueStatus(mBinding.btnContinue.isEnabled(), mBinding.btnContinue);
        });
    }

    private void showConditionalPortability(SubActiveInfo info) {
        // open conditional portability activity to accept the conditions
        Intent intent = new Intent(getApplicationContext(), ConditionalActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        // onActivityResult matches this request code to tick the box.
        startActivityForResult(intent, KeyConstants.Bundle.REQ_CHECK_ALL);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_portability_request;
    }


    @Override
    public void onGetStatusConsultantMNPSuccess(MNPGetConsultantStatusResponse response) {
        updateIdForViewContractAndPorting(response);
        // Passing this as the callback routes the dialog's dismissal to onDismissErrorDialog with
        // this response.
        showErrorDialogWithCallback(this, getStringHtmlFromAssets("MNP_003_check_sms"),
                getDrawable(R.drawable.ic_waiting_sms), response);
    }


    private void updateIdForViewContractAndPorting(MNPGetConsultantStatusResponse response) {
        MnpSmartphoneOutput mnpSmartphoneOutput = response.getMnpSmartphoneOutput();
        // Only the first porting request is read. A missing output or an empty list leaves info
        // unchanged.
        if (mnpSmartphoneOutput == null) return;
        List<PortingRequestBean> listPortingRequest = mnpSmartphoneOutput.getListPortingRequest();
        if (listPortingRequest == null || listPortingRequest.isEmpty()) return;
        PortingRequestBean requestBean = listPortingRequest.get(0);
        if (requestBean != null && requestBean.getRequestId() != null) {
            // The bean's requestId becomes the porting request id, and its portingRequestId
            // becomes the view-contract request id. Each is copied only when it is non-null, and
            // String.valueOf turns it into text.
            info.setPortingRequestId(String.valueOf(requestBean.getRequestId()));
        }
        if (requestBean != null && requestBean.getPortingRequestId() != null) {
            info.setViewContractRequestId(String.valueOf(requestBean.getPortingRequestId()));
        }
    }

    @Override
    public void onGetStatusConsultantMNPError(MNPGetConsultantStatusResponse response) {
        // Ids are copied on errors too, so info holds the latest ones whatever the outcome.
        updateIdForViewContractAndPorting(response);

        // A rejection shows the backend message as the detail. The processing case passes a null
        // callback, so dismissing that dialog stays on this screen. Any other code gets the
        // generic dialog.
        if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.PORTING_STATUS_REJECT) {
            showErrorDialog(getStringHtmlFromAssets("MNP_002_content_error"),
                    true, response.getResponseMessage());
        } else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.PORTING_STATUS_PROCESSING) {
            showErrorDialogWithCallback(null, getStringHtmlFromAssets("MNP_001_not_yet_create_consultant"),
                    getDrawable(R.drawable.ic_pending_create_consultatn), response);
        } else {
            showErrorDialogWithOutDetail(response);
        }
    }


    @Override
    public void onDismissErrorDialog(BaseResponse baseResponse) {
        // Only a response carrying SUCCESS_CODE moves on; any other dialog that calls back here
        // closes without navigating.
        if (baseResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
            moveToStepCheckOTPCode(info);
        }
    }


    private void moveToStepCheckOTPCode(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), VerifyCodeActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // setChecked(true) fires the checkbox listener when the box was unticked, and that
        // listener enables the button. If the box was already ticked, the button is already
        // enabled.
        if (requestCode == KeyConstants.Bundle.REQ_CHECK_ALL && resultCode == Activity.RESULT_OK) {
            updateContinueStatus(true,mBinding.btnContinue);
            mBinding.cbCondition.setChecked(true);

        }
    }

    @Override
    public void unAuthorized() {
        // The generic failures share one short toast.
        Toast.makeText(PortabilityRequestActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(PortabilityRequestActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGeneralError(String message) {
        Toast.makeText(PortabilityRequestActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unknownError() {
        Toast.makeText(PortabilityRequestActivity.this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
