/*
 * Guides a fingerprint check done with an external reader device and sends the subscriber
 * activation on to its next screen. initView reads the SubActiveInfo passed under KEY_PUSH_DATA.
 * It then either skips scanning when the finger-probe flag is "1", or requests the best fingers,
 * and only a successful reply enables the continue button. A tap captures a print through the
 * shared scanner held by FingerScannerFactory. The encoded print is sent for validation, or for
 * comparison once info is already marked validated. Presenter callbacks and dialog dismissals then
 * choose the activation flow by order type, with info carrying the state through each step and
 * into later screens.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ActivityGuideScanByReaderBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.BestFinger;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidateFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetBestFingerResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.ValidateAndCompareFingerPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetBestFingerPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetContractViewPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ValidateAndCompareFingerPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogScanWarningTwoButton;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogWarning;
import com.seltevo.digital.chipactivation.util.CollectionUtils;
import com.seltevo.digital.chipactivation.util.GlobalConstants;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerPrint;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerScannerFactory;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.EmptyFingerPrintScanner;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.FingerPrintScannerBase;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

public class GuideScanFingerByReaderActivity extends BaseActivity<ActivityGuideScanByReaderBinding> implements GetBestFingerPresenter.Callback, ValidateAndCompareFingerPresenter.Callback, GetContractViewPresenter.Callback, DialogWarning.Callback, DialogError.Callback, DialogScanWarningTwoButton.CallbackValidateFinger {
    /**
     * Subscriber data from the launching intent; best-finger and validation results write into it,
     * it is forwarded in every outgoing intent, and it stays null when the extra is missing.
     */
    private SubActiveInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide_scan_by_reader;
    }

    @Override
    protected void initView() {
        // Runs before the intent is read and on every path, including the bypass path where no
        // capture follows.
        initFingerprintScanner();
        Intent intent = getIntent();
        if (intent != null) {
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
            if (info != null) {
                // A finger-probe value of "1" skips scanning entirely; the next step then depends
                // only on whether the print was already validated.
                if (info.getFingerProb() != null && info.getFingerProb().equals("1")) {
                    byPassCheckFinger(info);
                    // case default
                } else {
                    // The best fingers are requested for the subscriber's DNI; the reply arrives
                    // in onGetBestFingerSuccess or onGetBestFingerError.
                    getBestFinger(info.getDni(),
                            ThreadExecutor.getInstance(),
                            AndroidThread.getInstance(),
                            this);
                }
            }
        }

        // Runs after info is assigned, because the guide text it chooses depends on
        // info.isValidedFinger().
        initDataView();

    }

    // Bypass check finger
    protected void byPassCheckFinger(SubActiveInfo subActiveInfo) {
        // da xac thuc van tay thanh cong, chuyen luon sang flow other
        if (subActiveInfo != null && subActiveInfo.isValidedFinger()) {
            // An already validated print goes straight to the post-compare step: the MNP success
            // screen, or a contract fetch for other order types.
            processAfterCompareFingerSuccess();
            // neu chua xac thuc van tay thi qua flow cu
        } else processAfterValidateFingerSuccess();
    }

    /**
     * Prepares the shared scanner in FingerScannerFactory and resets the static FINGER_PRINT.
     * IMAGE_QUALITY is a static field, so the value 80 applies wherever FingerPrint is used. If
     * onCreate throws, the scanner is torn down with any error ignored and replaced by an empty
     * scanner with status LOAD_LIBRARY_ERROR. A later tap on continue then shows the
     * incompatibility message instead of capturing.
     */
    private void initFingerprintScanner() {
        FingerScannerFactory.getFingerPrintScanner(this);
        FingerPrintScannerBase.FINGER_PRINT.reset();

        FingerPrint.IMAGE_QUALITY = 80;

        try {
            FingerScannerFactory.fingerPrintScannerImp.onCreate();
        } catch (Throwable throwable) {
            try {
                FingerScannerFactory.fingerPrintScannerImp.onDestroy();
            } catch (Throwable e) {
            }
            FingerScannerFactory.createEmptyFingerPrint(EmptyFingerPrintScanner.STATUS.LOAD_LIBRARY_ERROR);
        }
    }

    private void initDataView() {

        setActionBar();//set up toolbar

        mBinding.toolbar.toolbarTitle.setText(getResources().getString(R.string.fingerprint_scanning_guide));

        // The compare guide text is shown once the print was validated earlier, and the scan guide
        // otherwise; a null info also gets the scan text.
        if (info != null && info.isValidedFinger()) {
            mBinding.tvContent.setText(Html.fromHtml(getStringHtmlFromAssets("content_guide_compare_reader")));
        } else {
            mBinding.tvContent.setText(Html.fromHtml(getStringHtmlFromAssets("content_guide_scan_reader")));
        }

        // Starts disabled, and onGetBestFingerSuccess is the only place here that enables it, so
        // on the bypass path it stays disabled.
        updateContinueStatus(false, mBinding.btnContinue);

        mBinding.btnContinue.setOnClickListener(v -> {
            onCheckDeviceConnectionAndCaptureFingerprint();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the factory's shared scanner, paired with onStop below.
        FingerScannerFactory.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FingerScannerFactory.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys whichever scanner the factory currently holds, which may be the empty one set
        // after a load failure.
        FingerScannerFactory.fingerPrintScannerImp.onDestroy();
    }

    /**
     * Sends a captured print, given as Base64 text, for first-time validation. Each call builds a
     * fresh presenter with a request derived from info, and the result comes back to
     * onValidateFingerResultSuccess or onValidateFingerResultError. A null value means the capture
     * produced no data and shows the two-button dialog instead.
     */
    private void getValidateFingerprint(String value) {
        if (value != null) {
            ValidateFingerRequest request = RequestFactory.getFingerRequest(info, value);
            request.setFingerScannerDeviceSerial("1");
            ValidateAndCompareFingerPresenterImpl presenter = new ValidateAndCompareFingerPresenterImpl(
                    ThreadExecutor.getInstance(),
                    AndroidThread.getInstance(),
                    request,
                    this);
            presenter.getValidateFingerResult();
        } else {
            showDialogTwoButton(this, getString(R.string.error_capture_finger));
        }
    }

    /**
     * Builds the request the same way as getValidateFingerprint but calls the compare operation,
     * used once info is already validated; results arrive in onCompareFingerResultSuccess or
     * onCompareFingerResultError.
     */
    private void getCompareFingerprint(String value) {
        if (value != null) {
            ValidateFingerRequest request = RequestFactory.getFingerRequest(info, value);
            request.setFingerScannerDeviceSerial("1");
            ValidateAndCompareFingerPresenterImpl presenter = new ValidateAndCompareFingerPresenterImpl(
                    ThreadExecutor.getInstance(),
                    AndroidThread.getInstance(),
                    request,
                    this);
            presenter.getCompareFingerResult();
        } else {
            showDialogTwoButton(this, getString(R.string.error_capture_finger));
        }
    }


    /**
     * An empty scanner reports by its status, and a null scanner is treated as device not found.
     * Exceptions thrown by onCapture itself show the capture error, while errors reported through
     * onErrorExecute hide the waiting progress and show a toast.
     */
    private void onCheckDeviceConnectionAndCaptureFingerprint() {
        // Only the DEVICE_NOT_FOUND status maps to the not-found text; any other status of the
        // empty scanner, such as LOAD_LIBRARY_ERROR, maps to the incompatibility text.
        if (FingerScannerFactory.fingerPrintScannerImp instanceof EmptyFingerPrintScanner) {
            if (((EmptyFingerPrintScanner) FingerScannerFactory.fingerPrintScannerImp).getStatus() == EmptyFingerPrintScanner.STATUS.DEVICE_NOT_FOUND) {
                showDialogTwoButton(this, getString(R.string.error_usb_device_not_found));
            } else {
                showDialogTwoButton(this, getString(R.string.error_un_compability));
            }
        } else if (FingerScannerFactory.fingerPrintScannerImp != null) {
            try {
                // The listener drives the capture: onPreExecute shows the waiting text, then
                // either onPostExecute receives the print or onErrorExecute receives an error
                // string.
                FingerScannerFactory.fingerPrintScannerImp.onCapture(new FingerPrintScannerBase.CaptureFingerListener() {
                    @Override
                    public void onPreExecute() {
                        // The timeout is only inserted into the waiting text; the capture is not
                        // given this value here.
                        showWaitProgress(String.format(getString(R.string.waiting_put_fingerprint), GlobalConstants.FingerConfig.FINGER_READER_TIMEOUT));
                    }

                    @Override
                    public void onPostExecute(FingerPrint fingerPrint) {
                        hideWaitProgress();
                        // Shows the captured bitmap, then routes by info.isValidedFinger(): false
                        // validates and true compares; info is read here without a null check, so
                        // it must be set.
                        mBinding.imvFinger.setImageBitmap(fingerPrint.getFingerPrintBmp());
                        mBinding.imvFinger.invalidate();
                        // Validate and Compare Finger
                        if (!info.isValidedFinger()) {
                            getValidateFingerprint(fingerPrint.getEncodeBase64());
                        } else {
                            getCompareFingerprint(fingerPrint.getEncodeBase64());
                        }
                    }

                    @Override
                    public void onErrorExecute(final String error) {
                        hideWaitProgress();
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception exception) {
                showDialogTwoButton(this, getString(R.string.error_capture_finger));
            }
        } else {
            showDialogTwoButton(this, getString(R.string.error_usb_device_not_found));
        }
    }

    @Override
    public void onGetBestFingerSuccess(GetBestFingerResponse response) {
        // Stores the best left and right finger codes in info so that
        // GuideScanFingerprintActivity, opened with info, can show them; the continue button is
        // enabled even when the response has no BestFinger.
        BestFinger finger = response.getBestFinger();
        if (finger != null) {
            bindBestLeftFinger(finger.getLeft());
            bindBestRightFinger(finger.getRight());
            info.setLeftHandIndex(finger.getLeft());
            info.setRightHandIndex(finger.getRight());
        }
        updateContinueStatus(true, mBinding.btnContinue);
    }

    @Override
    public void onGetBestFingerError(GetBestFingerResponse response) {
        // A missing best-finger record shows an error dialog tied to the response, whose dismissal
        // in onDismissErrorDialog opens the order list; other codes only show the error.
        if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.GET_BEST_FINGER_NO_EXIST) {
            showErrorDialogWithCallback(this, response.getResponseMessage(), null, response);
        } else {
            showErrorDialogWithOutDetail(response);
        }
    }

    @Override
    public void onGetContractPDFSuccess(GetViewContractResponse response) {
        // The contract reply's transaction ID is stored in info before info is passed to the
        // postpaid success screen.
        info.setTransactionID(response.getTranId());
        Intent intent = new Intent(getApplicationContext(), PostpagoSuccessfulActivationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
    }

    @Override
    public void onGetContractPDFError(GetViewContractResponse response) {
        showErrorDialogWithOutDetail(response);
    }

    @Override
    public void onValidateFingerResultSuccess(ValidateFingerResponse response) {
        BestFinger bestFinger = response.getBestFinger();
        // neu sub active by serial --> get customer name from scan id
        if (info.getIsActiveBySerial() && bestFinger != null && !CollectionUtils.getCustomerName(bestFinger.getResult()).isEmpty()) {
            info.setFullName(CollectionUtils.getCustomerName(bestFinger.getResult()));
        }

        // Receives this activity, which implements DialogWarning.Callback; its onDismissDialog
        // continues with processAfterValidateFingerSuccess.
        showDialogWithWarningMessage(this, getString(R.string.validate_fingerprint_success));
    }

    @Override
    public void onValidateFingerResultError(ValidateFingerResponse response) {
        // The backend's own message is shown only for FAIL_VALIDATE_FINGER with a non-null
        // message, and any other failure gets the generic text. This activity's
        // CallbackValidateFinger methods handle the dialog's choices: switching to the camera
        // guide or finishing.
        if ((response.getResponseMessage() != null) && response.getResponseCode() == KeyConstants.ErrorsBackEnd.FAIL_VALIDATE_FINGER) {
            showDialogTwoButton(this, response.getResponseMessage());
        } else {
            showDialogTwoButton(this, getString(R.string.validate_finger_failed_text));
        }

        // This is not an else branch: for VALIDATE_FINGER_LIMITED an error dialog appears in
        // addition to the two-button one, and dismissing it opens the order list.
        if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.VALIDATE_FINGER_LIMITED) {
            showErrorDialogWithCallback(this, response.getResponseMessage(), null, response);
        }
    }

    /**
     * Runs after a successful compare, or on the bypass of an already validated print. MNP orders
     * go straight to the postpaid MNP success screen. Every other type first fetches the contract
     * transaction ID, which continues in onGetContractPDFSuccess.
     */
    private void processAfterCompareFingerSuccess() {
        if (info.getRequestOrderType() != null && info.getRequestOrderType().equals("MNP")) {
            // Neu validated success va sub la Sub MNP
            naviSuccessActivePostpaidMNPScreen(info);
        } else {
            getContractTransId(
                    info,
                    ThreadExecutor.getInstance(),
                    AndroidThread.getInstance(),
                    this);
        }
    }

    @Override
    public void onCompareFingerResultSuccess(ValidateFingerResponse response) {
        processAfterCompareFingerSuccess();
    }

    @Override
    public void onCompareFingerResultError(ValidateFingerResponse response) {
        String message = response.getResponseMessage();
        // Falls back to the generic error text when the backend sends no message.
        if (message == null) {
            message = getString(R.string.se_produjo_algun_error);
        }

        // Code -5 uses the error dialog, whose dismissal returns to DNI input in
        // onDismissErrorDialog; other codes show a warning with null where the validate-success
        // path passes this activity.
        if (response.getResponseCode() == -5) {
            showErrorDialogWithCallback(this, message, null, response);
        } else {
            showDialogWithWarningMessage(null, message);
        }
    }

    /**
     * Opens the camera-based guide with info, which carries the best finger codes stored by
     * onGetBestFingerSuccess.
     */
    private void changeScanFingerPrintByCamera() {
        Intent intent = new Intent(getApplicationContext(), GuideScanFingerprintActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
    }

    @Override
    public void onChangeValidateFingerMethod() {
        changeScanFingerPrintByCamera();
    }

    @Override
    public void onTryAgainValidateFinger() {
        // retry
        finish();
    }

    /**
     * Routes by order type after validation succeeds or is bypassed. MNP goes to the MNP flow, and
     * CHANGE_SIM to the SIM change flow. NEW goes to the pre-data flow when activeType is "1" and
     * to the new-line flow otherwise. Any other non-null type matches no case and does nothing.
     * With no order type, serial activations open the prepaid success screen and the rest show the
     * wrong-order-type error.
     */
    private void processAfterValidateFingerSuccess() {
        if (info.getRequestOrderType() != null) {
            switch (info.getRequestOrderType()) {
                case "MNP":
                    processWithMNPFlow(info);
                    break;
                case "NEW":
                    if (info.getActiveType() != null && info.getActiveType().equals("1")) {
                        processWithValidPreDataSub(info);
                    } else {
                        processWithNewLineFlow(info);
                    }
                    break;
                case "CHANGE_SIM":
                    processWithChangeSim(info);
                    break;
            }
        } else {
            if (info.getIsActiveBySerial()) {
                naviSuccessActivePrepaidScreen(info);
            } else {
                showErrorDialog(getString(R.string.wrong_order_type), false, null);
            }
        }
    }

    @Override
    public void onDismissDialog() {
        processAfterValidateFingerSuccess();
    }

    /**
     * These four error callbacks all show the same generic toast, and onGeneralError ignores its
     * message.
     */
    @Override
    public void unAuthorized() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void connectError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGeneralError(String message) {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void unknownError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Maps left-hand codes "6" to "10" to finger images 1 to 5; any other code leaves the image
     * unchanged.
     */
    private void bindBestLeftFinger(String data) {
        switch (data) {
            case "6":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left1));
                break;
            case "7":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left2));
                break;
            case "8":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left3));
                break;
            case "9":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left4));
                break;
            case "10":
                mBinding.imvleft.setBackground(this.getDrawable(R.drawable.finger_left5));
                break;
        }
    }

    /**
     * Applies the same mapping for the right hand, codes "1" to "5" to images 1 to 5.
     */
    private void bindBestRightFinger(String data) {
        switch (data) {
            case "1":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right1));
                break;
            case "2":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right2));
                break;
            case "3":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right3));
                break;
            case "4":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right4));
                break;
            case "5":
                mBinding.imvRight.setBackground(this.getDrawable(R.drawable.finger_right5));
                break;
            default:
        }
    }

    @Override
    public void onDismissErrorDialog(BaseResponse response) {
        // The two checks are independent: -5, from a failed compare, returns to DNI entry, while a
        // missing best finger or the validation limit opens the order list for info.
        if (response.getResponseCode() == -5) {
            gotoScreenInputDNI();
        }

        if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.GET_BEST_FINGER_NO_EXIST || response.getResponseCode() == KeyConstants.ErrorsBackEnd.VALIDATE_FINGER_LIMITED) {
            gotoToCheckOrderList(info);
        }
    }
}
