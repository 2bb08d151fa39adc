// Stand-in (Robolectric shadow) for the native four-finger engine behind FourFIntegrationWrapper: init refuses the licence, so every call refuses.
package com.drateria.sdk.fourfintegration;

import android.content.Context;

import com.drateria.sdk.fourf.FourFInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FourFIntegrationWrapper.class)
public class ShadowFourFIntegrationWrapper {

    private static final byte[] NOT_INITIALISED = {(byte) FourFInterface.JNIresult.ERROR_UNSPECIFIED.getCode()};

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
        return null;
    }

    @Implementation
    protected static int[] getROIArray(int[] rois) {
        return null;
    }

    @Implementation
    protected static byte[] processRawSample004(byte[] raw, boolean b, int i, IFourFNativeProcessingListener l, int i2, int i3, String s, float f1, float f2, int i4) {
        return NOT_INITIALISED;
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
        return false;
    }

    @Implementation
    protected static byte[] processIndividualFingerSampleLive(byte[] raw, boolean b, int i, IFourFNativeProcessingListener l, int w, String s, int h, int p, String s2, int t, boolean b2) {
        return NOT_INITIALISED;
    }

    @Implementation
    protected static float[] makeIndividualFingerGuide(float f1, float f2, float f3, String path, String maskPath, boolean force) {
        return new float[0];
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
    protected static byte[] Pack(byte[][] images) {
        return null;
    }

    @Implementation
    protected static BioMatchResult BioMatch(byte[] probe, byte[] gallery, BioMatchResult matchResult, boolean liveness) {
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
