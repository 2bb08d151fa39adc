/*
 * Shows text from the EXTRA_DATATREATMENT_CONTENT extra as HTML in a scrollable view, and closes
 * when either button is pressed.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityDataTreatmentBinding;
import com.seltevo.digital.chipactivation.util.StringUtils;

public class DatatreatmentActivity extends BaseActivity<ActivityDataTreatmentBinding> {
    public static final String EXTRA_DATATREATMENT_CONTENT = "EXTRA_DATATREATMENT_CONTENT";
    /**
     * Both buttons share this listener, and finish returns to the previous screen.
     */
    private View.OnClickListener backToPreviousScrListener = view -> finish();

    @Override
    protected void initView() {
        // Without an intent the content stays empty, but the buttons still work.
        if (getIntent() != null) {
            String content = getIntent().getStringExtra(EXTRA_DATATREATMENT_CONTENT);
            // ScrollingMovementMethod lets the text view scroll long content by itself.
            mBinding.tvContent.setMovementMethod(new ScrollingMovementMethod());
            StringUtils.displayContentHtml(mBinding.tvContent, content);
        }
        setupAction();
    }

    private void setupAction() {
        mBinding.btnClose.setOnClickListener(backToPreviousScrListener);
        mBinding.btnUnderStand.setOnClickListener(backToPreviousScrListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_data_treatment;
    }
}
