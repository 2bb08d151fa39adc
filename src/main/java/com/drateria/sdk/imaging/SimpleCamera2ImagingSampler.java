/*
 * Shows the camera preview in a SurfaceView added to a layout, and turns camera frames into
 * ImageHolder samples on request. Creating the surface opens the camera facing the way the policy
 * asks. It then sizes two ImageReaders, one for YUV_420_888 preview frames and one for JPEG
 * stills, and starts a repeating preview that feeds the preview reader; destroying the surface
 * closes all of it. A basic request parks a listener that the next preview frame answers, and a
 * detailed request parks a listener and fires one still capture. Camera callbacks and reader
 * images arrive on one handler thread, started in the constructor and stopped by unInit.
 */
package com.drateria.sdk.imaging;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSamplingReadyListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingReadyListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;
import com.drateria.sdk.imaging.help.CameraHelper;
import com.drateria.sdk.imaging.model.ImageHolder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Camera2 preview: YUV_420 frames for basic samples, a JPEG still for the detailed sample.
 */
public final class SimpleCamera2ImagingSampler extends SurfaceView
        implements GenericCameraImagingSampler, SurfaceHolder.Callback {

    private static final String LOG_TAG = SimpleCamera2ImagingSampler.class.getName();

    /**
     * The view is attached to this layout in init and removed from it in unInit.
     */
    private final FrameLayout mDisplayLayout;
    private final CameraSamplingPolicy mPolicy;
    private final List<CameraLayoutDecorator> mCameraLayoutDecorators = new ArrayList<>();
    /**
     * Handler on the Camera2Sampler thread; every camera, session and reader callback runs there.
     */
    private final Handler mHandler;
    private CameraDevice mCamera;
    private CameraCaptureSession mSession;
    private ImageReader mPreviewReader;
    private ImageReader mPictureReader;
    /**
     * One-shot listeners: the next matching image reads and clears each one, so one request yields
     * at most one sample.
     */
    private volatile ISampleAvailableListener<ImageHolder> mSampleListener;
    private volatile IDetailedSampleAvailableListener<ImageHolder> mDetailedListener;
    /**
     * Horizontal field of view in degrees; it stays 0 unless the camera reports both sensor size
     * and focal length.
     */
    private float mHorzFov;
    /**
     * Sensor orientation in degrees from the camera characteristics, or 0 when absent.
     */
    private int mSensorRotation;

    public SimpleCamera2ImagingSampler(Context context, FrameLayout layout, CameraSamplingPolicy samplingPolicy) {
        super(context);
        mDisplayLayout = layout;
        mPolicy = samplingPolicy;
        // The thread runs until unInit quits its looper; callbacks posted after that are not run.
        HandlerThread thread = new HandlerThread("Camera2Sampler");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        // Surface callbacks drive the camera: it opens when the surface is created and closes when
        // the surface is destroyed.
        getHolder().addCallback(this);
    }

    @Override
    public void addDecorators(List<CameraLayoutDecorator> cameraLayoutDecorators) {
        mCameraLayoutDecorators.addAll(cameraLayoutDecorators);
    }

    @Override
    public void init() throws BiometricsException {
        // Decorators get preAttachView before the view joins the layout and postAttachView after,
        // in list order.
        for (CameraLayoutDecorator decorator : mCameraLayoutDecorators) {
            decorator.preAttachView();
        }
        mDisplayLayout.addView(this);
        for (CameraLayoutDecorator decorator : mCameraLayoutDecorators) {
            decorator.postAttachView();
        }
    }

    @Override
    public void unInit() {
        // closeCamera nulls each field it closes, so a call after the surface has already closed
        // them does nothing.
        mDisplayLayout.removeView(this);
        closeCamera();
        // quitSafely lets messages already due run, then ends the handler thread.
        mHandler.getLooper().quitSafely();
    }

    @Override
    public void startSampling(ISamplingReadyListener<ImageHolder> listener) {
        // Sampling is ready at once, without waiting for the camera; a request only parks the
        // listener for the next preview frame.
        listener.onSamplingReady(new ISampleRequest<ImageHolder>() {
            @Override
            public void requestSample(ISampleAvailableListener<ImageHolder> sampleAvailableListener) {
                mSampleListener = sampleAvailableListener;
            }
        });
    }

    @Override
    public void startDetailedSampling(IDetailedSamplingReadyListener<ImageHolder, RectF[]> listener) throws BiometricsException {
        // Detailed sampling needs a configured session, so a call made before onConfigured throws.
        if (mSession == null) {
            throw new BiometricsException("Camera not ready.", BiometricsException.ERROR_SAMPLER_INITIALIZATION);
        }
        listener.onSamplingReady(new IDetailedSampleRequest<ImageHolder, RectF[]>() {
            @Override
            public void requestSample(RectF[] rois, IDetailedSampleAvailableListener<ImageHolder> sampleAvailableListener) {
                // The listener is set before the capture, so onPictureImage finds it.
                mDetailedListener = sampleAvailableListener;
                takePicture();
            }
        });
    }

    @Override
    public void sampleDim() {
        // A dim sample is only logged; nothing else changes.
        Log.d(LOG_TAG, "Sample too dim");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder.getSurface());
    }

    /**
     * Size changes are ignored, because the reader sizes are fixed when the camera opens.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera(final Surface previewSurface) {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        // The policy's Camera facing constant is mapped to the Camera2 lens-facing value; anything
        // other than back means front.
        int facing = mPolicy.selectCamera() == Camera.CameraInfo.CAMERA_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        try {
            // The first camera id with the wanted facing is used, and the method returns after
            // opening it; if none matches, only an error is logged.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer lensFacing = c.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == null || lensFacing != facing) {
                    continue;
                }
                // The preview is the largest YUV size within CameraHelper.MAX_PREVIEW_WIDTH; the
                // still has no width limit, so it is the largest JPEG size.
                Size preview = largest(c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        .getOutputSizes(ImageFormat.YUV_420_888), CameraHelper.MAX_PREVIEW_WIDTH);
                Size picture = largest(c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        .getOutputSizes(ImageFormat.JPEG), Integer.MAX_VALUE);
                SizeF sensor = c.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                float[] focal = c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                if (sensor != null && focal != null && focal.length > 0) {
                    // Pinhole field of view 2·atan(w / 2f) using the first focal length: a 6.4 mm
                    // wide sensor with a 4 mm lens gives 2·atan(0.8) ≈ 77.3 degrees.
                    mHorzFov = (float) Math.toDegrees(2 * Math.atan(sensor.getWidth() / (2 * focal[0])));
                }
                Integer orientation = c.get(CameraCharacteristics.SENSOR_ORIENTATION);
                mSensorRotation = orientation == null ? 0 : orientation;
                // Two buffers let acquireLatestImage drop an older frame while a new one arrives.
                mPreviewReader = ImageReader.newInstance(preview.getWidth(), preview.getHeight(), ImageFormat.YUV_420_888, 2);
                mPreviewReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        onPreviewImage(reader);
                    }
                }, mHandler);
                // One buffer, so each still must be closed before the next one can be delivered.
                mPictureReader = ImageReader.newInstance(picture.getWidth(), picture.getHeight(), ImageFormat.JPEG, 1);
                mPictureReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        onPictureImage(reader);
                    }
                }, mHandler);
                // Opening is asynchronous, and onOpened runs on the handler thread.
                manager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        // A null reader means closeCamera ran while the open was pending, so the
                        // new device is closed at once instead of starting a session.
                        if (mPreviewReader == null) {
                            camera.close();
                            return;
                        }
                        mCamera = camera;
                        createSession(previewSurface);
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        // Disconnect and error release the camera and the readers, and nothing
                        // here reopens them.
                        closeCamera();
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        Log.e(LOG_TAG, "Camera error " + error);
                        closeCamera();
                    }
                }, mHandler);
                return;
            }
            Log.e(LOG_TAG, "No camera facing " + facing);
        } catch (CameraAccessException | SecurityException e) {
            // A missing camera permission arrives as SecurityException and is logged like an
            // access failure.
            Log.e(LOG_TAG, "Camera could not be opened", e);
        }
    }

    private static Size largest(Size[] sizes, int maxWidth) {
        // Keeps the largest-area size whose width is within maxWidth, falling back to sizes[0]
        // when none fits; 4000x3000, 1920x1080 and 1280x720 with maxWidth 1920 give 1920x1080. The
        // array must not be empty.
        Size best = sizes[0];
        for (Size s : sizes) {
            if (s.getWidth() <= maxWidth && (best.getWidth() > maxWidth || s.getWidth() * s.getHeight() > best.getWidth() * best.getHeight())) {
                best = s;
            }
        }
        return best;
    }

    private void createSession(final Surface previewSurface) {
        try {
            // All three surfaces are declared in the session so that later requests can target
            // them: the display, the preview frames and the stills.
            mCamera.createCaptureSession(Arrays.asList(previewSurface, mPreviewReader.getSurface(), mPictureReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // Stored before the repeating request starts, so startDetailedSampling
                            // works from this point on.
                            mSession = session;
                            try {
                                // The repeating request feeds the display and the preview reader
                                // but not the JPEG reader.
                                CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(previewSurface);
                                builder.addTarget(mPreviewReader.getSurface());
                                if (mPolicy.useTorch()) {
                                    builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                                }
                                // With a null capture callback, only the reader listeners see the
                                // results.
                                session.setRepeatingRequest(builder.build(), null, mHandler);
                            } catch (CameraAccessException e) {
                                Log.e(LOG_TAG, "Preview could not start", e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(LOG_TAG, "Capture session configuration failed");
                        }
                    }, mHandler);
        } catch (CameraAccessException e) {
            Log.e(LOG_TAG, "Capture session could not be created", e);
        }
    }

    private void takePicture() {
        try {
            CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mPictureReader.getSurface());
            // The still is given the sensor rotation as its JPEG orientation, which is why its
            // holder reports rotation 0.
            builder.set(CaptureRequest.JPEG_ORIENTATION, mSensorRotation);
            if (mPolicy.useTorch()) {
                // The torch is set in the still request too, so the light stays on for the
                // capture.
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            }
            mSession.capture(builder.build(), null, mHandler);
        } catch (CameraAccessException e) {
            Log.e(LOG_TAG, "Picture could not be taken", e);
        }
    }

    private void onPreviewImage(ImageReader reader) {
        // Only the latest image is taken, and older queued frames are dropped.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        ISampleAvailableListener<ImageHolder> listener = mSampleListener;
        // Clearing the listener makes each request answer once; a frame with no pending request is
        // closed unused.
        mSampleListener = null;
        if (listener == null) {
            // Closing frees the reader buffer; with only two buffers, frames left open would stall
            // the preview stream.
            image.close();
            return;
        }
        Image.Plane[] planes = image.getPlanes();
        // The planes are copied because the image is closed before the listener runs. Plane 0 is
        // Y, and planes 1 and 2 are U and V with their own strides. Rotation is the sensor
        // orientation, and the light level is always reported as HIGHLUX.
        ImageHolder holder = new ImageHolder.Builder()
                .format(ImageHolder.IMAGE_FORMAT_YUV_420)
                .data_Y(copy(planes[0].getBuffer()))
                .data_u(copy(planes[1].getBuffer()))
                .data_v(copy(planes[2].getBuffer()))
                .rowStride(planes[0].getRowStride())
                .uvRowStride(planes[1].getRowStride())
                .uvPixelStride(planes[1].getPixelStride())
                .width(image.getWidth())
                .height(image.getHeight())
                .lux(ImageHolder.HIGHLUX)
                .rotation(mSensorRotation)
                .horzFov(mHorzFov)
                .useTorch(mPolicy.useTorch())
                .sensorAspectRatio((float) image.getWidth() / image.getHeight())
                .build();
        // Closed before the callback, so a slow listener does not hold the reader's buffer.
        image.close();
        listener.onSampleAvailable(holder);
    }

    private void onPictureImage(ImageReader reader) {
        // acquireNextImage takes the single queued still.
        Image image = reader.acquireNextImage();
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // Plane 0 holds the whole JPEG, and remaining() is its byte length.
        byte[] jpeg = new byte[buffer.remaining()];
        buffer.get(jpeg);
        ImageHolder holder = new ImageHolder.Builder()
                .format(ImageHolder.IMAGE_FORMAT_JPG)
                .data(jpeg)
                .width(image.getWidth())
                .height(image.getHeight())
                .lux(ImageHolder.HIGHLUX)
                .rotation(0)
                .horzFov(mHorzFov)
                .useTorch(mPolicy.useTorch())
                .sensorAspectRatio((float) image.getWidth() / image.getHeight())
                .build();
        image.close();
        IDetailedSampleAvailableListener<ImageHolder> listener = mDetailedListener;
        // The listener is read and cleared together, so the still goes to one listener, or is
        // dropped when none is pending.
        mDetailedListener = null;
        if (listener != null) {
            listener.onSampleAvailable(holder);
        }
    }

    private static ByteBuffer copy(ByteBuffer source) {
        // Copies from the position to the limit, then rewinds so the reader of the copy sees the
        // data from the start.
        ByteBuffer copy = ByteBuffer.allocate(source.remaining());
        copy.put(source);
        copy.rewind();
        return copy;
    }

    private void closeCamera() {
        // Closes the session, then the device, then the readers, nulling each one so repeated
        // calls do nothing and onOpened can detect the close.
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        if (mPreviewReader != null) {
            mPreviewReader.close();
            mPreviewReader = null;
        }
        if (mPictureReader != null) {
            mPictureReader.close();
            mPictureReader = null;
        }
    }
}
