/*
 * Resolves a provision list from the SDK instance named by the MUID extra, then runs one child
 * activity per enabled component in list order, each started for result with a fresh request code.
 * Every result either ends the run, when it is not OK and not a skipped optional enrollment, or
 * advances the index after merging the child's entries from the static currentResults map into
 * results. done() returns the request extras, any error message and the merged results on a copy
 * of the launching intent. Saved state keeps the request code, index and results, while the
 * component list is rebuilt in onCreate.
 */
package com.drateria.sdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.SDKInitializationException;
import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.VeridiumSDKImpl;
import com.drateria.sdk.core.exception.LicenseException;
import com.drateria.sdk.core.help.ArrayHelper;
import com.drateria.sdk.core.help.StringHelper;
import com.drateria.sdk.model.domain.MetaBiometricComponent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An aggregate activity that is started by the enrollment, authentication or capture aggregate intents.
 * It is used as an intermediary activity to launch activities of provisioned biometrics one by
 * one and collect and centralise their result data.
 */
public class BiometricsAggregateActivity extends Activity {
    
    /**
     * Keys for the saved instance state; the component list is not saved because onCreate rebuilds
     * it from the intent on every creation.
     */
    private static final String KEY_LAST_REQUEST_CODE = "com.drateria.sdk.LAST_REQUEST_CODE";
    private static final String KEY_CURRENT_COMPONENT = "com.drateria.sdk.CURRENT_COMPONENT";
    private static final String KEY_CURRENT_RESULTS = "com.drateria.sdk.CURRENT_RESULTS";
    private static final String LOG_TAG = BiometricsAggregateActivity.class.getName();
    
    private MetaBiometricComponent[] components;
    /**
     * Starts at 0 and nextRequestCode pre-increments it, so the first child is launched with code
     * 1 and each later child with the next integer.
     */
    private int lastRequestCode = 0;
    /**
     * Index into components of the child whose result is awaited; it only moves forward.
     */
    private int currentComponent = 0;
    private String mRequestedAction = null;
    /**
     * Accumulated output of all accepted children, keyed by the child's own keys and returned
     * under RESULTDATA.
     */
    private HashMap<String, byte[][]> results = new HashMap<>();
    /**
     * Static, so it is shared by every instance. Each child replaces it through reflection, which
     * a final field refuses. Drained into results and cleared after each accepted child.
     */
    private static HashMap<String, byte[][]> currentResults = new HashMap<>();
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the most recently launched child may report back; a result for any other code
        // throws rather than being merged.
        if (requestCode != lastRequestCode) {
            throw new IllegalStateException("Request code mismatch.");
        }
    
        // Example: during ENROLL an optional component returns RESULT_CANCELED, so the step counts
        // as skipped and the run continues instead of ending.
        boolean isOptional = wasOptionalBiometricEnrollmentSkipped(resultCode, components[currentComponent]);
    
        // A failed mandatory step ends the whole run with that child's result code and data;
        // results already gathered are still returned.
        if ((Activity.RESULT_OK != resultCode) && !isOptional) {
            done(resultCode, data);
        } else {
            
            if (isOptional) {
                // Later components whose dependency is the skipped one are disabled, so
                // launchNextBiometric logs and steps over them instead of launching them.
                disableDependentComponents(components[currentComponent], components);
            } else if(currentResults.size() > 0) {
                //store results for current biometric
                for (Map.Entry<String, byte[][]> entry : currentResults.entrySet()) {
                    String key = entry.getKey();
                    byte[][] value = entry.getValue();
                    //if key is the same as previous append to previous results
                    if(results.containsKey(key)) {
                        // Example: if results holds two arrays under a key and this child adds one
                        // more under it, the value stored is ArrayHelper.merge of the old and new
                        // arrays.
                        byte[][] oldResults = results.get(key);
                        value = ArrayHelper.merge(oldResults, value);
                    }
                    results.put(key, value);
                }
                // Clearing is needed because the map is static; otherwise the same entries would
                // be merged again after the next child.
                currentResults.clear();
            }
            currentComponent += 1;
            if (!launchNextBiometric()) {
                // The last child's data is passed on, so its error message, if any, still reaches
                // the caller on a successful finish.
                done(Activity.RESULT_OK, data);
            }
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    private void done(int resultCode, Intent data) {
        Bundle result = new Bundle();
        Intent intent = getIntent();
        // The launching extras are nested under REQUESTEXTRAS so the caller can see which
        // biometric IDs and instance were requested.
        Bundle currentIntentBundle = intent.getExtras();
        if (currentIntentBundle != null) {
            // pass over the request intent's extras bundle
            result.putBundle("com.drateria.sdk.REQUESTEXTRAS", currentIntentBundle);
        }
        if (data != null){
            String errorMessage = data.getStringExtra("com.drateria.sdk.ERRORMSG");
            if (!StringHelper.isNullOrWhiteSpace(errorMessage)) {
                result.putString("com.drateria.sdk.ERRORMSG", errorMessage);
            }
        }
        else{
            Log.d(LOG_TAG, "Resulting intent data is null!!!");
        }
        
        result.putSerializable("com.drateria.sdk.RESULTDATA", results);
        // A copy of the launching intent keeps its action and extras, with the result bundle's
        // entries added on top.
        Intent resultIntent = new Intent(intent);
        resultIntent.putExtras(result);
        setResult(resultCode, resultIntent);
        finish();
    }
    
    private boolean wasOptionalBiometricEnrollmentSkipped(int resultCode, MetaBiometricComponent component) {
        // Only plain ENROLL qualifies, so a cancelled optional component during ENROLLEXPORT,
        // authentication or capture still ends the run.
        return isEnrollment() &&
               resultCode == Activity.RESULT_CANCELED &&
               component.isOptional();
    }
    
    /**
     * Returns true if the current request is for enrolling biometrics.
     *
     * @return true if the current request is for enrolling biometrics.
     */
    private boolean isEnrollment() {
        return "com.drateria.sdk.ENROLL".equals(mRequestedAction);
    }

    private boolean isEnrollmentExport() {
        return "com.drateria.sdk.ENROLLEXPORT".equals(mRequestedAction);
    }

    private boolean isCapture(){
        return "com.drateria.sdk.CAPTURE".equals(mRequestedAction);
    }

    private boolean isCapture8F(){
        return "com.drateria.sdk.CAPTURE8F".equals(mRequestedAction);
    }

    /**
     * Launches the the next biometric activity.
     *
     * @return true if any biometric activity has been launched,
     * false if all requested activities have already been launched.
     */
    private boolean launchNextBiometric() {
        Intent intent = null;
        
        // Each skipped component recurses once, so a run of disabled components is stepped over
        // before any launch or false return.
        if (components != null && currentComponent < components.length) {
            final MetaBiometricComponent current = components[currentComponent];
            if (current.isEnabled()) {
                // The child intent is created with the same action the aggregate was started with;
                // an action outside this list throws.
                if ("com.drateria.sdk.ENROLL".equals(mRequestedAction)) {
                    intent = current.createIntent("com.drateria.sdk.ENROLL");
                }
                else if ("com.drateria.sdk.ENROLLEXPORT".equals(mRequestedAction)) {
                    intent = current.createIntent("com.drateria.sdk.ENROLLEXPORT");
                }
                else if ("com.drateria.sdk.AUTHENTICATE".equals(mRequestedAction)) {
                    intent = current.createIntent("com.drateria.sdk.AUTHENTICATE");
                }
                else if ("com.drateria.sdk.AUTHENTICATE_EXPORT".equals(mRequestedAction)) {
                    intent = current.createIntent("com.drateria.sdk.AUTHENTICATE_EXPORT");
                }
                else if ("com.drateria.sdk.CAPTURE".equals(mRequestedAction)){
                    intent = current.createIntent("com.drateria.sdk.CAPTURE");
                }
                else if ("com.drateria.sdk.CAPTURE8F".equals(mRequestedAction)){
                    intent = current.createIntent("com.drateria.sdk.CAPTURE8F");
                }
                else if ("com.drateria.sdk.CAPTURE2THUMB".equals(mRequestedAction)){
                    intent = current.createIntent("com.drateria.sdk.CAPTURE2THUMB");
                }
                else if ("com.drateria.sdk.CAPTURETHUMB".equals(mRequestedAction)){
                    intent = current.createIntent("com.drateria.sdk.CAPTURETHUMB");
                }
                else if("com.drateria.sdk.CAPTUREINDIVIDUALF".equals(mRequestedAction)){
                    intent = current.createIntent("com.drateria.sdk.CAPTUREINDIVIDUALF");
                }
                else {
                    throw new IllegalStateException("Unsupported action: " + mRequestedAction);
                }
                // When createIntent returns null the component is skipped the same way as a
                // disabled one.
                if (intent != null) {
                    int requestCode = nextRequestCode();
                    intent.putExtra("com.drateria.sdk.INSTANCEUID", getIntent().getStringExtra("com.drateria.sdk.MUID"));
                    intent.putExtra("uid", current.getUID());
                    intent.putExtra("format", current.getFormat());
                    intent.putExtra("capture_config", current.getCaptureConifg());
                    intent.putExtra("requestCode", requestCode);
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // Launching extras are copied after the per-component ones, so any
                        // launching extra named uid, format, capture_config or requestCode
                        // replaces the component's value.
                        intent.putExtras(extras);
                    }
                    startActivityForResult(intent, requestCode);
                    return true;
                }
            }
            else {
                Log.w(LOG_TAG, "Skipping disabled component: " + current);
            }
            Log.v(LOG_TAG, "Really skipping component: " + current);
            currentComponent += 1;
            return launchNextBiometric();
        }
        
        return false;
    }
    
    /**
     * Pre-increment makes the stored value equal to the code of the child just launched, which
     * onActivityResult checks against.
     */
    private int nextRequestCode() {
        return ++lastRequestCode;
    }
    
    /**
     * Disables the component that depend on the given component.
     *
     * @param current    the component being processed.
     * @param components the list of all components in the current request.
     */
    private void disableDependentComponents(MetaBiometricComponent current, MetaBiometricComponent[] components) {
        // Only direct dependents are disabled; a component depending on a disabled dependent stays
        // enabled.
        for (int i = 0; i < components.length; ++i) {
            if (current.getUID().equals(components[i].getDependency())) {
                components[i].setEnabled(false);
            }
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAST_REQUEST_CODE, lastRequestCode);
        outState.putInt(KEY_CURRENT_COMPONENT, currentComponent);
        // Results are saved only when present; on restore the field then keeps its empty initial
        // map.
        if(results.size() > 0) {
            outState.putSerializable(KEY_CURRENT_RESULTS, results);
        }
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Missing keys default to -1, which makes any later result fail the request-code check.
        lastRequestCode = savedInstanceState.getInt(KEY_LAST_REQUEST_CODE, -1);
        currentComponent = savedInstanceState.getInt(KEY_CURRENT_COMPONENT, -1);
        final Serializable currentResult = savedInstanceState.getSerializable(KEY_CURRENT_RESULTS);
        if (currentResult != null){
            // The cast is unchecked; the value is the same map that onSaveInstanceState stored
            // under this key.
            results = (HashMap<String, byte[][]>) currentResult;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mRequestedAction = getIntent().getAction();
        Intent intent = getIntent();
        try {
            // The second argument is true only for AUTHENTICATE; then getProvisionList removes a
            // dependency root whose child is present and does not add a missing root, so the child
            // is launched without its root.
            components = ((VeridiumSDKImpl) VeridiumSDK
                .getMultiton(intent.getStringExtra("com.drateria.sdk.MUID")))
                .getProvisionList(
                intent.getStringArrayExtra("com.drateria.sdk.BIOMETRICIDS"),
                intent.getAction().equals("com.drateria.sdk.AUTHENTICATE")
            );
            
            // On recreation no child is relaunched; the pending child's result is still delivered
            // to onActivityResult with the restored request code.
            if (savedInstanceState == null) {
                kickOff();
            }
        } catch (LicenseException e) {
            Log.e(LOG_TAG, "License error", e);
            Intent result = new Intent();
            result.putExtra("com.drateria.sdk.ERRORMSG", e.getMessage());
            // License failures finish with Integer.MIN_VALUE, distinct from RESULT_ERROR used for
            // provisioning failures, both carrying the exception message under ERRORMSG.
            setResult(Integer.MIN_VALUE, result);
            finish();
        } catch (SDKInitializationException e) {
            Log.e(LOG_TAG, "Initialization error", e);
            Intent result = new Intent();
            result.putExtra("com.drateria.sdk.ERRORMSG", e.getMessage());
            setResult(IVeridiumSDK.RESULT_ERROR, result);
            finish();
        }
    }
    
    
    
    private void kickOff() {
        // With an empty provision list the activity finishes with RESULT_OK but without the
        // RESULTDATA or REQUESTEXTRAS that done() would add.
        if (!launchNextBiometric()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
