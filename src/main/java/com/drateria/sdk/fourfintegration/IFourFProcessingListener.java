package com.drateria.sdk.fourfintegration;

/**
 * Callback interface used to relay status messages back to the capture UI.
 */
public interface IFourFProcessingListener {

    /**
     * Called when the capturing and processing has started.
     * This may be helpful to show a loading spinner, or draw a green rectangle around the preview
     */
    @Deprecated
    void onProcessingStart();

    /**
     * Called when the capturing and processing has started.
     * This may be helpful to show a loading spinner, or draw a green rectangle around the preview
     */
    void onProcessingStartInternal();

    /**
     * Called when the capturing and processing has completed.
     * This may be helpful to remove the loading spinner, or green rectangle from the preview
     */
    void onProcessingStop();

    /**
     * Called when the system has asked for the capture to be retried
     */
    void onRetryCapture();

    /**
     * This method is called when capturing and processing finish succesfully
     */
    void onDigestionComplete();

    /**
     * This method is called when an error occurs
     */
    void onAttemptError();

    /**
     * Acceptance of Stereo 1... this method can be used to trigger a user or system signal that the system has aquired half the samples required to complete capture
     */
    void onStereo1Accepted();

    /**
     * This method is called when active liveness check is enabled and passive liveness check fails
     */
    void onPassiveLivenessFail();

    /**
     * This method is called when active liveness check is enabled and passive liveness check passes but active liveness fails
     */
    void onLivenessFail();
}
