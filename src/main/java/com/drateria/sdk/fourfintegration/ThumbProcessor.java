/*
 * Runs a one-finger or thumb capture pipeline over camera frames by passing them to a native
 * wrapper. Preview frames enter detectSubjectTemplateMethod, which reports guide-based ROIs to the
 * tracking listener and returns a shrunken focus rectangle when the native call finds the finger.
 * Capture frames enter digestTemplateMethod, which returns a template, null, or throws, depending
 * on the native output. Native callbacks, the retry check and digest completion post integer codes
 * to a main-looper Handler, and handleMessage forwards them to the processing listener on the UI
 * thread. setConfig must run before any frame arrives, because both frame methods read
 * captureConfig.
 */
package com.drateria.sdk.fourfintegration;

import android.content.Context;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.core.biometrics.engine.processing.ModularBiometricProcessor;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;
import com.drateria.sdk.core.help.Clamp;
import com.drateria.sdk.fourf.CaptureConfig;
import com.drateria.sdk.fourf.FourFInterface;
import com.drateria.sdk.imaging.ImagingUtils;
import com.drateria.sdk.imaging.model.ImageHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Takes ImageHolder frames and yields RectF[] detection results through the base processor, and
 * acts as the Handler.Callback for its own mUiHandler.
 */
public class ThumbProcessor extends ModularBiometricProcessor<ImageHolder, RectF[]> implements FourFInterface, Handler.Callback {

    private static String LOG_TAG = ThumbProcessor.class.getName();

    /**
     * The message codes here and at LIVENESS_FAIL through SHOW_RETRY_CAPTURE_PROMPT are the what
     * values posted to mUiHandler and switched on in handleMessage, so each must stay distinct.
     */
    private static final int MSG_UPDATE_ROIS = 3;
    private static final int PROCESSING_STOP = 2;
    private static final int PROCESSING_START = 1;

    /**
     * Slot of each coordinate inside every group of four ints that exportRois reads.
     */
    public static final int RECT_OFFSET_TOP = 0;
    public static final int RECT_OFFSET_RIGHT = 1;
    public static final int RECT_OFFSET_BOTTOM = 2;
    public static final int RECT_OFFSET_LEFT = 3;

    private static final int LIVENESS_FAIL = 7;
    private static final int DIGESTION_COMPLETE = 5;
    private static final int STEREO1_ACCEPTED = 6;
    private static final int ERROR = 8;

    /**
     * Passed to the base constructor as the maximum digest retries, and to setRequiredSteadyTime
     * in the constructor.
     */
    private static final int DEFAULT_MAX_DIGEST_RETRIES = 3;
    private static final long DEFAULT_STEADY_TIME = 100;
    private static final int SHOW_RETRY_CAPTURE_PROMPT = 9;

    private final Context context;

    /**
     * setConfig sets the starting state from the liveness type, and the native listener moves a
     * first-stereo-image state to its second-image state.
     */
    private FourFInterface.LivenessState mLivenessState = FourFInterface.LivenessState.NO_LIVENESS;
    private boolean mFirstFrameFlag = true;

    /**
     * Bound to the main looper with this as callback, so messages posted from the timer thread or
     * the processing thread are handled on the UI thread.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper(), this);
    private final IFourFProcessingListener mProcessingListener;
    private final IFourFTrackingListener trackingListener;

    /**
     * While false, setupImageSize uses a sample size of 1 and preview frames are not downsampled.
     */
    private boolean enablePreviewDownsample = false;

    /**
     * While true, calculateDynamicFocusRegion returns defaultFocusArea without reading its ROI
     * array.
     */
    private boolean disableDynamicFocus = true;

    private CaptureConfig captureConfig;

    private float sensorAspectRatio;

    private int imageWidth;
    private int imageHeight;

    private byte[] resizedImageBuffer;

    /**
     * Handed to both native calls in digestTemplateMethod, which report each sample back through
     * these callbacks.
     */
    private IFourFNativeProcessingListener listener = new IFourFNativeProcessingListener() {
        @Override
        public void onSampleAccepted() {
            Log.d(LOG_TAG, "Sample accepeted");
            // On the first stereo image, moves to the matching second-image state (vertical stereo
            // also forces INDEX_MIDDLE mode), refreshes focus defaults, then posts
            // STEREO1_ACCEPTED. Any other state stops the ROI timer and posts processing start,
            // but only once all required samples are in.
            if (mLivenessState == FourFInterface.LivenessState.STEREO_IMG1 || mLivenessState == FourFInterface.LivenessState.STEREO_IMG_VERT1) {
                if (captureConfig.getLivenessType() == FourFInterface.LivenessType.STEREO_VERT) {
                    setLivenessMethodID(FourFInterface.LivenessState.STEREO_IMG_VERT2);
                    captureConfig.setOptimiseMode(FourFInterface.OptimiseMode.INDEX_MIDDLE);
                } else {
                    setLivenessMethodID(FourFInterface.LivenessState.STEREO_IMG2);
                }
                updateDefaultFocusRegion(captureConfig.isRightHand());
                setupFingerOptimisations();

                dispatchStereo1Accepted();
            } else {
                stopTimerTask();
                dispatchProcessingStart();
            }
        }

        @Override
        public void onSampleRejected() {
            Log.d(LOG_TAG, "Sample was rejected");
            // Posts the retry prompt only when a processing listener exists.
            dispatchFailRetryCapturePrompt();
        }
    };

    /**
     * One Timer thread for the whole instance. timerTask is non-null exactly while a periodic task
     * is scheduled, which startTimerTask and stopTimerTask both rely on.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask = null;

    /**
     * With no delay and a 40 ms period, the timer posts 25 ROI-update messages per second.
     */
    private int startDelayMS = 0;
    private int samplePeriodMS = 40;

    /**
     * Target size for preview downsampling and for the scale factor in setupImageSize.
     */
    private int desiredResizeWidth = 480;
    private int desiredResizeHeight = 270;

    /**
     * Set by the first preview frame through init(ImageHolder). This is separate from the base
     * init() override.
     */
    private boolean init = false;

    /**
     * Fixes the processor name to "4F" and the digest retry limit to 3. The context is kept only
     * to resolve guide and mask paths for the native calls.
     */
    public ThumbProcessor(Context context, long timeoutMillis, int requiredSamples, boolean asyncMode, IFourFTrackingListener trackingListener, IFourFProcessingListener processingListener) {
        super("4F", timeoutMillis, requiredSamples, DEFAULT_MAX_DIGEST_RETRIES, asyncMode);
        setRequiredSteadyTime(DEFAULT_STEADY_TIME);

        this.context = context;
        this.trackingListener = trackingListener;
        this.mProcessingListener = processingListener;
    }

    @Override
    public void init() throws com.drateria.sdk.core.biometrics.exception.BiometricsException {
        // Reset before base initialisation so isFirstFrameFlag reads true again after a re-init.
        mFirstFrameFlag = true;
        super.init();
    }

    @Override
    public void doesNumberOfAttemptsExceedAllowedRetries(int numberOfAttempts, int maximumAllowedRetries) {
        // if number of retries exceed max number of retries
        if (numberOfAttempts > maximumAllowedRetries) {
            // Fires only when attempts strictly exceed the limit: 3 attempts with a limit of 3
            // posts nothing, while 4 posts ERROR.
            dispatchError();
        }
    }

    /**
     * Maps the liveness type to its starting state. NONE becomes STORE when internal storage is
     * requested and NO_LIVENESS otherwise. A type with no case here leaves the previous state,
     * because the switch has no default.
     */
    public void setConfig(CaptureConfig captureConfig) {
        this.captureConfig = captureConfig;
        updateDefaultFocusRegion(this.captureConfig.isRightHand());
        switch (this.captureConfig.getLivenessType()) {
            case NONE:
                if (this.captureConfig.isStore_image_internally()) {
                    setLivenessMethodID(FourFInterface.LivenessState.STORE);
                } else {
                    setLivenessMethodID(FourFInterface.LivenessState.NO_LIVENESS);
                }
                break;
            case STEREO_HORZ:
                setLivenessMethodID(FourFInterface.LivenessState.STEREO_IMG1);
                break;
            case STEREO_VERT:
                setLivenessMethodID(FourFInterface.LivenessState.STEREO_IMG_VERT1);
                break;
        }

    }

    private void setupFingerOptimisations() {
    }

    private void updateRois() {
    }

    /**
     * Reads four rectangles from the first 16 ints at a stride of 4, swapping axes as it
     * normalises. Horizontal edges come from left and right as 1 - v/h, and vertical edges from
     * top and bottom as v/w, each passed through Clamp.fraClamp. Example: left 120 with h 480
     * gives 1 - 0.25 = 0.75, and top 60 with w 640 gives 0.09375. Float division means w or h of
     * zero yields infinity or NaN rather than an exception.
     */
    protected RectF[] exportRois(int[] roisBuffer1, int w, int h) {
        int right;
        RectF[] rectResources;
        int left;
        int top;
        rectResources = new RectF[4];

        int lastIndex = 16;
        for (int c = 0, index = 0; index < lastIndex; c++, index += 4) {

            left = roisBuffer1[index + RECT_OFFSET_LEFT];
            top = roisBuffer1[index + RECT_OFFSET_TOP];
            right = roisBuffer1[index + RECT_OFFSET_RIGHT];
            int bottom = roisBuffer1[index + RECT_OFFSET_BOTTOM];

            RectF r = new RectF(
                    Clamp.fraClamp(1.0f - left / (float) h),
                    Clamp.fraClamp(top / (float) w),
                    Clamp.fraClamp(1.0f - right / (float) h),
                    Clamp.fraClamp(bottom / (float) w));
            rectResources[c] = r;
        }
        return rectResources;
    }


    public boolean isFirstFrameFlag() {
        return mFirstFrameFlag;
    }

    private int[] roisBuffer = new int[18];

    @Override
    public byte[] digestTemplateMethod(ImageHolder data) throws com.drateria.sdk.core.biometrics.exception.BiometricsException {
        Log.d(LOG_TAG, "Format requested: " + captureConfig.getFormat() + " setting: " + ExportConfig.getConfig());

        byte[] template = null;

        if (captureConfig.getOptimiseMode() == FourFInterface.OptimiseMode.THUMB) {
            template = FourFIntegrationWrapper.processIndividualFingerSampleLive(data.data, captureConfig.isRightHand(), data.lux, listener, captureConfig.getFormat().getCode(), ExportConfig.getConfig(), data.width, data.height, HandGuideHelper.getThumbDynamicGuidePath(context), captureConfig.getIndividualFingerCaptured().getCode(), true);
        } else if (captureConfig.getOptimiseMode() == FourFInterface.OptimiseMode.INDIVIDUAL_FINGER) {
            template = FourFIntegrationWrapper.processIndividualFingerSampleLive(data.data, captureConfig.isRightHand(), data.lux, listener, captureConfig.getFormat().getCode(), ExportConfig.getConfig(), data.width, data.height, HandGuideHelper.getIndividualFingerDynamicPath(context), captureConfig.getIndividualFingerCaptured().getCode(), false);
        }

        dispatchDigestTemplateComplete();

        if (template == null) {
            return null;
        }

        // a single byte carries the native result code instead of a template
        if (template.length == 1) {
            // The analytics event is sent for every one-byte result, SUCCESS included. A one-byte
            // SUCCESS is returned as the one-byte array itself. FAIL_NO_ROIS_FOUND, FAIL_FOCUS and
            // FAIL_IMAGE_CHECKS return null, and any other code throws a digesting
            // BiometricsException.
            byte result = template[0];
            Analytics.send(Analytics.Verbosity.ERROR, "4FE", "error", FourFInterface.JNIresult.resolve(result).toString());
            if (result != FourFInterface.JNIresult.SUCCESS.getCode()) {
                Log.e(LOG_TAG, "FourF ERROR Code = " + result);
                if (result != FourFInterface.JNIresult.FAIL_NO_ROIS_FOUND.getCode()
                        && result != FourFInterface.JNIresult.FAIL_FOCUS.getCode()
                        && result != FourFInterface.JNIresult.FAIL_IMAGE_CHECKS.getCode()) {
                    throw new BiometricsException("4F template extraction failed", BiometricsException.ERROR_DIGESTING_EXCEPTION);
                }
                template = null;
            }
        } else if (ExportConfig.getPackDebugInfo() && data.format != ImageHolder.IMAGE_FORMAT_YUV_420) {
            saveDebugImage(data);
        }
        return template;
    }

    /**
     * Writes the raw frame bytes to a millisecond-timestamped file, creating the folder if needed.
     * Write and close failures are only logged, so capture continues.
     */
    private void saveDebugImage(ImageHolder data) {
        Log.d(LOG_TAG, "DEBUG on: Successful consumption: saving image");
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleVendor/TouchlessID_Export_Demo/Debug/");
        directory.mkdirs();
        String fileName = String.format("TouchlessID_debug_%d.jpg", System.currentTimeMillis());
        File file = new File(directory, fileName);

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(data.data);
        } catch (FileNotFoundException e) {
            Log.e(LOG_TAG, "File not found " + e);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Exception while writing file " + e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e(LOG_TAG, "Error while closing stream " + e);
                }
            }
        }
    }

    /**
     * Dumps the given bytes to a timestamped .txt file. Any failure is logged with its stack trace
     * and not rethrown.
     */
    private void saveThumbFromByteArray(byte[] template) {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleVendor/TouchlessID_Export_Demo/Thumb/");
        directory.mkdirs();
        String fileName = String.format("TouchlessID_thumb_%d.txt", System.currentTimeMillis());
        Log.d(LOG_TAG, "Save template with " + fileName);
        Log.d(LOG_TAG, "iop Template byte size to disk: " + template.length);
        File file = new File(directory, fileName);
        try {
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(template);
            stream.close();
        } catch (Exception e) {
            Log.d(LOG_TAG, "Failed to write template file");
            e.printStackTrace();
        }
    }

    @Override
    public RectF[] detectSubjectTemplateMethod(ImageHolder data) {
        if (!init) {
            init(data);
        }

        if (enablePreviewDownsample) {
            ImagingUtils.downsampleYUVFrame(data, desiredResizeWidth, desiredResizeHeight, resizedImageBuffer);
        }

        boolean foundRois = false;
        int rotation = data.rotation;

        // The native preview call reports whether the finger was found. Modes other than THUMB and
        // INDIVIDUAL_FINGER leave this false and take the invalid-ROI branch.
        if (captureConfig.getOptimiseMode() == FourFInterface.OptimiseMode.THUMB) {
            foundRois = FourFIntegrationWrapper.processPreviewIndividualFinger(data.data, data.width, data.height, data.format, rotation, HandGuideHelper.getThumbFinderMaskPath(context), captureConfig.isRightHand());
        } else if (captureConfig.getOptimiseMode() == FourFInterface.OptimiseMode.INDIVIDUAL_FINGER) {
            foundRois = FourFIntegrationWrapper.processPreviewIndividualFinger(data.data, data.width, data.height, data.format, rotation, HandGuideHelper.getIndividualFingerFinderMaskPath(context), captureConfig.isRightHand());
        }

        // Cleared on every frame, so a frame without a finger returns null rather than the
        // previous area.
        dynamicFocusArea = null;

        // digit_guide_ROI is read as x, y, width, height. All four array entries below share this
        // one RectF object.
        RectF finger = new RectF();
        finger.left = HandGuideHelper.digit_guide_ROI[0];
        finger.top = HandGuideHelper.digit_guide_ROI[1];
        finger.right = finger.left + HandGuideHelper.digit_guide_ROI[2];
        finger.bottom = finger.top + HandGuideHelper.digit_guide_ROI[3];

        RectF[] rect = new RectF[4];
        for (int i = 0; i < rect.length; i++) {
            rect[i] = finger;
        }


        if (foundRois) {
            updateRois(FourFInterface.TrackingState.PREVIEW_STAGE_PICTURE_REQUESTED, rect);

            // Keeps 60% of each side. With width 0.5, dx = 0.2. In THUMB mode both sides move in
            // by 0.1 and only the top is trimmed. Otherwise the left edge stays, only the right
            // moves in, giving width 0.4, and top and bottom each move in by dy/2.
            float factor = 0.6F;
            float dx = finger.width() - finger.width() * factor;
            float dy = finger.height() - finger.height() * factor;

            RectF reducedRoi = new RectF();

            if (captureConfig.getOptimiseMode() == FourFInterface.OptimiseMode.THUMB) {
                reducedRoi.left = finger.left + dx / 2;
                reducedRoi.right = finger.right - dx / 2;
                reducedRoi.top = finger.top + dy / 2;
                reducedRoi.bottom = finger.bottom;

            } else {
                reducedRoi.left = finger.left;
                reducedRoi.right = finger.right - dx / 2;
                reducedRoi.top = finger.top + dy / 2;
                reducedRoi.bottom = finger.bottom - dy / 2;
            }
            // Stored in the volatile field so the value returned here is also visible to other
            // threads.
            dynamicFocusArea = new RectF[1];
            dynamicFocusArea[0] = reducedRoi;

        } else {
            updateRois(FourFInterface.TrackingState.PREVIEW_STAGE_INVALID_ROIS, rect);
        }

        return dynamicFocusArea;

    }

    /**
     * Forwards to the tracking listener on the calling thread, so that listener must be non-null.
     */
    protected void updateRois(FourFInterface.TrackingState trackingState, RectF[] rectResources) {
        trackingListener.updateRois(trackingState, rectResources);
    }

    @Override
    public void uninit() {
        // The timer only starts on the first frame, so there is nothing to stop before that.
        if (init) {
            stopTimerTask();
        }
        super.uninit();
    }

    private void stopTimerTask() {
        if (timerTask != null) {
            // Clears ROI messages already queued, so none reach handleMessage after stopping. The
            // null check makes repeated calls harmless.
            mUiHandler.removeMessages(MSG_UPDATE_ROIS);
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Raises the flag first so later frames skip setup. The timer starts only after the image size
     * is known.
     */
    private void init(ImageHolder imageData) {
        init = true;

        // Set up required parameters, if chosen
        setupImageSize(imageData);
        startTimerTask();

        setupFingerOptimisations();

        sensorAspectRatio = imageData.sensorAspectRatio;
    }

    private void setupImageSize(ImageHolder data) {
        int sampleSize = 1;
        if (enablePreviewDownsample) {
            sampleSize = ImagingUtils.getScaleFactor(data, desiredResizeWidth, desiredResizeHeight);
        }
        // Integer division, so a 1920x1080 frame with sample size 4 gives 480x270, and remainders
        // are dropped.
        imageWidth = data.width / sampleSize;
        imageHeight = data.height / sampleSize;
    }

    private void dispatchProcessingStart() {
        // Stops the ROI timer and posts processing start only when no samples remain. With 3
        // required and 3 acquired it posts; with 2 acquired it does nothing.
        if (shouldDispatchProcessingStatus()) {
            stopTimerTask();
            mUiHandler.obtainMessage(PROCESSING_START).sendToTarget();
        }
    }

    private boolean shouldDispatchProcessingStatus() {
        // Tests for exactly zero, so a count past the requirement does not dispatch.
        return getRequiredDetailedSamplesCount() - getCurrentlyAcquiredSamplesCount() == 0;
    }

    private void dispatchProcessingStop() {

        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(PROCESSING_STOP).sendToTarget();
        }
    }

    private void dispatchError() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(ERROR).sendToTarget();
        }
    }

    private void dispatchFailRetryCapturePrompt() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(SHOW_RETRY_CAPTURE_PROMPT).sendToTarget();
        }
    }

    public void dispatchLivenessFail() {
        mUiHandler.obtainMessage(LIVENESS_FAIL).sendToTarget();
    }

    public void dispatchStereo1Accepted() {
        mUiHandler.obtainMessage(STEREO1_ACCEPTED).sendToTarget();
    }

    private void dispatchDigestTemplateComplete() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(DIGESTION_COMPLETE).sendToTarget();
        }
    }

    private void startTimerTask() {
        // The null guard keeps at most one task scheduled, even when onResume and the first frame
        // both start it. Each run posts from the timer thread, and the main thread then calls
        // updateRois.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    mUiHandler.obtainMessage(MSG_UPDATE_ROIS).sendToTarget();
                }
            };
            timer.schedule(timerTask, startDelayMS, samplePeriodMS);
        }
    }

    /**
     * Pauses the ROI timer; onResume restarts it.
     */
    public void onPause() {
        stopTimerTask();
    }

    public void onResume() {
        startTimerTask();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_ROIS:
                updateRois();
                break;
            case PROCESSING_START:
                if (mProcessingListener != null) {
                    mProcessingListener.onProcessingStartInternal();
                }
                break;
            case PROCESSING_STOP:
                if (mProcessingListener != null) {
                    mProcessingListener.onProcessingStop();
                }
                break;
            case LIVENESS_FAIL:
                mProcessingListener.onLivenessFail();
                break;
            case STEREO1_ACCEPTED:
                mProcessingListener.onStereo1Accepted();
                break;
            case DIGESTION_COMPLETE:
                mProcessingListener.onDigestionComplete();
                break;
            case ERROR:
                mProcessingListener.onAttemptError();
                break;
            case SHOW_RETRY_CAPTURE_PROMPT:
                mProcessingListener.onRetryCapture();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Sets the direction of the horizontal shift in calculateDynamicFocusRegion_all_fingers.
     */
    boolean focusRightHand = false;

    public void updateDefaultFocusRegion(boolean isRight) {


        // Assigns defaultFocusArea_right for either hand. Both preset rectangles are the same
        // centred square from 0.4 to 0.6.
        defaultFocusArea = defaultFocusArea_right;
        focusRightHand = isRight;
    }

    private final RectF defaultFocusArea_left = new RectF(0.4f, 0.4f, 0.6f, 0.6f);
    private final RectF defaultFocusArea_right = new RectF(0.4f, 0.4f, 0.6f, 0.6f);
    /**
     * Null until updateDefaultFocusRegion runs, which setConfig does.
     */
    private RectF defaultFocusArea;

    private volatile RectF[] dynamicFocusArea = null;

    public RectF calculateDynamicFocusRegion(RectF[] roiArray) {
        if (disableDynamicFocus) {
            return defaultFocusArea;
        }

        // NONE, RING_LITTLE and INDEX_MIDDLE use the multi-finger calculation. Every other mode
        // gets the default area.
        switch (captureConfig.getOptimiseMode()) {
            case NONE:
                return calculateDynamicFocusRegion_all_fingers(roiArray);
            case RING_LITTLE:
                return calculateDynamicFocusRegion_all_fingers(roiArray);

            case INDEX_MIDDLE:
                return calculateDynamicFocusRegion_all_fingers(roiArray);

            default:
                return defaultFocusArea;

        }
    }


    /**
     * Overlaps two ROIs horizontally: the larger left edge and the smaller right edge of
     * OFFSET_MIJLOCIU and OFFSET_INELAR. The top comes from the first ROI and the bottom from the
     * second. Reads captureConfig-independent state only, but roiArray must hold both offsets.
     */
    public RectF calculateDynamicFocusRegion_all_fingers(RectF[] roiArray) {
        RectF dynamicFocusRegion;


        dynamicFocusRegion = new RectF(

                Math.max(roiArray[FourFIntegrationWrapper.OFFSET_MIJLOCIU].left, roiArray[FourFIntegrationWrapper.OFFSET_INELAR].left),
                roiArray[FourFIntegrationWrapper.OFFSET_MIJLOCIU].top,
                Math.min(roiArray[FourFIntegrationWrapper.OFFSET_MIJLOCIU].right, roiArray[FourFIntegrationWrapper.OFFSET_INELAR].right),
                roiArray[FourFIntegrationWrapper.OFFSET_INELAR].bottom
        );
        // A negative size means the two ROIs do not overlap, so the default is used.
        if ((dynamicFocusRegion.width() < 0) || (dynamicFocusRegion.height() < 0)) {
            return defaultFocusArea;
        }
        float factor = 0.15f;
        float dx = factor * dynamicFocusRegion.width();

        // Shifts the region by 15% of its width, right for a right hand and left otherwise.
        // Example: 0.3 to 0.5 has width 0.2, so dx = 0.03, and a right hand gives 0.33 to 0.53.
        if (focusRightHand) {
            dynamicFocusRegion.left = dynamicFocusRegion.left + dx;
            dynamicFocusRegion.right = dynamicFocusRegion.right + dx;
        } else {
            dynamicFocusRegion.left = dynamicFocusRegion.left - dx;
            dynamicFocusRegion.right = dynamicFocusRegion.right - dx;
        }


        // A tall region loses 10% of its height at each end: height 0.4 trims 0.04, leaving 0.32.
        if (dynamicFocusRegion.height() > 0.3) {
            dx = 0.1f * dynamicFocusRegion.height();
            dynamicFocusRegion.top = dynamicFocusRegion.top + dx;
            dynamicFocusRegion.bottom = dynamicFocusRegion.bottom - dx;
        }

        //check for out of bounds:
        if (dynamicFocusRegion.left < 0)
            dynamicFocusRegion.left = 0;
        // Clamping into the unit square happens before the size test, so a region pushed past an
        // edge is judged on its clipped size.
        if (dynamicFocusRegion.right > 1)
            dynamicFocusRegion.right = 1;

        if (dynamicFocusRegion.top < 0)
            dynamicFocusRegion.top = 0;
        if (dynamicFocusRegion.bottom > 1)
            dynamicFocusRegion.bottom = 1;

        //if the calculated dynamic focus region is too big or too small, fall back to default region
        if ((dynamicFocusRegion.height() > 0.6) || (dynamicFocusRegion.height() < 0.1)) {
            // Both sides must stay between 0.1 and 0.6 after clamping, otherwise the default area
            // is returned.
            return defaultFocusArea;
        }
        if ((dynamicFocusRegion.width() > 0.6) || (dynamicFocusRegion.width() < 0.1)) {
            return defaultFocusArea;
        }

        return dynamicFocusRegion;
    }

    public void setLivenessMethodID(FourFInterface.LivenessState state) {
        this.mLivenessState = state;
    }
}
