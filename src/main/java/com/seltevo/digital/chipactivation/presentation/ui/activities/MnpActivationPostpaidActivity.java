/*
 * Runs a two-step postpaid number port for the SubActiveInfo passed in. First a contract PDF
 * request is sent; its success starts the port creation request through
 * CreatePortPostpaidPresenter. A successful port fills the screen with the activation receipt and
 * keeps the response in keptResponse. Any failure in either step shows an error dialog, and
 * dismissing that dialog closes the activity. The toolbar home button and tvGracia both go back to
 * the DNI input screen.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityMnpActivationPostpaidBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PortingMnpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.CreatePortPostpaidPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.CreatePortPostpaidPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetContractViewPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class MnpActivationPostpaidActivity extends BaseActivity<ActivityMnpActivationPostpaidBinding>
        implements CreatePortPostpaidPresenter.Callback, DialogError.Callback, GetContractViewPresenter.Callback {

    /**
     * Supplies both requests and the receipt fields; bindData skips the personal fields when it is
     * null.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mnp_activation_postpaid;
    }

    @Override
    protected void initView() {
        setActionBar();

        Intent intent = getIntent();
        if (intent != null){
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            // Port creation starts only from onGetContractPDFSuccess, so the contract request
            // always comes first. Without info, neither request is sent.
            // A recreated screen shows the answer it kept; the request went out once already.
            if (info != null && restoredState == null) getContractPDF(info, ThreadExecutor.getInstance(), AndroidThread.getInstance(), this);
            else if (keptResponse instanceof PortingMnpResponse) onCreatePortPostpaidSuccess((PortingMnpResponse) keptResponse);
        }

        mBinding.tvGracia.setOnClickListener(view -> gotoScreenInputDNI());
        // tvCycle shows the bill cycle from the response, and tapping it only shows a description
        // toast.
        mBinding.tvCycle.setOnClickListener(view ->
                Toast.makeText(getApplicationContext(), getString(R.string.text_cycle_description), Toast.LENGTH_SHORT).show()
        );
        mBinding.btnGooglePlay.setOnClickListener(view -> navigateToMiSeltevoApp());
        mBinding.btnMiSeltevo.setOnClickListener(view -> navigateToMiSeltevoWeb());
    }

    private void mnpActivatePostPaid(SubActiveInfo info) {
        // Each call builds a new request from info and a new presenter.
        PortingMnpRequest model = RequestFactory.portingMnpRequest(info);
        CreatePortPostpaidPresenter presenter =
                new CreatePortPostpaidPresenterImpl(ThreadExecutor.getInstance(),
                        AndroidThread.getInstance(), this, model);
        presenter.createPortPostpaid();
    }

    /**
     * The toolbar title changes to the success text, and three HTML blocks load from assets. The
     * operation code and bill cycle come from the response; the name, DNI, SIM, plan, number, date
     * and email come from info.
     */
    private void bindData(SubActiveInfo info, PortingMnpResponse response) {
        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.activation_success));
        mBinding.tvContact.setText(Html.fromHtml(getStringHtmlFromAssets("POST_001_conditional_send_email")));
        mBinding.tvGreatDetail.setText(Html.fromHtml(getStringHtmlFromAssets("POST_002_great_text")));
        mBinding.tvConfirmTime.setText(Html.fromHtml(getStringHtmlFromAssets("POST_003_confirm_time")));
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

    @Override
    public void onCreatePortPostpaidSuccess(PortingMnpResponse response) {
        keptResponse = response;
        bindData(info, response);
    }

    @Override
    public void onCreatePortPostpaidError(PortingMnpResponse response) {
        String errorMessage = response.getResponseMessage();
        // The server message is used only when the response code is -8; otherwise the generic text
        // replaces it. For example, code -8 with a null message still shows the generic text.
        if (errorMessage == null) errorMessage = getString(R.string.se_produjo_algun_error);
        // -8: the server's own message is shown
        if (response.getResponseCode() == -8){
            // The response passed here comes back in onDismissErrorDialog, which ignores it and
            // finishes.
            showErrorDialogWithCallback(this, errorMessage, null, response);
        } else {
            errorMessage = getString(R.string.se_produjo_algun_error);
            showErrorDialogWithCallback(this, errorMessage, null, response);
        }
    }

    @Override
    public void unAuthorized() {
        String errorMessage = getString(R.string.se_produjo_algun_error);
        // No response is available for this failure, so null is passed to the dialog.
        showErrorDialogWithCallback(this, errorMessage, null, null);
    }

    @Override
    public void connectError() {
        String errorMessage = getString(R.string.se_produjo_algun_error);
        showErrorDialogWithCallback(this, errorMessage, null, null);
    }

    @Override
    public void onGeneralError(String errorMessage) {
        // The incoming message is always replaced with the generic error text.
        errorMessage = getString(R.string.se_produjo_algun_error);
        showErrorDialogWithCallback(this, errorMessage, null, null);
    }

    @Override
    public void unknownError() {
        String errorMessage = getString(R.string.se_produjo_algun_error);
        showErrorDialogWithCallback(this, errorMessage, null, null);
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
    public void onDismissErrorDialog(@Nullable BaseResponse baseResponse) {
        // Any error dialog, from either step or any failure type, ends this screen when it is
        // dismissed.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back to the DNI input screen. Any other menu item id throws
        // IllegalStateException, so menu items added later need their own case here.
        switch (item.getItemId()){
            case android.R.id.home:
                gotoScreenInputDNI();
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + item.getItemId());
        }
        return true;
    }

    @Override
    public void onGetContractPDFSuccess(GetViewContractResponse response) {
        // The contract response itself is not used; the port request is built only from info.
        mnpActivatePostPaid(info);
    }

    @Override
    public void onGetContractPDFError(GetViewContractResponse response) {
        // After a contract error the port request is never sent, and the dialog's dismissal
        // finishes the screen through onDismissErrorDialog.
        showErrorDialogWithOutDetail(response);
    }
}
