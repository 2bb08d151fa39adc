/*
 * Chooses one camera sampler at construction and forwards every sampling, decorator and dim call
 * to it unchanged. The Camera2-based sampler is used on API 22 (LOLLIPOP_MR1) and later, unless
 * the compatibility modes force the first camera API; otherwise the older sampler is used. The
 * controller keeps no state beyond that single delegate, so the call order is whatever the
 * delegate requires.
 */
package com.drateria.sdk.imaging;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.FrameLayout;

import com.drateria.sdk.core.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSamplingReadyListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingReadyListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;
import com.drateria.sdk.imaging.help.CompatibilityModes;
import com.drateria.sdk.imaging.model.ImageHolder;

import java.util.List;

public final class CameraImagingController implements IBiometricSampler<ImageHolder,RectF[]>, ISamplingMessageListener{

    private static final String LOG_TAG = CameraImagingController.class.getName();

    /**
     * Assigned on both constructor branches; every method dereferences it without a null check.
     */
    GenericCameraImagingSampler Camera1OrCamera2Sampler;

    public CameraImagingController(Context applicationContext, FrameLayout cameraPreviewLayout, CameraSamplingPolicy cameraSamplingPolicy) {

        // Both checks must pass for Camera2. For example, a device on API 23 with the force flag
        // set still gets the older sampler.
        if(!CompatibilityModes.shouldForceCameraAPIOne() && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            Camera1OrCamera2Sampler = new SimpleCamera2ImagingSampler(applicationContext,cameraPreviewLayout,cameraSamplingPolicy);
        }else{
            Camera1OrCamera2Sampler = new SimpleCameraImagingSampler(applicationContext,cameraPreviewLayout,cameraSamplingPolicy);
        }

    }

    @Override
    public void init() throws BiometricsException {
        Camera1OrCamera2Sampler.init();
    }

    @Override
    public void startSampling(ISamplingReadyListener<ImageHolder> listener) throws BiometricsException {
        Camera1OrCamera2Sampler.startSampling(listener);
    }

    @Override
    public void startDetailedSampling(IDetailedSamplingReadyListener<ImageHolder,RectF[]> listener) throws BiometricsException {
        Camera1OrCamera2Sampler.startDetailedSampling(listener);
    }

    @Override
    public void unInit() {
        Camera1OrCamera2Sampler.unInit();
    }

    /**
     * Passes the list straight through to the chosen sampler.
     */
    public void addDecorators(List<CameraLayoutDecorator> cameraLayoutDecorators) {
        Camera1OrCamera2Sampler.addDecorators(cameraLayoutDecorators);
    }

    @Override
    public void sampleDim() {
        Camera1OrCamera2Sampler.sampleDim();
    }

}
