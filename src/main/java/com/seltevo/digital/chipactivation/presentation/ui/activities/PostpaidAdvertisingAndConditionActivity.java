/*
 * Collects a postpaid customer's advertising and contract consents and then starts fingerprint
 * signing. It reads the SubActiveInfo passed in the "KEY_PUSH_DATA" extra and shows its plan,
 * modality, connection type, SIM serial and number, along with HTML texts loaded from assets.
 * Continue stays disabled until cbCondition is checked. Continue and the condition-plan link both
 * write the checkbox and language choices into the same info object before leaving. When
 * getFingerProb is "1", Continue goes straight to the fingerprint reader; otherwise a confirmation
 * dialog appears first, and its onConfirmFingerCondition callback reaches the same reader with
 * that info.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityAdvertisingPostpagoBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogConfirmUsingFinger;

public class PostpaidAdvertisingAndConditionActivity extends BaseActivity<ActivityAdvertisingPostpagoBinding> implements DialogConfirmUsingFinger.CallbackConfirmFinger {

    private SubActiveInfo info;

    @Override
    protected void initView() {
        setActionBar();
        Intent intent = getIntent();
        if(intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }
        bindData(info);
        // All three advertising texts open the same "advertising" asset, so tapping any of them
        // shows identical content.
        mBinding.tvAdvertisingContent.setOnClickListener(view -> openScreenForShowHtmlContent(getStringHtmlFromAssets("advertising")));
        mBinding.tvAdvertisingSeltevo.setOnClickListener(view -> openScreenForShowHtmlContent(getStringHtmlFromAssets("advertising")));
        mBinding.tvAdvertisingThirdParty.setOnClickListener(view -> openScreenForShowHtmlContent(getStringHtmlFromAssets("advertising")));
        mBinding.tvReceiveInfo.setText(Html.fromHtml(getStringHtmlFromAssets("cb_receive_info")));
        mBinding.tvReceiveInfo.setOnClickListener(view -> openScreenForShowHtmlContent(getStringHtmlFromAssets("policy_receive_info")));
        // Writes the current consent state into info before opening the contract, so the contract
        // view gets the user's latest choices. Ads flags are "1" when checked and "0" when not,
        // and contract language is "2" only when rdQuechua is checked, otherwise empty.
        mBinding.tvConditionPlan.setOnClickListener(view -> {
            info.setAds(mBinding.cbAdvertisingSeltevo.isChecked() ? "1" : "0");
            info.setPartnerAds(mBinding.cbAdvertisingThirdParty.isChecked() ? "1" : "0");
            info.setAllowReceiveInformation(!mBinding.cbAdvertisingAdultViolent.isChecked() ? "0" : "1");
            info.setContractLanguage(mBinding.rdQuechua.isChecked() ? "2" : "");
            openContractView(info);
        });
        // Passes the info field, which continueStep fills from the checkboxes again at tap time.
        mBinding.btnContinue.setOnClickListener(view -> continueStep(info));
        // setEnabled alone would leave the old background, so updateContinueStatus also swaps the
        // drawable to match the new state.
        mBinding.cbCondition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBinding.btnContinue.setEnabled(isChecked);
            updateContinueStatus(mBinding.btnContinue.isEnabled());
        });
    }

    /**
     * The consent values are written exactly as in the condition-plan click handler, so both exits
     * leave info in the same shape.
     */
    private void continueStep(SubActiveInfo info)
    {
        info.setContractLanguage(mBinding.rdQuechua.isChecked() ? "2" : "");
        info.setAds(mBinding.cbAdvertisingSeltevo.isChecked() ? "1" : "0");
        info.setPartnerAds(mBinding.cbAdvertisingThirdParty.isChecked() ? "1" : "0");
        info.setAllowReceiveInformation(mBinding.cbAdvertisingAdultViolent.isChecked() ? "1" : "0");
        if(info.getFingerProb() != null && info.getFingerProb().equals("1"))
        {
            navigateToScanFingerPrintByReader(info);
        }else{
            // The dialog title depends on the request order type: "MNP" gets the portability
            // contract text and anything else (including null) gets the plain one, both
            // upper-cased. Passing this as the callback routes confirmation to
            // onConfirmFingerCondition.
            showDialogConfirmUsingFingerPrint(this,"postpago_accept_condition_finger",info.getRequestOrderType() !=  null && info.getRequestOrderType().equals("MNP")  ? getResources().getString(R.string.sign_digital_contract_portability).toUpperCase() : getResources().getString(R.string.sign_digital_contract).toUpperCase(),this);
        }
    }

    /**
     * Keeps enabled state and background in step: purple when enabled, gray when disabled.
     */
    private void updateContinueStatus(boolean status) {
        if(status) {
            mBinding.btnContinue.setEnabled(true);
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_purple_corner));
        } else {
            mBinding.btnContinue.setEnabled(false);
            mBinding.btnContinue.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
        }
    }

    /**
     * When subActiveInfo is null, the detail fields and the initial disabled state of Continue are
     * skipped, but the advertising texts still load and the condition text falls back to the
     * non-portability version.
     */
    private void bindData(SubActiveInfo subActiveInfo) {
        if(subActiveInfo != null) {
            // Continue starts disabled so the user must first tick cbCondition.
            mBinding.btnContinue.setEnabled(false);
            updateContinueStatus(mBinding.btnContinue.isEnabled());
            mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.advertising_and_postpaid_conditions));
            mBinding.tvPlanName.setText(subActiveInfo.getNewProductCode());
            mBinding.tvModality.setText(subActiveInfo.getPortTypeName());
            mBinding.tvTypeConnection.setText(subActiveInfo.getConnectionType());
            mBinding.tvSerialSim.setText(subActiveInfo.getSerialSim());
            mBinding.tvNumber.setText(subActiveInfo.getPortNumber());
        }
        mBinding.tvAdvertisingContent.setText(Html.fromHtml(getStringHtmlFromAssets("advertising_sumary")));
        mBinding.tvAdvertisingSeltevo.setText(Html.fromHtml(getStringHtmlFromAssets("ads_seltevo")));
        mBinding.tvAdvertisingThirdParty.setText(Html.fromHtml(getStringHtmlFromAssets("ads_third_party")));
        if(subActiveInfo != null && subActiveInfo.getRequestOrderType() != null && subActiveInfo.getRequestOrderType().equals("MNP")) {
            mBinding.tvConditionPlan.setText(Html.fromHtml(getStringHtmlFromAssets("accept_condition_postpaid_portalble")));
        }else{
            mBinding.tvConditionPlan.setText(Html.fromHtml(getStringHtmlFromAssets("accept_condition_postpaid")));
        }
    }

    /**
     * Uses the info field that continueStep has just filled, so the reader gets the consent
     * values.
     */
    @Override
    public void onConfirmFingerCondition() {
        navigateToScanFingerPrintByReader(info);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_advertising_postpago;
    }
}
