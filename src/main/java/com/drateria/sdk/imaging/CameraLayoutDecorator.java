package com.drateria.sdk.imaging;

import android.graphics.Canvas;

/**
 * Hooks around attaching the camera layout, drawing over it, and the camera becoming ready.
 */
public interface CameraLayoutDecorator {

    /**
     * Callback invoked before the cameraLayout is attached to the parent
     */
    void preAttachView();

    /**
     * Callback invoked after the cameraLayout is attached to the parent
     */
    void postAttachView();

    /**
     * Decorate the camera view
     *
     */
    void decorate(Canvas canvas, int width, int height);

    /**
     * The camera is ready and the view aspect ratio is known
     *
     * @param viewAspectRatio aspect ratio of the camera view
     */
    void onCameraReady(float viewAspectRatio);


}
