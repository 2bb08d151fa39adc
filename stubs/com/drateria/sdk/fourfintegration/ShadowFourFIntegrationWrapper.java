// Stand-in (Robolectric shadow) for the native four-finger engine behind FourFIntegrationWrapper: init refuses the licence; behind it the engine cuts the fingers from the last steady preview frame.
package com.drateria.sdk.fourfintegration;

import android.content.Context;

import com.drateria.sdk.IBiometricFormats;
import com.drateria.sdk.fourf.FourFInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

@Implements(FourFIntegrationWrapper.class)
public class ShadowFourFIntegrationWrapper {

    private static final byte[] NOT_INITIALISED = {(byte) FourFInterface.JNIresult.ERROR_UNSPECIFIED.getCode()};
    private static final byte[] NO_ROIS = {(byte) FourFInterface.JNIresult.FAIL_NO_ROIS_FOUND.getCode()};
    private static final byte[] UNSUPPORTED_FORMAT = {(byte) FourFInterface.JNIresult.FAIL_UNSUPPORTED_FORMAT.getCode()};

    // the grey (Y) plane of the last preview frame and whether it was the same as the one before (a steady hand)
    private static byte[] frame;
    private static int frameWidth;
    private static int frameHeight;
    private static boolean steady;

    @Resetter
    public static void reset() {
        frame = null;
        steady = false;
    }

    private static boolean track(byte[] raw, int w, int h) {
        byte[] grey = Arrays.copyOf(raw, w * h);
        steady = Arrays.equals(grey, frame);
        frame = grey;
        frameWidth = w;
        frameHeight = h;
        return steady;
    }

    // the four fingers (index to little) are the frame's four column bands: top/right/bottom/left as the engine reads them, stage last
    private static int[] rois() {
        int[] rois = new int[18];
        for (int i = 0; i < 4; i++) {
            rois[4 * i] = i * frameWidth / 4;
            rois[4 * i + 1] = frameHeight;
            rois[4 * i + 2] = (i + 1) * frameWidth / 4;
        }
        rois[17] = (steady ? FourFInterface.TrackingState.PREVIEW_STAGE_STABILIZED : FourFInterface.TrackingState.PREVIEW_STAGE_NORMAL).getCode();
        return rois;
    }

    // the template: each finger's grey image cut from the frame (columns from x, width w), with its position code
    private static byte[] template(int format, int firstCode, int x, int w, int count) {
        if (format != IBiometricFormats.TemplateFormat.FORMAT_JSON.getCode()) {
            return UNSUPPORTED_FORMAT;
        }
        try {
            JSONArray fingers = new JSONArray();
            for (int f = 0; f < count; f++) {
                byte[] image = new byte[w * frameHeight];
                for (int row = 0; row < frameHeight; row++) {
                    System.arraycopy(frame, row * frameWidth + x + f * w, image, row * w, w);
                }
                fingers.put(new JSONObject().put("FingerPositionCode", firstCode + f).put("FingerImpressionImage", new JSONObject()
                        .put("BinaryBase64ObjectRAW", Base64.getEncoder().encodeToString(image)).put("Width", w).put("Height", frameHeight)));
            }
            return new JSONObject().put("SCALE085", new JSONObject().put("Fingerprints", fingers)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return NOT_INITIALISED;
        }
    }

    /**
     * With this empty body, Robolectric skips the real class's static initializer.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int init(Context context, int captureMode, String workDir, String licenseKey) {
        return FourFInterface.InitResult.FAIL_LICENCE_DECODE.getCode();
    }

    @Implementation
    protected static void registerPlatformLogger(PlatformLoggerConnector instance) {
    }

    @Implementation
    protected static void startTracking(int w, int h, float hf, float hd) {
    }

    @Implementation
    protected static void setHandGuideRestrictions(float fov, int w, int h, float dist, int fingerTarget, int horzState) {
    }

    @Implementation
    protected static void setOptimiseFingerMode(int state) {
    }

    @Implementation
    protected static int[] processSample(byte[] raw, int w, int h, boolean b, int i1, int i2, int i3, boolean b2) {
        track(raw, w, h);
        return rois();
    }

    @Implementation
    protected static int[] getROIArray(int[] rois) {
        return frame == null ? null : rois();
    }

    @Implementation
    protected static byte[] processRawSample004(byte[] picture, boolean rightHand, int lux, IFourFNativeProcessingListener l, int livenessState, int format, String config, float f1, float f2, int fingerTarget) {
        if (!steady) {
            l.onSampleRejected();
            return NO_ROIS;
        }
        l.onSampleAccepted();
        return template(format, (rightHand ? FourFInterface.IndividualFingerCaptured.INDEX_RIGHT
                : FourFInterface.IndividualFingerCaptured.INDEX_LEFT).getCode(), 0, frameWidth / 4, 4);
    }

    @Implementation
    protected static int isLiveFormat(byte[] image, int format) {
        return FourFInterface.LivenessResult.NOLIVENESSDATA.getCode();
    }

    @Implementation
    protected static int livenessFailType() {
        return FourFInterface.LivenessFailType.NOLIVENESSDATA.getCode();
    }

    @Implementation
    protected static boolean processPreviewIndividualFinger(byte[] raw, int w, int h, int target, int res, String path, boolean force) {
        return track(raw, w, h);
    }

    // the single finger is the middle half of the frame, where its guide is
    @Implementation
    protected static byte[] processIndividualFingerSampleLive(byte[] picture, boolean rightHand, int lux, IFourFNativeProcessingListener l, int format, String config, int w, int h, String guidePath, int finger, boolean thumb) {
        if (!steady) {
            l.onSampleRejected();
            return NO_ROIS;
        }
        l.onSampleAccepted();
        return template(format, finger, frameWidth / 4, frameWidth / 2, 1);
    }

    @Implementation
    protected static float[] makeIndividualFingerGuide(float f1, float f2, float f3, String path, String maskPath, boolean force) {
        return new float[]{0.25f, 0f, 0.5f, 1f};
    }

    @Implementation
    protected static boolean generateDefaultGuideTargetedToFile(int type, float f1, float f2, float f3, int i1, int i2, String path) {
        return false;
    }

    @Implementation
    protected static float queryGuideHeightAsFraction(int type, float f1, float f2, float f3) {
        return 0f;
    }

    @Implementation
    protected static byte[] Pack(byte[][] images) throws IOException {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(packed);
        for (byte[] image : images) {
            out.writeInt(image.length);
            out.write(image);
        }
        return packed.toByteArray();
    }

    // authorised when the probe equals one of the packed templates
    @Implementation
    protected static BioMatchResult BioMatch(byte[] probe, byte[] gallery, BioMatchResult matchResult, boolean liveness) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(gallery));
        while (in.available() > 0) {
            byte[] template = new byte[in.readInt()];
            in.readFully(template);
            if (Arrays.equals(template, probe)) {
                matchResult.setAuthorized(1);
                matchResult.setScore(1f);
            }
        }
        return matchResult;
    }

    @Implementation
    protected static byte[] processLivenessImage(int index, String dir) {
        return NOT_INITIALISED;
    }

    @Implementation
    protected static byte[] processLivenessImage2(int index, String dir) {
        return NOT_INITIALISED;
    }

    @Implementation
    protected static byte[] processStoredImage(int index, String dir) {
        return NOT_INITIALISED;
    }
}
