/*
 * Picks camera preview and capture sizes, sets flash and focus modes through the legacy Camera
 * parameters, converts display rotations into orientation angles, estimates the horizontal field
 * of view, and samples ambient light. Size choice starts in
 * detectBestPreviewAndFullSizesWithSameAspectRatio, which sorts sizes into 16:9 or 4:3 groups. It
 * then calls detectIdealPreviewSize for the preview, and determineCameraResolutionCamera1, a
 * wrapper over determineCameraResolution, for the full capture. Most mode setters read the
 * parameters, change one field only when the device lists it, and write the parameters back. Light
 * sampling keeps static state: setUpLuxSensor resets the reading and registers a one-shot
 * listener, and getInitialLuxReading and isAboveLightThreshold read what that listener stored, so
 * setup has to run first.
 */
package com.drateria.sdk.imaging.help;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.WindowManager;

import com.drateria.sdk.analytics.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A helper class containing a collection of camera related methods
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class CameraHelper {

    private static final String LOG_TAG = CameraHelper.class.getName();

    // Largest absolute gap allowed between two width/height ratios for them to count as equal.
    // 16:9 is about 1.7778, so 1280x720 matches it, but 1280x722 (about 1.7729, a gap of 0.0049)
    // does not.
    private static final float ASPECT_RATIO_TOLERANCE = 0.001f;

    /**
     * Maximum preview width and height.
     */
    public static final int MAX_PREVIEW_WIDTH = 1920;
    public static final int MAX_PREVIEW_HEIGHT = 1080;

    // Target width for the full capture: among sizes of the chosen ratio,
    // determineCameraResolution prefers the one whose width is nearest this value.
    public static final int FOURF_OPTIMAL_WIDTH = 3264;
    // With the height below, this gives detectIdealPreviewSize a 16:9 target: a long/short ratio
    // of 1.7778 and a short side of 720.
    public static final int FOURF_PREVIEW_OPTIMUM_WIDTH = 720;
    public static final int FOURF_PREVIEW_OPTIMUM_HEIGHT = 1280;
    // Paired with the 1280 height this gives a 4:3 target, a ratio of 1.3333 with a short side of
    // 960.
    public static final int FOURF_PREVIEW_OPTIMUM_WIDTH_FOUR_BY_THREE = 960;

    // Returned by getCmSubjectDistanceFromCam when no positive per-device distance is configured.
    public static final float FOURF_DEFAULT_DISTANCE_TO_HAND = 11f;
    public static final float FOURF_DEFAULT_DISTANCE_TO_THUMB = 6f;

    // Return codes of detectLux.
    public static final int LOWLUX = 0;
    public static final int HIGHLUX = 1;
    // Default boundary for detectLux: readings below it count as LOWLUX.
    public static final int DEFAULT_LUX_LOWHIGH_EDGE = 1000;

    // Full-capture candidates must be at least this wide to enter the groups in
    // detectBestPreviewAndFullSizesWithSameAspectRatio, and strictly wider than it in the width
    // pass of determineCameraResolution.
    public static final int FOURF_MINIMUM_WIDTH = 2500;

    // Filled lazily by getJPEGOrientation.
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    // Scans every supported picture size and keeps the first one with the strictly largest
    // width*height, so ties keep the earlier entry. An empty list yields null.
    public static Camera.Size getLargestCameraResolution(Camera.Parameters param) {
        int maxPixelCount = 0;
        Camera.Size maxSize = null;
        for (Camera.Size pictureSize : param.getSupportedPictureSizes()) {
            int pixelCount = pictureSize.width * pictureSize.height;
            if (pixelCount > maxPixelCount) {
                maxPixelCount = pixelCount;
                maxSize = pictureSize;
            }
        }
        return maxSize;
    }

    // Runs determineCameraResolution on Rect copies of the sizes, then maps the chosen Rect back
    // to the first Camera.Size with the same width and height. The list must hold at least one
    // entry.
    public static Camera.Size determineCameraResolutionCamera1(List<Camera.Size> srcSizes, double wantedAspectRatio) {
        List<Rect> rectSizes = new ArrayList<>();
        for(Camera.Size size : srcSizes) {
            rectSizes.add(new Rect(0, 0, size.width, size.height));
        }

        Rect resolution = determineCameraResolution(rectSizes, wantedAspectRatio);

        for(Camera.Size size : srcSizes) {
            if (size.width == resolution.width() && size.height == resolution.height()) {
                return size;
            }
        }

        return srcSizes.get(0);
    }

    // Works in three passes. The first finds the largest size within tolerance of the wanted
    // ratio, the second collects every size within tolerance of that winner's ratio, and the third
    // picks, among those, the width nearest FOURF_OPTIMAL_WIDTH that exceeds FOURF_MINIMUM_WIDTH.
    // Example with a 16:9 target and sizes 4032x2268, 3264x1836 and 1920x1080: the first pass
    // picks 4032x2268, the second keeps all three, and the third picks 3264x1836, whose width gap
    // is 0 against 768. The list must not be empty.
    public static Rect determineCameraResolution(List<Rect> srcSizes, double wantedAspectRatio) {

        long bestPixelCount = -1;
        // The first pass overwrites this with the largest matching size, which remains the answer
        // when no matching size is wider than FOURF_MINIMUM_WIDTH.
        Rect best = srcSizes.get(0);

        // Holds each size's ratio in list order, so the second pass can walk it in step with
        // srcSizes.
        List<Double> allAspects = new ArrayList<>();

        double bestAspect = 0;
        for (Rect iTestSize : srcSizes) {
            long iPixelCount = iTestSize.width() * iTestSize.height();
            double iAspect = Math.abs(((double) iTestSize.width()) / iTestSize.height());
            double iAspectError = iAspect - wantedAspectRatio;
            boolean iAspectValid = Math.abs(iAspectError) < ASPECT_RATIO_TOLERANCE;

            allAspects.add(iAspect);

            // The strict comparison keeps the earlier entry when two matching sizes have equal
            // pixel counts.
            if (iPixelCount > bestPixelCount && iAspectValid) {
                bestAspect = iAspect;
                bestPixelCount = iPixelCount;
                best = iTestSize;
            }
        }
        // A count of -1 means no size was within tolerance of the wanted ratio. The method then
        // ignores ratio and returns the entry with the most pixels, the earliest one on ties.
        if (bestPixelCount == -1) {
            Log.e("determineRes", "Fail to find any candidates - this should not happen. Using largest res");
            long tempBestPixelCount = -1;
            int templargestIndex = 0;

            for (int ind = 0; ind < srcSizes.size(); ind++) {
                Rect iTestSize = srcSizes.get(ind);
                long iPixelCount = iTestSize.width() * iTestSize.height();

                if (iPixelCount > tempBestPixelCount) {
                    tempBestPixelCount = iPixelCount;
                    templargestIndex = ind;
                }
            }
            return srcSizes.get(templargestIndex);
        }

        Iterator<Rect> listIterator = srcSizes.iterator();
        Iterator<Double> doubleListIterator = allAspects.iterator();

        //List only contains those resolutions with same aspect ratio (+- tolerance) as selected auto-highest resolution
        List<Rect> validResolutions = new ArrayList<>();

        // Both iterators advance together, so each ratio is paired with the size it was computed
        // from.
        while(listIterator.hasNext() && doubleListIterator.hasNext()) {
            double testingAspect = doubleListIterator.next();
            Rect testingSize = listIterator.next();

            // Compares against the ratio actually chosen, not the wanted one, so every kept size
            // shares the winner's shape within tolerance.
            double iAspectErr = testingAspect - bestAspect;
            boolean iAspectValid = Math.abs(iAspectErr) < ASPECT_RATIO_TOLERANCE;

            if (iAspectValid) {
                validResolutions.add(testingSize);
            }
        }

        if (validResolutions.size() < 1) {
            Log.e("determineRes", "Fail to find any candidates - this should not happen. Using largest res");
            return best;
        }

        //pick the resolution wider than FOURF_MINIMUM_WIDTH whose width is closest to FOURF_OPTIMAL_WIDTH
        double bestWidthDelta = Double.MAX_VALUE;
        for (Rect resolution : validResolutions) {

            double thisWidthDelta = Math.abs(((double) resolution.width()) - FOURF_OPTIMAL_WIDTH);

            // The strict comparisons keep the earlier of two equally near widths and reject a
            // width exactly equal to FOURF_MINIMUM_WIDTH.
            if (thisWidthDelta < bestWidthDelta &&
                    resolution.width() > FOURF_MINIMUM_WIDTH) {
                bestWidthDelta = thisWidthDelta;
                best = resolution;
            }
        }

        return best;
    }

    // Among sizes whose width/height ratio is within 0.1 of minWidth/minHeight, picks the height
    // nearest wantedHeight. If none qualifies, or the pick is shorter than 75% of wantedHeight, it
    // repeats the search over all sizes by height alone. Example with a 1280x720 ratio,
    // wantedHeight 1080 and sizes 1280x720 and 1440x1080: only 1280x720 matches the ratio, but 720
    // is below 810, so the fallback picks 1440x1080.
    public static Camera.Size detectIdealSize(List<Camera.Size> sizes, int minWidth, int minHeight, int wantedHeight) {

        double wantedAspectRatio = (double) minWidth / minHeight;

        Camera.Size ideal = null;

        // An empty list also yields null, since neither loop then finds a size.
        if (sizes == null) return null;

        double minDiff = Double.MAX_VALUE;
        double minHeightDiff = Double.MAX_VALUE;

        for (Camera.Size size : sizes) {
            double sizeRatio = (double) size.width / size.height;
            double delta = Math.abs(sizeRatio - wantedAspectRatio);
            if (delta <= 0.1) {
                if (Math.abs(size.height - wantedHeight) < minHeightDiff) {
                    ideal = size;
                    minHeightDiff = Math.abs(size.height - wantedHeight);
                }
            }
        }

        boolean breakLoop = false;
        if (null == ideal || ideal.height < wantedHeight * 0.75) {
            breakLoop = true;
        }
        if (breakLoop) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - wantedHeight) < minDiff) {
                    ideal = size;
                    minDiff = Math.abs(size.height - wantedHeight);
                }
            }
        }
        return ideal;
    }

    // Target ratios for the grouping below. ASPECT_RATIO_TOLERANCE decides membership, so
    // 1440x1080 (1.3333) counts as 4:3 and 1280x720 (1.7778) as 16:9.
    private static final double FOUR_BY_THREE = 4.0 / 3.0;
    private static final double SIXTEEN_BY_NINE = 16.0 / 9.0;

    /**
     * Selects best preview and fullscreen (FULL) capture preview with same aspect ratio (16:9, else 4:3)
     *
     * @param rawPreviewSizes   preview sizes supported by Camera
     * @param captureFullSizes  fullscreen capture sizes supported by Camera
     * @return                  res with preview-size on element 0, fullres on element 1
     */
    public static Pair<Camera.Size,Camera.Size> detectBestPreviewAndFullSizesWithSameAspectRatio(List<Camera.Size> rawPreviewSizes, List<Camera.Size> captureFullSizes) {
        // Four candidate groups: 16:9 previews and captures, and 4:3 previews and captures. A size
        // of any other ratio joins no group.
        List<Camera.Size> previewSizes = new ArrayList<>();
        List<Camera.Size> previewFullSizes = new ArrayList<>();

        List<Camera.Size> previewSizes_four_by_three = new ArrayList<>();
        List<Camera.Size> previewFullSizes_four_by_three = new ArrayList<>();

        // A null list on either side returns null before any filtering.
        if (null == rawPreviewSizes ||
                null == captureFullSizes) {
            return null;
        }

        for (int ii = 0; ii < rawPreviewSizes.size(); ii++) {
            Camera.Size size = rawPreviewSizes.get(ii);

            double iAspect = Math.abs(((double) size.width) / size.height);
            if (Math.abs(iAspect - SIXTEEN_BY_NINE) < ASPECT_RATIO_TOLERANCE) {
                // Previews must be at least 480 high to join a group, while full captures below
                // are filtered on width instead.
                if (size.height >= 480)
                    previewSizes.add(size);
            } else if (Math.abs(iAspect - FOUR_BY_THREE) < ASPECT_RATIO_TOLERANCE) {
                if (size.height >= 480)
                    previewSizes_four_by_three.add(size);
            }
        }

        for (int ii = 0; ii < captureFullSizes.size(); ii++) {
            Camera.Size size = captureFullSizes.get(ii);
            double iAspect = Math.abs(((double) size.width) / size.height);
            if (Math.abs(iAspect - SIXTEEN_BY_NINE) < ASPECT_RATIO_TOLERANCE) {
                if (size.width >= FOURF_MINIMUM_WIDTH)
                    previewFullSizes.add(size);
            } else if (Math.abs(iAspect - FOUR_BY_THREE) < ASPECT_RATIO_TOLERANCE) {
                if (size.width >= FOURF_MINIMUM_WIDTH)
                    previewFullSizes_four_by_three.add(size);
            }
        }

        Camera.Size overridePreviewSize = null;
        Camera.Size overrideFullSize = null;
        // 16:9 wins only when both its preview and capture groups are non-empty. Otherwise 4:3 is
        // tried, so a device with 16:9 previews but only 4:3 captures gets a 4:3 pair.
        if (previewSizes.size() > 0 && previewFullSizes.size() > 0) {
            overridePreviewSize = CameraHelper.detectIdealPreviewSize(previewSizes, FOURF_PREVIEW_OPTIMUM_WIDTH, FOURF_PREVIEW_OPTIMUM_HEIGHT);
            overrideFullSize = CameraHelper.determineCameraResolutionCamera1(previewFullSizes, SIXTEEN_BY_NINE);
        } else if (previewSizes_four_by_three.size() > 0 && previewFullSizes_four_by_three.size() > 0) {
            overridePreviewSize = CameraHelper.detectIdealPreviewSize(previewSizes_four_by_three, FOURF_PREVIEW_OPTIMUM_WIDTH_FOUR_BY_THREE, FOURF_PREVIEW_OPTIMUM_HEIGHT);
            overrideFullSize = CameraHelper.determineCameraResolutionCamera1(previewFullSizes_four_by_three, FOUR_BY_THREE);
        } else {
            Analytics.send(Analytics.Verbosity.ERROR, "COR", "settings", "Could not find matching preview and full size resolutions that met requirements" );
            Log.d(LOG_TAG, "Could not find matching preview and full size resolutions that met requirements" );
            // Uses the raw lists with the 16:9 targets, so in this branch the preview and capture
            // ratios may differ. determineCameraResolution then returns the largest capture if
            // none is 16:9.
            overridePreviewSize = CameraHelper.detectIdealPreviewSize(rawPreviewSizes, FOURF_PREVIEW_OPTIMUM_WIDTH, FOURF_PREVIEW_OPTIMUM_HEIGHT);
            overrideFullSize = CameraHelper.determineCameraResolutionCamera1(captureFullSizes, SIXTEEN_BY_NINE);
        }


        // The first element holds the preview size and the second the full capture size.
        return Pair.create(overridePreviewSize, overrideFullSize);
    }

    // Compares values that do not depend on orientation, the long/short side ratio and the short
    // side, so a 1280x720 size matches a 720x1280 target. Among sizes within
    // ASPECT_RATIO_TOLERANCE of the target ratio, it keeps the one whose short side is nearest.
    // Example with the 720x1280 target and sizes 1920x1080, 1280x720 and 640x480: 640x480 fails
    // the ratio, and 1280x720 wins with a short-side gap of 0 against 360.
    public static Camera.Size detectIdealPreviewSize(List<Camera.Size> sizes, int minWidth, int minHeight) {
        Camera.Size ideal = null;

        // width / height - so 2678/1520 -> 1.762, 1920/1080->1.77 - use this rather than looking at short axis
        double wantedLSSRatio = getLongSideShortSideRatio(minWidth, minHeight);
        double wantedSSSize = getShortSize(minWidth, minHeight);

        // A null list returns null; an empty list also ends with null, since both loops find
        // nothing.
        if (sizes == null) return null;

        double minDiff = Double.MAX_VALUE;
        double minSsSizeDiff = minDiff;

        for (Camera.Size iSize : sizes) {
            double iLSSRat = getLongSideShortSideRatio(iSize.width, iSize.height);
            double ratioDelta = Math.abs(iLSSRat - wantedLSSRatio);

            if (ratioDelta <= ASPECT_RATIO_TOLERANCE) {
                double iSSSize = getShortSize(iSize.width, iSize.height);
                double ssSizeDiff = Math.abs(iSSSize - wantedSSSize);
                // The strict comparison keeps the earliest size when two short sides are equally
                // near.
                if (ssSizeDiff < minSsSizeDiff) {
                    ideal = iSize;
                    minSsSizeDiff = ssSizeDiff;
                }
            }

        }

        //be resilient if we can't find a perfect match
        if (null == ideal) {
            // Fallback ignores ratio entirely and takes the nearest short side, again keeping the
            // earliest on ties.
            for (Camera.Size size : sizes) {
                double iSSSize = getShortSize(size.width, size.height);
                double ssSizeDiff = Math.abs(iSSSize - wantedSSSize);
                if (ssSizeDiff < minDiff) {
                    ideal = size;
                    minDiff = ssSizeDiff;
                }
            }
        }
        return ideal;
    }

    // Returns at least 1 for positive sides, and exactly 1 for a square size, so square sizes
    // match only square targets.
    private static double getLongSideShortSideRatio(int width, int height) {
        double long_side, short_side;
        if (width > height) {
            long_side = width;
            short_side = height;
        } else {
            long_side = height;
            short_side = width;
        }
        return long_side / short_side;
    }

    private static double getShortSize(int width, int height) {
        return width < height ? width : height;
    }

    // Orders the edges so that left is at most right and top at most bottom. For example (0.8,
    // 0.6, 0.2, 0.1) becomes (0.2, 0.1, 0.8, 0.6).
    public static RectF deltaRect(RectF rectF) {
        float leftVal = Math.min(rectF.left, rectF.right);
        float topVal = Math.min(rectF.top, rectF.bottom);
        float rightVal = Math.max(rectF.right, rectF.left);
        float bottomVal = Math.max(rectF.bottom, rectF.top);

        return new RectF(leftVal, topVal, rightVal, bottomVal);
    }

    // Expects coordinates in the unit square, since the rotations map a value v to 1 - v. The 90
    // case builds a rectangle with swapped edges and repairs it through deltaRect. Example at 90:
    // (0.1, 0.2, 0.3, 0.4) becomes (0.2, 0.9, 0.4, 0.7), then (0.2, 0.7, 0.4, 0.9). Any angle
    // other than 90, 180 or 270 returns the same object unchanged.
    public static RectF rotateNormalizedRect(RectF face, int deviceOrientation) {
        //rotate the rect appropriately-
        // deviceOrientation=0: no rotation
        // deviceOrientation=90: rotate right
        // deviceOrientation=180: rotate upside down
        // deviceOrientation=270: rotate left
        switch(deviceOrientation) {
            case 90: // 1,1  0,1   1,0   0,0
                return CameraHelper.deltaRect(new RectF(face.top, 1.f - face.left, face.bottom, 1.f - face.right));
            case 180: //1 - each
                return new RectF(1.f - face.right, 1.f - face.bottom, 1.f - face.left, 1.f - face.top);
            case 270: //0,1  1,0  0,0  1,1
                return new RectF(1.f - face.bottom, face.left, 1.f - face.top, face.right);
            default:
                return face;
        }
    }

    // Reads the camera's current focus mode and treats both fixed and infinity focus as fixed.
    public static boolean isFixedFocusMode(final Camera camera) {
        final String focusMode = camera.getParameters().getFocusMode();
        return Camera.Parameters.FOCUS_MODE_FIXED.equals(focusMode)
                || Camera.Parameters.FOCUS_MODE_INFINITY.equals(focusMode);
    }

    /**
     * calculate the horizontal field of view angle in degrees
     */
    public static double getCurrentHorizontalViewAngle(final Camera cam) {
        Camera.Parameters params = cam.getParameters();

        // Zoom ratios are percentages where 100 means no zoom, and getZoom indexes that list. A
        // null list is treated as 100.
        int zoom = params.getZoomRatios() == null ? 100 : params.getZoomRatios().get(params.getZoom());

        Camera.Size previewSize = params.getPreviewSize();
        double rectRatio = (double)previewSize.width / previewSize.height;


        double hFOV = params.getHorizontalViewAngle();
        double vFOV = params.getVerticalViewAngle();

        //some devices report the horizontal and vertical angles swapped
        if (hFOV < vFOV) {
            hFOV = params.getVerticalViewAngle();
            vFOV = params.getHorizontalViewAngle();
        }
        double hHalfFOV = Math.toRadians(hFOV / 2d);
        double vHalfFOV = Math.toRadians(vFOV / 2d);

        // The ratio of the half-angle tangents is the width/height shape the reported angles
        // imply. If that is wider than the preview, the preview is cropped sideways, so the
        // horizontal angle is rebuilt from the vertical one. With a 50° vertical angle and a 4:3
        // preview, 2*atan(1.3333*tan 25°) is about 63.7°.
        double hvtan = Math.tan(hHalfFOV)/Math.tan(vHalfFOV);

        double vDiagFOV = Math.toRadians(vFOV);

        double hFOVAccountingForAR = hvtan > rectRatio ?
                Math.atan(rectRatio * Math.tan(vDiagFOV / 2)) * 2 : Math.toRadians(hFOV);

        // Applies zoom by dividing the half-angle tangent by zoom/100. At zoom 200 a 60° angle
        // becomes 2*atan(tan 30°/2), about 32.2°.
        double hFOVCalc = Math.toDegrees(Math.atan(Math.tan(hFOVAccountingForAR / 2) * 100 / zoom) * 2);

        Log.d(LOG_TAG, "getCurrHorzViewAngle, api H fov: " + hFOV +
                ",api V fov: " + vFOV + ", calc: " + hFOVCalc);

        Log.d(LOG_TAG, "prev size: " + previewSize.width + "x" +
                previewSize.height + ", zoom: " + zoom);

        // Angles outside 50..80 degrees are reported to Analytics at debug level but are still
        // returned.
        if(hFOVCalc > 80 || hFOVCalc < 50) {
            Analytics.send(Analytics.Verbosity.DEBUG, "COR", "settings", "Unusual FOV:" + hFOVCalc);
        }

        return hFOVCalc;
    }

    // A positive value from customDesiredHandDistance overrides the default; zero or a negative
    // value means no override.
    public static float getCmSubjectDistanceFromCam() {
        float simHandDist = CompatibilityModes.customDesiredHandDistance();
        if (simHandDist > 0) {
            return simHandDist;
        } else {
            return FOURF_DEFAULT_DISTANCE_TO_HAND;
        }
    }

    //toggles between torch and flash-on mode, returns whether a switch was made
    public static boolean switchFlashMode(Camera camera) throws RuntimeException {
        boolean didSwap = false;
        Camera.Parameters params = camera.getParameters();
        List<String> supportedFlashModes = params.getSupportedFlashModes();

        if (null != supportedFlashModes) {
            if (params.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH) &&
                    supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                setCameraToFlashModeOn(camera);
                Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "twoFails: switch to flash");
                didSwap = true;
            } else if (params.getFlashMode().equals(Camera.Parameters.FLASH_MODE_ON) &&
                    supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                setCameraToTorchMode(camera);
                Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "twoFails: switch to torch");
                didSwap = true;
            }
        }

        return didSwap;
    }

    // Reads the current parameters, changes the flash mode only if the device lists OFF, and
    // writes them back. An unsupported mode or a null list changes nothing. setParameters may
    // throw the declared RuntimeException.
    public static void setCameraToFlashModeOff(Camera camera) throws RuntimeException {
        Camera.Parameters cameraParameters = camera.getParameters();
        List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
        if (null != supportedFlashModes && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParameters);
            Log.d(LOG_TAG, "Set FLASH_MODE_OFF");
        }
    }

    // Same check-then-apply pattern as setCameraToFlashModeOff, for infinity focus.
    public static void setCameraToInfinityFocus(final Camera camera) throws RuntimeException {
        final Camera.Parameters cameraParameters = camera.getParameters();
        final List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        if (null != supportedFocusModes && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            camera.setParameters(cameraParameters);
            Log.d(LOG_TAG, "Set FOCUS_MODE_INFINITY");
        }
    }

    // Same check-then-apply pattern, for auto focus.
    public static void setCameraToAutoFocus(final Camera camera) throws RuntimeException {
        final Camera.Parameters cameraParameters = camera.getParameters();
        final List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        if (null != supportedFocusModes && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(cameraParameters);
            Log.d(LOG_TAG, "Set FOCUS_MODE_AUTO");
        }
    }

    // Same check-then-apply pattern, for continuous-picture focus.
    public static void setCameraToContinuousFocus(final Camera camera) throws RuntimeException {
        final Camera.Parameters cameraParameters = camera.getParameters();
        final List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        if (null != supportedFocusModes && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(cameraParameters);
            Log.d(LOG_TAG, "Set FOCUS_MODE_CONTINUOUS_PICTURE");
        }
    }

    // Same check-then-apply pattern, for the torch. switchFlashMode relies on it when swapping
    // from ON.
    public static void setCameraToTorchMode(final Camera camera) throws RuntimeException {
        final Camera.Parameters cameraParameters = camera.getParameters();
        final List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
        if (null != supportedFlashModes && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParameters);
            Log.d(LOG_TAG, "Set FLASH_MODE_TORCH");
        }
    }

    // When macro is not listed, this sets AUTO focus without checking that AUTO is listed. A null
    // focus list changes nothing.
    public static void setCameraToMacroMode(Camera camera) throws RuntimeException {
        Camera.Parameters cameraParameters = camera.getParameters();
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        if (null != supportedFocusModes) {
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                camera.setParameters(cameraParameters);
                Log.d(LOG_TAG, "Set FOCUS_MODE_MACRO");
            } else {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(cameraParameters);
                Log.d(LOG_TAG, "Set FOCUS_MODE_AUTO");
            }
        }
    }

    // Prefers ON and falls back to AUTO flash. If neither is listed, or the list is null, the
    // camera is left as it was.
    public static void setCameraToFlashModeOn(Camera camera) throws RuntimeException {
        Camera.Parameters cameraParameters = camera.getParameters();
        final List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
        if (null != supportedFlashModes) {
            if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                Log.d(LOG_TAG, "Set FLASH_MODE_ON");
                camera.setParameters(cameraParameters);
            } else if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                camera.setParameters(cameraParameters);
                Log.d(LOG_TAG, "Set FLASH_MODE_AUTO");
            }
        }
    }

    // Writes the parameters back even when continuous-video focus is not listed, which then
    // reapplies the current settings.
    @SuppressWarnings("deprecation")
    private static void setCameraToFocusVideo(Camera camera) {
        Camera.Parameters cameraParameters = camera.getParameters();
        List<String> focusModes = cameraParameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(cameraParameters);
    }

    // Sets cleanParamName to paramValue only if the camera already reports a value under that key
    // and the comma-separated list under supportedParamName contains paramValue exactly. Matching
    // is case-sensitive and does not trim, so a list "a, b" holds " b", not "b". Only the given
    // Parameters object changes; the caller must still pass it to setParameters.
    public static void setHiddenParameter(Camera.Parameters cameraParameters, String supportedParamName, String cleanParamName, String paramValue) {
        if (cameraParameters.get(cleanParamName) == null) {
            return;
        }

        String supportedValues = cameraParameters.get(supportedParamName);
        if (supportedValues == null) {
            return;
        }

        String[] vals = supportedValues.split(",");
        for (String val: vals) {
            if (val.equals(paramValue)) {
                cameraParameters.set(cleanParamName, paramValue);
                return;
            }
        }
    }

    // Maps display rotation to degrees offset by 90: ROTATION_0 gives 90, ROTATION_90 gives 180
    // and ROTATION_180 gives 270, while ROTATION_270 or any other value leaves 0. Example: a back
    // camera with sensor orientation 90 at ROTATION_0 gives (90 - 90 + 360) % 360 = 0. A front
    // camera with sensor orientation 270 gives (360 - 0) % 360 = 0.
    public static int getCorrectCameraOrientation(int rotation, Camera.CameraInfo info) {
        int degrees = 0;

        switch (rotation) {  //for calculating camera orientation
            case Surface.ROTATION_0:
                degrees = 90;
                break;
            case Surface.ROTATION_90:
                degrees = 180;
                break;
            case Surface.ROTATION_180:
                degrees = 270;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Adding 360 keeps the dividend non-negative, since Java's % takes the sign of the
            // dividend.
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    // Subtracts 90 from getCorrectCameraOrientation for the current display rotation, adding 360
    // first so the result stays in 0..359. For example, 0 becomes 270.
    public static int get4FCameraOrientation(Camera.CameraInfo info, Context context) {
        WindowManager mWindowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        return (getCorrectCameraOrientation(mWindowManager.getDefaultDisplay().getRotation(), info) - 90 + 360) % 360;
    }

    // Below API 21 the Camera1 value passes through unchanged. From API 21 on, back and front map
    // to the camera2 LENS_FACING constants, and any other value maps to LENS_FACING_EXTERNAL.
    public static int convertLensFacing(final int iCamera1Facing) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return iCamera1Facing;
        } else {
            switch (iCamera1Facing) {
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    return CameraCharacteristics.LENS_FACING_BACK;
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    return CameraCharacteristics.LENS_FACING_FRONT;
                default:
                    break;
            }
            return CameraCharacteristics.LENS_FACING_EXTERNAL;
        }
    }

    // Keeps only choices within the screen bounds whose height equals width*h/w in integer
    // arithmetic. It returns the smallest of those that covers the texture view, else the largest
    // smaller one, else choices[0], so the array must not be empty. Example with a 4:3 aspect, a
    // 640x480 view, a 1920x1080 screen and choices 1920x1440, 1280x960 and 640x480: 1920x1440 is
    // too tall, and 640x480 is the smallest big enough.
    public static Size chooseOptimalSize(Size[] choices, int textureViewWidth,
                                         int textureViewHeight, int screenWidth, int screenHeight, Size aspectRatio) {
        // Collect the supported resolutions that are at least as big as the preview Surface
        List<Size> bigEnough = new ArrayList<>();
        // Collect the supported resolutions that are smaller than the preview Surface
        List<Size> notBigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            if (option.getWidth() <= screenWidth && option.getHeight() <= screenHeight &&
                    option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= textureViewWidth &&
                        option.getHeight() >= textureViewHeight) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }

        if (bigEnough.size() > 0) {
            // The smallest area that still covers the view keeps the preview buffer no larger than
            // needed.
            return Collections.min(bigEnough, new CompareSizesByArea());
        } else if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new CompareSizesByArea());
        } else {
            Log.e(LOG_TAG, "Couldn't find any suitable preview size");
            return choices[0];
        }
    }

    // Compares two sizes based on their areas.
    public static class CompareSizesByArea implements Comparator<Size> {
        /**
         * Equal areas compare as equal even when the shapes differ; 1600x900 and 1200x1200 both
         * cover 1,440,000 pixels.
         */
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * detect if ambient luminosity should use the torch
     */
    public static int detectLux(final float light) {
        // Uses DEFAULT_LUX_LOWHIGH_EDGE as the boundary.
        return detectLux(light, DEFAULT_LUX_LOWHIGH_EDGE);
    }

    // A value of exactly -1 means no reading and is reported as HIGHLUX. Readings below the edge
    // are LOWLUX, and the edge itself and above are HIGHLUX. With the default edge, 999.5 is low
    // and 1000 is high.
    public static int detectLux(final float light, final int lowhighEdge) {

        if(light == -1) {
            Log.d(LOG_TAG, "Ambient luminosity not detected, asuming HIGH.");
            return HIGHLUX;
        } else if(light < lowhighEdge) {
            Log.d(LOG_TAG, "Ambient luminosity detected: LOW.");
            return LOWLUX;
        } else {
            Log.d(LOG_TAG, "Ambient luminosity detected: HIGH.");
            return HIGHLUX;
        }
    }

    // Fills the table but does not read it. With non-negative inputs, the sum mod 360 lies in
    // 0..359.
    public static int getJPEGOrientation(final int cameraOrientation, final int deviceOrientation) {
        if (ORIENTATIONS.size() < 1) {
            initOrientations();
        }
        // The result adds the sensor orientation: with 270, device 0 gives 270 and 90 gives 0.
        return (deviceOrientation + cameraOrientation) % 360;
    }

    // The key is a Surface.ROTATION_* constant, not degrees. Any other key returns 0, the default
    // of SparseIntArray.get.
    public static int getJPEGOrientation(final int deviceOrientation) {
        if (ORIENTATIONS.size() < 1) {
            initOrientations();
        }
        return ORIENTATIONS.get(deviceOrientation);
    }

    // Maps ROTATION_0, ROTATION_90, ROTATION_180 and ROTATION_270 to 90, 0, 270 and 180 degrees.
    private static void initOrientations() {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    // -2 means no reading yet. Checks use < -1, so a real lux value, which is never negative,
    // replaces it.
    private static float initialLuxReading = -2f;
    // Readings at or above this count as bright in isAboveLightThreshold.
    private static float lightLevelThreshold = 10f;
    // Set by setUpLuxSensor and used by the listener to unregister itself.
    private static SensorManager sensorManager;
    // Keeps only the first light value after each setup, then unregisters, so no later reading is
    // seen until setUpLuxSensor runs again.
    private static SensorEventListener lightSensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // no-op
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            Sensor sensor = event.sensor;

            if (sensor.getType() == Sensor.TYPE_LIGHT) {
                // Keeps the first value if a second event arrives before unregistering takes
                // effect.
                if (initialLuxReading < -1f) {
                    initialLuxReading = event.values[0];
                    Log.d(LOG_TAG, "Current Lux Reading: " + initialLuxReading);
                }
                sensorManager.unregisterListener(lightSensorEventListener);
            }
        }
    };

    // Resets the reading to -2 before registering, so a value from an earlier session is not
    // reported. Without a light sensor the reading stays -2 and isAboveLightThreshold returns
    // true. The value arrives later on a sensor event, so calls made right after setup may still
    // see -2.
    public static void setUpLuxSensor(final Context context) {
        initialLuxReading = -2.0f;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        if (lightSensor == null) {
            Log.d(LOG_TAG, "Light sensor not found");
        } else {
            float max = lightSensor.getMaximumRange();
            Log.d(LOG_TAG, "Max Reading(Lux): " + max);
            sensorManager.registerListener(lightSensorEventListener, lightSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    // Returns -2 until the first light event after setup.
    public static float getInitialLuxReading() {
        return initialLuxReading;
    }

    // True when no reading has arrived yet or the reading is at least lightLevelThreshold; 4 lux
    // gives false and 10 gives true. Each call also sends the result to Analytics.
    public static boolean isAboveLightThreshold() {
        boolean result = initialLuxReading < -1f || initialLuxReading >= lightLevelThreshold;
        Analytics.send(Analytics.Verbosity.DEBUG, "COR", "capture", "lux result:" + result + ", value:" + initialLuxReading);
        return result;
    }

    // Returns the fixed thumb distance, with no per-device override, unlike
    // getCmSubjectDistanceFromCam.
    public static float getCmSubjectDistanceFromCamForThumb() {
        return FOURF_DEFAULT_DISTANCE_TO_THUMB;
    }
}
