/*
 * Shows the prepaid advertising and conditions screen. Its text views are filled from HTML assets;
 * tapping them opens the full HTML text or the contract, and the conditions checkbox gates the
 * continue button. The SubActiveInfo received under "KEY_PUSH_DATA" is shared by all handlers.
 * Both continueStep and showViewContractInPDF copy the consent checkboxes and the language choice
 * into it as string flags before passing it on. Continuing goes straight to fingerprint scanning
 * when getFingerProb() is "1"; otherwise it goes through a confirmation dialog whose callback,
 * onConfirmFingerCondition, does the same navigation.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityAdvertisingPrepagoBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogConfirmUsingFinger;

public class PrepaidAdvertisingAndConditionActivity extends BaseActivity<ActivityAdvertisingPrepagoBinding> implements DialogConfirmUsingFinger.CallbackConfirmFinger {

    /**
     * Request data taken from the launching intent, or null if the intent has no such extra. The
     * click handlers and the dialog callback read it and write the user's consent flags into it.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_advertising_prepago;
    }

    @Override
    protected void initView() {
        setActionBar();
        // bindDataAtInit runs before info is read, so it must not touch info. It disables continue
        // first, so the button stays off until cbCondition is checked.
        bindDataAtInit();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }

        // All three advertising text views open the same "advertising" asset in full.
        mBinding.tvAdvertisingContent.setOnClickListener(view -> {
            openScreenForShowHtmlContent(getStringHtmlFromAssets("advertising"));
        });

        mBinding.tvAdvertisingSeltevo.setOnClickListener(view -> {
            openScreenForShowHtmlContent(getStringHtmlFromAssets("advertising"));
        });

        mBinding.tvAdvertisingThirdParty.setOnClickListener(view -> {
            openScreenForShowHtmlContent(getStringHtmlFromAssets("advertising"));
        });

        // The label shows the short "cb_receive_info" text, while a tap opens the longer
        // "policy_receive_info" document.
        mBinding.tvReceiveInfo.setText(Html.fromHtml(getStringHtmlFromAssets("cb_receive_info")));
        mBinding.tvReceiveInfo.setOnClickListener(view -> {
            openScreenForShowHtmlContent(getStringHtmlFromAssets("policy_receive_info"));
        });

        mBinding.tvConditionPlan.setOnClickListener(view -> {
            showViewContractInPDF();
        });

        mBinding.tvContinue.setOnClickListener(view -> continueStep(info));
        // The button follows the checkbox in both directions: unchecking disables it and gives it
        // the gray background, and checking enables it and gives it the purple one.
        mBinding.cbCondition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBinding.tvContinue.setEnabled(isChecked);
            updateContinueStatus(mBinding.tvContinue.isEnabled());
        });
    }

    /**
     * Flags are written at click time, so the latest checkbox states win even if the contract was
     * viewed earlier. For example, cbAdvertisingSeltevo checked and the third-party box unchecked
     * give ads "1" and partnerAds "0". The language is "2" when rdQuechua is checked and an empty
     * string otherwise.
     */
    private void continueStep(SubActiveInfo info) {
        info.setAds(mBinding.cbAdvertisingSeltevo.isChecked() ? "1" : "0");
        info.setPartnerAds(mBinding.cbAdvertisingThirdParty.isChecked() ? "1" : "0");
        info.setAllowReceiveInformation(mBinding.cbAdvertisingAdultViolent.isChecked() ? "1" : "0");
        info.setContractLanguage(mBinding.rdQuechua.isChecked() ? "2" : "");

        // Only the exact string "1" skips the dialog; null or any other value shows it.
        if (info.getFingerProb() != null && info.getFingerProb().equals("1")) {
            navigateToScanFingerPrintByReader(info);
        } else {
            // The dialog title depends on the request order type: "MNP" selects the portability
            // string, and anything else, including null, selects the plain prepaid string. Both
            // are uppercased.
            showDialogConfirmUsingFingerPrint(this,
                    "prepago_accept_condition_finger",
                    info.getRequestOrderType() != null && info.getRequestOrderType().equals("MNP") ?
                            getResources().getString(R.string.Validate_identity_and_Accept_Prepaid_portability).toUpperCase() :
                            getResources().getString(R.string.Validate_identity_and_Accept_Prepaid).toUpperCase(),
                    PrepaidAdvertisingAndConditionActivity.this);

        }
    }

    /**
     * Performs the same four writes as continueStep, so the contract that opens reflects the
     * current choices.
     */
    private void showViewContractInPDF() {
        info.setAds(mBinding.cbAdvertisingSeltevo.isChecked() ? "1" : "0");
        info.setPartnerAds(mBinding.cbAdvertisingThirdParty.isChecked() ? "1" : "0");

        info.setAllowReceiveInformation(mBinding.cbAdvertisingAdultViolent.isChecked() ? "1" : "0");
        info.setContractLanguage(mBinding.rdQuechua.isChecked() ? "2" : "");

        openContractView(info);
    }

    private void bindDataAtInit() {
        mBinding.tvContinue.setEnabled(false);
        updateContinueStatus(mBinding.tvContinue.isEnabled());

        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.advertising_and_prepaid_conditions));
        mBinding.tvAdvertisingContent.setText(Html.fromHtml(getStringHtmlFromAssets("advertising_sumary")));

        mBinding.tvAdvertisingSeltevo.setText(Html.fromHtml(getStringHtmlFromAssets("ads_seltevo")));
        mBinding.tvAdvertisingThirdParty.setText(Html.fromHtml(getStringHtmlFromAssets("ads_third_party")));

        mBinding.tvConditionPlan.setText(Html.fromHtml(getStringHtmlFromAssets("accept_condition_prepaid")));
    }

    /**
     * Keeps the enabled state and the background in step: purple when true, gray when false.
     */
    private void updateContinueStatus(boolean hasAgree) {
        if (hasAgree) {
            mBinding.tvContinue.setEnabled(true);
            mBinding.tvContinue.setBackground(getResources().getDrawable(R.drawable.bg_purple_corner));
        } else {
            mBinding.tvContinue.setEnabled(false);
            mBinding.tvContinue.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
        }
    }

    /**
     * The dialog calls this after the user confirms; it takes the same path as a fingerProb of
     * "1".
     */
    @Override
    public void onConfirmFingerCondition() {
        navigateToScanFingerPrintByReader(info);
    }


}
