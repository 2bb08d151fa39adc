/*
 * Screen shown after a replacement. It sends the change-SIM request built from SubActiveInfo and,
 * on a success that carries a replacement date, fills in the summary and wires the links. The last
 * success response is stored in keptResponse. When restoredState is non-null, the screen is
 * rebuilt from that response instead of sending the request again. Every failure shows an error
 * dialog with this activity as its callback, and dismissing it, like the home button, goes to the
 * DNI input screen.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityReplacementSuccessfulBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.ChangeSimPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ChangeSimPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class ReplacementSuccessfulActivity extends BaseActivity<ActivityReplacementSuccessfulBinding> implements ChangeSimPresenter.Callback, DialogError.Callback {

    /**
     * Read from the intent; bindData uses it for the name, DNI, number, serial and email shown.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_replacement_successful;
    }

    @Override
    protected void initView() {
        setActionBar();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            // When info is null, nothing is sent and nothing is bound.
            if (info != null) {
                // The change request goes out once per screen, not again on recreation. Nothing is
                // shown until a success arrives carrying a date.
                if (restoredState == null) {
                    callChangeSim(info);
                } else if (keptResponse instanceof ChangeSimResponse) {
                    onChangeSimResultSuccess((ChangeSimResponse) keptResponse);
                }
            }
        }
    }

    /**
     * Creates a new presenter on each call; results arrive through the callbacks below.
     */
    private void callChangeSim(SubActiveInfo info) {
        ChangeSimRequest changeSimRequest = RequestFactory.changeSimRequest(info);
        ChangeSimPresenter presenter = new ChangeSimPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(), changeSimRequest, ReplacementSuccessfulActivity.this);
        presenter.doChangeSim();
    }

    /**
     * Listeners are attached only here, so the grace, store and web buttons do nothing until a
     * success with a date arrives.
     */
    private void bindData(SubActiveInfo info, String dateReplaceSim) {

        mBinding.tvGracia.setOnClickListener(view -> gotoScreenInputDNI());

        mBinding.btnGooglePlay.setOnClickListener(view -> navigateToMiSeltevoApp());
        mBinding.btnMiSeltevo.setOnClickListener(view -> navigateToMiSeltevoWeb());

        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.replacement_success));
        mBinding.tvGreatDetail.setText(Html.fromHtml(getStringHtmlFromAssets("POST_004_replacement")));
        mBinding.tvName.setText(info.getContactName());
        mBinding.tvDNI.setText(info.getDni());
        mBinding.tvNumber.setText(info.getPortNumber());
        mBinding.tvSerialSim.setText(info.getSerialSim());

        // The asset text is used as a format string for String.format, so any % in it is read as a
        // format specifier. The formatted result is then rendered as HTML.
        String text = String.format(getStringHtmlFromAssets("text_date_change_sim"), dateReplaceSim);
        mBinding.tvFechaReplacement.setText(Html.fromHtml(text));
        mBinding.tvEmail.setText(info.getEmail());
    }

    @Override
    public void onChangeSimResultSuccess(ChangeSimResponse response) {
        // The response is kept before the date check, so a later replay of a response without a
        // date also binds nothing.
        keptResponse = response;
        if (response.getDateReplaceSim() != null) {
            bindData(info, response.getDateReplaceSim());
        }
    }

    @Override
    public void onChangeSimResultError(ChangeSimResponse response) {
        // The response passed here comes back in onDismissErrorDialog, which ignores it.
        showErrorDialogWithCallback(this, response.getResponseMessage(), null, response);
    }

    @Override
    public void onDismissErrorDialog(BaseResponse response) {

        // Every error dialog on this screen ends here, whether the response is a server error or
        // null from a transport failure.
        gotoScreenInputDNI();
    }

    @Override
    public void unAuthorized() {
        // These four failures show the generic se_produjo_algun_error text; onGeneralError's
        // message is not shown.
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item is handled. Any other item id throws IllegalStateException instead of
        // falling back to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                gotoScreenInputDNI();
                return true;
            default:
                throw new IllegalStateException("Unexpected value: " + menuItem.getItemId());
        }
    }
}
