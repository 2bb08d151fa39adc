/*
 * Runs a four-finger camera capture on top of ModularBiometricProcessor. Each preview frame goes
 * through detectSubjectTemplateMethod, which feeds native tracking and returns a focus rectangle
 * once tracking is stabilized. Accepted frames go through digestTemplateMethod, which asks the
 * native layer for a template and checks its liveness result. A Timer posts a message every 40 ms
 * to a main-thread Handler, which pulls the current finger regions from the native layer and
 * passes them, normalized to 0..1, to the tracking listener. Native accept and reject callbacks
 * advance a liveness state machine and update flash and torch counts kept in SharedPreferences.
 * setConfig must run before any frame is processed, because both frame paths read captureConfig.
 */
package com.drateria.sdk.fourfintegration;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.core.biometrics.engine.processing.ModularBiometricProcessor;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;
import com.drateria.sdk.core.help.Clamp;
import com.drateria.sdk.fourf.CaptureConfig;
import com.drateria.sdk.fourf.FourFInterface;
import com.drateria.sdk.imaging.ImagingUtils;
import com.drateria.sdk.imaging.SimpleCameraImagingSampler;
import com.drateria.sdk.imaging.help.CameraHelper;
import com.drateria.sdk.imaging.model.ImageHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Takes image frames in and gives arrays of normalized finger rectangles out. It is also its own
 * Handler.Callback, so messages posted to mUiHandler are handled in handleMessage.
 */
public class FourFProcessor extends ModularBiometricProcessor<ImageHolder, RectF[]>
        implements FourFInterface, Handler.Callback {

    private static String LOG_TAG = FourFProcessor.class.getName();
    // Handler messages
    private static final int DIGESTION_COMPLETE = 5;
    /**
     * Codes posted to mUiHandler and switched on in handleMessage. They only need to differ from
     * each other and from MSG_UPDATE_ROIS.
     */
    private static final int STEREO1_ACCEPTED = 6;
    private static final int LIVENESS_FAIL = 7;
    private static final int PASSIVE_LIVENESS_FAIL = 9;
    private static final int ERROR = 8;
    private static final int PROCESSING_START = 1;
    private static final int PROCESSING_STOP = 2;
    private static final int SHOW_RETRY_CAPTURE_PROMPT = 10;

    /**
     * Posted by the timer task every polling period. stopTimerTask removes it from the queue, so
     * no update runs after polling stops.
     */
    private static final int MSG_UPDATE_ROIS = 3;
    /**
     * Passed to the base class as the maximum number of digest retries.
     */
    private static final int DEFAULT_MAX_DIGEST_RETRIES = 4;
    /**
     * Steady time in milliseconds, handed to the base class in the constructor.
     */
    private static final long DEFAULT_STEADY_TIME = 100L;
    /**
     * Starts with no liveness step and is moved by setConfig and onSampleAccepted. Its code goes
     * to the native digest call. It also picks the hand side in setupFingerOptimisations and
     * decides whether the default focus area is shifted.
     */
    private LivenessState mLivenessState = LivenessState.NO_LIVENESS;

    /**
     * Set through addSampleListener and used only to report dim frames from updateRois. It may
     * stay null.
     */
    private ISamplingMessageListener mSamplerListener = null;

    /**
     * True until the first frame after init() starts native tracking. While it is true, updateRois
     * does nothing.
     */
    private boolean mFirstFrameFlag = true;
    private final Context context;
    private final IFourFTrackingListener trackingListener;
    private final IFourFProcessingListener mProcessingListener;
    /**
     * Bound to the main looper with this class as callback. Every posted message is therefore
     * handled on the main thread, whether it comes from the timer thread or a processing thread.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper(), this);
    private byte[] resizedImageBuffer;
    private boolean enablePreviewDownsample = false;
    private boolean disableDynamicFocus = false;
    /**
     * Native callbacks for the outcome of a digested sample; passed into processRawSample004.
     */
    private IFourFNativeProcessingListener listener = new IFourFNativeProcessingListener() {
        @Override
        public void onSampleAccepted() {
            Log.d(LOG_TAG, "Sample accepted");
            // An accepted first stereo shot moves on to the matching second shot instead of
            // finishing. For vertical stereo, the second shot is also pinned to index-and-middle
            // optimisation before the focus area and finger targets are recomputed, because both
            // of those read the current state and optimise mode.
            if (mLivenessState == LivenessState.STEREO_IMG1 ||
                    mLivenessState == LivenessState.STEREO_IMG_VERT1) {
                //Update Liveness State
                if (captureConfig.getLivenessType() == LivenessType.STEREO_VERT) {
                    setLivenessMethodID(LivenessState.STEREO_IMG_VERT2);
                    captureConfig.setOptimiseMode(OptimiseMode.INDEX_MIDDLE);
                } else {
                    setLivenessMethodID(LivenessState.STEREO_IMG2);
                }
                updateDefaultFocusRegion(captureConfig.isRightHand());
                setupFingerOptimisations();
                //Dispatch to the UI
                SimpleCameraImagingSampler.hasTakenFirstLivenessShot = true;
                dispatchStereo1Accepted();
            } else {
                //Dispatch to UI
                stopTimerTask();
                // Any other state means the final sample was accepted. Polling was already stopped
                // on the previous line, and the first-shot flag is cleared again.
                SimpleCameraImagingSampler.hasTakenFirstLivenessShot = false;
                dispatchProcessingStart();
            }
            // Runs after either branch, so every accepted sample updates the persisted flash or
            // torch success count and clears the rejection counter.
            updateSuccessFlashModeValues();
        }

        @Override
        public void onSampleRejected() {
            Log.d(LOG_TAG, "Sample was rejected");
            // A rejection asks the UI to prompt a retry, then records the failure against the
            // current flash mode.
            dispatchFailRetryCapturePrompt();
            updateFailFlashModeValues();
        }
    };
    private CaptureConfig captureConfig;

    /**
     * Fixes the base processor label to "4F", the digest retry limit to DEFAULT_MAX_DIGEST_RETRIES
     * and the steady time to 100 ms; the other limits come from the caller. If processingListener
     * is null, the dispatch methods post nothing.
     */
    public FourFProcessor(Context context, long overallTimeoutMillis, int requiredDetailedSamples,
                          boolean asyncMode,
                          IFourFTrackingListener trackingListener,
                          IFourFProcessingListener processingListener) {
        super("4F", overallTimeoutMillis, requiredDetailedSamples, DEFAULT_MAX_DIGEST_RETRIES,
                asyncMode);
        super.setRequiredSteadyTime(DEFAULT_STEADY_TIME);
        Log.d(LOG_TAG, "FourFProcessor construct");
        this.context = context;
        this.trackingListener = trackingListener;
        this.mProcessingListener = processingListener;
    }

    @Override
    public void init() throws BiometricsException {
        // Reset before the base init, so the next first frame restarts native tracking and finger
        // setup.
        mFirstFrameFlag = true;
        super.init();
    }

    @Override
    public void addSampleListener(ISamplingMessageListener samplerListener) {
        // Keeps only the latest listener; a second call replaces the first.
        mSamplerListener = samplerListener;
    }

    @Override
    public void doesNumberOfAttemptsExceedAllowedRetries(int currentAttemptsCount,
                                                         int maxDigestionAttempts) {
        // The test is strictly greater: with a limit of 4, attempt 4 passes and attempt 5 posts
        // ERROR. Nothing else happens here; the caller decides whether to stop.
        if (currentAttemptsCount > maxDigestionAttempts) {
            dispatchError();
        }
    }

    public void setConfig(CaptureConfig config) {
        Log.d(LOG_TAG, "FourFProcessor setConfig");
        // Must be stored before updateDefaultFocusRegion runs, because that method reads the
        // optimise mode from captureConfig.
        captureConfig = config;
        updateDefaultFocusRegion(config.isRightHand());
        // Picks the first liveness step. Either stereo direction starts at its first shot; NONE
        // gives STORE or NO_LIVENESS depending on internal storage. Any other liveness type leaves
        // the current state unchanged.
        switch (captureConfig.getLivenessType()) {
            case STEREO_HORZ:
                setLivenessMethodID(LivenessState.STEREO_IMG1);
                break;
            case STEREO_VERT:
                setLivenessMethodID(LivenessState.STEREO_IMG_VERT1);
                break;
            case NONE:
                if (captureConfig.isStore_image_internally()) {
                    setLivenessMethodID(LivenessState.STORE);
                } else {
                    setLivenessMethodID(LivenessState.NO_LIVENESS);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts a rejection. The running rejection count grows, and a rejection taken with flash "on"
     * or in "torch" mode is added to the persisted totals in the "4fTorchAndFlash" preferences.
     */
    private void updateFailFlashModeValues() {
        SimpleCameraImagingSampler.sampleProcessed = true;
        SimpleCameraImagingSampler.numberOfRejections =
                SimpleCameraImagingSampler.numberOfRejections + 1;

        if (SimpleCameraImagingSampler
                .currentFlashMode
                .equals("on")) {
            SimpleCameraImagingSampler.numberOfFlashRejections =
                    SimpleCameraImagingSampler.numberOfFlashRejections + 1;
        } else if (SimpleCameraImagingSampler
                .currentFlashMode
                .equals("torch")) {
            SimpleCameraImagingSampler.numberOfTorchRejections =
                    SimpleCameraImagingSampler.numberOfTorchRejections + 1;
        }

        SharedPreferences sp = SimpleCameraImagingSampler.samplerContext.getSharedPreferences(
                "4fTorchAndFlash",
                android.content.Context.MODE_PRIVATE
        );
        // The per-mode counters are added to the stored totals and then reset to 0, so each
        // rejection is added once. Example: stored Flash_Fails is 3 and flash is on, so the
        // counter becomes 1, the stored value becomes 4 and the counter goes back to 0.
        int flash_Fails = sp.getInt("Flash_Fails", 0);
        int torch_Fails = sp.getInt("Torch_Fails", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Flash_Fails",
                flash_Fails + SimpleCameraImagingSampler.numberOfFlashRejections);
        editor.commit();
        editor.putInt("Torch_Fails",
                torch_Fails + SimpleCameraImagingSampler.numberOfTorchRejections);
        editor.commit();
        SimpleCameraImagingSampler.numberOfFlashRejections = 0;
        SimpleCameraImagingSampler.numberOfTorchRejections = 0;
    }

    /**
     * Adds one to the persisted success count for the current mode; only "on" and "torch" are
     * counted. It also clears the rejection count that updateFailFlashModeValues builds up.
     */
    private void updateSuccessFlashModeValues() {
        SimpleCameraImagingSampler.sampleProcessed = true;
        SharedPreferences sp = SimpleCameraImagingSampler.samplerContext.getSharedPreferences(
                "4fTorchAndFlash",
                android.content.Context.MODE_PRIVATE
        );
        int flash_Successes = sp.getInt("Flash_Successes", 0);
        int torch_Successes = sp.getInt("Torch_Successes", 0);
        SharedPreferences.Editor editor = sp.edit();
        if (SimpleCameraImagingSampler.currentFlashMode.equals("on")) {
            editor.putInt("Flash_Successes", flash_Successes + 1);
            editor.commit();
        }
        if (SimpleCameraImagingSampler.currentFlashMode.equals("torch")) {
            editor.putInt("Torch_Successes", torch_Successes + 1);
            editor.commit();
        }
        SimpleCameraImagingSampler.numberOfRejections = 0;
    }

    /**
     * Turns the native ROI array into four normalized rectangles. The first 16 ints are four
     * groups of four in the order top, right, bottom, left, as given by the RECT_OFFSET constants;
     * entries 16 and 17 are not read here. Horizontal values are divided by height and mirrored,
     * vertical ones by width, so the axes swap.
     */
    protected RectF[] exportRois(int[] rois, int width, int height) {
        RectF[] rectFs = new RectF[4];
        int j = 0;
        for (int i = 0; i < 16; i = i + 4) {
            int x1 = rois[i + RECT_OFFSET_LEFT];
            int y1 = rois[i + RECT_OFFSET_TOP];
            int x2 = rois[i + RECT_OFFSET_RIGHT];
            int y2 = rois[i + RECT_OFFSET_BOTTOM];
            // Example with width 480 and height 270: left 54 gives 1 - 54/270 = 0.8, and top 240
            // gives 240/480 = 0.5. Each value then goes through Clamp.fraClamp.
            RectF rect = new RectF(
                    Clamp.fraClamp(1.0f - (float) x1 / height),
                    Clamp.fraClamp((float) y1 / width),
                    Clamp.fraClamp(1.0f - (float) x2 / height),
                    Clamp.fraClamp((float) y2 / width)
            );
            rectFs[j++] = rect;
        }
        return rectFs;
    }
    /**
     * Frame size after any downsampling. setupImageSize sets it once, and every ROI conversion
     * divides by it.
     */
    private int imageWidth;
    private int imageHeight;

    public boolean isFirstFrameFlag() {
        return mFirstFrameFlag;
    }

    /**
     * Hands a full frame to the native extractor and interprets the reply. A reply longer than one
     * byte is a template, checked for liveness first; a one-byte reply is a status code. Either a
     * template, a single status byte or null is returned, or a BiometricsException is thrown.
     */
    @Override
    public byte[] digestTemplateMethod(ImageHolder imageHolder)
            throws BiometricsException {
        Log.d(LOG_TAG, "Format requested: " + this.captureConfig.getFormat() + " setting: " +
                ExportConfig.getConfig());

        // fingerTarget must already be set by setupFingerOptimisations, on the first frame or from
        // onSampleAccepted, because its ordinal is passed here.
        byte[] result = FourFIntegrationWrapper.processRawSample004(imageHolder.data,
                this.captureConfig.isRightHand(),
                imageHolder.lux,
                listener,
                mLivenessState.getCode(),
                this.captureConfig.getFormat().getCode(),
                ExportConfig.getConfig(),
                CameraHelper.getCmSubjectDistanceFromCam(),
                imageHolder.horz_fov,
                fingerTarget.ordinal());


        // The liveness outcome is decoded from the template. A colour failure and a stereo failure
        // each post their own UI message and return null before DIGESTION_COMPLETE is posted. A
        // FAIL of any other type, or any other result, goes on as a normal template.
        if (result.length > 1) {
            int liveFormat = FourFIntegrationWrapper.isLiveFormat(result,
                    this.captureConfig.getFormat().getCode());
            if (liveFormat == LivenessResult.PASS.getCode()) {
                Log.d(LOG_TAG, "Liveness PASS: " + liveFormat);
                Analytics.send(Analytics.Verbosity.DEBUG, "4FE", "liveness", "Passed");

            } else if (liveFormat == LivenessResult.FAIL.getCode()) {
                int failType = FourFIntegrationWrapper.livenessFailType();
                if (failType == LivenessFailType.COLOR.getCode()) {
                    Log.d(LOG_TAG, "Passive Liveness FAIL: " + liveFormat);
                    Analytics.send(Analytics.Verbosity.DEBUG, "4FE", "liveness", "PassiveA failed");
                    dispatchPassiveLivenessFail();
                    return null;
                } else if (failType == LivenessFailType.STEREO.getCode()) {
                    Log.d(LOG_TAG, "Liveness FAIL: " + liveFormat);
                    Analytics.send(Analytics.Verbosity.DEBUG, "4FE", "liveness", "Two shot failed");
                    dispatchLivenessFail();
                    return null;
                }
            }

        }

        // debug only
        if (ExportConfig.getPackDebugInfo()) {
            // Debug images are written only for frames not in YUV 420 format, and the raw data
            // bytes are written unchanged.
            if (imageHolder.format != ImageHolder.IMAGE_FORMAT_YUV_420) {
                Log.d(LOG_TAG, "Save debug image");
                saveDebugImage(imageHolder);
            }
        }

        // Posted for every reply that gets this far. PROCESSING_STOP follows only when the
        // acquired sample count has reached the required count.
        dispatchDigestTemplateComplete();
        if (shouldDispatchProcessingStatus()) {
            dispatchProcessingStop();
        }

        // For a one-byte reply, SUCCESS returns that single byte as the result. No ROIs found,
        // focus failure and image-check failure become null, and any other code throws.
        if (result.length == 1) {
            byte outputCode = result[0];

            String resolve = JNIresult.resolve(outputCode).toString();
            if (outputCode != JNIresult.SUCCESS.getCode()) {
                Log.e(LOG_TAG, "FourF ERROR Code = " + outputCode);
                Analytics.send(Analytics.Verbosity.ERROR, "4FE", "capture_fail", "jni code:"
                        + resolve);
                if (outputCode == JNIresult.FAIL_NO_ROIS_FOUND.getCode() ||
                        outputCode == JNIresult.FAIL_FOCUS.getCode() ||
                        outputCode == JNIresult.FAIL_IMAGE_CHECKS.getCode()
                        ) {
                    result = null;
                } else {
                    throw new BiometricsException("4F template extraction failed", BiometricsException.ERROR_DIGESTING_EXCEPTION);
                }
            }
        }
        return result;
    }

    /**
     * Writes the frame bytes under a debug folder on external storage, creating the folder first
     * and naming the file by the current time in milliseconds. Failures are only logged, and the
     * stream is closed in finally whatever happens.
     */
    private void saveDebugImage(ImageHolder imageHolder) {
        Log.d(LOG_TAG,"DEBUG on: Successful consumption: saving image");
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/Veridium/TouchlessID_Export_Demo/Debug/");
        dir.mkdirs();
        String fileName =
                String.format("TouchlessID_debug_%d.jpg", System.currentTimeMillis());
        File outFile = new File(dir, fileName);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(outFile);
            fos.write(imageHolder.data);
        } catch (FileNotFoundException e) {
            Log.e(LOG_TAG,"File not found "+e);
        } catch (IOException e) {
            Log.e(LOG_TAG,"Exception while writing file "+e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(LOG_TAG,"Error while closing stream "+e);
                }
            }
        }
    }

    /**
     * Acts only once the last required sample is in: it stops polling and posts PROCESSING_START.
     * Earlier samples post nothing.
     */
    private void dispatchProcessingStart() {
        if (shouldDispatchProcessingStatus()) {
            stopTimerTask();
            mUiHandler.obtainMessage(PROCESSING_START).sendToTarget();
        }
    }

    private void dispatchFailRetryCapturePrompt(){
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(SHOW_RETRY_CAPTURE_PROMPT).sendToTarget();
        }
    }

    /**
     * True exactly when acquired equals required. For example, required 2 and acquired 2 gives
     * true, while acquired 1 gives false.
     */
    private boolean shouldDispatchProcessingStatus() {
        return getRequiredDetailedSamplesCount() - getCurrentlyAcquiredSamplesCount() == 0;
    }

    private void dispatchProcessingStop() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(PROCESSING_STOP).sendToTarget();
        }
    }

    /**
     * Like the other dispatch methods, it posts only if a processing listener exists.
     * handleMessage relies on this for the codes it handles without a null check.
     */
    private void dispatchError() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(ERROR).sendToTarget();
        }
    }

    private void dispatchDigestTemplateComplete() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(DIGESTION_COMPLETE).sendToTarget();
        }
    }

    /**
     * Reset to null at the start of each detect call, so a frame whose tracking is not stabilized
     * returns null rather than the previous area.
     */
    private volatile RectF[] dynamicFocusArea = null;
    @Override
    public RectF[] detectSubjectTemplateMethod(ImageHolder imageHolder) {
        int rotation;

        // On the first frame after uninit, records the frame size and starts ROI polling.
        if (!init) {
            init(imageHolder);
        }

        // Downsampling targets desiredResizeWidth by desiredResizeHeight (480 by 270) and writes
        // into resizedImageBuffer.
        if (enablePreviewDownsample) {
        ImagingUtils.downsampleYUVFrame(imageHolder,
                desiredResizeWidth,
                desiredResizeHeight,
                resizedImageBuffer);
        }

        // Native tracking starts once per init with the full frame size, field of view and subject
        // distance. Finger optimisations are set before the first processSample call.
        if (mFirstFrameFlag) {
            FourFIntegrationWrapper.startTrackingAndStore(imageHolder.width,
                    imageHolder.height,
                    imageHolder.horz_fov,
                    CameraHelper.getCmSubjectDistanceFromCam());
            setupFingerOptimisations();
            mFirstFrameFlag = false;
        }

        rotation = imageHolder.rotation;
        int[] tempRois = FourFIntegrationWrapper.processSample(
                imageHolder.data,
                imageHolder.width,
                imageHolder.height,
                this.captureConfig.isRightHand(),
                imageHolder.lux,
                imageHolder.format,
                rotation,
                imageHolder.useTorch
        );

        dynamicFocusArea = null;
        // A valid reply holds 18 ints: 16 ROI values, then the tracking stage at index 17. Only a
        // stabilized stage yields a focus area, built from the converted ROIs.
        if (tempRois != null && tempRois.length == 18) {
            if (tempRois[17] == TrackingState.PREVIEW_STAGE_STABILIZED.getCode()) {
                   RectF focusArea =  calculateDynamicFocusRegion(
                           exportRois(tempRois, imageWidth, imageHeight));
                dynamicFocusArea = new RectF[]{focusArea};
            }
        }
        return dynamicFocusArea;
    }

    /**
     * Forwards to the tracking listener; called from the handler on the main thread.
     */
    protected void updateRois(TrackingState stage, RectF[] rectFs) {
        trackingListener.updateRois(stage, rectFs);
    }


    @Override
    public void uninit() {
        // Stops polling and clears the flag, so the next frame runs init(imageHolder) again.
        if (init) {
            stopTimerTask();
            init = false;
        }
        super.uninit();
    }

    /**
     * Removes queued MSG_UPDATE_ROIS messages as well as cancelling the task, so no ROI update
     * fires after stopping. The Timer itself stays alive, and a new task is made on restart,
     * because a cancelled TimerTask cannot be scheduled again.
     */
    private void stopTimerTask() {
        if (timerTask != null) {
            mUiHandler.removeMessages(MSG_UPDATE_ROIS);
            timerTask.cancel();
            timerTask = null;
        }
    }

    private Timer timer = new Timer();
    private TimerTask timerTask = null;
    private int startDelayMS = 0;
    /**
     * Poll period in ms. With a start delay of 0, the first update is posted at once, then about
     * 25 per second.
     */
    private int samplePeriodMS = 40; // Normal polling
    private int desiredResizeWidth = 480;
    private int desiredResizeHeight = 270;

    /**
     * Set on the first detected frame and cleared in uninit.
     */
    private boolean init = false;

    private void init(ImageHolder imageHolder) {
        init = true;
        setupImageSize(imageHolder);
        startTimerTask();
    }

    /**
     * Derives the hand side from the liveness state: LEFT for the first horizontal stereo shot,
     * RIGHT for the second, NONE otherwise. Derives the finger target from the optimise mode, then
     * pushes both, plus the mode code, to the native layer. With no optimisation, enrolment and
     * auth captures target all fingers unconstrained, and every other capture type targets middle
     * and ring.
     */
    private void setupFingerOptimisations() {
        FourFIntegrationWrapper.HorizontalLivenessState handSide;
        switch (mLivenessState) {
            case STEREO_IMG1:
                handSide = FourFIntegrationWrapper.HorizontalLivenessState.LEFT;
                break;
            case STEREO_IMG2:
                handSide = FourFIntegrationWrapper.HorizontalLivenessState.RIGHT;
                break;
            default:
                handSide = FourFIntegrationWrapper.HorizontalLivenessState.NONE;
        }

        switch (captureConfig.getOptimiseMode()) {
            case INDEX_MIDDLE:
                fingerTarget = FourFIntegrationWrapper.FingerTarget.INDEX_MIDDLE;
                break;
            case RING_LITTLE:
                fingerTarget = FourFIntegrationWrapper.FingerTarget.RING_LITTLE;
                break;
            case NONE:
            default:
                CaptureType type = captureConfig.getCaptureType();
                if (type == CaptureType.ENROLMENT_ONE ||
                        type == CaptureType.ENROLMENT_TWO ||
                        type == CaptureType.AUTH) {
                    fingerTarget = FourFIntegrationWrapper.FingerTarget.ALL_UNCONSTRAINED;
                } else {
                    fingerTarget = FourFIntegrationWrapper.FingerTarget.MIDDLE_RING;
                }
                break;
        }

        FourFIntegrationWrapper.setHandGuideRestrictions(fingerTarget, handSide);
        FourFIntegrationWrapper
                .setOptimiseFingerMode(captureConfig.getOptimiseMode().getCode());
    }

    private FourFIntegrationWrapper.FingerTarget fingerTarget;

    /**
     * Example: a 1920x1080 frame with a scale factor of 4 gives 480x270. Without downsampling the
     * factor stays 1 and the frame size is used as is.
     */
    private void setupImageSize(ImageHolder imageHolder) {
        int scaleFactor = 1;
        if (enablePreviewDownsample) {
            scaleFactor = ImagingUtils.getScaleFactor(imageHolder,
                    desiredResizeWidth,
                    desiredResizeHeight);
        }

        imageWidth = imageHolder.width / scaleFactor;
        imageHeight = imageHolder.height / scaleFactor;
    }

    /**
     * Does nothing if a task already exists, so repeated onResume calls do not stack tasks.
     */
    private void startTimerTask() {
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
     * Sized for four rectangles of four ints plus two extra entries, matching the 18-int reply
     * checked below.
     */
    private int[] roisBuffer = new int[4 * 4 + 2];
    /**
     * Runs on the main thread for each timer tick. Reads the latest native ROIs, reports dim
     * frames to the sampler listener and forwards the stage and rectangles to the tracking
     * listener. It also marks the sampler as having found ROIs for any stage other than NORMAL,
     * including a code that resolves to null.
     */
    private void updateRois() {
        if (!isFirstFrameFlag()) {
            // The returned array replaces the buffer and is passed in on the next call.
            roisBuffer = FourFIntegrationWrapper.getROIArray(roisBuffer);
            if (roisBuffer != null && roisBuffer.length == 18) {
                TrackingState stage = TrackingState.resolve(roisBuffer[17]);
                if (stage != null) {
                    if (stage == TrackingState.PREVIEW_STAGE_FRAME_DIM &&
                            mSamplerListener != null) {
                        mSamplerListener.sampleDim();
                    }
                    updateRois(stage, exportRois(roisBuffer, imageWidth, imageHeight));
                }

                if (stage != TrackingState.PREVIEW_STAGE_NORMAL) {
                    SimpleCameraImagingSampler.roisFound = true;
                }
            }
        }
    }

    /**
     * Stops only the ROI polling; native state and the init flag are kept, so onResume simply
     * restarts polling.
     */
    public void onPause() {
        stopTimerTask();
    }

    public void onResume() {
        startTimerTask();
    }

    /**
     * Returns true for every message, so the Handler never passes any message on to its own
     * handleMessage.
     */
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
            // These codes are posted only when mProcessingListener is non-null, so no check is
            // needed here.
            case DIGESTION_COMPLETE:
                mProcessingListener.onDigestionComplete();
                break;
            case ERROR:
                mProcessingListener.onAttemptError();
                break;
            case LIVENESS_FAIL:
                mProcessingListener.onLivenessFail();
                break;
            case PASSIVE_LIVENESS_FAIL:
                mProcessingListener.onPassiveLivenessFail();
                break;
            case STEREO1_ACCEPTED:
                mProcessingListener.onStereo1Accepted();
                break;
            case SHOW_RETRY_CAPTURE_PROMPT:
                mProcessingListener.onRetryCapture();
                break;
            default:
                // ignore
        }
        return true;
    }

    /**
     * THIS SECTION OF CODE IS FOR DYNAMIC FOCUS CALCULATIONS
     */

    public static final int RECT_OFFSET_TOP = 0;
    /**
     * Position of each edge within a four-int ROI group, used by exportRois.
     */
    public static final int RECT_OFFSET_RIGHT = 1;
    public static final int RECT_OFFSET_BOTTOM = 2;
    public static final int RECT_OFFSET_LEFT = 3;
    /**
     * Hand used by the last updateDefaultFocusRegion call; it decides which way the dynamic focus
     * rectangles are nudged.
     */
    boolean focusRightHand = false;

    /**
     * Normalized left, top, right, bottom fallback focus areas per hand and optimise mode. They
     * never change, because the second-shot shift works on a copy.
     */
    private final RectF defaultFocusArea_left = new RectF(0.28f, 0.38f, 0.6f, 0.62f);
    private final RectF defaultFocusArea_right = new RectF(0.4f, 0.38f, 0.72f, 0.62f);
    private final RectF defaultFocusArea_left_index = new RectF(0.35f, 0.42f, 0.7f, 0.65f);
    private final RectF defaultFocusArea_right_index = new RectF(0.3f, 0.42f, 0.65f, 0.65f);
    private final RectF defaultFocusArea_left_little = new RectF(0.28f, 0.38f, 0.6f, 0.62f);
    private final RectF defaultFocusArea_right_little = new RectF(0.4f, 0.38f, 0.72f, 0.62f);
    private RectF defaultFocusArea;

    /**
     * Chooses the fallback area from hand and optimise mode. On the second horizontal stereo shot
     * the area moves 0.1 toward the other side; for a right hand with NONE, 0.4..0.72 becomes
     * 0.3..0.62. An optimise mode outside the three cases keeps the previous area.
     */
    public void updateDefaultFocusRegion(boolean isRightHand) {
        if (isRightHand) {
            switch (captureConfig.getOptimiseMode()) {
                case INDEX_MIDDLE:
                    defaultFocusArea = defaultFocusArea_right_index;
                    break;
                case RING_LITTLE:
                    defaultFocusArea = defaultFocusArea_right_little;
                    break;
                case NONE:
                    defaultFocusArea = defaultFocusArea_right;
                    break;
                default:
                    break;
            }

            if (mLivenessState == LivenessState.STEREO_IMG2) {
                // second stereo shot: shift the default area
                defaultFocusArea = new RectF(defaultFocusArea);
                defaultFocusArea.left = defaultFocusArea.left - 0.1f;
                defaultFocusArea.right = defaultFocusArea.right - 0.1f;
            }
        } else {
            switch (captureConfig.getOptimiseMode()) {
                case INDEX_MIDDLE:
                    defaultFocusArea = defaultFocusArea_left_index;
                    break;
                case RING_LITTLE:
                    defaultFocusArea = defaultFocusArea_left_little;
                    break;
                case NONE:
                    defaultFocusArea = defaultFocusArea_left;
                    break;
                default:
                    break;
            }

            if (mLivenessState == LivenessState.STEREO_IMG2) {
                // second stereo shot: shift the default area
                defaultFocusArea = new RectF(defaultFocusArea);
                defaultFocusArea.left = defaultFocusArea.left + 0.1f;
                defaultFocusArea.right = defaultFocusArea.right + 0.1f;
            }
        }
        focusRightHand = isRightHand;
    }

    /**
     * All three known optimise modes use the all-finger calculation. With dynamic focus disabled,
     * or with an unknown mode, the fallback area is returned.
     */
    public RectF calculateDynamicFocusRegion(RectF[] rois) {
        if (disableDynamicFocus) {
            return defaultFocusArea;
        }
        switch (captureConfig.getOptimiseMode()) {
            case INDEX_MIDDLE:
                return calculateDynamicFocusRegion_all_fingers(rois);
            case RING_LITTLE:
                return calculateDynamicFocusRegion_all_fingers(rois);
            case NONE:
                return calculateDynamicFocusRegion_all_fingers(rois);
            default:
                return defaultFocusArea;
        }
    }

    /**
     * Builds a focus area from the index finger rectangle. It is shifted by 10% of its width
     * (right for a right hand, left otherwise), moved down by 10% of its height and clipped to
     * 0..1. It is accepted only if height is 0.1..0.25 and width 0.2..0.5. Example: width 0.3 and
     * height 0.2 move by 0.03 and 0.02 and pass.
     */
    public RectF calculateDynamicFocusRegion_index_finger(RectF[] rois) {

        RectF roisIndexLeft = new RectF(
                rois[Finger.INDEX.v()].left,
                rois[Finger.INDEX.v()].top,
                rois[Finger.INDEX.v()].right,
                rois[Finger.INDEX.v()].bottom
        );

        // An inverted rectangle, with negative width or height, falls back at once.
        if (roisIndexLeft.width() < 0f || roisIndexLeft.height() < 0f) {
            return defaultFocusArea;
        }
        float INDEX_REL_X = 0.1f;
        float INDEX_REL_Y = 0.1f;
        float offset;
        // Shift rect right by roisIndexLeft.width() * INDEX_REL_X
        offset = roisIndexLeft.width() * INDEX_REL_X;
        if (focusRightHand) {
            roisIndexLeft.left = roisIndexLeft.left + offset;
            roisIndexLeft.right = roisIndexLeft.right + offset;
        } else {
            roisIndexLeft.left = roisIndexLeft.left - offset;
            roisIndexLeft.right = roisIndexLeft.right - offset;
        }

        // Shift rect bottom by roisIndexLeft.height() * INDEX_REL_Y
        offset = roisIndexLeft.height() * INDEX_REL_Y;
        roisIndexLeft.top = roisIndexLeft.top + offset;
        roisIndexLeft.bottom = roisIndexLeft.bottom + offset;

        // ensure rect is still within bounds of preview
        if (roisIndexLeft.left < 0f) {
            roisIndexLeft.left = 0f;
        }
        if (roisIndexLeft.right > 1f) {
            roisIndexLeft.right = 1f;
        }
        if (roisIndexLeft.top < 0f) {
            roisIndexLeft.top = 0f;
        }
        if (roisIndexLeft.bottom > 1f) {
            roisIndexLeft.bottom = 1f;
        }

        if (roisIndexLeft.height() > 0.25 || roisIndexLeft.height() < 0.1) {
            return defaultFocusArea;
        }

        if (roisIndexLeft.width() > 0.5 || roisIndexLeft.width() < 0.2) {
            return defaultFocusArea;
        }
        return roisIndexLeft;
    }

    /**
     * Same steps and limits as calculateDynamicFocusRegion_index_finger, starting from
     * rois[Finger.INDEX.v()].
     */
    public RectF calculateDynamicFocusRegion_little_finger(RectF[] rois) {

        RectF roisIndexLeft = new RectF(
                rois[Finger.INDEX.v()].left,
                rois[Finger.INDEX.v()].top,
                rois[Finger.INDEX.v()].right,
                rois[Finger.INDEX.v()].bottom
        );

        if (roisIndexLeft.width() < 0f || roisIndexLeft.height() < 0f) {
            return defaultFocusArea;
        }
        float INDEX_REL_X = 0.1f;
        float INDEX_REL_Y = 0.1f;
        float offset;
        // Shift rect right by roisIndexLeft.width() * INDEX_REL_X
        offset = roisIndexLeft.width() * INDEX_REL_X;
        if (focusRightHand) {
            roisIndexLeft.left = roisIndexLeft.left + offset;
            roisIndexLeft.right = roisIndexLeft.right + offset;
        } else {
            roisIndexLeft.left = roisIndexLeft.left - offset;
            roisIndexLeft.right = roisIndexLeft.right - offset;
        }

        // Shift rect bottom by roisIndexLeft.height() * INDEX_REL_Y
        offset = roisIndexLeft.height() * INDEX_REL_Y;
        roisIndexLeft.top = roisIndexLeft.top + offset;
        roisIndexLeft.bottom = roisIndexLeft.bottom + offset;

        // ensure rect is still within bounds of preview
        if (roisIndexLeft.left < 0f) {
            roisIndexLeft.left = 0f;
        }
        if (roisIndexLeft.right > 1f) {
            roisIndexLeft.right = 1f;
        }
        if (roisIndexLeft.top < 0f) {
            roisIndexLeft.top = 0f;
        }
        if (roisIndexLeft.bottom > 1f) {
            roisIndexLeft.bottom = 1f;
        }

        if (roisIndexLeft.height() > 0.25 || roisIndexLeft.height() < 0.1) {
            return defaultFocusArea;
        }

        if (roisIndexLeft.width() > 0.5 || roisIndexLeft.width() < 0.2) {
            return defaultFocusArea;
        }
        return roisIndexLeft;
    }

    /**
     * Intersects the middle and ring finger rectangles horizontally, taking the larger left and
     * the smaller right, and spans from the middle top to the ring bottom. It then shifts by 15%
     * of the width toward the hand's side and, if taller than 0.3, trims 10% of the height off
     * each end.
     */
    public RectF calculateDynamicFocusRegion_all_fingers(RectF[] rois) {

        RectF dynamicFocusRegion = new RectF(
                Math.max(rois[FourFIntegrationWrapper.OFFSET_MIJLOCIU].left,
                        rois[FourFIntegrationWrapper.OFFSET_INELAR].left),
                rois[FourFIntegrationWrapper.OFFSET_MIJLOCIU].top,
                Math.min(rois[FourFIntegrationWrapper.OFFSET_MIJLOCIU].right,
                        rois[FourFIntegrationWrapper.OFFSET_INELAR].right),
                rois[FourFIntegrationWrapper.OFFSET_INELAR].bottom
        );

        if (dynamicFocusRegion.width() < 0f || dynamicFocusRegion.height() < 0f) {
            return defaultFocusArea;
        }
        float INDEX_REL_X = 0.15f;
        float INDEX_REL_Y = 0.1f;
        float offset;
        // Shift rect right by dynamicFocusRegion.width() * INDEX_REL_X
        offset = dynamicFocusRegion.width() * INDEX_REL_X;
        if (focusRightHand) {
            dynamicFocusRegion.left = dynamicFocusRegion.left + offset;
            dynamicFocusRegion.right = dynamicFocusRegion.right + offset;
        } else {
            dynamicFocusRegion.left = dynamicFocusRegion.left - offset;
            dynamicFocusRegion.right = dynamicFocusRegion.right - offset;
        }

        // Example: middle 0.3..0.6 and ring 0.35..0.55, top 0.2, bottom 0.7 give 0.35..0.55 by
        // 0.2..0.7. A right hand shifts this to 0.38..0.58, and the height of 0.5 is trimmed to
        // 0.25..0.65.
        if (dynamicFocusRegion.height() > 0.3) {
            offset = dynamicFocusRegion.height() * INDEX_REL_Y;
            dynamicFocusRegion.top = dynamicFocusRegion.top + offset;
            dynamicFocusRegion.bottom = dynamicFocusRegion.bottom - offset;
        }

        // ensure rect is still within bounds of preview
        if (dynamicFocusRegion.left < 0f) {
            dynamicFocusRegion.left = 0f;
        }
        if (dynamicFocusRegion.right > 1f) {
            dynamicFocusRegion.right = 1f;
        }
        if (dynamicFocusRegion.top < 0f) {
            dynamicFocusRegion.top = 0f;
        }
        if (dynamicFocusRegion.bottom > 1f) {
            dynamicFocusRegion.bottom = 1f;
        }

        // After clipping, a height or width outside 0.1..0.6 falls back to the default area; the
        // example above passes with 0.4 by 0.2.
        if (dynamicFocusRegion.height() > 0.6 || dynamicFocusRegion.height() < 0.1) {
            return defaultFocusArea;
        }

        if (dynamicFocusRegion.width() > 0.6 || dynamicFocusRegion.width() < 0.1) {
            return defaultFocusArea;
        }
        return dynamicFocusRegion;
    }

    /**
     * Only stores the state; callers recompute the focus area and finger targets themselves when
     * needed.
     */
    public void setLivenessMethodID(LivenessState livenessMethodTypeId) {
        mLivenessState = livenessMethodTypeId;
    }

    /**
     * THIS SECTION OF CODE IS FOR LIVENESS CHECK IN PROGRESS
     */
    public void dispatchStereo1Accepted() {
        // Tells the UI that the first stereo shot is in and the second is expected.
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(STEREO1_ACCEPTED).sendToTarget();
        }
    }

    /**
     * Posted when the stereo liveness check fails on a template.
     */
    public void dispatchLivenessFail() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(LIVENESS_FAIL).sendToTarget();
        }
    }

    /**
     * Posted when the colour liveness check fails on a template.
     */
    public void dispatchPassiveLivenessFail() {
        if (mProcessingListener != null) {
            mUiHandler.obtainMessage(PASSIVE_LIVENESS_FAIL).sendToTarget();
        }
    }

}
