/*
 * Confirmation screen for a SIM replacement request. initView reads the SubActiveInfo and, only
 * when it is present, binds the number and serial and starts a request for the replacement reason.
 * A non-empty reason in the result replaces the default reason text. The continue button stays
 * disabled until cbConfirm is checked, or until the PdfViewerActivity started with request code 1
 * returns RESULT_OK, which checks the box itself. Continue then leads to fingerprint scanning,
 * either directly or through a confirmation dialog.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityReplacementComplianceBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ReasonChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ReasonChangeSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.ReasonChangeSimPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ReasonChangeSimPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogConfirmUsingFinger;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class ReplacementComplianceActivity extends BaseActivity<ActivityReplacementComplianceBinding> implements
        DialogConfirmUsingFinger.CallbackConfirmFinger,
        ReasonChangeSimPresenter.Callback {

    /**
     * Null when the intent has no extra. In that case initComponents and the reason request are
     * skipped, so no listeners are attached.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_replacement_compliance;
    }

    @Override
    protected void initView() {
        setActionBar();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }

        if (info != null) {
            initComponents(info);
            getReasonChangeSim(info);
        }

    }

    /**
     * Builds the request from info through RequestFactory and creates a new presenter on each
     * call, passing this activity as its callback. Results come back through
     * onGetReasonChangeSimSuccess or onGetReasonChangeSimError, and through the shared error and
     * progress callbacks below.
     */
    private void getReasonChangeSim(SubActiveInfo info) {
        ReasonChangeSimRequest request = RequestFactory.getReasonChangeSimRequest(info);
        ReasonChangeSimPresenter presenter = new ReasonChangeSimPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), request, ReplacementComplianceActivity.this);
        presenter.getReasonChangeSim();
    }

    private void initComponents(SubActiveInfo info) {
        // The button starts disabled before any listener can enable it.
        updateContinueStatus(false, mBinding.btnContinue);
        mBinding.include2.toolbarTitle.setText(getString(R.string.title_change_sim));

        mBinding.tvConfirmRequest.setText(Html.fromHtml(getStringHtmlFromAssets("txt_confirm_change_sim")));
        mBinding.tvNumber.setText(info.getPortNumber());
        mBinding.tvSerialSim.setText(info.getSerialSim());

        // This default reason text stays unless the server returns a non-empty reason.
        mBinding.tvReplacementReason.setText(getString(R.string.request_change_sim));

        // Passing isChecked straight through means unchecking the box disables the button again.
        mBinding.cbConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateContinueStatus(isChecked, mBinding.btnContinue);
        });

        // Tapping the confirmation text opens the request document. Returning from it with
        // RESULT_OK is the second way to enable continue.
        mBinding.tvConfirmRequest.setOnClickListener(view -> {
            openChangeSimRequestView(info);
        });

        mBinding.btnContinue.setOnClickListener(view -> {
            // Only the exact string "1" skips the confirmation dialog; null or any other value
            // shows it.
            if (info.getFingerProb() != null && info.getFingerProb().equals("1")) {
                navigateToScanFingerPrintByReader(info);
            } else {
                showDialogConfirmUsingFingerPrint(this, "change_sim_confirm_finger",
                        getResources().getString(R.string.txt_validate_change_sim).toUpperCase(), ReplacementComplianceActivity.this);
            }
        });
    }

    private void openChangeSimRequestView(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), PdfViewerActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        // Request code 1 must match the check in onActivityResult; changing one requires changing
        // the other.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel from the back button, leaves the checkbox and the
        // button as they were. If the box is already checked, setChecked does not fire the
        // listener again, which is why the button is updated explicitly first.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { // Update UI: enable check box
            updateContinueStatus(true, mBinding.btnContinue);
            mBinding.cbConfirm.setChecked(true);
        }
    }

    @Override
    public void onConfirmFingerCondition() {
        navigateToScanFingerPrintByReader(info);
    }

    @Override
    public void onGetReasonChangeSimSuccess(ReasonChangeSimResponse response) {
        // A null or empty reason keeps the default text set in initComponents.
        if (response.getReasonChangeSim() != null && !response.getReasonChangeSim().equals("")) {
            mBinding.tvReplacementReason.setText(response.getReasonChangeSim());
        }
    }

    @Override
    public void onGetReasonChangeSimError(ReasonChangeSimResponse response) {
        // Only this path shows a server message. The four failures below pass a null message.
        showErrorDialog(response.getResponseMessage(), false, null);
    }

    @Override
    public void unAuthorized() {
        showErrorDialog(null, false, null);
    }

    @Override
    public void connectError() {
        showErrorDialog(null, false, null);
    }

    @Override
    public void onGeneralError(String errorMessage) {
        // errorMessage is not passed on; this shows the same dialog as the other failures.
        showErrorDialog(null, false, null);
    }

    @Override
    public void unknownError() {
        showErrorDialog(null, false, null);
    }

    @Override
    public void showProgress() {
        // The presenter calls this pair around the reason request.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
