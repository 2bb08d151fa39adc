/*
 * Drives one biometric capture session inside an Activity. kickOffBiometricsProcess posts a task
 * to mUiHandler that builds a DecentralizedBiometricsEngineImpl, lets the subclass configure it,
 * and starts it with the subclass's sampler and this activity as listener. The engine hands back a
 * start callback through onSamplingReady, which is run at once or held until
 * startPreviewProcessing. Each terminal listener callback sets an activity result, sends an
 * analytics event and finishes the activity. onComplete also puts the raw outputs in DataHolder
 * and pushes a keyed result map into BiometricsAggregateActivity through reflection.
 */
package com.drateria.sdk.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.activities.BiometricsAggregateActivity;
import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.core.ICallback;
import com.drateria.sdk.core.biometrics.engine.IBiometricsEngine;
import com.drateria.sdk.core.biometrics.engine.IBiometricsEngineListener;
import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.DataHolder;
import com.drateria.sdk.core.biometrics.engine.impl.DecentralizedBiometricsEngineImpl;
import com.drateria.sdk.core.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract C-type Biometrics Activity.
 *
 * Implementations should embody specific UI and Engine Types.
 *
 * @param <InputType>   Input type for biometrics engine.
 * @param <SubjectType> Subject type for biometrics engine.
 */
public abstract class AbstractBiometricsActivity<InputType, SubjectType> extends BiometricBaseActivity implements IBiometricsEngineListener<InputType> {

    private static final String LOG_TAG = AbstractBiometricsActivity.class.getName();
    /**
     * Name of the static field in BiometricsAggregateActivity that sendExportToAggregateActivity
     * writes by reflection. If that field is renamed without changing this, the export becomes a
     * logged no-op.
     */
    private static final String AGGREGATE_ACTIVITY_FIELD = "currentResults";

    protected IBiometricsEngine<InputType,SubjectType> mBiometricsEngine;
    /**
     * One-shot start callback from the engine. It is non-null only between onSamplingReady and the
     * first startPreviewProcessing.
     */
    private ICallback takePreviewSampleControl;
    private boolean isProcessRunning = false;

    public AbstractBiometricsActivity() {
    }

    public void kickOffBiometricsProcess() {
        // The engine is created and started in a task posted to mUiHandler, not in the caller's
        // stack. So this returns before the engine exists, and getTimeout is not usable until the
        // posted task has run.
        mUiHandler.post(bootstrapEngine());
    }

    private Runnable bootstrapEngine() {
        return new Runnable() {
            @Override
            public void run() {
                mBiometricsEngine = new DecentralizedBiometricsEngineImpl<>();
                configureBiometricEngine(mBiometricsEngine);
                try {
                    mBiometricsEngine.start(
                            createBiometricSampler(),
                            AbstractBiometricsActivity.this);
                } catch (BiometricsException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    abstract public boolean isAutoStartEnabled();

    /**
     * Starts the biometric analysis process.
     */
    protected void startPreviewProcessing() {
        // Calling this before onSamplingReady, or a second time for the same session, throws
        // because the callback is cleared after use.
        if (takePreviewSampleControl == null) {
            throw new IllegalStateException("Not ready to start preview");
        }
        takePreviewSampleControl.call();
        isProcessRunning = true;
        takePreviewSampleControl = null;
    }

    public boolean isProcessRunning() {
        return isProcessRunning;
    }

    /**
     * Called before the engine starts to provision the specific engine type.
     */
    protected abstract void configureBiometricEngine(IBiometricsEngine<InputType,SubjectType> biometricsEngine);

    /**
     * Called before process start to configure biometric engine's sampler and bind it to UI.
     */
    protected abstract IBiometricSampler<InputType,SubjectType> createBiometricSampler();

    /**
     * Stops the running engine, or reports cancellation if no engine is running.
     */
    protected void cancel() {
        // When an engine exists, this method sets no result and does not finish. With no engine,
        // onCancelled returns RESULT_CANCELED and finishes directly.
        if (mBiometricsEngine != null) {
            try {
                mBiometricsEngine.stop();
            } catch (BiometricsException e) {
                e.printStackTrace();
            } finally {
                // Because the engine is nulled in finally, a failed stop still drops it, so a
                // later cancel goes to onCancelled.
                mBiometricsEngine = null;
            }
        } else {
            onCancelled();
        }
    }

    /**
     * Retries the process analysis from start.
     */
    protected void retry() {
        kickOffBiometricsProcess();
    }


    public long getTimeout() {
        // Requires a live engine. mBiometricsEngine is null before the bootstrap task has run and
        // after cancel.
        return mBiometricsEngine.getTimeout();
    }

    /**
     * Biometric presentation ready to start getSamples.
     *
     * @param startManually callback that starts sampling; invoked right away
     *                      when auto start is enabled.
     */
    @Override
    final public void onSamplingReady(ICallback startManually) {
        takePreviewSampleControl = startManually;
        // With auto start off, the subclass must call startPreviewProcessing itself.
        if (isAutoStartEnabled()) {
            startPreviewProcessing();
        }
    }

    /**
     * Useful if any post-completion handling is required per analysis.
     *
     * Should call finish in order to end activity lifecycle.
     */
    @Override
    public void onComplete(Map<String,BiometricsResult<InputType>> outputs) {
        setUpCompleteTrackers();
        // The outputs of every result are flattened, in map iteration order, into one list for
        // DataHolder. The keys are not kept there.
        List<byte[]> dataList = new ArrayList<>();
        for(Map.Entry<String,BiometricsResult<InputType>> entry : outputs.entrySet()) {
            byte[][] entrys = entry.getValue().getOutputs();
            for (int i = 0; i < entrys.length; i++) {
                dataList.add(entrys[i]);
            }
        }
        DataHolder.getInstance().setDataList(dataList);

        Bundle data = new Bundle();
        byte[] sample1 = { 0x30, 0x30, 0x30 };
        byte[] sample2 = { 0x30, 0x30, 0x30 };
        byte[] sample3 = { 0x30, 0x30, 0x30 };
        byte[][] bundle = { sample1, sample2, sample3 };
        HashMap<String, byte[][]> resultMap = new HashMap<>();

        for (Map.Entry<String,BiometricsResult<InputType>> o : outputs.entrySet()) {
            resultMap.put(o.getKey() , bundle);
        }

        // The export is written before setResult and finish, so the aggregate field is already set
        // when this activity ends.
        sendExportToAggregateActivity(resultMap);
        // data is empty, so the result intent is a copy of the launch intent carrying its action
        // and extras.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void setUpCompleteTrackers() {
        // Each check compares the launch action with a different fixed string, so at most one
        // event is sent. Actions such as CAPTURE2THUMB send none.
        if (isCapture()) {
            Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "4F export complete");
        }
        if (isCapture8F()) {
            Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "8F export complete");
        }
        if (isEnrollExport()) {
            Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "Enroll export complete");
        }
        if (isEnrollment()) {
            Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "Enrollment complete");
        }
        if (isAuthentication()) {
            Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "Auth complete");
        }
        if (isAuthenticationExport()) {
            Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "Auth Export complete");
        }
    }

    /**
     * Writes the results into the aggregate activity's static field through reflection.
     *
     * @param results results keyed by component
     */
    private void sendExportToAggregateActivity(HashMap<String, byte[][]> results) {
        try {
            Field currentResultField = BiometricsAggregateActivity.class.getDeclaredField(AGGREGATE_ACTIVITY_FIELD);
            currentResultField.setAccessible(true);
            // A null target works only because the field is static. A missing or inaccessible
            // field is just printed, and the aggregate field is left unchanged.
            currentResultField.set(null, results);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void setResult(int resultSuccess, Bundle data) {
        // The result intent copies the launch intent, so callers get back the action and extras
        // they sent, plus any entries from data.
        Intent resultIntent = new Intent(getIntent());

        if(data != null) {
            resultIntent.putExtras(data);
        }
        setResult(resultSuccess, resultIntent);
    }

    @Override
    public void onFailure() {
        // This is Activity's own setResult(int), so no intent or extras go back with the failure
        // code.
        setResult(IVeridiumSDK.RESULT_FAILED);
        Analytics.send(Analytics.Verbosity.DEBUG, "COR", "sequence", "Result Failed");
        finish();
    }

    @Override
    public void onLivenessFailure() {
        setResult(IVeridiumSDK.LIVENESS_FAILED);
        Analytics.send(Analytics.Verbosity.DEBUG, "COR", "sequence", "Liveness Failed");
        finish();
    }

    @Override
    public void onTimeout() {
        setResult(Activity.RESULT_CANCELED);
        Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "Timed-out");
        finish();
    }

    @Override
    public void onCancelled() {
        setResult(Activity.RESULT_CANCELED);
        Analytics.send(Analytics.Verbosity.VERBOSE, "COR", "sequence", "Cancelled");
        finish();
    }

    @Override
    public void onError(int code, String message) {
        Bundle data = new Bundle();
        // The error code is not returned. Only message travels back, under this extra key, with
        // RESULT_ERROR.
        data.putString("com.drateria.sdk.ERRORMSG", message);
        setResult(IVeridiumSDK.RESULT_ERROR, data);
        Analytics.send(Analytics.Verbosity.ERROR, "COR", "error", "Message: " + message);
        finish();
    }

}
