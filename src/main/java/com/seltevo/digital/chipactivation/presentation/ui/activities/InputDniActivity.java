/*
 * Asks for a DNI and keeps the continue button disabled until the field holds at least 8
 * characters. A click sends the typed DNI to GetListBlockByOpsitelPresenter. On success,
 * OrderListActivity opens with the DNI as a string extra; an error response shows the base class's
 * error dialog. Each request builds a new presenter, and progress is shown and hidden through the
 * presenter callbacks.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityInputDniBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetListBlockByOpsitelPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetListBlockByOpsitelPresenter;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class InputDniActivity extends BaseActivity<ActivityInputDniBinding>
        implements GetListBlockByOpsitelPresenter.Callback {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_dni;
    }

    @Override
    protected void initView() {
        // Starts disabled because the field starts empty; only changeButtonBackground turns it on.
        mBinding.btnContinue.setEnabled(false);
        mBinding.edtInputDNI.setFocusable(true);
        mBinding.edtInputDNI.requestFocus();
        mBinding.edtInputDNI.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Uses the field's full length rather than the count of changed characters, so
                // pasting "12345678" at once enables the button and deleting down to 7 characters
                // disables it again.
                changeButtonBackground(mBinding.edtInputDNI.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mBinding.edtInputDNI.setOnFocusChangeListener((view, focus) -> {
            // The soft keyboard is hidden whenever the DNI field loses focus.
            if (!focus) hideKeyboard(view);
        });

        mBinding.btnContinue.setOnClickListener (view -> {
            // The enabled check stops a click from sending a DNI shorter than 8 characters, and
            // the text is read from the field at click time.
            if (mBinding.btnContinue.isEnabled()) getListBlockedByOsiptel(mBinding.edtInputDNI.getText().toString());

        });
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void changeButtonBackground(int length) {
        // There is no upper bound here: 8 or more characters enable the button. The purple or gray
        // background is switched together with the enabled state, so the look always matches
        // whether a click will work.
        if (length >= 8) {
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_purple_cornor_bottom));
            mBinding.btnContinue.setEnabled(true);

        } else {
            mBinding.btnContinue.setEnabled(false);
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor_bottom));
        }
    }

    private void gotoShowListOrderScreen(String dni) {
        Intent intent = new Intent(getApplicationContext(), OrderListActivity.class);
        intent.putExtra("KEY_PUSH_DATA", dni);
        startActivity(intent);
    }

    @Override
    public void onGetListBlockedByOsiptelSuccess(BaseResponse baseResponse) {
        // The DNI passed on is read from the field again, not taken from the response, so it is
        // whatever the field holds when the success arrives.
        gotoShowListOrderScreen(mBinding.edtInputDNI.getText().toString());
    }

    @Override
    public void onGetListBlockedByOsiptelError(BaseResponse baseResponse) {
        showErrorDialogWithOutDetail(baseResponse);
    }

    @Override
    public void connectError() {

    }

    @Override
    public void unAuthorized() {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void onGeneralError(String errorMessage) {

    }

    @Override
    public void unknownError() {
        showErrorDialog(getString(R.string.se_produjo_algun_error), false, null);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    private void getListBlockedByOsiptel(String dni) {
        if (dni == null) return;

        // The request carries only the DNI string, built by RequestFactory.getBaseRequest.
        BaseRequest baseRequest = RequestFactory.getBaseRequest(dni);
        GetListBlockByOpsitelPresenter presenter =
                new GetListBlockByOpsitelPresenterImpl(ThreadExecutor.getInstance(),
                        AndroidThread.getInstance(), this, baseRequest);
        presenter.getListBlockedByOsiptel();
    }

}
