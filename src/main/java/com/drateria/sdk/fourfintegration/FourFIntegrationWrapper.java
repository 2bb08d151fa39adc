/*
 * Binds Java to the native fingerprint library. The static block loads the native libraries when
 * the class is first used, and almost every method is a native entry point. The class also keeps
 * the preview width, preview height, horizontal field of view and hand distance passed to
 * startTrackingAndStore, so the two-argument setHandGuideRestrictions can resend them without the
 * caller holding them. Call startTrackingAndStore first, because until then the stored values are
 * all zero. Enum arguments cross to native code as ordinals.
 */
package com.drateria.sdk.fourfintegration;

import android.content.Context;

public class FourFIntegrationWrapper {

    public static int OFFSET_ARATATOR = 0;
    public static int OFFSET_MIJLOCIU = 1;
    public static int OFFSET_INELAR = 2;
    public static int OFFSET_MIC = 3;

    static{
        // The shared C++ runtime is loaded before ffid_dynamic so its symbols are present when the
        // dependent library is linked; swapping these two lines can make the second load fail.
        System.loadLibrary("c++_shared");
        System.loadLibrary("ffid_dynamic");
    }

    /**
     * Remembered tracking parameters, written only by startTrackingAndStore and read only by
     * setHandGuideRestrictions; they start at zero.
     */
    private static float _horz_fov = 0;
    private static int _previewWidth;
    private static int _previewHeight;
    private static float _hand_dist;


    public static native int init(Context context, int captureMode, String obtainExternalFilesDirPath, String licenseKey);
    public static native boolean isDebugMode();
    public static native void registerPlatformLogger(PlatformLoggerConnector instance);

    /**
     * Convenience overload that hands native code a new PlatformLoggerConnector on every call.
     */
    public static void registerPlatformLogger() {
        registerPlatformLogger(new PlatformLoggerConnector());
    }

    public static native String GetVersion();
    public static native void purge();
    public static native int[] processSample(byte[] raw, int width, int height, boolean bExtractROI, int nExportDPI, int privacyLevel, int fingerTarget, boolean addGuideLine);
    public static native int isLive(byte image[]);
    public static native int isLiveFormat(byte image[], int format);
    public static native int livenessFailType();

    public static native int Init(String msg);
    public static native void setOptimiseFingerMode(int state);

    public static native byte[] processRawSample(byte[] raw, boolean ReliabilityMask, int nExportResolution, IFourFNativeProcessingListener listener);
    public static native byte[] processRawSample004(byte[] raw, boolean ReliabilityMask, int nExportResolution, IFourFNativeProcessingListener listener, int previewStreamWidth, int previewStreamHeight, String pathToWorking_dir, float horz_fov_radians, float hand_dist_meters, int fingerTarget);
    public static native float[] makeIndividualFingerGuide(float horz_fov_radians, float hand_dist_metres, float scale_factor_preview_to_300x375, String pathToIndividualFingerTemplate, String pathToWorkingDir, boolean force_check);

    public static native byte[] processIndividualFingerSample(byte[] raw, boolean ReliabilityMask, int nResolution, IFourFNativeProcessingListener listener);
    public static native boolean processPreviewIndividualFinger(byte[] raw, int previewStreamWidth, int previewStreamHeight, int target, int nROIResolution, String path, boolean force);

    public static native int[] getROIArray(int[] roi_param_box);

    public static native boolean generateDefaultGuideTargetedToFile(int type, float horz_fov_radians, float hand_dist_metres, float scale_factor_preview_to_300x375, int capture_nRoiWidth_px, int capture_nRoiHeight_px, String target_path);
    public static native float queryGuideHeightAsFraction(int type, float horz_fov_rad, float handDist, float scale_factor_preview_to_300x375);
    public static native boolean generateCustomFingersTemplate(byte[] raw, boolean bExtractROI, int nExportDPI, String _refImage_jpeg_filepath, String _refImage_tmpl_filepath);
    public static native boolean getValuedFeedbackArray(int[] feedback_param_box);
    public static native byte[] SetPersonInfo2AnsiArray(byte[] fid, String name, String userID, String userMessage);


    public static native byte[] Pack(byte[][] images);
    public static native byte[] JoinExportData(byte[] mr0, byte[] exportData, int nExportData);
    public static native byte[] MergeExportData(byte[] fidData, byte[] exportData, int nSizeExportData);

    public static native byte[] processIndividualFingerSampleLive(byte[] raw, boolean reliabilityMask, int fp_resolution,IFourFNativeProcessingListener listener, int previewStreamWidth, String pathToWorking_dir, int previewStreamHeight, int captureParam, String pathToIndividualFingerTemplate, int target, boolean asParticipant);

    public static native byte[] processLivenessImage(int nRefDBIndex, String pathToWorking_dir);
    public static native byte[] processLivenessImage2(int nRefDBIndex, String pathToWorkingDir);
    public static native byte[] processStoredImage(int nRefDBIndex, String pathToWorkingDir);

    public static native BioMatchResult BioMatch(byte[] ansi, byte[] ansi2, BioMatchResult matchResult, boolean liveness);

    public static byte[] lastAuthVector = null;

    /**
     * Caches the four values before starting native tracking, so later guide updates reuse exactly
     * the same preview geometry and hand distance.
     */
    public static void startTrackingAndStore(int w, int h, float hf, float hd) {
        _previewWidth = w;
        _previewHeight = h;
        _horz_fov = hf;
        _hand_dist = hd;
        startTracking(w, h, hf, hd);
    }

    /**
     * Sends ordinals, not names: FingerTarget.INDEX goes over as 2 and
     * HorizontalLivenessState.RIGHT also as 2, together with the values stored by the last
     * startTrackingAndStore call.
     */
    public static void setHandGuideRestrictions(FingerTarget fingerTarget, HorizontalLivenessState horzLivenessState) {
        setHandGuideRestrictions(_horz_fov, _previewWidth, _previewHeight, _hand_dist, fingerTarget.ordinal(), horzLivenessState.ordinal());
    }
    public static native void startTracking(int w, int h, float hf, float hd);
    private static native void setHandGuideRestrictions(float _horz_fov, int _previewWidth, int _previewHeight, float _hand_dist, int fingerTarget, int ordinal);
    public static native void shutdown();

    /**
     * Ordinal order is what native code receives (NONE 0, LEFT 1, RIGHT 2), so constants must not
     * be reordered or inserted.
     */
    public enum HorizontalLivenessState{
        NONE, LEFT, RIGHT
    }

    /**
     * Passed to native code by ordinal, from ALL_UNCONSTRAINED 0 to INVALID 9; adding or
     * reordering constants shifts the values native code receives.
     */
    public enum FingerTarget{
        ALL_UNCONSTRAINED,
        ALL_CONSTRAINED,
        INDEX,
        INDEX_MIDDLE,
        MIDDLE,
        MIDDLE_RING,
        RING,
        RING_LITTLE,
        LITTLE,
        INVALID,
    }
}
