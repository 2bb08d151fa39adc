/*
 * Turns a legacy android.hardware.Camera preview into a biometric sampler that is also a
 * SurfaceView. init() adds the view to the layout, and the surface callbacks then open, configure
 * and attach the camera. Plain sampling delivers each preview frame into one reusable buffer as a
 * YUV ImageHolder, and each requestSample queues that buffer for exactly one frame. Detailed
 * sampling delivers a single sample: the back camera autofocuses and takes a JPEG picture, while
 * the front camera redirects the next preview frame. The volatile mCamera is shared by all paths
 * and is nulled by stopCameraPreview, so startSampling and startDetailedSampling only work after
 * surfaceCreated has succeeded.
 */
package com.drateria.sdk.imaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drateria.sdk.core.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSamplingReadyListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingReadyListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;
import com.drateria.sdk.imaging.help.CameraHelper;
import com.drateria.sdk.imaging.help.DisplayHelper;
import com.drateria.sdk.imaging.model.ImageHolder;
import com.drateria.sdk.imaging.model.ImageSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole class is built on android.hardware.Camera, which is deprecated, so its warnings are
 * suppressed for the class.
 */
@SuppressWarnings("deprecation")
public final class SamsungCameraImagingSampler extends SurfaceView implements IBiometricSampler<ImageHolder, RectF[]>, SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String LOG_TAG = SamsungCameraImagingSampler.class.getName();

    /**
     * Used as luxThreshold; a sensed lux below this value makes detectLux report LOWLUX.
     */
    public static final int DEFAULT_LUX_LOWHIGH_EDGE = 1000;

    /**
     * configurePictureSettings forces the JPEG quality to this value.
     */
    private static final int DEFAULT_JPEG_QUALITY = 100;

    /**
     * Wraps rotations with modulo; a quarter of it is the 90-degree step in setupCameraRotation.
     */
    public static final int MAX_ROTATION = 360;
    public static final int NO_ROTATION = 0;

    /**
     * Holds a CameraInfo facing constant (front or back), not a camera index; the opened index is
     * kept in cameraId.
     */
    private final int whichCamera;
    private final int luxThreshold;
    private final boolean mTorchBatterySaving;
    private final boolean mUseTorch;
    private final boolean mHasAutoFocus;

    /**
     * Volatile because stopCameraPreview sets it to null while camera callbacks may still read it;
     * startPreview copies it into a local before calling into it.
     */
    private volatile Camera mCamera;
    /**
     * A single instance that getCameraInfo refills in both openCamera and attachCamera.
     */
    private Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private int cameraId;
    /**
     * cameraRotation is the display orientation given to the preview. cameraSourceRotation is the
     * sensor orientation stamped on YUV samples and used to rotate focus rectangles. attachCamera
     * sets both only in portrait.
     */
    private int cameraRotation = NO_ROTATION;
    private int cameraSourceRotation = NO_ROTATION;

    private SurfaceHolder mHolder;
    private Context mContext;
    /**
     * Set by configurePreviewSettings and reset to 0 in surfaceDestroyed; previewBuffer is the
     * only buffer ever queued with addCallbackBuffer.
     */
    private int bufferSize = 0;
    private byte[] previewBuffer;
    private Camera.Size previewSize;
    private ISampleAvailableListener<ImageHolder> sampleAvailableListener;
    private IDetailedSampleAvailableListener<ImageHolder> detailedSamplingListener;

    /**
     * -1 means no reading is available, and detectLux then returns HIGHLUX.
     */
    private float sensedLux = -1;
    private boolean mUseFlash = false;
    /**
     * Becomes true when enableShutterSound could not apply the wanted setting; onShutter then
     * plays the sound itself.
     */
    private boolean mEnforceTakePictureSound = false;
    private boolean mSoundOnTakePicture = false;
    private boolean mVibrateOnTakePicture = false;
    private boolean mFlashAnimOnTakePicture = false;
    private ImageView iv_flashAnimation;
    /**
     * When true, the next preview frame goes to the detailed listener instead of the plain one,
     * and the flag is cleared.
     */
    private volatile boolean mRedirectPreview = false;
    private final FrameLayout mDisplayLayout;
    private List<CameraLayoutDecorator> mCameraLayoutDecorators = new ArrayList<>();

    private ImageSize pictureSize = null;
    /**
     * When true and autofocus is usable, beginSampling runs one autofocus and clears the flag.
     */
    private volatile boolean performInitialAutofocus = false;
    /**
     * Makes beginSampling run only on the first requestSample. endSampling sets it again after
     * turning the torch off, so the next request turns the torch back on.
     */
    private volatile boolean firstCall = true;

    /**
     * Only registers the surface callback and reads the policy; the camera is opened later, in
     * surfaceCreated.
     */
    public SamsungCameraImagingSampler(Context context, FrameLayout screenDisplayLayout, CameraSamplingPolicy policy) {
        super(context);
        mContext = context;
        mDisplayLayout = screenDisplayLayout;
        iv_flashAnimation = new ImageView(context);
        iv_flashAnimation.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mHolder = getHolder();
        mHolder.addCallback(this);

        whichCamera = policy.selectCamera();
        luxThreshold = DEFAULT_LUX_LOWHIGH_EDGE;

        boolean useTorch = policy.useTorch();
        boolean useFlash = policy.useFlash();
        mSoundOnTakePicture = policy.useShutterSound();
        mVibrateOnTakePicture = policy.useVibration();
        mFlashAnimOnTakePicture = policy.useFlashAnim();
        mTorchBatterySaving = policy.torchModeBatterySaving();

        // flash, torch and autofocus are only used with the back camera
        mUseTorch = (whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK) && useTorch;
        // Flash also needs the device to report the camera-flash feature. Torch has no such check
        // here, but setupTorchOrFlash still checks the supported flash modes.
        mUseFlash = useFlash && (whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK) &&
                mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // isUsingAutofocus adds a check that the camera is not in fixed-focus mode.
        mHasAutoFocus = (whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK) &&
                mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    /**
     * Decorators draw in dispatchDraw and are notified from init and surfaceCreated.
     */
    public void addDecorator(CameraLayoutDecorator decorator) {
        mCameraLayoutDecorators.add(decorator);
    }

    public void addDecorators(List<CameraLayoutDecorator> decorators) {
        mCameraLayoutDecorators.addAll(decorators);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Decorators draw before the children, so the children appear on top. The canvas is saved
        // and restored so that transforms applied by a decorator do not outlive this draw. Each
        // decorator runs in its own try, so a throwing one does not stop the rest.
        if (mCameraLayoutDecorators != null) {
            int save = canvas.save();
            for (CameraLayoutDecorator cld : mCameraLayoutDecorators) {
                try {
                    cld.decorate(canvas, previewSize.width, previewSize.height);
                } catch (Throwable t) {
                    Log.e(LOG_TAG, "Bogus decorator " + t);
                }
            }
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Opens the camera, picks sizes and writes the parameters, attaches the camera to the holder,
     * then passes the horizontal view angle to the decorators. If any step fails, the camera is
     * closed and mCamera becomes null.
     */
    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        Log.d(LOG_TAG, "surfaceCreated " + Thread.currentThread().getName());
        try {
            openCamera();
            handlePreviewScaling();
            // openCamera throws rather than leave mCamera null, so this check only matters if the
            // error callback has already closed the camera.
            if (mCamera != null) {
                attachCamera(holder);
            }

            if (mCameraLayoutDecorators != null) {
                for (CameraLayoutDecorator cld : mCameraLayoutDecorators) {
                    try {
                        cld.onCameraReady((float) CameraHelper.getCurrentHorizontalViewAngle(mCamera));
                    } catch (Throwable t) {
                        Log.e(LOG_TAG, "Bogus decorator " + t);
                    }
                }
            }
        } catch (BiometricsException | IOException e) {
            e.printStackTrace();
            // A camera without its preview display gives no sample; startSampling reports either failure.
            closeCamera();
        }
    }

    /**
     * Re-attaches the camera so that setPreviewDisplay and the display orientation are set before
     * the preview starts, and does this on every surface change.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Log.d(LOG_TAG, "surfaceChanged width: " + w + " height:" + h + " format: " + format + " thread" + Thread.currentThread().getName());
        try {
            if (mCamera != null) {
                attachCamera(holder);
                startPreview();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the size state and the holder, so the next surfaceCreated recomputes the preview size
     * and buffer from scratch.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(LOG_TAG, "surfaceDestroyed " + Thread.currentThread().getName());
        closeCamera();
        cameraRotation = NO_ROTATION;
        previewSize = null;
        bufferSize = 0;
        mHolder = null;
    }

    /**
     * Scans the cameras in index order and opens the first one whose facing matches whichCamera.
     * Any failure while opening or setting up becomes an ERROR_SAMPLER_INITIALIZATION
     * BiometricsException.
     */
    private void openCamera() throws BiometricsException {
        Log.d(LOG_TAG, "openCamera " + Thread.currentThread().getName());
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == whichCamera) {
                try {
                    mCamera = Camera.open(i);
                    cameraId = i;
                    mCamera.setErrorCallback(new Camera.ErrorCallback() {
                        @Override
                        public void onError(int error, Camera camera) {
                            // Any camera error is logged and the camera is released. It is not
                            // recovered here.
                            Log.e(LOG_TAG, "Camera error callback: " + error);
                            closeCamera();
                        }
                    });
                    // enableShutterSound exists from API 17 and returns false when the setting
                    // cannot be changed. On older versions mEnforceTakePictureSound stays false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mEnforceTakePictureSound = !mCamera.enableShutterSound(mSoundOnTakePicture);
                    }
                } catch (Throwable t) {
                    Log.d(LOG_TAG, "Exception opening camera", t);
                    throw new BiometricsException("Unchecked exception when opening camera", t, BiometricsException.ERROR_SAMPLER_INITIALIZATION);
                }
                // Stops the scan at the first matching camera, even if another camera has the same
                // facing.
                break;
            }
        }
        if (mCamera == null) {
            throw new BiometricsException("Could not acquire camera " + whichCamera, BiometricsException.ERROR_SAMPLER_INITIALIZATION);
        }
    }

    public void closeCamera() {
        stopCameraPreview();
    }

    /**
     * Moves the callback registration from the old holder to the new one, so this view stays
     * registered only on the current holder.
     */
    private void attachCamera(SurfaceHolder holder) throws IOException {
        Log.d(LOG_TAG, "attachCamera " + Thread.currentThread().getName());
        if (mHolder != null) {
            mHolder.removeCallback(this);
        }
        mHolder = holder;
        mHolder.addCallback(this);
        if (mCamera != null) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            // The push-buffers type is needed only by old platform versions; later versions set it
            // automatically.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // With a buffered callback, frames arrive only while a buffer is queued through
            // pushBuffer; each queued buffer yields one onPreviewFrame.
            mCamera.setPreviewCallbackWithBuffer(this);
            mCamera.setPreviewDisplay(holder);

            // In landscape no display rotation is applied, and cameraSourceRotation keeps its
            // previous value, which starts at 0.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                mCamera.setDisplayOrientation(NO_ROTATION);
            }
            else {
                cameraSourceRotation = cameraInfo.orientation;
                cameraRotation = cameraSourceRotation;
                if (whichCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // The front camera's rotation is inverted. An orientation of 270 gives
                    // (360-270)%360 = 90, and the modulo maps 0 to 0 rather than 360.
                    cameraRotation = (MAX_ROTATION - cameraInfo.orientation) % MAX_ROTATION;
                }
                mCamera.setDisplayOrientation(cameraRotation);
            }
        }
    }

    /**
     * Must run after openCamera, because it reads mCamera. The chosen preview and picture settings
     * are written in a single setParameters call.
     */
    private void handlePreviewScaling() {
        DisplayMetrics dm = DisplayHelper.getDisplayMetrics(mContext);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The back camera uses fixed 720x1280 bounds, the front camera the screen size
        if (whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK) {
            detectPreviewSize(CameraHelper.FOURF_PREVIEW_OPTIMUM_WIDTH, CameraHelper.FOURF_PREVIEW_OPTIMUM_HEIGHT);
        } else {
            detectPreviewSize(screenWidth, screenHeight);
        }
        // getParameters returns a copy, so nothing takes effect until setParameters below.
        Camera.Parameters parameters = mCamera.getParameters();

        configurePreviewSettings(parameters);
        configurePictureSettings(parameters);

        mCamera.setParameters(parameters);
    }

    /**
     * Switches to auto focus if it is supported and not already set, and sets up torch or flash.
     * The camera is only written to when something changed.
     */
    private void beginSampling() {
        Log.d(LOG_TAG, "beginSampling");
        Camera.Parameters parameters = mCamera.getParameters();
        boolean paramsChanged = false;

        if( isUsingAutofocus() ) {
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_AUTO) &&
                    !Camera.Parameters.FOCUS_MODE_AUTO.equals(parameters
                            .getFocusMode())) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                paramsChanged = true;
            }
        }

        // setupTorchOrFlash is placed first so it runs even when paramsChanged is already true;
        // the reverse order would short-circuit and skip it.
        paramsChanged = setupTorchOrFlash(parameters) || paramsChanged;

        if (paramsChanged) {
            mCamera.setParameters(parameters);
            Log.d(LOG_TAG, "beginSampling applying changed parameters");
        }

        if( performInitialAutofocus && isUsingAutofocus() ) {
            performInitialAutofocus = false;
            Log.d(LOG_TAG, "Performing initial autofocus");
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Log.d(LOG_TAG, "Initial autofocus complete. Successfully? " + success);
                }
            });
        }
    }

    /**
     * With torch battery saving on, turns the torch off after a picture and re-arms firstCall, so
     * the next requestSample turns it on again through beginSampling.
     */
    private void endSampling() {
        Log.d(LOG_TAG, "endSampling");
        if (mUseTorch && mTorchBatterySaving) { // On sampling end, turn torch off if necessary
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (mUseTorch && flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(parameters);
                    firstCall = true;
                    Log.d(LOG_TAG, "endSampling toggling endSampling flag to true");
                }
            }
        }
    }

    /**
     * Only the first rectangle is used. It is given in 0..1 fractions, rotated to sensor
     * orientation, and mapped to the camera's -1000..1000 area space with weight 1. Returns true
     * if focus areas, metering areas or both were set.
     */
    private boolean setFocusAndMeteringArea(Camera.Parameters parameters, RectF[] boundingRectsPercentages) {
        boolean result = false;
        if (boundingRectsPercentages != null && boundingRectsPercentages.length > 0) {
            int supportedFocusAreas = parameters.getMaxNumFocusAreas();
            List<Camera.Area> areaList = new ArrayList<>();
                        
            RectF boundingRectPercentage = CameraHelper.rotateNormalizedRect(boundingRectsPercentages[0], cameraSourceRotation);
            Log.d(LOG_TAG, "Focus request: " + boundingRectPercentage + " , rot:" + cameraSourceRotation);

            // Each coordinate v maps to v*2000-1000. For example, left 0.25 becomes -500, right
            // 0.75 becomes 500, and 0 and 1 map to the edges -1000 and 1000.
            Rect areaOfInterest = new Rect(
                    (int) (boundingRectPercentage.left * 2000) - 1000,
                    (int) (boundingRectPercentage.top * 2000) - 1000,
                    (int) (boundingRectPercentage.right * 2000) - 1000,
                    (int) (boundingRectPercentage.bottom * 2000) - 1000);

            areaList.add(new Camera.Area(areaOfInterest, 1));
            Log.d(LOG_TAG, "Area of interest translation: " + areaOfInterest.flattenToString());

            // A maximum of 0 means the camera cannot take focus areas, so none are set.
            if (supportedFocusAreas > 0) {
                parameters.setFocusAreas(areaList);
                Log.d(LOG_TAG, "Focus support: supportedFocusAreas=" + supportedFocusAreas);
                result = true;
            }
                    
            int supportedMeteringAreas = parameters.getMaxNumMeteringAreas();
            if (supportedMeteringAreas > 0) {
                parameters.setMeteringAreas(areaList);
                Log.d(LOG_TAG, "Focus support: supportedMeteringAreas=" + supportedMeteringAreas);
                result = true;
            }
            Log.d(LOG_TAG, "Focus/metering set to: focus=" + (supportedFocusAreas>0) +
                        ", metering " + (supportedMeteringAreas>0) + " :" + areaOfInterest.flattenToString());
        }
        return result;
    }

    /**
     * Takes mCamera and sets it to null under a lock, so only one caller gets the instance. The
     * callbacks are cleared right away so no further frames arrive, and stopPreview and release
     * run later on the view's message queue.
     */
    private void stopCameraPreview() {
        Log.d(LOG_TAG, "stopCameraPreview " + Thread.currentThread().getName());
        if (mCamera != null) {

            Camera camera;
            synchronized (SimpleCameraImagingSampler.class) {
                camera = mCamera;
                mCamera = null;
            }

            if (camera != null) {
                camera.setErrorCallback(null);

                // nullify all the callbacks to be sure they will not be called during processing
                camera.setPreviewCallback(null);
                camera.setPreviewCallbackWithBuffer(null);

                // stopPreview() and release() are run from a posted Runnable
                post(new Runnable() {
                    // release has its own try, so a failure there is logged without hiding the
                    // stopPreview timing.
                    public void run() {
                        try {
                            long timestamp = System.currentTimeMillis();
                            camera.stopPreview();
                            try {
                                camera.release();
                            } catch (Throwable t) {
                                Log.d(LOG_TAG, "Release camera ignored throwable: ", t);
                            }
                            Log.d(LOG_TAG, "stopCameraPreview took " + (System.currentTimeMillis() - timestamp) + "ms");
                        } catch (Throwable t) {
                            Log.d(LOG_TAG, "Stop camera ignored throwable: ", t);
                        }
                    }
                });
            }
        }
    }

    /**
     * If called before surfaceCreated, bufferSize is still 0 and this creates an empty array.
     * configurePreviewSettings later replaces it with a buffer of the right size.
     */
    @Override
    public void init() throws BiometricsException {
        if (previewBuffer == null) {
            previewBuffer = new byte[bufferSize];
        }
        if(mCameraLayoutDecorators!=null){
            for(CameraLayoutDecorator cld : mCameraLayoutDecorators) {
                try {
                    cld.preAttachView();
                } catch (Throwable t) {
                    Log.e(LOG_TAG, "Bogus decorator " + t);
                }
            }
        }
        // Attaching this view to the layout lets its surface be created, and surfaceCreated then
        // opens the camera; the decorator hooks run before and after the attach.
        mDisplayLayout.addView(this);

        if(mCameraLayoutDecorators!=null){
            for(CameraLayoutDecorator cld : mCameraLayoutDecorators) {
                try {
                    cld.postAttachView();
                } catch (Throwable t) {
                    Log.e(LOG_TAG, "Bogus decorator " + t);
                }
            }
        }


        // Added after the camera view, so the flash overlay draws above it.
        mDisplayLayout.addView(iv_flashAnimation);
    }

    /**
     * Removing the view can also destroy the surface, which calls closeCamera again; by then
     * mCamera is null and that call does nothing.
     */
    @Override
    public void unInit() {
        removeAttachedViews();
        closeCamera();
    }

    private void removeAttachedViews() {
        mDisplayLayout.removeView(this);
        mDisplayLayout.removeView(iv_flashAnimation);
    }

    /**
     * Throws unless surfaceCreated opened the camera. The listener receives a request object whose
     * requestSample queues one preview buffer per call.
     */
    @Override
    public void startSampling(ISamplingReadyListener listener) throws BiometricsException {
        if (mCamera == null) {
            throw new BiometricsException("Camera not ready.", BiometricsException.ERROR_SAMPLER_INITIALIZATION);
        }
        listener.onSamplingReady(new InternalSamplingKickoffControlListener());
    }

    /**
     * The request handed out allows a single picture; a second requestSample throws an Error.
     */
    @Override
    public void startDetailedSampling(final IDetailedSamplingReadyListener<ImageHolder, RectF[]> detailedSamplingListener) throws BiometricsException {
        Log.d(LOG_TAG, "Start detailed sampling");
        if (mCamera != null) {
            detailedSamplingListener.onSamplingReady(new IDetailedSampleRequest<ImageHolder, RectF[]>() {

                private volatile boolean firstTime = true;

                @Override
                public void requestSample(RectF[] roi, IDetailedSampleAvailableListener<ImageHolder> listener) {
                    if (firstTime) {
                        firstTime = false;
                        // The listener is stored before handleTakePicture, because the picture or
                        // redirected frame callbacks read this field.
                        SamsungCameraImagingSampler.this.detailedSamplingListener = listener;
                        handleTakePicture(roi);
                    } else {
                        throw new Error("Oooups! Can only request one picture.");
                    }
                }
            });
        } else {
            throw new BiometricsException("Camera not ready.", BiometricsException.ERROR_SAMPLER_INITIALIZATION);
        }
    }

    /**
     * With buffered callbacks, data is the array passed to addCallbackBuffer. The next frame only
     * overwrites it after another pushBuffer.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        ImageHolder imageHolder = new ImageHolder();
        imageHolder.data = data;
        imageHolder.format = ImageHolder.IMAGE_FORMAT_YUV;
        // The format was just set to YUV, so the sample always takes the sensor rotation.
        if (imageHolder.format == ImageHolder.IMAGE_FORMAT_YUV) {
            imageHolder.rotation = cameraSourceRotation;
        } else {
            Log.e(LOG_TAG, "Unsupported image format.");
        }
        imageHolder.width = previewSize.width;
        imageHolder.height = previewSize.height;
        imageHolder.lux = detectLux();
        imageHolder.horz_fov = (float) CameraHelper.getCurrentHorizontalViewAngle(camera);

        // Clearing the flag first makes only one frame go to the detailed listener; later frames
        // go back to the plain listener.
        if (mRedirectPreview) {
            mRedirectPreview = false;
            detailedSamplingListener.onSampleAvailable(imageHolder);
        } else {
            sampleAvailableListener.onSampleAvailable(imageHolder);
        }
    }

    /**
     * On the back camera with autofocus, it stops the preview, sets flash, torch and macro modes
     * and the focus areas, restarts the preview, then takes the picture once autofocus succeeds.
     * Without autofocus it shoots at once, and the front camera redirects the next preview frame.
     */
    private void handleTakePicture(RectF[] roi) {
        Log.d(LOG_TAG, "handleTakePicture()");
        if (mCamera != null) {
            if (whichCamera == Camera.CameraInfo.CAMERA_FACING_BACK) {

                if (isUsingAutofocus()) {
                    Log.d(LOG_TAG, "Applying ROIs");
                    mCamera.stopPreview();
                    Log.d(LOG_TAG, "Stop preview");

                    // Flash is reset to off first, then switched on only if the policy asks for
                    // it.
                    CameraHelper.setCameraToFlashModeOff(mCamera);

                    if (mUseFlash) {
                        CameraHelper.setCameraToFlashModeOn(mCamera);
                    }
                    if (mUseTorch) {
                        CameraHelper.setCameraToTorchMode(mCamera);
                    }

                    CameraHelper.setCameraToMacroMode(mCamera);

                    Camera.Parameters parameters = mCamera.getParameters();
                    setFocusAndMeteringArea(mCamera.getParameters(), roi);
                    // Areas and flash are written into the copy taken at the line before, which is
                    // applied below only if something changed.
                    boolean roiAndFlashSet = setFocusAndMeteringArea(parameters, roi);
                    // Because of ||, setupFlash is evaluated only when neither focus nor metering
                    // areas were set.
                    roiAndFlashSet = roiAndFlashSet || setupFlash(parameters);

                    if (roiAndFlashSet) {
                        // Comparing the flattened parameter strings skips setParameters when the
                        // copy is identical to the camera's current state.
                        if(!mCamera.getParameters().flatten().equals(parameters.flatten())) {
                            mCamera.setParameters(parameters);// apply the flash or the focus areas settings
                            Log.d(LOG_TAG, "takePicture changed camera parameters");
                        }
                    }
                    mCamera.startPreview();
                    Log.d(LOG_TAG, "Start preview");

                    // A failed autofocus re-requests autofocus with the same callback, so the
                    // picture waits until focusing succeeds.
                    mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            if (success) {
                                takePicture();
                            } else {
                                Log.d(LOG_TAG, "AutoFocus fail");
                                camera.autoFocus(this);
                            }
                        }
                    });

                } else {
                    Log.w(LOG_TAG, "Manual focus mode!!");
                    takePicture();
                }
            } else {
                // the front camera delivers the next preview frame as the sample
                mRedirectPreview = true;
                pushBuffer();
            }
        } else {
            throw new IllegalStateException("Camera not started.");
        }
    }

    private boolean isUsingAutofocus() {
        return mHasAutoFocus && !CameraHelper.isFixedFocusMode(mCamera);
    }

    /**
     * The shutter callback runs the flash animation, plays the sound when the platform shutter
     * sound could not be set, and vibrates for 300 ms. There is no raw callback. The JPEG callback
     * builds the sample, restarts the preview, turns the torch off if needed, then delivers the
     * sample.
     */
    private void takePicture() {
            Log.d(LOG_TAG, "takePicture() " + mCamera.getParameters().flatten());
            mCamera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                    if (mFlashAnimOnTakePicture) {
                        AnimationHelper.startCameraFlashAnimation(mContext,iv_flashAnimation);
                    }
                    if (mEnforceTakePictureSound &&
                            mSoundOnTakePicture) {
                        AudioManager audioManager =
                                (AudioManager) mContext
                                        .getSystemService(Context.AUDIO_SERVICE);
                        audioManager.playSoundEffect(6);

                    }
                    if (mVibrateOnTakePicture) {
                        Vibrator v =
                                (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        v.vibrate(300);
                    }
                }
            }, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    ImageHolder imageHolder = makeImageHolderFromPictureData(data);
                    // The preview is stopped by takePicture, so it must be restarted before
                    // preview frames can arrive again.
                    startPreview();
                    endSampling();
                    detailedSamplingListener.onSampleAvailable(imageHolder);
                }
            });
    }

    /**
     * Resets flash to off, turns the torch back on if configured, and restores auto focus before
     * starting. A RuntimeException from the parameter setup is logged, and the preview still
     * starts.
     */
    private void startPreview(){
        try {
            if (mCamera != null) {
                CameraHelper.setCameraToFlashModeOff(mCamera);
                if (mUseTorch) {
                    CameraHelper.setCameraToTorchMode(mCamera);
                }
                CameraHelper.setCameraToAutoFocus(mCamera);

                Camera.Parameters params = mCamera.getParameters();
                CameraHelper.setHiddenParameter(params, "zsl-values", "zsl", "on");
                mCamera.setParameters(params);
            } else {
                Log.d(LOG_TAG, "mCamera is null");
            }
        } catch (RuntimeException e){
            Log.e("startPreview", "camera param assign fail");
            e.printStackTrace();
        }

        // A local copy is used because stopCameraPreview may set mCamera to null at any time.
        Camera camera = mCamera;
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * JPEG samples carry rotation 0 because the picture rotation parameter set in
     * setupCameraRotation is applied to the JPEG. Width and height come from the picture size
     * chosen in detectPreviewSize.
     */
    private ImageHolder makeImageHolderFromPictureData(byte[] data) {
        ImageHolder imageHolder = new ImageHolder();
        imageHolder.data = data;
        imageHolder.lux = detectLux();
        imageHolder.format = ImageHolder.IMAGE_FORMAT_JPG;
        if (imageHolder.format == ImageHolder.IMAGE_FORMAT_JPG) {
            imageHolder.rotation = NO_ROTATION;// handled by the picture rotation parameter
        } else if (imageHolder.format == ImageHolder.IMAGE_FORMAT_YUV) {
            imageHolder.rotation = cameraSourceRotation;
        } else {
            Log.e(LOG_TAG, "Unsupported image format.");
        }
        imageHolder.width = pictureSize.getWidth();
        imageHolder.height = pictureSize.getHeight();
        return imageHolder;
    }

    /**
     * Queues the single preview buffer; each call allows one onPreviewFrame.
     */
    private void pushBuffer() {
        if (mCamera != null) {
            mCamera.addCallbackBuffer(previewBuffer);
        }
    }

    /**
     * With a reading present, values below luxThreshold report LOWLUX: 800 gives LOWLUX, and 1000
     * or more gives HIGHLUX.
     */
    private int detectLux() {
        // no luxmeter
        if (sensedLux == -1) {
            return CameraHelper.HIGHLUX;
        }

        if (sensedLux < luxThreshold) {
            return CameraHelper.LOWLUX;
        } else {
            return CameraHelper.HIGHLUX;
        }
    }

    /**
     * Picks the supported preview size that CameraHelper finds ideal for the target bounds, and a
     * picture size for a 16:9 ratio. Both are later applied in handlePreviewScaling.
     */
    private void detectPreviewSize(int width, int height) {
        Camera.Parameters params = mCamera.getParameters();
        previewSize = CameraHelper.detectIdealPreviewSize(
                params.getSupportedPreviewSizes(),width,height);
        Log.w(LOG_TAG,"Detected optimalPreviewSize: W " +previewSize.width + " x H " + previewSize.height);

        Camera.Size optimalPictureSize = CameraHelper.
                determineCameraResolutionCamera1(params.getSupportedPictureSizes(), 16.0/9.0);
        this.pictureSize = new ImageSize(optimalPictureSize.width,optimalPictureSize.height);
        Log.w(LOG_TAG,"optimalPictureSize: W " + optimalPictureSize.width + " x H " + optimalPictureSize.height);
    }

    /**
     * NV21 uses 12 bits per pixel, so the buffer is width*height*1.5 bytes; for example, 1280x720
     * gives 1382400 bytes. The buffer is reallocated every time this runs.
     */
    protected void configurePreviewSettings(Camera.Parameters parameters){
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        bufferSize = (int) (previewSize.height * previewSize.width * (ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8.0));
        previewBuffer = new byte[bufferSize];
    }

    /**
     * Sets the picture quality and size, and the JPEG rotation.
     */
    protected void configurePictureSettings(Camera.Parameters parameters){
        if (parameters.getJpegQuality() != DEFAULT_JPEG_QUALITY) {
            parameters.setJpegQuality(DEFAULT_JPEG_QUALITY);
        }
        parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
        setupCameraRotation(parameters);
    }

    /**
     * Subtracts 90 degrees from the helper's orientation and wraps it into 0..359. A helper value
     * of 90 gives (90-90+360)%360 = 0, and 0 gives 270.
     */
    private void setupCameraRotation(Camera.Parameters cameraParams) {
        int screenRotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getRotation();
        cameraParams.setRotation((CameraHelper.getCorrectCameraOrientation(
                screenRotation, cameraInfo) - MAX_ROTATION / 4 + MAX_ROTATION) % MAX_ROTATION);
    }

    /**
     * Returns true only when flash-on is wanted, supported and not already set, so callers can
     * tell whether the parameters changed.
     */
    private boolean setupFlash(Camera.Parameters parameters) {
        List <String> flashModes = parameters.getSupportedFlashModes();
        if (mUseFlash && flashModes.contains(Camera.Parameters.FLASH_MODE_ON) &&
                !parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_ON)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            Log.d(LOG_TAG, "Setting flash mode ON");
            return true;
        }
        return false;
    }

    /**
     * Torch wins over flash. Flash is only considered when torch is not wanted, not supported or
     * already on, and a null list of flash modes means no change.
     */
    private boolean setupTorchOrFlash(Camera.Parameters parameters) {
        List <String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null) {
            if (mUseTorch && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH) &&
                    !parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                Log.d(LOG_TAG, "Setting flash mode TORCH");
                return true;
            } else {
                return setupFlash(parameters);
            }
        }
        return false;
    }

    /**
     * Each request replaces the current listener, so the frame produced by the queued buffer goes
     * to whichever listener asked last.
     */
    private class InternalSamplingKickoffControlListener implements ISampleRequest<ImageHolder> {
        @Override
        public void requestSample(ISampleAvailableListener<ImageHolder> listener) {
            sampleAvailableListener = listener;
            if (firstCall) {
                firstCall = false;
                beginSampling();
            }
            pushBuffer();
        }
    }
}
