/*
 * Builds hand guide overlay images through the native wrapper, caches them as PNG files in an
 * app-private folder, and shows them in an ImageView. setHandGuide first generates the files for
 * the requested mode, then loads the matching one through setupGuide. setStereoHandGuide later
 * loads already generated stereo or centred files without generating anything, so it relies on an
 * earlier setHandGuide in a multi-finger mode. The design, the last shown bitmap and the digit ROI
 * are static state shared by every call, and the design is part of each file name. clearGuides
 * empties the cache folder.
 */
package com.drateria.sdk.fourfintegration;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.drateria.sdk.fourf.FourFInterface;

import java.io.File;

public class HandGuideHelper {

    private static final String prefix = "g19";

    /**
     * toString on a Class gives the word class followed by the full class name, and that string is
     * the log tag.
     */
    public static final String LOG_TAG = HandGuideHelper.class.toString();

    private static final String STEREO_GUIDE_NAME = "stereo_guide.png";
    private static final String STEREO_GUIDE_NAME_INDEX = "stereo_guide_index.png";
    private static final String STEREO_GUIDE_NAME_LITTLE = "stereo_guide_little.png";
    private static final String DYNAMIC_GUIDE_NAME = "dynamic_guide.png";
    private static final String DYNAMIC_GUIDE_NAME_THUMB = "dynamic_guide_thumb.png";
    private static final String INDIVIDUAL_FINGER_FINDER_MASK_NAME = "individual_finger_guide_low_resolution.png";
    private static final String THUMB_FINDER_MASK_NAME = "thumb_guide_low_resolution.png";
    private static final String DYNAMIC_GUIDE_NAME_INDIVIDUAL_FINGER = "dynamic_guide_indiviudal_finger.png";

    private static final String DYNAMIC_GUIDE_NAME_INDEX_CENTRE = "dynamic_guide_index.png";
    private static final String DYNAMIC_GUIDE_NAME_LITTLE_CENTRE = "dynamic_guide_little.png";

    /**
     * Public static field holding the region from the most recent thumb or individual-finger
     * generation; a length of 4 is the only result treated as success.
     */
    public static float[] digit_guide_ROI;
    /**
     * Part of every guide file name and passed as a code to the native calls, so set it before
     * generating; files cached for one design are not picked up under another.
     */
    private static FourFInterface.GuideDesign design = FourFInterface.GuideDesign.FINGERS_DARK;
    /**
     * Bitmap most recently handed to the view; setupGuide recycles it once a newer one replaces
     * it.
     */
    private static Bitmap guideImg;

    /**
     * While false, multi-finger guide files already on disk are reused instead of being
     * regenerated.
     */
    private static final boolean FORCE_GENERATION = false;

    public static void setGuideDesign(FourFInterface.GuideDesign design) {
        HandGuideHelper.design = design;
    }

    /**
     * Returns the absolute path of the guide_images folder under the app files directory, creating
     * it first when absent; every guide path and clearGuides go through here.
     */
    public static String geGuideStorageFolder(Context ctx) {
        String path = ctx.getFilesDir().getAbsolutePath();
        path = path + File.separator + "guide_images";
        File store_folder = new File(path);
        if (!store_folder.isDirectory()) {
            store_folder.mkdir();
        }
        path = store_folder.getAbsolutePath();
        return path;
    }

    /**
     * Builds folder, then g19_, the design's toString, an underscore and the file name. Height,
     * width and rotation are not in the name, so a cached multi-finger file is reused whatever
     * dimensions are later passed.
     */
    private static String getGuideFilePath(Context ctx, String file_name) {
        return geGuideStorageFolder(ctx) + File.separator + prefix + "_" + design.toString() + "_" + file_name;
    }

    private static boolean fileExists(String file) {
        File f = new File(file);
        return f.exists();
    }

    public static String getThumbFinderMaskPath(Context ctx) {
        return getGuideFilePath(ctx, THUMB_FINDER_MASK_NAME);
    }

    public static String getIndividualFingerFinderMaskPath(Context ctx) {
        return getGuideFilePath(ctx, INDIVIDUAL_FINGER_FINDER_MASK_NAME);
    }

    public static String getThumbDynamicGuidePath(Context ctx) {
        return getGuideFilePath(ctx, DYNAMIC_GUIDE_NAME_THUMB);
    }

    public static String getIndividualFingerDynamicPath(Context ctx) {
        return getGuideFilePath(ctx, DYNAMIC_GUIDE_NAME_INDIVIDUAL_FINGER);
    }

    /**
     * Writes guide PNGs for one optimise mode and reports success. Thumb and individual finger are
     * regenerated on every call and also refresh digit_guide_ROI; the multi-finger modes write a
     * dynamic guide and a stereo guide, each only when its file is missing.
     */
    private static boolean generateDynamicGuides(Context ctx, float height, float width, float mid_finger_rotation, FourFInterface.OptimiseMode optimise_mode) {


        // - - - - - - - - -  SPECIALIZED BEHAVIOURS THUMB / INDIVIDUAL FINGER - - - - - - - - - -
        if (optimise_mode == FourFInterface.OptimiseMode.THUMB || optimise_mode == FourFInterface.OptimiseMode.INDIVIDUAL_FINGER) {
            if (optimise_mode == FourFInterface.OptimiseMode.THUMB) {
                // The final flag selects the thumb variant; the call takes paths for both the
                // dynamic guide and the finder mask.
                digit_guide_ROI = FourFIntegrationWrapper.makeIndividualFingerGuide(height, width, mid_finger_rotation,
                        getGuideFilePath(ctx, DYNAMIC_GUIDE_NAME_THUMB),
                        getGuideFilePath(ctx, THUMB_FINDER_MASK_NAME), true );
                if( digit_guide_ROI.length == 4 ) {
                    return true;
                }else{
                    Log.e(LOG_TAG, "Thumb lib dynamic guide generation failed");
                    return false;
                }
            }else if(optimise_mode == FourFInterface.OptimiseMode.INDIVIDUAL_FINGER) {
                digit_guide_ROI = FourFIntegrationWrapper.makeIndividualFingerGuide(height, width, mid_finger_rotation,
                        getGuideFilePath(ctx, DYNAMIC_GUIDE_NAME_INDIVIDUAL_FINGER),
                        getGuideFilePath(ctx, INDIVIDUAL_FINGER_FINDER_MASK_NAME), false );
                if( digit_guide_ROI.length == 4 ) {
                    return true;
                }else{
                    Log.e(LOG_TAG, "Individual finger dynamic guide generation failed");
                    return false;
                }
            }
        }

        // - - - - - - - - -  MULTI FINGER BEHAVIOUR  - - - - - - - - - -
        String dynamic_path = "";
        String stereo_path = "";
        FourFIntegrationWrapper.FingerTarget finger_target = FourFIntegrationWrapper.FingerTarget.INVALID;
        // Each multi-finger mode picks its file pair and the finger target whose ordinal goes to
        // the native generator, e.g. RING_LITTLE gives dynamic_guide_little.png,
        // stereo_guide_little.png and target RING_LITTLE.
        switch(optimise_mode) {
            case NONE:
                dynamic_path = DYNAMIC_GUIDE_NAME;
                stereo_path = STEREO_GUIDE_NAME;
                finger_target = FourFIntegrationWrapper.FingerTarget.MIDDLE_RING;
                break;
            case INDEX_MIDDLE:
                dynamic_path = DYNAMIC_GUIDE_NAME_INDEX_CENTRE;
                stereo_path = STEREO_GUIDE_NAME_INDEX;
                finger_target = FourFIntegrationWrapper.FingerTarget.INDEX_MIDDLE;
                break;
            case RING_LITTLE:
                dynamic_path = DYNAMIC_GUIDE_NAME_LITTLE_CENTRE;
                stereo_path = STEREO_GUIDE_NAME_LITTLE;
                finger_target = FourFIntegrationWrapper.FingerTarget.RING_LITTLE;
                break;
            case THUMB:
            case INDIVIDUAL_FINGER:
                return true;
        }
        String dynamic_guide_path = getGuideFilePath(ctx, dynamic_path);
        if(!fileExists(dynamic_guide_path) || FORCE_GENERATION) {
            // The dynamic guide is drawn with horizontal liveness state NONE.
            boolean success = FourFIntegrationWrapper.generateDefaultGuideTargetedToFile(design.getCode(), height, width, mid_finger_rotation,
                    finger_target.ordinal(), FourFIntegrationWrapper.HorizontalLivenessState.NONE.ordinal(), dynamic_guide_path);
            if (!success) {
                Log.e(LOG_TAG, "4F lib dynamic guide generation failed");
                return false;
            }
        }

        String stereo_guide_path = getGuideFilePath(ctx, stereo_path);
        if(!fileExists(stereo_guide_path) || FORCE_GENERATION) {
            // Same design, size, rotation and target as the dynamic guide; only the liveness state
            // RIGHT and the output file differ.
            boolean success = FourFIntegrationWrapper.generateDefaultGuideTargetedToFile(design.getCode(), height, width, mid_finger_rotation,
                    finger_target.ordinal(), FourFIntegrationWrapper.HorizontalLivenessState.RIGHT.ordinal(), stereo_guide_path);
            if (!success) {
                Log.e(LOG_TAG, "Native default stereo guide generation failed");
                return false;
            }
        }

        return true;
    }

    /**
     * Generates guides, then shows the one for optimise_mode, returning false if generation or
     * decoding fails. For any mode other than thumb and individual finger, all three multi-finger
     * sets are generated in the order NONE, RING_LITTLE, INDEX_MIDDLE, stopping at the first
     * failure, so setStereoHandGuide can later load any of them.
     */
    public static boolean setHandGuide(Activity ctx, float height, float width, float mid_finger_rotation, ImageView iv, FourFInterface.OptimiseMode optimise_mode) {
        String guide_path = "";
        boolean success = false;

        if (optimise_mode == FourFInterface.OptimiseMode.THUMB) {
            success = generateDynamicGuides(ctx, height, width, mid_finger_rotation , FourFInterface.OptimiseMode.THUMB);
        } else if (optimise_mode == FourFInterface.OptimiseMode.INDIVIDUAL_FINGER) {
            success = generateDynamicGuides(ctx, height, width, mid_finger_rotation , FourFInterface.OptimiseMode.INDIVIDUAL_FINGER);
        } else {
            if (generateDynamicGuides(ctx, height, width, mid_finger_rotation, FourFInterface.OptimiseMode.NONE)){
                if (generateDynamicGuides(ctx, height, width, mid_finger_rotation , FourFInterface.OptimiseMode.RING_LITTLE)){
                    if (generateDynamicGuides(ctx, height, width, mid_finger_rotation , FourFInterface.OptimiseMode.INDEX_MIDDLE)){
                        success = true;
                    }
                }
            }
        }

        // Picks the dynamic guide to display; the stereo files written above are shown only
        // through setStereoHandGuide.
        switch(optimise_mode) {
            case NONE:
                guide_path = DYNAMIC_GUIDE_NAME;
                break;
            case INDEX_MIDDLE:
                guide_path = DYNAMIC_GUIDE_NAME_INDEX_CENTRE;
                break;
            case RING_LITTLE:
                guide_path = DYNAMIC_GUIDE_NAME_LITTLE_CENTRE;
                break;
            case THUMB:
                guide_path = DYNAMIC_GUIDE_NAME_THUMB;
                break;
            case INDIVIDUAL_FINGER:
                guide_path = DYNAMIC_GUIDE_NAME_INDIVIDUAL_FINGER;
                break;
        }

        if (success) {
            return setupGuide(ctx, iv, getGuideFilePath(ctx, guide_path), false);
        }
        else {
            Log.e(LOG_TAG, "Dynamic guides could not be generated");
            return false;
        }
    }

    /**
     * Forwards to the native query with the current design code; no cached file is read.
     */
    public static float queryGuideHeightAsFraction(float finger_centre_height, float finger_centre_width, float finger_centre_rotation){
        return FourFIntegrationWrapper.queryGuideHeightAsFraction(design.getCode(), finger_centre_height, finger_centre_width, finger_centre_rotation);
    }
    /**
     * Loads an already generated guide without generating it. Vertical stereo liveness shows the
     * centred dynamic guide, with NONE mapped to the index-centred one; any other liveness type
     * shows the stereo guide for the mode. Thumb and individual finger have no case in either
     * switch. The result is true even when loading fails, which is only logged.
     */
    public static boolean setStereoHandGuide(Activity ctx, ImageView iv, FourFInterface.OptimiseMode optimise_mode, FourFInterface.LivenessType liveness_type) {

        String guide = "";

        if (liveness_type == FourFInterface.LivenessType.STEREO_VERT){
            Log.d(LOG_TAG, "Guide update STEREO_VERT");
            switch(optimise_mode) {
                case NONE:
                    Log.d(LOG_TAG, "Guide update DYNAMIC_GUIDE_FILENAME_INDEX_CENTRE");
                    guide = DYNAMIC_GUIDE_NAME_INDEX_CENTRE;
                    break;
                case INDEX_MIDDLE:
                    Log.d(LOG_TAG, "Guide update DYNAMIC_GUIDE_FILENAME_INDEX_CENTRE");
                    guide = DYNAMIC_GUIDE_NAME_INDEX_CENTRE;
                    break;
                case RING_LITTLE:
                    Log.d(LOG_TAG, "Guide update DYNAMIC_GUIDE_FILENAME_LITTLE_CENTRE");
                    guide = DYNAMIC_GUIDE_NAME_LITTLE_CENTRE;
                    break;
            }

        } else {
            Log.d(LOG_TAG, "Guide update STEREO_NORM");
            switch(optimise_mode) {
                case NONE:
                    guide = STEREO_GUIDE_NAME;
                    break;
                case INDEX_MIDDLE:
                    guide = STEREO_GUIDE_NAME_INDEX;
                    break;
                case RING_LITTLE:
                    guide = STEREO_GUIDE_NAME_LITTLE;
                    break;
            }
        }

        String path = getGuideFilePath(ctx, guide);
        if (!setupGuide(ctx, iv, path, false)){
            Log.e(LOG_TAG, "failed to set stereo guide");
        }
        return true;
    }

    /**
     * With silent set, it returns true without loading anything. Otherwise the new bitmap is
     * decoded, and the view is updated on the UI thread because callers may run on another thread.
     * The previous shared bitmap is recycled only once the view shows the new one.
     */
    private static boolean setupGuide(Activity ctx, ImageView iv, String path, boolean silent) {
        if (silent) return true;

        // Captured before guideImg is replaced so the posted task recycles the old bitmap, not the
        // new one.
        final Bitmap previousImg = guideImg;
        guideImg = BitmapFactory.decodeFile(path);
        if (guideImg != null) {
            Log.d(LOG_TAG, "Loaded guide: " + path);
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reads the shared field when the task runs, so it shows whatever setupGuide
                    // loaded last by then.
                    iv.setImageBitmap(guideImg);
                    if (previousImg != null) {
                        previousImg.recycle();
                    }
                }
            });
        } else {
            // On this path guideImg is left null while the view keeps the previous bitmap, which
            // is not recycled.
            Log.e(LOG_TAG, "Error opening " + path + " image!");
            return false;
        }
        return true;
    }

    /**
     * Deletes every file in the guide folder, for all designs and modes, so the next setHandGuide
     * regenerates them; the folder itself stays.
     */
    public static void clearGuides(Context ctx) {
        String folder_path = HandGuideHelper.geGuideStorageFolder(ctx);
        File folder = new File(folder_path);
        if (folder.isDirectory()) {
            String[] children = folder.list();
            for (int i = 0; i < children.length; i++) {
                new File(folder, children[i]).delete();
            }
        }
    }
}
