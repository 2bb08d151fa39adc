/*
 * Shows the camera-method guide for a subscriber whose data arrives as a SubActiveInfo under
 * KEY_PUSH_DATA. The best left and right finger codes stored in that info choose the finger images
 * and enable the matching capture button, since both buttons start disabled. Choosing a hand
 * records it in info and opens FingerprintScanActivity with that info.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.widget.Button;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityGuideScanFingerBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;

public class GuideScanFingerprintActivity extends BaseActivity<ActivityGuideScanFingerBinding> {

    /**
     * Read from the intent; it stays null if the extra is missing, and then no click listeners are
     * attached.
     */
    private SubActiveInfo info;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide_scan_finger;
    }

    @Override
    protected void initView() {

        setActionBar();//set up toolbar

        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.fingerprint_scanning_guide));
        // Both buttons start disabled; only a recognised finger code in bindBestLeftFinger or
        // bindBestRightFinger enables one.
        updateStatus(false, mBinding.btnCaptureLeft);
        updateStatus(false, mBinding.btnCaptureRight);
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            if (info != null) {

                initFingers(info);
            }
        }


    }

    private void initFingers(SubActiveInfo info) {

        String htmlTxt = getStringHtmlFromAssets("content_guide_new");
        mBinding.tvContent.setText(Html.fromHtml(htmlTxt));

        String bestLeftFinger = info.getLeftHandIndex();
        String bestRightFinger = info.getRightHandIndex();

        // Neither hand is bound unless both codes are present, so one missing code leaves both
        // buttons disabled.
        if (bestLeftFinger != null && bestRightFinger != null) {
            bindBestLeftFinger(bestLeftFinger);
            bindBestRightFinger(bestRightFinger);
        }

        mBinding.btnCaptureLeft.setOnClickListener(v -> {
            // The chosen hand is stored in info before info is passed on, so the scan screen
            // receives it.
            info.setHandSelected("CAPTURE_LEFT");
            callScanFingerprintScreen(info);
        });
        mBinding.btnCaptureRight.setOnClickListener(v -> {
            info.setHandSelected("CAPTURE_RIGHT");
            callScanFingerprintScreen(info);
        });

    }

    /**
     * Codes "6" to "10" choose left finger images 1 to 5 and enable the left button; an unmatched
     * code keeps it disabled.
     */
    private void bindBestLeftFinger(String data) {
        switch (data) {
            case "6":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left1));
                updateStatus(true, mBinding.btnCaptureLeft);
                break;
            case "7":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left2));
                updateStatus(true, mBinding.btnCaptureLeft);
                break;
            case "8":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left3));
                updateStatus(true, mBinding.btnCaptureLeft);
                break;
            case "9":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left4));
                updateStatus(true, mBinding.btnCaptureLeft);
                break;
            case "10":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left5));
                updateStatus(true, mBinding.btnCaptureLeft);
                break;

        }
    }

    /**
     * Codes "1" to "5" do the same for the right hand and its button.
     */
    private void bindBestRightFinger(String data) {
        switch (data) {
            case "1":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right1));
                updateStatus(true, mBinding.btnCaptureRight);
                break;
            case "2":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right2));
                updateStatus(true, mBinding.btnCaptureRight);
                break;
            case "3":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right3));
                updateStatus(true, mBinding.btnCaptureRight);
                break;
            case "4":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right4));
                updateStatus(true, mBinding.btnCaptureRight);
                break;
            case "5":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right5));
                updateStatus(true, mBinding.btnCaptureRight);
                break;

        }
    }

    /**
     * Enabled buttons get the purple background and disabled ones the gray one, so a button's look
     * always matches its state.
     */
    private void updateStatus(boolean isEnable, Button button) {
        if (isEnable) {
            button.setEnabled(true);
            button.setBackground(getResources().getDrawable(R.drawable.bg_purple_corner));
        } else {
            button.setEnabled(false);
            button.setBackground(getResources().getDrawable(R.drawable.bg_gray_cornor));
        }

    }

    // call screen scan finger
    private void callScanFingerprintScreen(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), FingerprintScanActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
    }


}
