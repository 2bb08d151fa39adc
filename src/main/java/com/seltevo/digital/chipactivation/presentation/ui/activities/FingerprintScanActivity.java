/*
 * Runs a single-finger identity check: it reads the order data from the launching intent, starts
 * the biometric SDK's camera capture for the finger chosen in that data, and turns the returned
 * JSON template into a WSQ string. The SDK's result comes back through onActivityResult into
 * resultHandler, which sends the image to a presenter for validation or, once the order is already
 * marked validated, for comparison. Presenter callbacks then choose the next screen from the order
 * type, port type, model and active type, or show a warning or error dialog. The shared
 * SubActiveInfo is updated along the way and handed to the next screen under "KEY_PUSH_DATA".
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.BestFinger;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetViewContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.UpdateOrderStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidateFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.GetContractViewPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.UpdateOrderErrorCodePresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.implementation.ValidateAndCompareFingerPresenterImpl;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetContractViewPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.UpdateOrderErrorCodePresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ValidateAndCompareFingerPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.BaseDialog;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogError;
import com.seltevo.digital.chipactivation.presentation.ui.dialog.DialogWarning;
import com.seltevo.digital.chipactivation.util.CollectionUtils;
import com.seltevo.digital.chipactivation.util.FingerPrintMethods;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.drateria.sdk.BiometricResultsParser;
import com.drateria.sdk.IBiometricFormats;
import com.drateria.sdk.IBiometricResultsHandler;
import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.core.exception.LicenseException;
import com.drateria.sdk.fourfintegration.ExportConfig;
import com.drateria.sdk.support.base.VeridiumBaseActivity;
import com.drateria.sdk.support.help.ToastHelper;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import torberia.veridium.insolutionsveridiumsdk.ISVeridiumTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintScanActivity extends VeridiumBaseActivity implements ValidateAndCompareFingerPresenter.Callback,
        GetContractViewPresenter.Callback, UpdateOrderErrorCodePresenter.Callback,
        DialogWarning.Callback, DialogError.Callback {
    /**
     * Request code for the capture started through captureTHUMB. onActivityResult never looks at
     * the request code, so this result and REQUEST_CAPTURE both go through the same handler.
     */
    private static final int REQUEST_2F = 6;
    /**
     * Request code for the capture started through capture, handled the same way as REQUEST_2F.
     */
    private static final int REQUEST_CAPTURE = 3;
    /**
     * Request code for the runtime permission request; onRequestPermissionsResult does not check
     * it.
     */
    private static final int REQUEST_APP_PREF = 168;

    /**
     * Kept so that showDeniedPermissionsDialog can tell whether a denial dialog is already on
     * screen and not open a second one.
     */
    private AlertDialog dialog_permissions;
    /**
     * Stays null when the SDK singleton throws LicenseException; launch tests for that and starts
     * no capture.
     */
    private IVeridiumSDK mBiometricSDK;
    /**
     * Order data from the launching intent. It is read by every capture and routing step, changed
     * here (validated flag, full name, transaction id), and passed on to the next screen.
     */
    private SubActiveInfo info;
    protected ProgressDialog progressDialog;
    /**
     * Finger code chosen in launch from the hand selection; it keeps "" when the hand value
     * matches neither branch, and then no switch case runs.
     */
    private String fingerSelected = "";

    private static final String[] requiredPermissions = new String[]{Manifest.permission.CAMERA};

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Collects every permission that is not yet granted. If none is missing, the capture starts at
     * once; otherwise the system request is made and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkPermissions(String... permissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.size() == 0) {
            launch();
        } else {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), REQUEST_APP_PREF);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The first denied result shows the dialog and ends the loop; each granted result before
        // it calls launch. With the one camera permission asked for here, that means one launch on
        // grant. An empty result array, as when the request is cancelled, does neither.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                showDeniedPermissionsDialog();
                break;
            }
            launch();
        }
    }

    private void showDeniedPermissionsDialog() {
        // Stops a second denial from stacking another dialog on top of the first.
        if (dialog_permissions != null && dialog_permissions.isShowing()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The dialog cannot be cancelled, so the user can only press OK, which closes the
        // activity.
        builder.setMessage(getResources().getString(R.string.warning_permission))
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> finish());
        dialog_permissions = builder.create();
        dialog_permissions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_fingersprint);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.taking_photo);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(this.getString(R.string.str_dialog_cargando));
        progressDialog.setMessage(this.getString(R.string.str_dialog_espera));
        progressDialog.setCancelable(false);

        // The order data must be in the intent before launch runs, since launch reads the hand and
        // finger from it.
        Intent intent  = getIntent();

        if(intent != null){
            info = (SubActiveInfo) intent.getSerializableExtra("KEY_PUSH_DATA");
        }

        // The SDK is set up before the permission check, because checkPermissions can call launch
        // straight away and launch needs mBiometricSDK.
        initSDK();

        // On API levels below this check no permission check runs, so no capture starts from
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkPermissions(requiredPermissions);
        }
    }

    /**
     * The export settings are applied before the singleton is fetched. If the license check fails,
     * a warning is shown (dismissing it finishes the activity) and mBiometricSDK stays null.
     */
    private void initSDK() {
        configureExportSettings();
        try {
            mBiometricSDK = VeridiumSDK.getSingleton();
        } catch (LicenseException exception) {
            showWarningDialog(getString(R.string.can_not_start_validate_finger));
            exception.printStackTrace();
        }
    }

    /**
     * Picks the finger code from the selected hand, fixes which hand the SDK must capture, and
     * starts the capture screen. Codes "6" and "1" use captureTHUMB, "2"–"5" and "7"–"10" use
     * capture. "1"–"5" enforce the right hand, "6"–"10" the left hand. For example, hand
     * "CAPTURE_LEFT" with left index "8" sets LEFT_ENFORCED and starts capture with
     * REQUEST_CAPTURE.
     */
    private void launch() {
        if (mBiometricSDK != null) {
            String handSelected = info.getHandSelected();
            if(handSelected.equals("CAPTURE_LEFT")) {
                fingerSelected = info.getLeftHandIndex();
            } else if(handSelected.equals("CAPTURE_RIGHT")) {
                fingerSelected = info.getRightHandIndex();

            }
            // A code outside "1"–"10", or "" when the hand value matched neither branch, matches
            // no case, so nothing is started and the activity just stays open.
            switch (fingerSelected) {
                case "6":
                    ExportConfig.setCaptureHand(ExportConfig.CaptureHand.LEFT_ENFORCED);
                    startActivityForResult(mBiometricSDK.captureTHUMB("4F"), REQUEST_2F);
                    break;

                case "1":
                    ExportConfig.setCaptureHand(ExportConfig.CaptureHand.RIGHT_ENFORCED);
                    startActivityForResult(mBiometricSDK.captureTHUMB("4F"), REQUEST_2F);
                    break;
                case "2":
                case "3":
                case "4":
                case "5":
                    ExportConfig.setCaptureHand(ExportConfig.CaptureHand.RIGHT_ENFORCED);
                    startActivityForResult(mBiometricSDK.capture("4F"), REQUEST_CAPTURE);
                    break;
                case "7":
                case "8":
                case "9":
                case "10":
                    ExportConfig.setCaptureHand(ExportConfig.CaptureHand.LEFT_ENFORCED);
                    startActivityForResult(mBiometricSDK.capture("4F"), REQUEST_CAPTURE);
                    break;
            }
        } else {
            // Reached after a license failure in initSDK; the capture is not started.
            ToastHelper.showMessage(this, "Engine not initialised");
            Log.e("LOG_TAG", "IVeridiumSDK object not initialised");
        }
    }

    /**
     * The SDK export settings are global and must be set before a capture starts. JSON output is
     * required because verificarIdentidad4Fingers parses the template as JSON with a "SCALE085"
     * block.
     */
    private void configureExportSettings() {
        ExportConfig.setFormat(IBiometricFormats.TemplateFormat.FORMAT_JSON);
        ExportConfig.setBackground_remove(true);
        ExportConfig.setPackExtraScale(true);
        ExportConfig.setLaxLiveness(true);
        ExportConfig.setPack_raw_scaled(true);
        ExportConfig.setUseNistType4(false);
        ExportConfig.setWSQCompressionBitrate(5.0F);
        // Liveness checking is turned off for the capture.
        ExportConfig.setUseLiveness(false);
    }

    private String getImageByteArray(Map<String, byte[][]> resultsDictionary) {
        String image = "";
        for (Map.Entry<String, byte[][]> entry : resultsDictionary.entrySet()) {
            String format = entry.getKey();
            byte[][] byteArrRaw = entry.getValue();
            String json = "";
            if (format.equals("4F")) {
                json = new String(byteArrRaw[1]);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray fingerprints = jsonObject.getJSONArray("Fingerprints");

                    // position of the chosen finger within the four-finger capture
                    int mposition = 0;
                    String selectedIndex = info.getRightHandIndex();
                    switch (selectedIndex) {
                        case "3":
                        case "8":
                            mposition = 1;
                            break;
                        case "4":
                        case "9":
                            mposition = 2;
                            break;
                        case "5":
                        case "10":
                            mposition = 3;
                            break;
                    }

                    JSONObject fingerObject = fingerprints.getJSONObject(mposition);

                    JSONObject fingerImpressionImage = fingerObject.getJSONObject("FingerImpressionImage");

                    String rawImg = fingerImpressionImage.getString("BinaryBase64ObjectRAW");
                    int height = fingerImpressionImage.getInt("Height");
                    int width = fingerImpressionImage.getInt("Width");
                    image = (new FingerPrintMethods()).getWSQfromRawImage(rawImg, width, height);
                    image = image.replace("\n", "");

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return image;
    }

    /**
     * Reads the "SCALE085" block and picks the entry of its "Fingerprints" array whose
     * FingerPositionCode is the left or the right index, both parsed as integers (entry 0 if
     * none is). A non-numeric index throws NumberFormatException, which is not caught
     * here. On a JSONException it shows a toast and returns "", and handleSuccess still sends that
     * "" on for validation.
     */
    private String verificarIdentidad4Fingers(byte[] baPayload) {
        String image = "";
        JSONArray fingers;
        JSONObject fingerEntry;
        int mposition = 0;
        JSONObject paymt = new JSONObject();
        try {

            JSONObject jsonObj = new JSONObject(new String(baPayload));

            JSONObject img085object = jsonObj.getJSONObject("SCALE085");
            fingers = img085object.getJSONArray("Fingerprints");

            // the entry of the selected finger: the capture holds one hand, whose best finger is the left or the right index
            for (int i = 0; i < fingers.length(); i++) {
                // The last entry whose position code equals either index wins. For example, with
                // codes 2, 3, 4, 5 at entries 0–3 and a right index of "3", mposition becomes 1.
                int fingerPosition = fingers.getJSONObject(i).getInt("FingerPositionCode");
                if (fingerPosition == Integer.parseInt(info.getLeftHandIndex()) || fingerPosition == Integer.parseInt(info.getRightHandIndex())) {
                    mposition = i;
                }
            }
            // If no code matched, mposition is still 0, so the first finger in the array is used.
            fingerEntry = fingers.getJSONObject(mposition);

            JSONObject fingerImpressionImage = fingerEntry.getJSONObject("FingerImpressionImage");

            // Removes any literal backslash left before a slash in the Base64 text before it is
            // decoded for conversion.
            paymt.put("rawVeridium", fingerImpressionImage.getString("BinaryBase64ObjectRAW").replace("\\/", "/"));
            paymt.put("heightVeridium", fingerImpressionImage.getString("Height"));
            paymt.put("widthVeridium", fingerImpressionImage.getString("Width"));

            // Width and height are stored as strings in paymt and parsed back to int for the WSQ
            // conversion; the line breaks in the result are kept here.
            image = (new FingerPrintMethods()).getWSQfromRawImage(paymt.getString("rawVeridium"), Integer.parseInt(paymt.getString("widthVeridium")), Integer.parseInt(paymt.getString("heightVeridium")));
        } catch (JSONException exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Error excepcion veridium", Toast.LENGTH_SHORT).show();
            image = "";
        }
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parser reads only the result code and data, so both capture request codes reach the
        // same handler methods below.
        BiometricResultsParser.parse(resultCode, data,
                resultHandler);
        // The parent activity gets the result after the handler has run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the capture outcome. Success moves on to the server check; failure, cancellation
     * and error each log a tracking event and close the activity; a liveness failure only logs.
     */
    IBiometricResultsHandler resultHandler = new IBiometricResultsHandler() {
        @Override
        public void handleSuccess(List<byte[]> templates) {
            // An empty or null template list is only logged as an event, and the activity stays
            // open with no further step.
            if (templates != null && templates.size() > 0) {
                ISVeridiumTracker.trackEvent(getApplicationContext(), " Acme ",
                        "Veridium", "Captura", "Exitoso");

                // Only the first template is read; it carries the JSON from which the selected
                // finger's image is taken.
                byte[] val4f = templates.get(0);
                String fingerprint = verificarIdentidad4Fingers(val4f);

                // The validated flag decides the server step: an order not yet validated is
                // checked with getValidateFingerResult, one already validated with
                // getCompareFingerResult.
                if(!info.isValidedFinger()) {
                    getValidateFingerprint(fingerprint);
                } else {
                    getCompareFingerprint(fingerprint);
                }
            } else {
                ISVeridiumTracker.trackEvent(getApplicationContext(), " Acme ",
                        "Veridium", "Captura", "Revisar");
            }
        }

        @Override
        public void handleFailure() {
            ISVeridiumTracker.trackEvent(getApplicationContext(), " Acme ",
                    "Veridium", "Captura", "Falla");
            FingerprintScanActivity.this.finish();
            ToastHelper.showMessage(FingerprintScanActivity.this, R.string.se_produjo_algun_error);
        }

        @Override
        public void handleLivenessFailure() {
            ISVeridiumTracker.trackEvent(getApplicationContext(), " Acme ",
                    "Veridium", "Captura", "Incierto");
        }

        @Override
        public void handleCancellation() {
            ISVeridiumTracker.trackEvent(getApplicationContext(), " Acme ",
                    "Veridium", "Captura", "Cancelado");
            FingerprintScanActivity.this.finish();
        }

        @Override
        public void handleError(String description) {
            ISVeridiumTracker.trackEvent(getApplicationContext(), " Acme ",
                    "Veridium", "Captura", "Error");
            FingerprintScanActivity.this.finish();
            ToastHelper.showMessage(FingerprintScanActivity.this, getString(R.string.text_error) + description, Toast.LENGTH_LONG);
        }
    };

    /**
     * Sends the order to the prepaid success screen and closes this one, so back does not return
     * to the capture.
     */
    private void naviSuccessActivePrepaidScreen() {
        Intent intent = new Intent(getApplicationContext(), PrepagoSuccessfulActivationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
        finish();
    }

    private void naviCustomerInfoScreen() {
        Intent intent = new Intent(getApplicationContext(), CustomerInformationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the finger request from the order and the WSQ image and asks the presenter to
     * validate it. The result arrives in onValidateFingerResultSuccess or
     * onValidateFingerResultError.
     */
    private void getValidateFingerprint(String fingerprint) {
        ValidateFingerRequest informationFingerRequest = RequestFactory.getFingerRequest(info, fingerprint);
        informationFingerRequest.setFingerScannerDeviceSerial("0");
        ValidateAndCompareFingerPresenter presenter = new ValidateAndCompareFingerPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), informationFingerRequest, this);
        presenter.getValidateFingerResult();
    }

    /**
     * Builds the same request as getValidateFingerprint but calls the compare step, whose result
     * arrives in onCompareFingerResultSuccess or onCompareFingerResultError.
     */
    private void getCompareFingerprint(String fingerprint) {
        ValidateFingerRequest informationFingerRequest = RequestFactory.getFingerRequest(info, fingerprint);
        informationFingerRequest.setFingerScannerDeviceSerial("0");
        ValidateAndCompareFingerPresenter presenter = new ValidateAndCompareFingerPresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), informationFingerRequest, this);
        presenter.getCompareFingerResult();
    }

    private void naviSuccessActivePrepaidMNPScreen(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), MnpActivationPrepaidActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
        finish();
    }

    /**
     * Port type "1" opens the prepaid MNP screen; any other value marks the finger as validated
     * and opens the customer information screen.
     */
    private void processWithMNPFlow(SubActiveInfo info) {
        if (info.getPortType().equals("1")) {
            naviSuccessActivePrepaidMNPScreen(info);
        } else {
            // The flag is set before the navigation so the order handed on already carries it. In
            // this class, that flag is what makes handleSuccess compare instead of validate.
            info.setValidedFinger(true);
            naviCustomerInfoScreen();
        }
    }

    private void processWithValidPreDataSub(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), PreDataSuccessfulActivationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
        finish();
    }

    /**
     * Model "1" opens the prepaid success screen. Any other model marks the finger as validated
     * and opens the customer information screen.
     */
    private void processWithNewLineFlow(SubActiveInfo info) {
        if (info.getModel().equals("1")) {
            naviSuccessActivePrepaidScreen();
        } else {
            info.setValidedFinger(true);
            naviCustomerInfoScreen();
        }
    }

    /**
     * Unlike the other navigations, this one does not call finish, so this activity stays on the
     * back stack under the replacement screen.
     */
    private void processWithChangeSim(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), ReplacementSuccessfulActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
    }

    /**
     * Routes a successful validation by order type: "MNP" goes to the MNP flow, "NEW" goes to
     * pre-data when active type is "1" and to the new-line flow otherwise, and "CHANGE_SIM" goes
     * to the replacement screen. Any other non-null type matches no case, and nothing happens.
     */
    @Override
    public void onValidateFingerResultSuccess(ValidateFingerResponse response) {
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
            // With no order type, only activation by serial goes on. It opens the prepaid success
            // screen after copying the customer name from the best-finger result when that name is
            // not empty. Anything else gets a wrong-order-type warning, which closes the activity
            // when dismissed.
            if (info.getIsActiveBySerial()) {
               BestFinger bestfinger = response.getBestFinger();
               if (bestfinger != null && !CollectionUtils.getCustomerName(bestfinger.getResult()).isEmpty()) {
                    info.setFullName(CollectionUtils.getCustomerName(bestfinger.getResult()));
                }
                naviSuccessActivePrepaidScreen();
            } else {
                showWarningDialog(getString(R.string.wrong_order_type));
            }
        }
    }

    @Override
    public void onValidateFingerResultError(ValidateFingerResponse response) {
        // The limited-attempts code gets an error dialog; dismissing it leads to the order list
        // through onDismissErrorDialog.
        if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.VALIDATE_FINGER_LIMITED) {
            showError(response.getResponseMessage(), response);
        } else {
            // Any other code records the failure on the order using the best-finger description
            // and error code. Both outcomes of that update show the same failed-validation
            // warning. With no best-finger block, nothing further happens here.
            BestFinger bestfinger = response.getBestFinger();
            if (bestfinger != null) {
                updateOrderErrorStatus(bestfinger.getDescription(), bestfinger.getErrorCode(), info);
            }
        }
    }

    private void naviSuccessActivePostpaidMNPScreen(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), MnpActivationPostpaidActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
        finish();
    }

    /**
     * A successful comparison on an "MNP" order opens the postpaid MNP screen. Every other case,
     * including a null order type, fetches the contract transaction id first.
     */
    @Override
    public void onCompareFingerResultSuccess(ValidateFingerResponse response) {
        if (info.getRequestOrderType() != null) {
            if (info.getRequestOrderType().equals("MNP")) {
                naviSuccessActivePostpaidMNPScreen(info);
            } else {
                getContractPDF();
            }
        } else {
            getContractPDF();
        }
    }

    private void getContractPDF() {
        // Without order data, no request is made and the activity stays where it is.
        if (info == null) {
            return;
        }

        GetViewContractRequest viewContractRequest =
                RequestFactory.getViewContractRequest(info);
        GetContractViewPresenter presenter =
                new GetContractViewPresenterImpl(
                        ThreadExecutor.getInstance(),
                        AndroidThread.getInstance(),
                        FingerprintScanActivity.this,
                        viewContractRequest);
        // The result comes back in onGetContractPDFSuccess or onGetContractPDFError.
        presenter.getContractTransId();
    }

    @Override
    public void onCompareFingerResultError(ValidateFingerResponse response) {
        String errorMsg = response.getResponseMessage();
        if (errorMsg == null) {
            errorMsg = getString(R.string.se_produjo_algun_error);
        }

        // Code -5 gets an error dialog whose dismissal returns to the DNI input screen. Other
        // codes get a warning that closes the activity when dismissed. A null server message is
        // replaced by the generic error text.
        if (response.getResponseCode() == -5) {
            showError(errorMsg, response);
        } else {
            showWarningDialog(errorMsg);
        }
    }

    /**
     * Each of the four presenter failure callbacks shows the same generic toast and closes the
     * activity.
     */
    @Override
    public void unAuthorized() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
        this.finish();
    }

    @Override
    public void connectError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
        this.finish();
    }

    @Override
    public void onGeneralError(String s) {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
        this.finish();
    }

    @Override
    public void unknownError() {
        Toast.makeText(this, R.string.se_produjo_algun_error, Toast.LENGTH_LONG).show();
        this.finish();
    }

    /**
     * Shown while a presenter request runs. The isShowing check prevents a double show, and any
     * exception from showing it is only printed.
     */
    @Override
    public void showProgress() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onGetContractPDFSuccess(GetViewContractResponse response) {
        // The transaction id from the response is stored on the order before it is passed to the
        // postpaid success screen.
        info.setTransactionID(response.getTranId());
        Intent intent = new Intent(getApplicationContext(), PostpagoSuccessfulActivationActivity.class);
        intent.putExtra("KEY_PUSH_DATA", info);
        startActivity(intent);
        finish();
    }

    /**
     * A null message becomes the generic error text in showWarningDialog.
     */
    @Override
    public void onGetContractPDFError(GetViewContractResponse response) {
        showWarningDialog(response.getResponseMessage());
    }

    /**
     * Sends the failure description and error code for this order to the server. The outcome
     * returns in onUpdateErrorCodeSuccess or onUpdateErrorCodeFailed.
     */
    protected void updateOrderErrorStatus(String description, String errorCode, SubActiveInfo info) {
        UpdateOrderStatusRequest updateOrderStatusRequest = RequestFactory.getRequestUpdateOrderStatusCode(description, errorCode, info);
        UpdateOrderErrorCodePresenter presenter = new UpdateOrderErrorCodePresenterImpl(ThreadExecutor.getInstance(),
                AndroidThread.getInstance(), this, updateOrderStatusRequest);
        presenter.updateOrderErrorCodeStatus();
    }

    /**
     * The same failed-validation warning is shown whether or not the order status update
     * succeeded.
     */
    @Override
    public void onUpdateErrorCodeSuccess(BaseResponse response) {
        showWarningDialog(getString(R.string.validate_finger_failed_text));
    }

    @Override
    public void onUpdateErrorCodeFailed() {
        Log.d("UpdateOrderStatus", "Error");
        showWarningDialog(getString(R.string.validate_finger_failed_text));

    }

    //Dialogo de advertencia
    private void showWarningDialog(String messages) {
        // The dialog's callback is this activity, whose onDismissDialog closes it, so every
        // warning ends the screen once it is dismissed.
        if(messages == null) {
            messages =  getString(R.string.se_produjo_algun_error);
        }
        BaseDialog dialog = new DialogWarning(this, messages);
        dialog.init(this);
        dialog.showDialog();
    }

    @Override
    public void onDismissDialog() {
        finish();
    }

    /**
     * Clears the activities above the DNI input screen and restarts the flow there.
     */
    private void gotoScreenInputDNI() {
        Intent intent = new Intent(getApplicationContext(), InputDniActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void gotoToCheckOrderList(SubActiveInfo info) {
        Intent intent = new Intent(getApplicationContext(), OrderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Under the same "KEY_PUSH_DATA" key this screen sends only the DNI string, not the whole
        // SubActiveInfo as the other navigations do.
        intent.putExtra("KEY_PUSH_DATA", info.getDni());
        startActivity(intent);
        finish();
    }

    private void showError(String message, BaseResponse response) {
        if(message == null) {
            message =  getString(R.string.se_produjo_algun_error);
        }

        // The response is given to the dialog and comes back in onDismissErrorDialog, where its
        // code picks the next screen.
        BaseDialog dialog = new DialogError(this, message , null, response);
        dialog.init(this);
        dialog.showDialog();
    }

    /**
     * Each code is tested on its own: -5 returns to DNI input, the limited-attempts code opens the
     * order list, and any other code leaves the activity open.
     */
    @Override
    public void onDismissErrorDialog(BaseResponse response) {
        if (response.getResponseCode() == -5) {
            gotoScreenInputDNI();
        }

        if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.VALIDATE_FINGER_LIMITED) {
            gotoToCheckOrderList(info);
        }
    }
}
