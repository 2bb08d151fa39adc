/*
 * Shows the result screen of a prepaid activation after sending the activation itself. It reads
 * SubActiveInfo from the "KEY_PUSH_DATA" extra. On a fresh screen, getIsActiveBySerial picks one
 * of two flows: serial-SIM activation through ActiveSerialSimPresenterImpl or pre-activation
 * through PreActivationPresenterImpl. Both presenters work on ThreadExecutor and report on
 * AndroidThread back to this activity. Either success stores its response in keptResponse and
 * fills the customer, plan, SIM and operation-code fields, so a recreated screen can rebuild
 * itself from that response. Either error sends the response and info to the pending screen.
 * Transport and general failures show a generic error dialog, while unknownError shows a warning
 * whose dismissal returns to DNI input.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityPrepagoActiveSuccessBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ActiveWithSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PreActivationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ActiveWithSerialSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.PreActivationPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.serialSim.ActiveSerialSimPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.PreActivationPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.serialSim.ActiveSerialSimPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogWarning;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class PrepagoSuccessfulActivationActivity extends BaseActivity<ActivityPrepagoActiveSuccessBinding> implements PreActivationPresenter.Callback, DialogWarning.Callback, ActiveSerialSimPresenter.Callback {

    private SubActiveInfo info;
    /**
     * The title and the three navigation listeners are set before the intent is read, so they work
     * even when no info arrives.
     */
    @Override
    protected void initView() {
        setActionBar();
        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.activation_success));
        mBinding.tvGracia.setOnClickListener(view -> gotoScreenInputDNI());
        mBinding.btnGooglePlay.setOnClickListener(view -> navigateToMiSeltevoApp());
        mBinding.btnMiSeltevo.setOnClickListener(view -> navigateToMiSeltevoWeb());
        Intent intent = getIntent();
        if(intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }
        // With no info, no activation request is sent and the detail fields stay empty.
        // A recreated screen shows the answer it kept; the request went out once already.
        if(info != null && restoredState != null) {
            // The kept response's type selects the success callback that first filled the screen,
            // so that same code fills the fields again.
            if (keptResponse instanceof ActiveWithSerialSimResponse) {
                onActiveSerialSimSuccess((ActiveWithSerialSimResponse) keptResponse);
            } else if (keptResponse instanceof PreActivationResponse) {
                onPreActiveSuccess((PreActivationResponse) keptResponse);
            }
        } else if(info != null) {
            // A true flag sends the serial-SIM request; false sends the pre-activation request.
            if(info.getIsActiveBySerial()) {
                activeWithSerial(info);
            }else {
                activePrePaidSubs(info);
            }
        }
    }

    /**
     * Home returns to DNI input. Any other item id throws IllegalStateException, so any added menu
     * item needs a case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                gotoScreenInputDNI();
                return true;
            default:
                throw new IllegalStateException("Unexpected value: " + item.getItemId());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_prepago_active_success;
    }

    /**
     * The presenter is created for this single call and not kept; its result comes back through
     * onActiveSerialSimSuccess or onActiveSerialSimError.
     */
    private void activeWithSerial(SubActiveInfo info) {
        ActiveWithSerialSimRequest request = RequestFactory.getSerialSimActivationRequest(info);
        ActiveSerialSimPresenterImpl presenter = new ActiveSerialSimPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), this, request);
        presenter.activeSerialSim();
    }


    @Override
    public void onActiveSerialSimSuccess(ActiveWithSerialSimResponse response) {
        keptResponse = response;
        bindInitData(info);
        mBinding.tvFechaActive.setText(response.getActiveDate());
        mBinding.tvOperationCode.setText(response.getTransCode());
    }

    @Override
    public void onActiveSerialSimError(ActiveWithSerialSimResponse response) {
        gotoPendingScreen(response, info);
    }

    /**
     * This presenter takes the request before the callback, the reverse of
     * ActiveSerialSimPresenterImpl's argument order.
     */
    private void activePrePaidSubs(SubActiveInfo info) {
        PreActivationRequest request = RequestFactory.getPreActivationRequest(info);
        new PreActivationPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), request, this).activePrepaidSub();
    }

    /**
     * Needs a non-null subActiveInfo; it is called only from success callbacks, which happen only
     * after initView found info.
     */
    private void bindInitData(SubActiveInfo subActiveInfo) {
        mBinding.tvGreatDetail.setText(Html.fromHtml(getStringHtmlFromAssets("PRE_001_great_text")));
        mBinding.tvName.setText(subActiveInfo.getFullName());
        mBinding.tvDNI.setText(subActiveInfo.getDni());
        mBinding.tvPlanName.setText(subActiveInfo.getNewProductCode());
        mBinding.tvNumber.setText(subActiveInfo.getPortNumber());
        mBinding.tvSim.setText(subActiveInfo.getSerialSim());
        mBinding.tvFechaActive.setText(subActiveInfo.getApplicationDate());
    }

    @Override
    public void onPreActiveSuccess(PreActivationResponse response) {
        keptResponse = response;
        bindInitData(info);
        mBinding.tvOperationCode.setText(response.getTransCode());
    }

    @Override
    public void onPreActiveError(PreActivationResponse response) {
        gotoPendingScreen(response, info);
    }

    @Override
    public void unAuthorized() {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void connectError() {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void onGeneralError(String errorMessage) {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void unknownError() {
        showDialogWithWarningMessage(this, getString(R.string.warning_error_activation));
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
        gotoScreenInputDNI();
    }
}
