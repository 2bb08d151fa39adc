/*
 * Sends a prepaid number-porting request built from the subscriber data in the intent, then shows
 * the outcome screen. initView reads that data and starts the request through
 * CreatePortPrepaidPresenterImpl, with work on the thread executor and results on the Android main
 * thread. It also wires the three navigation buttons. The presenter answers through the Callback
 * methods: success keeps the response and binds it, together with the intent data, into the views.
 * Every failure opens an error dialog, and closing that dialog finishes the activity.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityMnpActivationBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PortingMnpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.CreatePortPrepaidPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.CreatePortPrepaidPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

/**
 * On entry, creates the prepaid port. The result screen is filled from the port response and
 * from info.
 */
public class MnpActivationPrepaidActivity extends BaseActivity<ActivityMnpActivationBinding>
        implements CreatePortPrepaidPresenter.Callback, DialogError.Callback {

    /**
     * Subscriber data from the intent; bindData reads the name, DNI, SIM serial, plan, number and
     * date from it.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mnp_activation;
    }

    @Override
    protected void initView() {
        setActionBar();

        Intent intent = getIntent();
        // Without an intent nothing is requested and the result views stay empty.
        if (intent != null){
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            // A recreated screen shows the answer it kept; the request went out once already.
            if (info != null && restoredState == null) mnpActivatePrePaid(info);
            else if (keptResponse instanceof PortingMnpResponse) onCreatePortPrepaidSuccess((PortingMnpResponse) keptResponse);
        }

        // The buttons are wired whatever the request outcome, so navigation works after an error
        // too.
        mBinding.btnGracia.setOnClickListener(view -> gotoScreenInputDNI());
        mBinding.btnGooglePlay.setOnClickListener(view -> navigateToMiSeltevoApp());
        mBinding.btnMiSeltevo.setOnClickListener(view -> navigateToMiSeltevoWeb());
    }

    private void mnpActivatePrePaid(SubActiveInfo info) {
        // RequestFactory maps the subscriber data into the request body.
        PortingMnpRequest model = RequestFactory.portingMnpRequest(info);
        // Each call builds a new presenter with this activity as its callback.
        CreatePortPrepaidPresenter presenter =
                new CreatePortPrepaidPresenterImpl(ThreadExecutor.getInstance(),
                        AndroidThread.getInstance(), this, model);
        presenter.createPortPrepaid();
    }

    private void bindData(SubActiveInfo info, PortingMnpResponse response) {
        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.activation_success));
        // These texts are stored as HTML in assets under the given keys and are rendered with
        // Html.fromHtml.
        mBinding.tvGreatDetail.setText(Html.fromHtml(getStringHtmlFromAssets("PRE_001_great_text")));
        mBinding.tvConfirmTime.setText(Html.fromHtml(getStringHtmlFromAssets("POST_003_confirm_time")));
        mBinding.tvOperationCode.setText(response.getTransCode());
        mBinding.tvName.setText(info.getFullName());
        mBinding.tvDNI.setText(info.getDni());
        mBinding.tvSim.setText(info.getSerialSim());
        mBinding.tvPlanName.setText(info.getNewProductCode());
        mBinding.tvNumber.setText(info.getPortNumber());
        mBinding.tvFechaActive.setText(info.getApplicationDate());
    }

    @Override
    public void onCreatePortPrepaidSuccess(PortingMnpResponse response) {
        // Kept so a recreated screen can rebind from the initView branch without sending the
        // request again.
        keptResponse = response;
        bindData(info, response);
    }

    @Override
    public void onCreatePortPrepaidError(PortingMnpResponse response) {
        // -8: the server's own message is shown; otherwise the generic text.
        String errorMessage = response.getResponseMessage();
        // With code -8 and message "X", the dialog shows "X". With code -8 and a null message, or
        // with any other code, it shows the generic error string.
        if (errorMessage == null || response.getResponseCode() != -8) errorMessage = getString(R.string.se_produjo_algun_error);
        // The response travels with the dialog and comes back to onDismissErrorDialog.
        showErrorDialogWithCallback(this, errorMessage, null, response);
    }

    @Override
    public void unAuthorized() {
        // All four transport and general failure callbacks show the same generic text;
        // onGeneralError ignores its own message.
        showErrorDialogWithCallback(this, getString(R.string.se_produjo_algun_error), null, null);
    }

    @Override
    public void connectError() {
        showErrorDialogWithCallback(this, getString(R.string.se_produjo_algun_error), null, null);
    }

    @Override
    public void onGeneralError(String errorMessage) {
        showErrorDialogWithCallback(this, getString(R.string.se_produjo_algun_error), null, null);
    }

    @Override
    public void unknownError() {
        showErrorDialogWithCallback(this, getString(R.string.se_produjo_algun_error), null, null);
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
        // Any dismissed error dialog leaves the screen, whatever response it carried.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes to the DNI input screen instead of the default back
        // behaviour.
        if (item.getItemId() == android.R.id.home) {
            gotoScreenInputDNI();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
