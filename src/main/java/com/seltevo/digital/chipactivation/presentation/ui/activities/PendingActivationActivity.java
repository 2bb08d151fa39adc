/*
 * Shows a fixed screen with a title and one button. The button and the toolbar home action both
 * send the user to the DNI input screen through gotoScreenInputDNI. The screen takes the
 * update-order-error-code callbacks, and of these only the progress hooks act.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.view.MenuItem;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityPendingActivationBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.UpdateOrderErrorCodePresenter;

public class PendingActivationActivity extends BaseActivity<ActivityPendingActivationBinding>
implements UpdateOrderErrorCodePresenter.Callback{

    @Override
    protected void initView() {
        setActionBar();
        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.activation_sim));
        
        mBinding.btnEntendido.setOnClickListener(v -> gotoScreenInputDNI());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pending_activation;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                gotoScreenInputDNI();
                break;
            default:
                // Any other menu id throws and crashes the screen, so a menu item added here needs
                // its own case.
                throw new IllegalStateException("Unexpected value: " + item.getItemId());
        }
        // Returning true marks the home action as handled.
        return true;
    }

    @Override
    public void unAuthorized() {

    }

    @Override
    public void connectError() {

    }

    @Override
    public void onGeneralError(String message) {

    }

    @Override
    public void unknownError() {

    }

    @Override
    public void onUpdateErrorCodeSuccess(BaseResponse responseBase) {

    }

    @Override
    public void onUpdateErrorCodeFailed() {

    }

    @Override
    public void showProgress() {
        // The progress hooks forward to the inherited dialog helpers.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }
}
