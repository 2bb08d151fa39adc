/*
 * Shows the line details of the SubActiveInfo passed in under "KEY_PUSH_DATA" and fills the
 * benefit text from a plan benefit request for that info's new product code. Continue forwards the
 * same info object to PrepaidAdvertisingAndConditionActivity. Every error callback shows the same
 * short toast and leaves the screen open, so the user can still continue without the benefit text.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityLineInformationBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPlanBenefitRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPlanBenefitResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetPlanBenefitPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetPlanBenefitPresenter;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class LineInformationActivity extends BaseActivity<ActivityLineInformationBinding>
        implements GetPlanBenefitPresenter.Callback {

    /**
     * Read once in initView; when it is null, no fields are filled and no benefit request is sent.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_line_information;
    }

    @Override
    protected void initView() {
        setActionBar();
        initComponents();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            // Filling the fields also starts the network request, so the benefit text arrives
            // after the static fields are already shown.
            fillOrderInformation();
        }
    }

    private void fillOrderInformation() {
        if (info == null) return;

        mBinding.tvPlan.setText(info.getNewProductCode());
        mBinding.tvPortNumber.setText(info.getPortNumber());
        mBinding.tvSerialSim.setText(info.getSerialSim());

        // Lines activated by serial always show the fixed prepaid and new-line labels; for other
        // lines, both labels come from the port type and connection type stored in info.
        if (info.getIsActiveBySerial()) {
            mBinding.tvLine.setText(getString(R.string.prepago));
            mBinding.tvTypeConnection.setText(getString(R.string.linea_nueva));
        } else {
            mBinding.tvLine.setText(info.getPortTypeName());
            mBinding.tvTypeConnection.setText(info.getConnectionType());
        }

        // The new product code is sent as the product code of the benefit request.
        getPlanBenefit(info.getNewProductCode());

    }

    private void initComponents() {
        // The same info object is forwarded, including the product code, number and serial set on
        // earlier screens.
        mBinding.tvContinue.setOnClickListener(view -> {
            navigateToPrePaidAdvertising();
        });

        mBinding.include2.toolbarTitle.setText(R.string.informacionline);
    }

    private void navigateToPrePaidAdvertising() {
        Intent intent = new Intent(getApplicationContext(), PrepaidAdvertisingAndConditionActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
    }

    private void getPlanBenefit(String productCode) {
        // Pairs the holder's DNI from info with the product code passed in; info is non-null here
        // because the only caller returns early on null.
        GetPlanBenefitRequest request = RequestFactory.getPlanBenefitRequest(info.getDni(), productCode);
        GetPlanBenefitPresenter presenter =
                new GetPlanBenefitPresenterImpl(ThreadExecutor.getInstance(),
                        AndroidThread.getInstance(), this, request);
        presenter.getPlanBenefit();
    }

    @Override
    public void onGetPlanBenefitSuccess(GetPlanBenefitResponse response) {
        // When the response has no video config or no plan information, tvContent is left as it
        // was.
        if (response.getConfigVideo() != null && response.getConfigVideo().getPlanInformation() != null) {
            mBinding.tvContent.setText(Html.fromHtml(response.getConfigVideo().getPlanInformation()));
        }
    }

    @Override
    public void onGetPlanBenefitError() {
        // Every error callback shows this same short toast and keeps the screen open.
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unAuthorized() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGeneralError(String errorMessage) {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unknownError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_SHORT).show();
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
