package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.drateria.sdk.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomFourFActivityTest {

    private CustomFourFActivity start() {
        Intent intent = new Intent("com.drateria.sdk.CAPTURE").putExtra("uid", "4F");
        CustomFourFActivity activity = Robolectric.buildActivity(CustomFourFActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void refusedLicenceStartsNoCapture() {
        CustomFourFActivity activity = start();

        assertEquals("License is invalid!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.sdk_camera_layout)).getChildCount());
    }

    @Test
    public void behindTheLicenceSamplingStartsOnTheCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera device = Camera.open(0);
        Camera.Parameters parameters = device.getParameters();
        parameters.set("jpeg-quality", 90);
        device.setParameters(parameters);
        device.release();
        CustomFourFActivity activity = start();
        FrameLayout cameraLayout = activity.findViewById(R.id.sdk_camera_layout);

        activity.kickOffBiometricsProcess();
        // the engine attaches the preview from its own thread; its surface is made before sampling starts
        for (int i = 0; i < 200 && cameraLayout.getChildCount() == 0; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        SurfaceView preview = (SurfaceView) cameraLayout.getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
            callback.surfaceChanged(preview.getHolder(), 0, 720, 1280);
        }
        shadowOf(Looper.getMainLooper()).idle();

        ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(preview, "mCamera"));
        assertTrue(camera.isPreviewing());
        assertFalse(camera.getAddedCallbackBuffers().isEmpty());
    }
}
