package com.drateria.sdk.imaging;

/**
 * Capture settings read by a sampler. torchModeBatterySaving only matters when useTorch returns
 * true.
 */
public interface CameraSamplingPolicy {
    /**
     * @return Use flash Animation effect
     */
    boolean useFlashAnim();

    /**
     * @return Use vibration effect
     */
    boolean useVibration();

    /**
     * @return Use the shutter sound
     */
    boolean useShutterSound();

    /**
     * @return Use camera flash option
     */
    boolean useFlash();

    /**
     * @return Use camera torch option
     */
    boolean useTorch();

    /**
     * @return In case {@link #useTorch()} use battery saving mode
     */
    boolean torchModeBatterySaving();

    /**
     * @return Run in 'individual capture mode'
     */
    boolean individualCaptureMode();

    /**
     * Get the camera index to be used.
     *
     * @return Camera index
     */
    int selectCamera();

}
