/*
 * Joins the sampler and sampling-message contracts with decorator registration, so the controller
 * can hold either camera sampler behind one type.
 */
package com.drateria.sdk.imaging;

import android.graphics.RectF;

import com.drateria.sdk.core.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.imaging.model.ImageHolder;

import java.util.List;

public interface GenericCameraImagingSampler extends IBiometricSampler<ImageHolder,RectF[]>, ISamplingMessageListener {
    void addDecorators(List<CameraLayoutDecorator> cameraLayoutDecorators);
}
