/*
 * Shows the confirmation screen that follows a pre-data activation and asks the server to validate
 * it. When the intent carries a SubActiveInfo, name, DNI and number are bound right away. A fresh
 * screen then sends the validation request, while a recreated one replays the kept response. The
 * validation request goes through ValidPreDataSubPresenterImpl, which works on ThreadExecutor and
 * reports back through this activity's Callback methods on AndroidThread. A successful answer
 * fills in the confirmation date. Dismissing the error dialog that carries a server message, or
 * pressing Home, returns the user to the DNI input screen. With no intent or no info, nothing is
 * bound and no request is sent.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityPreDataSuccessfulActivationBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidFingerPreDataSubRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidFingerPreDataSubResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.ValidPreDataSubPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ValidPreDataSubPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class PreDataSuccessfulActivationActivity extends BaseActivity<ActivityPreDataSuccessfulActivationBinding> implements ValidPreDataSubPresenter.Callback, DialogError.Callback {

    private SubActiveInfo info;

    @Override
    protected void initView() {
        setActionBar();
        Intent intent = getIntent();
        if(intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            if(info != null) {
                bindInitData(info);
                // A recreated screen shows the answer it kept; the request went out once already.
                if (restoredState == null) {
                    validatePreDataSub(info);
                } else if (keptResponse instanceof ValidFingerPreDataSubResponse) {
                    onValidPreDataSubSuccess((ValidFingerPreDataSubResponse) keptResponse);
                }
            }
        }
    }

    /**
     * A new presenter is built for each call with this activity as its callback. No reference to
     * it is kept, so every result arrives only through the Callback methods below.
     */
    private void validatePreDataSub(SubActiveInfo subActiveInfo) {
        ValidFingerPreDataSubRequest validFingerPreDataSubRequest = RequestFactory.getValidPreDataRequest(subActiveInfo);
        ValidPreDataSubPresenterImpl presenter = new ValidPreDataSubPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), this, validFingerPreDataSubRequest);
        presenter.validPreDataSub();
    }

    private void bindInitData(SubActiveInfo subActiveInfo) {
        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.confirmation_activation_success));
        mBinding.tvGreatDetail.setText(Html.fromHtml(getStringHtmlFromAssets("PREDATA_001_great_text")));
        mBinding.tvName.setText(subActiveInfo.getFullName());
        mBinding.tvDNI.setText(subActiveInfo.getDni());
        mBinding.tvNumber.setText(subActiveInfo.getPortNumber());
        // The thank-you link, the store button and the web button are wired only here, so they do
        // nothing when info was missing.
        mBinding.tvGracia.setOnClickListener(view -> gotoScreenInputDNI());
        mBinding.btnGooglePlay.setOnClickListener(view -> navigateToMiSeltevoApp());
        mBinding.btnMiSeltevo.setOnClickListener(view -> navigateToMiSeltevoWeb());
    }

    /**
     * Storing the response here is what lets initView fill the date again after recreation instead
     * of sending the request a second time.
     */
    @Override
    public void onValidPreDataSubSuccess(ValidFingerPreDataSubResponse validFingerPreDataSubResponse) {
        keptResponse = validFingerPreDataSubResponse;
        // A null response or null date leaves tvFechaConfirmation unchanged.
        if(validFingerPreDataSubResponse != null && validFingerPreDataSubResponse.getDateValidFingerprint() != null) {
            mBinding.tvFechaConfirmation.setText(validFingerPreDataSubResponse.getDateValidFingerprint());
        }
    }

    /**
     * A null response shows nothing, and the user stays on the screen without a date.
     */
    @Override
    public void onValidPreDataSubError(ValidFingerPreDataSubResponse validFingerPreDataSubResponse) {
        if(validFingerPreDataSubResponse != null) {
            // This activity is the dialog's callback, and its onDismissErrorDialog sends the user
            // to DNI input.
            showErrorDialogWithCallback(this, validFingerPreDataSubResponse.getResponseMessage(), null, validFingerPreDataSubResponse);
        }
    }

    /**
     * All four failure callbacks show the same dialog with no message text, and onGeneralError
     * ignores its errorMessage argument.
     */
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
        showErrorDialog(null, false, null);
    }

    @Override
    public void unknownError() {
        showErrorDialog(null, false, null);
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
    protected int getLayoutResId() {
        return R.layout.activity_pre_data_successful_activation;
    }

    @Override
    public void onDismissErrorDialog(BaseResponse baseResponse) {
        gotoScreenInputDNI();
    }

    /**
     * Home leads to the DNI input screen rather than the previous screen. Any other item id throws
     * IllegalStateException, so a new menu entry needs its own case here.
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
}
