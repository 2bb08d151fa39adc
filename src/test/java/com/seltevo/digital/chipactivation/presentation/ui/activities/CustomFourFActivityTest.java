/*
 * Drives CustomFourFActivity, the app's four-finger capture screen, under Robolectric with a back
 * camera registered through ShadowCamera. capture installs the camera, starts the activity with
 * uid "4F", and uses preview to kick the engine off and create the preview surface. It then feeds
 * a frame built in the test once for each callback buffer the engine adds, until the activity
 * finishes. The tests cover a camera that cannot be opened, a refused licence, enrolment followed
 * by matching and shifted authentication, and a two-thumb capture. capture is package-private so
 * other tests in this package can call it.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.activities.BiometricsAggregateActivity;
import com.drateria.sdk.core.biometrics.engine.handling.DataHolder;
import com.drateria.sdk.defaultdata.DataStorage;
import com.drateria.sdk.fourf.FourFInterface;
import com.drateria.sdk.fourfintegration.HandGuideHelper;
import com.drateria.sdk.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomFourFActivityTest {

    private static CustomFourFActivity start(String action) {
        // The uid "4F" is the component the manifest declares, as ManifestConfigurationTest
        // checks.
        Intent intent = new Intent(action).putExtra("uid", "4F");
        CustomFourFActivity activity = Robolectric.buildActivity(CustomFourFActivity.class, intent).setup().get();
        // Runs what setup posted to the main looper before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Behind the licence: starts the capture screen for the action, kicks the engine off and shows the back camera a
     * steady grey frame (pixels at x,y of the preview; 0x80 elsewhere) until the screen finishes; returns its result.
     */
    static Activity capture(String action, byte[] pixels, int width, int x, int y) throws InterruptedException {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers the only camera as id 0; Camera.open(0) below needs it, and so does the engine
        // when it sets up the preview.
        ShadowCamera.addCameraInfo(0, back);
        Camera device = Camera.open(0);
        Camera.Parameters parameters = device.getParameters();
        parameters.set("jpeg-quality", 90);
        parameters.set("horizontal-view-angle", "60");
        parameters.set("vertical-view-angle", "45");
        // The parameters are set and the device released before the activity starts, so these
        // values are in place when the engine opens the camera.
        device.setParameters(parameters);
        device.release();
        CustomFourFActivity activity = start(action);
        SurfaceView preview = preview(activity);
        Camera camera = ReflectionHelpers.getField(preview, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A YUV 4:2:0 frame has width × height luma bytes plus half that again for chroma, so 640
        // × 480 gives 460800 bytes; only the luma plane is set to grey, and chroma stays 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 0x80);
        // Copies the pixels row by row into the luma plane at column x and row y; a 100-wide,
        // 10000-byte hand at (40, 60) fills columns 40 to 139 of rows 60 to 159, and a length that
        // is not a multiple of width drops the last partial row.
        for (int row = 0; row < pixels.length / width; row++) {
            System.arraycopy(pixels, row * width, frame, (y + row) * size.width + x, width);
        }
        // one frame for each buffer the sampler queues, as a camera delivers them
        int[] delivered = {0};
        Screens.waitFor(() -> {
            // At most one frame per poll, and only after the engine has added another buffer, so
            // frames never outrun the buffers the engine queued.
            if (shadowOf(camera).getAddedCallbackBuffers().size() > delivered[0]) {
                delivered[0]++;
                shadowOf(camera).invokePreviewCallback(frame);
            }
            // Polling stops once the screen finishes, that is, after it has set its result.
            return activity.isFinishing();
        });
        return activity;
    }

    /** Kicks the engine off and makes the surface of the preview it attaches. */
    private static SurfaceView preview(CustomFourFActivity activity) throws InterruptedException {
        FrameLayout cameraLayout = activity.findViewById(R.id.sdk_camera_layout);

        activity.kickOffBiometricsProcess();
        // the engine attaches the preview from its own thread; its surface is made before sampling starts
        for (int i = 0; i < 500 && cameraLayout.getChildCount() == 0; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        SurfaceView preview = (SurfaceView) cameraLayout.getChildAt(0);
        // Robolectric does not call surface callbacks itself, so each registered one is told the
        // surface was created and sized 720 × 1280.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
            callback.surfaceChanged(preview.getHolder(), 0, 720, 1280);
        }
        return preview;
    }

    @Test
    public void aCameraThatCannotBeOpenedEndsTheCaptureWithAnError() throws Exception {
        // no camera is installed, so each attempt to set it up fails
        CustomFourFActivity activity = start(IVeridiumSDK.ACTION_CAPTURE);
        // With no camera installed, the engine's setup attempts fail, and the screen must finish
        // on its own.
        preview(activity);
        Screens.waitFor(activity::isFinishing);

        assertEquals(IVeridiumSDK.RESULT_ERROR, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedLicenceStartsNoCapture() {
        // Only start runs here: no camera is installed and the engine is never kicked off, so the
        // toast comes from the licence check alone.
        CustomFourFActivity activity = start(IVeridiumSDK.ACTION_CAPTURE);

        assertEquals("License is invalid!", ShadowToast.getTextOfLatestToast());
        // An empty camera layout shows that no preview was attached.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.sdk_camera_layout)).getChildCount());
    }

    @Test
    public void enrolledHandAuthenticatesAndAnotherFails() throws Exception {
        // Multiplying by 7 and keeping the low byte gives a repeating texture rather than flat
        // grey; for example i = 37 gives 259, stored as 3.
        byte[] hand = new byte[100 * 100];
        for (int i = 0; i < hand.length; i++) {
            hand[i] = (byte) (i * 7);
        }

        // Enrolment stores "enrollment_4F", which both later captures match against, so the three
        // captures must run in this order within one test.
        assertEquals(Activity.RESULT_OK, shadowOf(capture(IVeridiumSDK.ACTION_ENROLL, hand, 100, 40, 60)).getResultCode());
        assertTrue(DataStorage.getDefaultStorage().contains("enrollment_4F"));
        // the export is handed to the aggregate screen, which returns it under RESULTDATA
        Map<String, byte[][]> export = ReflectionHelpers.getStaticField(BiometricsAggregateActivity.class, "currentResults");
        assertTrue(export.containsKey("4F"));
        assertEquals(Activity.RESULT_OK, shadowOf(capture(IVeridiumSDK.ACTION_AUTHENTICATE, hand, 100, 40, 60)).getResultCode());
        // The same hand moved 260 pixels to the right no longer matches the enrolment, so the
        // position in the frame matters.
        assertEquals(IVeridiumSDK.RESULT_FAILED, shadowOf(capture(IVeridiumSDK.ACTION_AUTHENTICATE, hand, 100, 300, 60)).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's mode
    public void twoThumbsAreCapturedLeftThenRight() throws Exception {
        // the thumb guide the native engine draws, in the design the screen sets
        HandGuideHelper.setGuideDesign(FourFInterface.GuideDesign.MITTEN_DARK);
        // A blank 4 × 4 PNG written at the path the guide helper reports gives the engine a thumb
        // guide file it can load.
        try (FileOutputStream out = new FileOutputStream(HandGuideHelper.getThumbDynamicGuidePath(RuntimeEnvironment.getApplication()))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A single byte at (320, 10) leaves the frame almost uniformly grey.
        CustomFourFActivity activity = (CustomFourFActivity) capture(IVeridiumSDK.ACTION_CAPTURE_2THUMB, new byte[]{1}, 1, 320, 10);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<byte[]> templates = DataHolder.getInstance().getDataList();
        assertEquals(2, templates.size());
        // In the standard finger position codes 6 is the left thumb and 1 the right thumb, so the
        // list holds the templates in capture order.
        assertTrue(new String(templates.get(0)).contains("\"FingerPositionCode\":6"));
        assertTrue(new String(templates.get(1)).contains("\"FingerPositionCode\":1"));
        // a thumb has no stereo guide to load, and the guide shown stays drawable
        activity.onStereo1Accepted();
        ImageView guide = activity.findViewById(R.id.sdk_hand_guide);
        assertFalse(((BitmapDrawable) guide.getDrawable()).getBitmap().isRecycled());
    }
}
