package com.drateria.sdk.fourf;

import android.content.Context;
import android.hardware.Camera;

import com.drateria.sdk.IBiometricsValidator;

import java.util.List;

/**
 * Checks the device camera for 4F capture. failReason is written only when a check fails, so it
 * stays "" until the first failure and otherwise holds the latest failure message.
 */
public class FourFValidator implements IBiometricsValidator {

    /**
     * A size passes only if strictly wider than this: 2500 fails, 2592 passes.
     */
    private final int MINIMUM_WIDTH = 2500;
    private String failReason = "";
    private int backCameraId = 0;

    @Override
    public boolean validate(Context context) {
        return isCamera4FSuitable();
    }

    @Override
    public String getValidationFailReason() {
        return failReason;
    }

    /**
     * Checks if the Camera is suitable for 4F display.
     * Suitable means that the specifications are as follows.
     * Torch Flash Mode AND Modes Support Present
     * Resolution has at least one supported value larger than 2500 (wide)
     * @return if the Camera is suitable for 4F.
     */
    private boolean isCamera4FSuitable(){

        boolean is4FCameraSuitable = false;

        if(isBackCameraAvailable()){
            // Open the back camera found earlier
            Camera camera;
            // Opening can throw if the camera is busy or unavailable, which ends the check before
            // any parameters are read.
            try{
                camera = Camera.open(backCameraId);
            }catch(Exception ex){
                failReason = "Could not open the device camera for TouchlessID";
                return false;
            }
            Camera.Parameters parameters = camera.getParameters();

            // Check if supported resolution suitable
            boolean isResolutionSuitable = isLargeEnoughPictureWidth(parameters);

            // Check if torch, flash modes supported
            boolean isFlashModesSuitable = isCorrectFlashModesContained(parameters);

            is4FCameraSuitable = isResolutionSuitable && isFlashModesSuitable;

            // End preview and release the camera
            camera.stopPreview();
            // Releasing lets other code, including the capture itself, open the camera again.
            camera.release();
        }

        return is4FCameraSuitable;
    }

    private boolean isBackCameraAvailable(){
        boolean isFound = false;
        // Find a back facing camera
        int numCams = Camera.getNumberOfCameras();
        // With no cameras the loop does not run, and the method reports that there is no back
        // camera.
        for(int i=0; i<numCams; i++){
            Camera.CameraInfo ci = new Camera.CameraInfo();
            Camera.getCameraInfo(i, ci);
            if(ci.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
                isFound = true;
                backCameraId = i;
                break;
            }
        }
        if(!isFound) failReason = "The device has no back Camera which is required for TouchlessID";

        return isFound;
    }

    private boolean isCorrectFlashModesContained(Camera.Parameters parameters){
        // if contains flash mode
        // if contains torch mode

        boolean isFlashModesSuitable = false;
        // null when the camera has no flash
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        boolean isTorchModeSuitable = supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
        boolean isFlashModeSuitable = supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON);

        isFlashModesSuitable = isTorchModeSuitable && isFlashModeSuitable;

        if(!isFlashModesSuitable) failReason = "The device's camera does not support torch mode and/or flash mode which is required for TouchlessID";
        return isFlashModesSuitable;
    }

    private boolean isLargeEnoughPictureWidth(Camera.Parameters parameters){
        // Get the supported picture sizes
        // For each check if it has more than the minimum width
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();

        boolean isResolutionSuitable = false;
        // Scans every size without stopping early; a single size wide enough is sufficient.
        for(int i=0; i<supportedPictureSizes.size();i++){
            if(supportedPictureSizes.get(i).width>MINIMUM_WIDTH){
                isResolutionSuitable=true;
            }
        }
        if(!isResolutionSuitable) failReason = "The device's camera resolution is not large enough for TouchlessID";
        return isResolutionSuitable;
    }
}
