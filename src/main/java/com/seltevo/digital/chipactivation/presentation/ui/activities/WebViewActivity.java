/*
 * Shows a web page whose address comes from the launching intent's "KEY_PUSH_DATA" extra, loading
 * it into the bound web view when the base activity sets up the view.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("KEY_PUSH_DATA");
        mBinding.webView1.loadUrl(url);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }
}
