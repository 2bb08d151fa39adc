/*
 * Displays the HTML string passed in the intent under "KEY_PUSH_DATA" in a scrollable text view,
 * and either of two buttons closes the screen.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityDataTreatmentBinding;
import com.seltevo.digital.chipactivation.util.StringUtils;

public class ShowHTMLContentActivity extends BaseActivity<ActivityDataTreatmentBinding> {

    /**
     * Shared by both buttons; finishing returns to the screen that opened this one.
     */
    private View.OnClickListener backToPreviousScrListener = v -> finish();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_data_treatment;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            String content = getIntent().getStringExtra("KEY_PUSH_DATA");
            // ScrollingMovementMethod lets the TextView itself scroll long content.
            mBinding.tvContent.setMovementMethod(new ScrollingMovementMethod());
            StringUtils.displayContentHtml(mBinding.tvContent, content);
        }

        setupAction();
    }

    private void setupAction() {
        mBinding.btnClose.setOnClickListener(backToPreviousScrListener);
        mBinding.btnUnderStand.setOnClickListener(backToPreviousScrListener);
    }
}
