/*
 * Specialises the biometric activity for camera capture, with images as input and rectangle arrays
 * as subjects. Layout, sampling policy and overlay decorators are left to subclasses.
 */
package com.drateria.sdk.support;

import android.graphics.RectF;
import android.util.Log;
import android.widget.FrameLayout;

import com.drateria.sdk.core.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.imaging.CameraImagingController;
import com.drateria.sdk.imaging.CameraLayoutDecorator;
import com.drateria.sdk.imaging.CameraSamplingPolicy;
import com.drateria.sdk.imaging.model.ImageHolder;

import java.util.List;

/**
 * Abstract C-Type Imaging Biometrics Activity.
 *
 * Implementations should embody specific UI and Engine Types.
 *
 */
public abstract class BaseImagingBiometricsActivity extends AbstractBiometricsActivity<ImageHolder, RectF[]> {

    private static final String LOG_TAG = BaseImagingBiometricsActivity.class.getName();

    protected abstract List<CameraLayoutDecorator> createCameraLayoutDecorators();
    protected abstract FrameLayout getCameraLayout();
    protected abstract CameraSamplingPolicy getCameraPolicy();


    @Override
    protected IBiometricSampler<ImageHolder, RectF[]> createBiometricSampler() {
        // Called on each bootstrap, so every start or retry gets a new camera controller built
        // from the current layout and policy. Decorators are added before the engine receives it.
        CameraImagingController cameraController = new CameraImagingController(this,
                getCameraLayout(),
                getCameraPolicy());
        cameraController.addDecorators(createCameraLayoutDecorators());

        Log.d(LOG_TAG, "Using " + cameraController.getClass().getName());

        return cameraController;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // When the user leaves the app, for example by pressing Home, the session is cancelled.
        cancel();
    }

}
