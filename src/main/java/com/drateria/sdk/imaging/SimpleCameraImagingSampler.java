/*
 * Shows a live camera preview and turns the legacy Camera into a source of image samples for the
 * biometrics engine. Adding the view starts surface callbacks that open and configure the camera
 * and start the preview; NV21 frames come through one reusable buffer, one frame per request, and
 * go to the listener given by the sampling kickoff object. Detailed sampling on the back camera
 * focuses and meters on the first region of interest, then takes a single JPEG; other cameras get
 * the next preview frame instead. Torch and flash are chosen from policy, light level, stored
 * success ratios, a delayed fallback and dim-frame reports. Public static flags and counters are
 * read here and reset by the constructor or surfaceDestroyed.
 */
package com.drateria.sdk.imaging;

import static android.content.pm.PackageManager.FEATURE_CAMERA_AUTOFOCUS;
import static android.content.pm.PackageManager.FEATURE_CAMERA_FLASH;
import static android.hardware.Camera.Parameters.FLASH_MODE_OFF;
import static android.hardware.Camera.Parameters.FLASH_MODE_ON;
import static android.hardware.Camera.Parameters.FLASH_MODE_TORCH;
import static android.hardware.Camera.Parameters.FOCUS_MODE_AUTO;
import static android.hardware.Camera.Parameters.FOCUS_MODE_MACRO;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.ErrorCallback;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.ShutterCallback;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.core.biometrics.engine.impl.DecentralizedBiometricsEngineImpl;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSamplingReadyListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingReadyListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;
import com.drateria.sdk.imaging.help.CameraHelper;
import com.drateria.sdk.imaging.help.CompatibilityModes;
import com.drateria.sdk.imaging.help.DisplayHelper;
import com.drateria.sdk.imaging.model.ImageHolder;
import com.drateria.sdk.imaging.model.ImageSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A basic Camera preview class.
 */
@SuppressWarnings("deprecation")
public final class SimpleCameraImagingSampler extends SurfaceView
        implements GenericCameraImagingSampler, Callback, PreviewCallback {

    private static final String LOG_TAG = SimpleCameraImagingSampler.class.getName();

    /**
     * Lux value that separates low from high light in detectLux; the constructor copies it into
     * luxThreshold.
     */
    public static final int DEFAULT_LUX_LOWHIGH_EDGE = 1000;

    /**
     * Upper bound used to mirror a rotation for the front camera in attachCamera, as 360 minus the
     * source rotation.
     */
    public static final int MAX_ROTATION = 360;
    public static final int NO_ROTATION = 0;

    /**
     * Applied by configurePictureSettings only when the camera's current JPEG quality differs.
     */
    private static final int DEFAULT_JPEG_QUALITY = 98;

    /**
     * How long the first sampling session waits before forcing torch mode if no regions have been
     * found by then: 6 × 1000 = 6000 ms.
     */
    private static final long TORCH_ON_DELAY = 6 * 1000/* miliseconds */;

    /**
     * Camera facing value from the policy, matched against CameraInfo.facing in openCamera; torch,
     * flash and autofocus are only enabled when it is the back camera.
     */
    private final int whichCamera;
    /**
     * Set by openCamera and cleared under the class lock in stopCameraPreview, so most methods
     * check it for null before use.
     */
    private volatile Camera mCamera;
    /**
     * Retries after the first failed setupCamera attempt; with the delay below this gives at most
     * four attempts.
     */
    private static final int OPEN_CAMERA_RETRIES_COUNT = 3;
    private static final long OPEN_CAMERA_RETRY_DELAY_MS = 250;
    @SuppressWarnings("deprecation")
    private int cameraId;
    /**
     * Replaced only through setHolder, which first removes this view's callback from the previous
     * holder.
     */
    private volatile SurfaceHolder mHolder;
    private Context mContext;
    /**
     * Reused output object that Camera.getCameraInfo fills in place; openCamera and attachCamera
     * both overwrite it.
     */
    private Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    /**
     * Chosen by detectPreviewSize during surface setup and nulled in surfaceDestroyed;
     * dispatchDraw skips decorators while it is null, and onPreviewFrame reads its width and
     * height for every frame.
     */
    private Camera.Size previewSize;
    /**
     * Full-resolution capture size paired with previewSize; its dimensions are copied into every
     * JPEG ImageHolder.
     */
    private ImageSize pictureSize = null;
    private boolean timerFinished = false;
    private volatile boolean secondCall = true;
    /**
     * Width over height of the largest camera resolution, set in beginSampling and copied into
     * every sample; it stays 0 until the first sampling session starts.
     */
    private float sensorAspectRatio;
    private final int luxThreshold;
    // image rotation in degrees: possible values: 0,90,180,270).
    private int cameraRotation = NO_ROTATION;
    /**
     * Camera orientation minus 90 in portrait, else 0; it is the rotation attached to preview
     * frames, and adding 90 back gives the rotation used to map focus regions.
     */
    private int cameraSourceRotation = NO_ROTATION;
    /**
     * Single buffer handed to the camera with addCallbackBuffer; the camera fills it once per
     * hand-off, so each pushBuffer call allows at most one preview frame.
     */
    private byte[] previewBuffer;
    private int bufferSize = 0;
    /**
     * Starting value -1 makes detectLux report HIGHLUX; any other value is compared against
     * luxThreshold.
     */
    private float sensedLux = -1;
    /**
     * Flash mode read after the first beginSampling applied its torch/flash choice;
     * shouldUseFlashMode consults it once a switch has happened.
     */
    private String originalFlashMode;

    /**
     * True when the policy asks for torch and the back camera is used; sampleDim can set it later.
     */
    private boolean mUseTorch;
    private boolean mUseFlash;
    /**
     * When true, endSampling turns the light off and re-arms firstCall, so the next request runs
     * beginSampling again.
     */
    private final boolean mTorchBatterySaving;

    private boolean mSoundOnTakePicture = false;
    /**
     * Set when enableShutterSound could not change the shutter sound state; onShutter then plays a
     * sound effect itself if shutter sound is wanted.
     */
    private boolean mEnforceTakePictureSound = false;
    private boolean mVibrateOnTakePicture = false;
    private boolean mFlashAnimOnTakePicture = false;
    private boolean mIndividualCaptureMode = false;
    /**
     * Full-size overlay added over the preview in init and used by the shutter flash animation.
     */
    private ImageView iv_flashAnimation;

    /**
     * Parent layout that init and removeAttachedViews add this view and the overlay to and remove
     * them from.
     */
    private final FrameLayout mDisplayLayout;

    private boolean detailedSamplingActive = false;
    /**
     * Replaced by each sample request; receives every preview frame unless mRedirectPreview is
     * set.
     */
    private ISampleAvailableListener<ImageHolder> sampleAvailableListener;
    /**
     * One-shot switch: the next preview frame goes to detailedSamplingListener, and the flag is
     * cleared in onPreviewFrame.
     */
    private volatile boolean mRedirectPreview = false;
    /**
     * Set by the one-shot detailed request; receives the JPEG from takePicture or, for non-back
     * cameras, the redirected preview frame.
     */
    private IDetailedSampleAvailableListener<ImageHolder> detailedSamplingListener;

    private final boolean mHasAutoFocus;
    /**
     * Set when the torch was forced by the delayed fallback or sampleDim, or by a successful
     * switchFlashMode; it blocks another switch after two rejections and steers
     * shouldUseFlashMode.
     */
    private boolean hasSwitched = false;
    /**
     * Decorators run in insertion order in dispatchDraw, in setupCamera and around addView in
     * init.
     */
    private List<CameraLayoutDecorator> mCameraLayoutDecorators = new ArrayList<>();
    /**
     * Static copy of the latest sampler's context; shouldUseFlashMode reads shared preferences
     * through it.
     */
    public static Context samplerContext;
    /**
     * Flash mode recorded just before each still capture.
     */
    public static String currentFlashMode;

    /**
     * True until the first beginSampling; it gates the delayed torch fallback and the capture of
     * originalFlashMode.
     */
    private boolean firstSampling = true;
    private boolean couldNotFindFingers = false;
    /**
     * When true, beginSampling runs one autofocus pass and clears it.
     */
    private volatile boolean performInitialAutofocus = false;
    /**
     * Gates beginSampling so focus and light setup run once per sampling session; endSampling
     * re-arms it when battery saving is on.
     */
    private volatile boolean firstCall = true;

    private static final boolean USE_MODE_MEMORY = true;
    /**
     * Name of the preferences file holding flash and torch success and failure counts;
     * shouldUseFlashMode uses the same name as a literal.
     */
    public static final String PREFS = "4fTorchAndFlash";

    public static boolean sampleProcessed = false;
    /**
     * Read by the delayed torch fallback; reset to false in surfaceDestroyed.
     */
    public static boolean roisFound = false;
    public static boolean frameDim = false;
    /**
     * First region of interest last passed to setFocusAndMeteringArea; reset to null by the
     * constructor.
     */
    public static RectF focus_area_debug;
    /**
     * Reset to 0 by each new sampler; a value of exactly 2 lets changeFlashModeAfterTwoFails
     * switch the light mode.
     */
    public static int numberOfRejections = 0;
    public static int numberOfFlashRejections = 0;
    public static int numberOfTorchRejections = 0;
    public static boolean hasTakenFirstLivenessShot = false;

    /**
     * Given to onSamplingReady by startSampling; each request stores the listener and gives the
     * preview buffer back to the camera, so each request yields at most one frame.
     */
    private class InternalSamplingKickoffControlListener implements ISampleRequest<ImageHolder> {

        @Override
        public void requestSample(ISampleAvailableListener<ImageHolder> samplingListener) {
            // Autofocus/flash setup only happens on the first request of a sampling session
            sampleAvailableListener = samplingListener;
            if (firstCall) {
                firstCall = false;
                beginSampling();
            }
            // setPreviewCallbackWithBuffer only fills queued buffers, so without this push no
            // further frame reaches onPreviewFrame.
            pushBuffer();
        }

    }

    public void addDecorator(CameraLayoutDecorator decorator) {
        mCameraLayoutDecorators.add(decorator);
    }

    @Override
    public void addDecorators(List<CameraLayoutDecorator> decorators) {
        mCameraLayoutDecorators.addAll(decorators);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Decorators paint before the children inside one save/restore pair, so a transform a
        // decorator leaves on the canvas also applies to super.dispatchDraw and is undone
        // afterwards; a throwing decorator is logged and the rest still draw.
        if (mCameraLayoutDecorators != null && previewSize != null) {
            int saveCount = canvas.save();
            for (CameraLayoutDecorator decorator : mCameraLayoutDecorators) {
                try {
                    decorator.decorate(canvas, previewSize.width, previewSize.height);
                } catch (Throwable t) {
                    Log.e(LOG_TAG, "Bogus decorator " + t);
                }
            }
            super.dispatchDraw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Reads every policy setting once; the facing, battery-saving and autofocus choices are final
     * for the life of the instance.
     */
    public SimpleCameraImagingSampler(Context context, final FrameLayout layout, final CameraSamplingPolicy samplingPolicy) {
        super(context);
        // Overwrites the shared static context, so the most recently built sampler's context is
        // the one used for preferences.
        samplerContext = context;
        Log.d(LOG_TAG, "Camera 1 Image Sampler");
        mContext = context;
        mDisplayLayout = layout;
        iv_flashAnimation = new ImageView(context);
        iv_flashAnimation.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        setHolder(getHolder());
        // mHolder starts null, so setHolder removes nothing; registering here makes
        // surfaceCreated, surfaceChanged and surfaceDestroyed reach this view.
        mHolder.addCallback(this);
        // SUPPORT only cameras with specifically assigned direction ids
        whichCamera = samplingPolicy.selectCamera();
        luxThreshold = DEFAULT_LUX_LOWHIGH_EDGE;
        boolean useTorch = samplingPolicy.useTorch();
        boolean useFlash = samplingPolicy.useFlash();
        // Flash is never used when torch mode is forced
        if (CompatibilityModes.shouldForceTorchMode()) {
            useFlash = false;
        }
        mSoundOnTakePicture = samplingPolicy.useShutterSound();
        mVibrateOnTakePicture = samplingPolicy.useVibration();
        mFlashAnimOnTakePicture = samplingPolicy.useFlashAnim();
        mTorchBatterySaving = samplingPolicy.torchModeBatterySaving();
        mIndividualCaptureMode = samplingPolicy.individualCaptureMode();

        // Torch needs only the back camera and policy consent; flash also needs the device to
        // report a camera flash feature.
        mUseTorch = whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK && useTorch;
        mUseFlash = useFlash && whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK
                && mContext.getPackageManager().hasSystemFeature(FEATURE_CAMERA_FLASH);

        // Autofocus is only considered on the back camera and with the autofocus system feature;
        // isUsingAutofocus also rules out fixed-focus modes.
        mHasAutoFocus = whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK && mContext.getPackageManager().hasSystemFeature(FEATURE_CAMERA_AUTOFOCUS);
        focus_area_debug = null;
        numberOfRejections = 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(LOG_TAG, "surfaceCreated " + Thread.currentThread().getName());
        setHolder(holder);
        // Opens and configures the camera here; the preview itself is started later in
        // surfaceChanged.
        setupCamera(OPEN_CAMERA_RETRIES_COUNT, OPEN_CAMERA_RETRY_DELAY_MS);

        CameraHelper.setUpLuxSensor(getContext());

    }

    /**
     * Order matters: openCamera sets mCamera, handlePreviewScaling needs it to choose sizes and
     * write parameters, attachCamera binds the surface and rotation, and only then are decorators
     * told the horizontal view angle. openCamera wraps any Throwable from Camera.open, so a
     * SecurityException shows up as the cause.
     */
    private void setupCamera(int retries, final long initialDelayMs) throws SecurityException {
        try {
            openCamera();
            handlePreviewScaling();
            if (mCamera != null && mHolder != null) {
                attachCamera();
            }

            if (mCameraLayoutDecorators != null) {
                for (CameraLayoutDecorator decorator : mCameraLayoutDecorators) {
                    try {
                        decorator.onCameraReady((float) CameraHelper.getCurrentHorizontalViewAngle(mCamera));
                    } catch (Throwable t) {
                        Log.e(LOG_TAG, "Bogus decorator " + t);
                    }
                }
            }
        } catch (BiometricsException | IOException e) {
            e.printStackTrace();
            // A permission failure is rethrown at once and never retried. Other failures sleep on
            // the calling thread and recurse: 3 retries at 250 ms give up to 4 attempts and 750 ms
            // of sleep. After the last failure the error is logged, and startSampling reports it.
            if (e.getCause() instanceof SecurityException) {
                Log.w(LOG_TAG, "Camera permissions not granted");
                throw (SecurityException) e.getCause();
            } else if (retries>0) {
                Log.w(LOG_TAG, "Camera initialization failed. Retrying after " + initialDelayMs + "ms; retriesLeft:" + retries);
                // A camera opened before the failure is released so the retry's Camera.open does
                // not find the device still held.
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                try {
                    Thread.sleep(initialDelayMs);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                setupCamera(retries -1, initialDelayMs);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Log.d(LOG_TAG, "surfaceChanged width: " + w + " height:" + h + " format: " + format + " thread" + Thread.currentThread().getName());
        setHolder(holder);
        try {
            // Each surface change reattaches the holder and sets orientation again before starting
            // the preview, so a new size or holder takes effect.
            if (mCamera != null && mHolder != null) {
                attachCamera();
                mCamera.startPreview();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(LOG_TAG, "surfaceDestroyed " + Thread.currentThread().getName());

        // Clears the engine's detailed-sampling flag and posts stop and release of the camera to
        // the view's queue.
        closeCamera();

        // some settings to be reset in case the view needs to be recreated
        cameraRotation = NO_ROTATION;
        previewSize = null;
        bufferSize = 0;
        // Removes this view's callback from the destroyed holder and then adds it back, so the
        // surface can be recreated and surfaceCreated will run again.
        setHolder(null);
        holder.addCallback(this);
        roisFound = false;
        frameDim = false;
    }

    /**
     * Scans camera indices in order and opens the first whose facing equals whichCamera, then
     * stops scanning; if no camera matches, mCamera stays null and the method throws.
     */
    private void openCamera() throws BiometricsException {
        Log.d(LOG_TAG, "openCamera " + Thread.currentThread().getName());
        int maxNumberOfCameras = Camera.getNumberOfCameras();

        for (int i = 0; i < maxNumberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == whichCamera) {
                try {
                    mCamera = Camera.open(i);
                    cameraId = i;
                    mCamera.setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(int error, Camera c) {
                            // Errors from a previously released instance are ignored and that
                            // instance's callback is cleared. For the current instance, any code
                            // other than 2 is logged and the camera released. Code 2 waits 250 ms
                            // on the callback thread and then reconnects.
                            if (c == mCamera) { // Ignore older camera objects
                                if (error != 2) {
                                    Log.e(LOG_TAG, "Camera error callback code: " + error);
                                    closeCamera();
                                } else {
                                    Log.w(LOG_TAG, "Camera disconnected. Attempting to reclaim in 250ms.");
                                    try {
                                        Thread.sleep(250);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        c.reconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Log.w(LOG_TAG, "an old camera instance called the error callback!");
                                c.setErrorCallback(null);
                            }
                        }
                    });
                    // enableShutterSound returns false when the state could not be changed, in
                    // which case the shutter callback plays its own sound.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mEnforceTakePictureSound = !mCamera.enableShutterSound(mSoundOnTakePicture);
                    }

                } catch (Throwable e) {
                    Log.d(LOG_TAG, "Exception opening camera", e);
                    throw new BiometricsException("Unchecked exception when opening camera", e, BiometricsException.ERROR_SAMPLER_INITIALIZATION);
                }
                break;
            }
        }
        if (mCamera == null) {
            throw new BiometricsException("Could not acquire camera " + whichCamera, BiometricsException.ERROR_SAMPLER_INITIALIZATION);
        }
    }

    /**
     * Drops the preview buffer as well, so a later configurePreviewSettings allocates a new one.
     */
    public void closeCamera() {
        DecentralizedBiometricsEngineImpl.startDetailedSampling = false;
        stopCameraPreview();
        previewBuffer = null;
    }

    /**
     * Rotations are computed only when the device is not in landscape. Back camera with
     * orientation 90: source rotation 0, display rotation 90. Front camera with orientation 270:
     * source rotation 180, display rotation 360 − 180 = 180. In landscape the display rotation is
     * 0 and cameraSourceRotation keeps its previous value.
     */
    private void attachCamera() throws IOException {
        Log.d(LOG_TAG, "attachCamera " + Thread.currentThread().getName());
        if (mHolder != null) {
            mHolder.addCallback(this);

            if (mCamera != null) {
                Camera.getCameraInfo(cameraId, cameraInfo);
                mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                mCamera.setPreviewCallbackWithBuffer(this);
                mCamera.setPreviewDisplay(mHolder);

                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    cameraSourceRotation = cameraInfo.orientation - 90;//camera is fixed to landscape mode, such that it needs 90' rotation in order to be displayed correctly in portrait mode
                    cameraRotation = cameraInfo.orientation;
                    if (whichCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraRotation = MAX_ROTATION - cameraSourceRotation;
                    }
                    mCamera.setDisplayOrientation(cameraRotation);
                } else {
                    mCamera.setDisplayOrientation(NO_ROTATION);

                }
            }
        }
    }

    /**
     * Chooses the preview and picture sizes, then applies preview and picture settings in one
     * getParameters/setParameters round trip; it must run after openCamera and before
     * attachCamera.
     */
    private void handlePreviewScaling() {
        DisplayMetrics dm = DisplayHelper.getDisplayMetrics(mContext);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK) {
            //teoretically inversed due to the display orientations
            detectPreviewSize(CameraHelper.FOURF_PREVIEW_OPTIMUM_WIDTH, CameraHelper.FOURF_PREVIEW_OPTIMUM_HEIGHT);
        } else {
            detectPreviewSize(width, height);
        }
        Camera.Parameters parameters = mCamera.getParameters();

        configurePreviewSettings(parameters);
        configurePictureSettings(parameters);

        mCamera.setParameters(parameters);
    }

    /**
     * Runs once per sampling session from the first sample request. It arms the delayed torch
     * fallback unless in individual capture mode, picks focus and light modes, and writes
     * parameters only if something changed.
     */
    private void beginSampling() {
        if (!mIndividualCaptureMode) {
            ifNoFingersFoundSetTorchMode();
        }

        Log.d(LOG_TAG, "beginSampling");
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size maxCameraRes = CameraHelper.getLargestCameraResolution(parameters);
        {
            int imageWidth = maxCameraRes.width;
            int imageHeight = maxCameraRes.height;
            // Worked example: a largest resolution of 4032 × 3024 gives 4032 / 3024 ≈ 1.333.
            sensorAspectRatio = (float) imageWidth / imageHeight;
        }

        boolean hasChanged = false;

        // Picks auto focus normally or macro focus when the compatibility mode asks for it, in
        // both cases only if autofocus is usable and the mode is supported.
        if (!CompatibilityModes.shouldForceMacroFocusMode()) {
            if (isUsingAutofocus() && parameters.getSupportedFocusModes().contains(FOCUS_MODE_AUTO)) {
                if (!FOCUS_MODE_AUTO.equals(parameters.getFocusMode())) {
                    parameters.setFocusMode(FOCUS_MODE_AUTO);
                    hasChanged = true;
                }
            }

        } else {

            if (isUsingAutofocus() && parameters.getSupportedFocusModes().contains(FOCUS_MODE_MACRO)) {
                if (!FOCUS_MODE_MACRO.equals(parameters.getFocusMode())) {
                    parameters.setFocusMode(FOCUS_MODE_MACRO);
                    hasChanged = true;
                }
            }

        }

        hasChanged |= setupTorchOrFlash(parameters);

        // Read after setupTorchOrFlash changed parameters, so it holds the mode this call
        // selected; if torch was just chosen it records "torch".
        if (firstSampling) {
            originalFlashMode = parameters.getFlashMode();
            firstSampling = false;
        }

        if (hasChanged) {
            // Only change settings when needed.
            mCamera.setParameters(parameters);
            Log.d(LOG_TAG, "beginSampling applying changed parameters");
        }
        // perform the very first autofocus, if requested
        if (performInitialAutofocus && isUsingAutofocus()) {
            performInitialAutofocus = false; //we only do this once in a lifetime
            Log.d(LOG_TAG, "Performing initial autofocus");
            mCamera.autoFocus(new AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Log.d(LOG_TAG, "Initial autofocus complete. Successfully? " + success);
                }
            });
        }
    }

    /**
     * Only the first session posts the check. The Handler binds to the calling thread's looper;
     * after 6000 ms, if no regions were found and a camera is still open, torch mode is forced and
     * hasSwitched is set.
     */
    private void ifNoFingersFoundSetTorchMode() {
        if (firstSampling) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!roisFound && mCamera != null) {
                        CameraHelper.setCameraToTorchMode(mCamera);
                        hasSwitched = true;
                    }
                }
            }, TORCH_ON_DELAY);
        }
    }


    /**
     * Only with torch plus battery saving: the light goes off and firstCall is re-armed so the
     * next request turns torch or flash back on in beginSampling.
     */
    private void endSampling() {
        Log.d(LOG_TAG, "endSampling");
        if (mUseTorch && mTorchBatterySaving) {
            CameraHelper.setCameraToFlashModeOff(mCamera);
            firstCall = true;
            Log.d(LOG_TAG, "endSampling toggling endSampling flag to true");

        }

    }

    /**
     * Returns true only when at least one of focus or metering areas was written. A null or empty
     * array changes nothing and returns false. The same one-area list, with weight 1, is used for
     * both focus and metering.
     */
    private boolean setFocusAndMeteringArea(Camera.Parameters parameters, RectF[] rois) {
        boolean hasChanged = false;
        if (rois != null && rois.length > 0) {
            // use the first roi as the area of interest
            RectF focusRoi = rois[0];
            focus_area_debug = focusRoi;
            int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
            List<Camera.Area> areas = new ArrayList<>();
            if (!CompatibilityModes.shouldForceFocusOnCentreOfScreen()) {
                // Regions are normalized to the displayed image; adding 90 to the source rotation
                // brings them into the sensor frame before the focus area is built.
                RectF r = CameraHelper.rotateNormalizedRect(focusRoi, cameraSourceRotation + 90);
                Log.d(LOG_TAG, "Focus request: " + r + " , rot:" + cameraSourceRotation);
                // map normalized [0,1] coordinates to the camera area space [-1000,1000]
                Rect area = new Rect(
                        (int) (2000 * r.left) - 1000,
                        (int) (2000 * r.top) - 1000,
                        (int) (2000 * r.right) - 1000,
                        (int) (2000 * r.bottom) - 1000);
                Log.d(LOG_TAG, "Focus Area of interest translation: " + area.flattenToString());
                areas.add(new Camera.Area(area, 1));
            } else {
                // Fixed square covering the middle quarter of the camera area space, used when the
                // compatibility mode forces centre focus.
                Rect centered = new Rect(-250, -250, 250, 250);
                areas.add(new Camera.Area(centered, 1));
                Log.d(LOG_TAG, "Focus Area of interest translation: " + centered.flattenToString());
            }
            boolean hasFocusOrMeteringArea = false;
            if (maxNumFocusAreas > 0) {
                //we could filter for amount of support here, but just accept anything to be honest
                parameters.setFocusAreas(areas);
                Log.d(LOG_TAG, "Focus support: supportedFocusAreas=" + maxNumFocusAreas);
                hasFocusOrMeteringArea = true;
            }
            int maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
            if (maxNumMeteringAreas > 0) {
                //we could filter for amount of support here, but just accept anything to be honest
                parameters.setMeteringAreas(areas);
                Log.d(LOG_TAG, "Focus support: supportedMeteringAreas=" + maxNumMeteringAreas);
                hasFocusOrMeteringArea = true;
            }
            hasChanged = hasFocusOrMeteringArea;
            Log.d(LOG_TAG, "Focus/metering set to: focus=" + (maxNumFocusAreas > 0) + ", metering " + (maxNumMeteringAreas > 0));
        }
        return hasChanged;
    }

    /**
     * Taking and clearing mCamera under the class lock hands the instance to one caller, so
     * concurrent calls cannot release it twice. Callbacks are cleared right away so no more frames
     * or errors reach this view; stop and release run later from the view's message queue, and any
     * Throwable is logged and ignored.
     */
    private void stopCameraPreview() {
        Log.d(LOG_TAG, "stopCameraPreview " + Thread.currentThread().getName());
        if (mCamera != null) {
            final Camera camera;
            synchronized (SimpleCameraImagingSampler.class) {
                // Get the camera instance and clean the mCamera reference in case we need to open a new Camera instance.
                camera = mCamera;
                mCamera = null;
            }
            if (camera != null) {
                camera.setErrorCallback(null);
                camera.setPreviewCallback(null);
                camera.setPreviewCallbackWithBuffer(null);
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long t0 = System.currentTimeMillis();
                            camera.stopPreview();
                            try {
                                camera.release();
                            } catch (Throwable t) {
                                Log.d(LOG_TAG, "Release camera ignored throwable: ", t);
                            }
                            Log.d(LOG_TAG, "stopCameraPreview took " + (System.currentTimeMillis() - t0) + "ms");

                        } catch (Throwable t) {
                            Log.d(LOG_TAG, "Stop camera ignored throwable: ", t);
                        }
                    }
                });
            }
        }
    }

    /**
     * bufferSize is still 0 before the surface is set up; configurePreviewSettings later allocates
     * the real buffer.
     */
    @Override
    public void init() throws BiometricsException {
        if (previewBuffer == null) { //just one, to avoid excessive memory usage
            previewBuffer = new byte[bufferSize];
        }
        if (mCameraLayoutDecorators != null) {
            for (CameraLayoutDecorator decorator : mCameraLayoutDecorators) {
                decorator.preAttachView();
            }
        }

        // Decorators get preAttachView before and postAttachView after this view joins the layout.
        // The flash overlay is added last so it sits above the preview.
        mDisplayLayout.addView(this); // this view indirectly calls "openCamera" via holder callbacks

        if (mCameraLayoutDecorators != null) {
            for (CameraLayoutDecorator decorator : mCameraLayoutDecorators) {
                decorator.postAttachView();
            }
        }

        mDisplayLayout.addView(iv_flashAnimation);
    }

    /**
     * Removes both views first, then releases the camera through the same path as closeCamera,
     * without clearing the buffer.
     */
    @Override
    public void unInit() {
        removeAttachedViews();
        stopCameraPreview();
    }

    private void removeAttachedViews() {
        mDisplayLayout.removeView(this);
        mDisplayLayout.removeView(iv_flashAnimation);
    }

    @Override
    public void startSampling(ISamplingReadyListener<ImageHolder> listener) throws BiometricsException {
        // A camera that surfaceCreated could not set up gives no sample, so the run ends here.
        if (mCamera == null) {
            throw new BiometricsException("Camera not ready.", BiometricsException.ERROR_SAMPLER_INITIALIZATION);
        }
        listener.onSamplingReady(new InternalSamplingKickoffControlListener());
    }

    /**
     * The light-mode check runs before the null check on the camera. The returned request object
     * accepts exactly one call; a second one throws an Error.
     */
    @Override
    public void startDetailedSampling(final IDetailedSamplingReadyListener<ImageHolder, RectF[]> samplingListener) throws BiometricsException {
        changeFlashModeAfterTwoFails();
        detailedSamplingActive = true;
        Log.d(LOG_TAG, "Start detailed sampling");
        if (mCamera == null) {
            throw new BiometricsException("Camera not ready.", BiometricsException.ERROR_SAMPLER_INITIALIZATION);
        }
        IDetailedSampleRequest<ImageHolder, RectF[]> samplingCaptureControlListener = new IDetailedSampleRequest<ImageHolder, RectF[]>() {
            private volatile boolean firstTime = true;//as a protection against multiple picture requests

            @Override
            public void requestSample(final RectF[] rois, IDetailedSampleAvailableListener<ImageHolder> detailedListener) {
                if (!firstTime) throw new Error("Oooups! Can only request one picture.");
                firstTime = false;
                detailedSamplingListener = detailedListener;
                handleTakePicture(rois);
            }
        };
        samplingListener.onSamplingReady(samplingCaptureControlListener);

    }

    /**
     * Switches the light mode at most once and only when there have been exactly two rejections,
     * no first liveness shot, the light is above threshold, and torch is not forced.
     */
    private void changeFlashModeAfterTwoFails() {
        if ((numberOfRejections == 2 && !hasTakenFirstLivenessShot)) {
            if (!hasSwitched && CameraHelper.isAboveLightThreshold() && !CompatibilityModes.shouldForceTorchMode())
                hasSwitched = CameraHelper.switchFlashMode(mCamera);
        }
    }

    /**
     * Wraps the filled buffer in an ImageHolder without copying, so the data stays valid only
     * until the buffer is pushed back. useTorch reports the camera's actual flash mode, replacing
     * the policy value set just before.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        ImageHolder packedData = new ImageHolder();
        packedData.data = data;
        packedData.format = ImageHolder.IMAGE_FORMAT_YUV;
        if (packedData.format == ImageHolder.IMAGE_FORMAT_YUV) {
            packedData.rotation = cameraSourceRotation;
        } else {
            Log.e(LOG_TAG, "Unsupported image format.");
        }
        packedData.width = previewSize.width;
        packedData.height = previewSize.height;
        packedData.lux = detectLux();
        packedData.horz_fov = (float) CameraHelper.getCurrentHorizontalViewAngle(camera);
        packedData.useTorch = mUseTorch;
        packedData.sensorAspectRatio = sensorAspectRatio;
        String cameraFlashMode = camera.getParameters().getFlashMode();
        if (FLASH_MODE_TORCH.equals(cameraFlashMode)) {
            packedData.useTorch = true;
        } else {
            packedData.useTorch = false;
        }
        // The redirect is one-shot, so only the frame right after handleTakePicture sets it goes
        // to the detailed listener.
        if (mRedirectPreview) {
            mRedirectPreview = false;
            detailedSamplingListener.onSampleAvailable(packedData);
        } else {
            sampleAvailableListener.onSampleAvailable(packedData);
        }
    }


    /**
     * Back camera with autofocus: cancel any running focus, apply regions and maybe flash, then
     * autofocus and capture. Back camera without autofocus captures at once. Other cameras take
     * the next preview frame instead of a still.
     */
    private void handleTakePicture(final RectF[] bestRois) {
        Log.d(LOG_TAG, "handleTakePicture()");
        if (mCamera == null) {
            throw new IllegalStateException("Camera not started.");
        }

        if (whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (isUsingAutofocus()) {

                //apply regions of interest here...
                try {
                    mCamera.cancelAutoFocus();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                Log.d(LOG_TAG, "Applying ROIs");
                Camera.Parameters parameters = mCamera.getParameters();
                // The || short-circuits: when focus or metering areas were set, setupFlash is not
                // evaluated for this attempt.
                boolean hasChanged = setFocusAndMeteringArea(parameters, bestRois) || setupFlash(parameters);

                // most of the times params do not change
                if (hasChanged) {
                    Log.d(LOG_TAG, "Camera: " + mCamera.getParameters().flatten());
                    Log.d(LOG_TAG, "Goal: " + parameters.flatten());
                    // Comparing flattened strings skips setParameters when the wanted values
                    // already match the camera's.
                    if (!mCamera.getParameters().flatten().equals(parameters.flatten())) {// only apply when the parameters really differ
                        mCamera.setParameters(parameters);
                        Log.d(LOG_TAG, "takePicture changed camera parameters");
                    }
                }
                // A successful focus captures right away; a failed one retries the whole sequence
                // after 300 ms, including reapplying regions. The firstTime guard lets only the
                // first callback of this focus call act.
                mCamera.autoFocus(new AutoFocusCallback() {
                    private volatile boolean firstTime = true;//as a protection against multiple calls to onAutoFocus

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (firstTime) {
                            firstTime = false;
                            Log.d(LOG_TAG, "Autofocus success ? " + success);
                            if (success) {
                                takePicture();
                            } else {// Failed? Lets wait a bit and try again...
                                if (!SimpleCameraImagingSampler.this.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.w(LOG_TAG, "Failed auto-focus, retrying...");
                                        handleTakePicture(bestRois);
                                    }
                                }, 300)) {
                                    // The runnable could not be posted (e.g. the view is detached), so retry right now.
                                    handleTakePicture(bestRois);
                                }

                            }
                        } else {
                            Log.d(LOG_TAG, "Bogus devicius!");
                        }
                    }
                });
            } else {
                // manual focus
                Log.w(LOG_TAG, "Manual focus mode!!");
                takePicture();
            }
        } else {
            // Together with the push, the next frame reaches onPreviewFrame and is routed to
            // detailedSamplingListener.
            mRedirectPreview = true; // ends up calling detailedSamplingListener (see "onPreviewFrame")
            pushBuffer();
        }

    }

    /**
     * Decides whether flash should be preferred over torch. After a switch, an original mode that
     * is null or "on" gives false and "torch" gives true; otherwise the stored success ratios
     * decide. Worked example: flash 3 successes and 1 failure gives 0.75, torch 2 successes and 0
     * failures gives 1.0, so the result is false. With no history both ratios are 0 and the tie
     * gives true.
     */
    private boolean shouldUseFlashMode() {
        if (CompatibilityModes.shouldForceTorchMode()) {
            Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "shouldUseFlashMode:0 false");
            return false;
        }

        SharedPreferences settings = samplerContext.getSharedPreferences("4fTorchAndFlash", Context.MODE_PRIVATE);

        int flashSuccesses = settings.getInt("Flash_Successes", 0);
        int torchSuccesses = settings.getInt("Torch_Successes", 0);
        int flashFails = settings.getInt("Flash_Fails", 0);
        int torchFails = settings.getInt("Torch_Fails", 0);
        if (hasSwitched && (originalFlashMode == null || originalFlashMode.equals("on"))) {
            //we don't try flash if original is neither off nor torch already
            Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "shouldUseFlashMode:1 false");
            return false;
        } else if (hasSwitched && originalFlashMode.equals("torch")) {
            Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "shouldUseFlashMode:2 true");
            return true;
        } else {
            int flashAttempts = flashFails + flashSuccesses;
            int torchAttempts = torchFails + torchSuccesses;
            float flashRatio = 0f;
            float torchRatio = 0f;
            if (flashAttempts > 0) {
                flashRatio = (1.0f) * flashSuccesses / flashAttempts;
            }
            if (torchAttempts > 0) {
                torchRatio = (1.0f) * torchSuccesses / torchAttempts;
            }

            boolean result = flashRatio >= torchRatio;
            Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "shouldUseFlashMode:4 result: " + result);
            return result;

        }
    }

    /**
     * Turns flash on only when policy allows it, the mode is supported and not already on, and the
     * light is above threshold; returns true only if parameters changed.
     */
    private boolean setupFlash(Camera.Parameters parameters) {
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (mUseFlash && supportedFlashModes.contains(FLASH_MODE_ON) && !parameters.getFlashMode().equals(FLASH_MODE_ON)) {
            if (CameraHelper.isAboveLightThreshold()) { //we don't use flash at low light
                parameters.setFlashMode(FLASH_MODE_ON);
                Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "setting FLASH mode");
                return true;
            }
        }
        return false;
    }

    /**
     * Torch wins when it is allowed, supported and not already on, and the light is low, flash is
     * not preferred, or individual capture mode is on; otherwise flash is tried. A camera that
     * reports no flash modes is left unchanged.
     */
    private boolean setupTorchOrFlash(Camera.Parameters parameters) {
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes != null) {
            if (mUseTorch && supportedFlashModes.contains(FLASH_MODE_TORCH)
                    && !parameters.getFlashMode().equals(FLASH_MODE_TORCH)
                    && (!CameraHelper.isAboveLightThreshold() || !shouldUseFlashMode() || mIndividualCaptureMode)) {
                parameters.setFlashMode(FLASH_MODE_TORCH);
                Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "setting TORCH mode");
                return true;
            }
            return setupFlash(parameters);
        }
        return false;
    }


    /**
     * Sets the capture rotation from the current display rotation and the camera's orientation and
     * facing in cameraInfo.
     */
    private void setupCameraRotation(Camera.Parameters parameters) {
        // Rotate the captured picture according to the current display rotation.
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        int rotation = wm.getDefaultDisplay().getRotation();

        int correctOrientation = CameraHelper.getCorrectCameraOrientation(rotation, cameraInfo);
        parameters.setRotation(correctOrientation);
    }

    private boolean isUsingAutofocus() {
        return mHasAutoFocus && !CameraHelper.isFixedFocusMode(mCamera);
    }

    /**
     * Records the flash mode, then captures with no raw callback. The shutter callback gives
     * optional flash animation, sound and a 300 ms vibration; the JPEG callback builds the sample,
     * restarts the preview and hands the picture to the detailed listener.
     */
    private void takePicture() {
        Log.d(LOG_TAG, "takePicture() " + mCamera.getParameters().flatten());

        currentFlashMode = mCamera.getParameters().getFlashMode();
        mCamera.takePicture(new ShutterCallback() {

            @Override
            public void onShutter() {
                if (mFlashAnimOnTakePicture) {
                    AnimationHelper.startCameraFlashAnimation(mContext, iv_flashAnimation);
                }
                if (mEnforceTakePictureSound) {
                    if (mSoundOnTakePicture) {
                        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                        audioManager.playSoundEffect(6);
                    }
                }
                if (mVibrateOnTakePicture) {
                    Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(300);
                }
            }
        }, null, new PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                ImageHolder picture = makeImageHolderFromPictureData(data);

                // Only when the compatibility mode asks for it and torch is on: setting off and
                // then torch again in two separate setParameters calls cycles the light.
                if (CompatibilityModes.shouldRestartTorchMode()) {
                    // turn the torch off and on again
                    Camera.Parameters parameters = camera.getParameters();
                    List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                    if (mUseTorch && supportedFlashModes != null && supportedFlashModes.contains(FLASH_MODE_TORCH) &&
                            parameters.getFlashMode().equals(FLASH_MODE_TORCH)) {
                        parameters.setFlashMode(FLASH_MODE_OFF);
                        mCamera.setParameters(parameters);
                        parameters.setFlashMode(FLASH_MODE_TORCH);
                        mCamera.setParameters(parameters);
                    }
                }

                DecentralizedBiometricsEngineImpl.startDetailedSampling = false;
                // The preview stops after a still capture, so it is restarted before the session
                // ends and the picture is delivered.
                mCamera.startPreview();
                endSampling();
                detailedSamplingActive = false;
                detailedSamplingListener.onSampleAvailable(picture); // single shot action
            }
        });
    }

    /**
     * The format was just set to JPEG, so the picture carries NO_ROTATION. Width and height come
     * from the configured pictureSize rather than from decoding the bytes.
     */
    private ImageHolder makeImageHolderFromPictureData(byte[] data) {
        ImageHolder packedData = new ImageHolder();
        packedData.data = data;
        packedData.lux = detectLux();
        packedData.useTorch = mUseTorch;
        packedData.format = ImageHolder.IMAGE_FORMAT_JPG;
        if (packedData.format == ImageHolder.IMAGE_FORMAT_JPG) {
            packedData.rotation = NO_ROTATION;
        } else if (packedData.format == ImageHolder.IMAGE_FORMAT_YUV) {
            packedData.rotation = cameraSourceRotation;
        } else {
            Log.e(LOG_TAG, "Unsupported image format.");
        }
        packedData.width = pictureSize.getWidth();
        packedData.height = pictureSize.getHeight();
        packedData.sensorAspectRatio = sensorAspectRatio;
        packedData.horz_fov = (float) CameraHelper.getCurrentHorizontalViewAngle(mCamera);
        return packedData;
    }

    /**
     * Does nothing when the camera has already been released, so a late request pushes nothing.
     */
    private void pushBuffer() {
        if (mCamera != null) {
            mCamera.addCallbackBuffer(previewBuffer);
        }
    }

    /**
     * With sensedLux at −1 the result is HIGHLUX. Otherwise a reading of 800 against the 1000
     * threshold gives LOWLUX, and 1000 or more gives HIGHLUX.
     */
    private int detectLux() {
        int ret = -1;
        if (sensedLux == -1) { // unlimited light sensing
            ret = CameraHelper.HIGHLUX;
        } else {  // limited light sensing

            if (sensedLux < luxThreshold) {   //Low light env
                ret = CameraHelper.LOWLUX;
            } else {   //high light env
                ret = CameraHelper.HIGHLUX;
            }
        }

        return ret;
    }

    /**
     * The helper picks a preview size and a picture size that share an aspect ratio, from the
     * lists the camera supports; the picture size is kept as an ImageSize for later samples.
     */
    private void detectPreviewSize(int screenWidth, int screenHeight) {
        Camera.Parameters parameters = mCamera.getParameters();
        final Pair<Camera.Size, Camera.Size> detectedSizes = CameraHelper.detectBestPreviewAndFullSizesWithSameAspectRatio(
                parameters.getSupportedPreviewSizes(),
                parameters.getSupportedPictureSizes());
        previewSize = detectedSizes.first;
        Camera.Size optimalPictureSize = detectedSizes.second;
        pictureSize = new ImageSize(optimalPictureSize.width, optimalPictureSize.height);
        Log.w(LOG_TAG, "Detected optimalPreviewSize: W " + previewSize.width + " x H " + previewSize.height);
        Log.w(LOG_TAG, "optimalPictureSize: W " + optimalPictureSize.width + " x H " + optimalPictureSize.height);
    }

    /**
     * NV21 uses 12 bits per pixel, so a 1280 × 720 preview needs 1280 × 720 × 1.5 = 1,382,400
     * bytes. A new buffer of that size replaces any earlier one.
     */
    protected void configurePreviewSettings(Camera.Parameters parameters) {
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        bufferSize = (int) (previewSize.height * previewSize.width * (ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8.0));
        previewBuffer = new byte[bufferSize];

        Analytics.send(Analytics.Verbosity.DEBUG, "COR", "settings", "previewSize:" + previewSize.width + "," + previewSize.height);
    }

    /**
     * Sets JPEG quality, the capture size chosen with the preview size, and the capture rotation
     * on the same parameters object; the caller writes it to the camera.
     */
    protected void configurePictureSettings(Camera.Parameters parameters) {
        if (parameters.getJpegQuality() != DEFAULT_JPEG_QUALITY) {
            parameters.setJpegQuality(DEFAULT_JPEG_QUALITY);
        }
        parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
        setupCameraRotation(parameters);
        Analytics.send(Analytics.Verbosity.DEBUG, "COR", "settings", "pictureSize:" + pictureSize.getWidth() + "," + pictureSize.getHeight());
    }


    /**
     * Removing the callback from the old holder keeps a replaced holder from delivering events to
     * this view.
     */
    private void setHolder(SurfaceHolder holder) {
        if (mHolder != null) {
            mHolder.removeCallback(this);
        }
        mHolder = holder;
    }

    /**
     * Called when a frame is reported dim: torch is forced and kept on for this instance, and
     * hasSwitched blocks later automatic switches.
     */
    @Override
    public void sampleDim() {
        Log.d(LOG_TAG, "Sample reported as dim. Switch to torch");
        if (mCamera != null) {
            mUseTorch = true;
            CameraHelper.setCameraToTorchMode(mCamera);
            hasSwitched = true;
            Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "frame dim:torch on");
        }
    }


}
