/*
 * Shows a terms page in a web view and closes on either button. The address from the
 * "KEY_PUSH_DATA" extra is loaded only when both the intent and the extra are present; otherwise
 * the page stays blank.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityViewPlanTermBinding;

public class WebViewTermActivity extends BaseActivity<ActivityViewPlanTermBinding> {

    @Override
    protected void initView() {
        mBinding.webTerms.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this web view rather than handing it
        // to an external browser.
        mBinding.webTerms.setWebViewClient(new WebViewClient());

        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("KEY_PUSH_DATA");
            if (url != null) {
                mBinding.webTerms.loadUrl( url);
            }
        }

        mBinding.btnClose.setOnClickListener(view -> {
            finish();
        });

        mBinding.btnUnderStand.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_view_plan_term;
    }

}
