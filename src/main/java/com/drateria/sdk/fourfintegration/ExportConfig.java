package com.drateria.sdk.fourfintegration;

import android.util.Log;

import com.drateria.sdk.IBiometricFormats;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Purpose: Static Class for specifying how 4F will treat captured Images
 */
public class ExportConfig {
    private static String LOG_TAG = ExportConfig.class.getName();

    /**
     * All settings are static and shared by the whole process. Nothing here is synchronized, so a
     * setter running while getConfig builds its map may show up only partly in the output.
     */
    private static boolean calculate_NFIQ = false;
    /**
     * 2.25 matches COMPRESS_5to1, so getWSQCompressRatio reports COMPRESS_5to1 until the rate is
     * changed.
     */
    private static float wsq_bit_rate = 2.25f;
    private static boolean packDebugInfo = false;
    private static int packPaddingWidth = 0;
    private static int packPaddingHeight = 0;
    private static boolean background_remove = true;
    private static boolean pack_wsq_scaled = false;
    private static boolean pack_raw_scaled = false;
    private static boolean pack_png_scaled = true;
    private static boolean optimiseForIndex = false;
    private static boolean optimiseForIndexLittle=false;
    private static boolean pack_extra_scale = false;
    private static boolean pack_audit_image = false;
    private static boolean reliability_mask = false;
    /**
     * captureHand keeps the value exactly as passed, including the ENFORCED variants.
     * captureHandSide is always plain LEFT or RIGHT, and captureHandFixed holds the ENFORCED part.
     * setCaptureHand keeps the three in step.
     */
    private static CaptureHand captureHand = CaptureHand.LEFT;
    private static CaptureHand captureHandSide = CaptureHand.LEFT;
    private static boolean captureHandFixed = false;
    private static boolean useLiveness = false;
    private static boolean laxLiveness = false;
    private static boolean passiveLiveness = false;
    /**
     * getConfig exports the code of this value as nist_type: 0 by default, or 1 after
     * setUseNistType4(true).
     */
    private static Nist_types nist_type = Nist_types.T14_9;
    private static int fixed_print_width = 0;
    private static int fixed_print_height = 0;
    private static boolean individualFingerCapture = false;
    private static boolean individualindex = false;
    private static boolean individualmiddle = false;
    private static boolean individualring = false;
    private static boolean individuallittle = false;
    private static boolean individualthumb = false;
    private static IBiometricFormats.TemplateFormat format = IBiometricFormats.TemplateFormat.FORMAT_JSON;

    public static void setFormat(IBiometricFormats.TemplateFormat format){
        ExportConfig.format = format;
    }

    public static IBiometricFormats.TemplateFormat getFormat(){
        return format;
    }

    /**
     * Purpose: Enumerator to define the NIST record types used for export
     */
    public enum Nist_types{
        /**
         * getConfig exports the code, not the ordinal, so the two codes must stay distinct.
         */
        T14_9(0),
        T4_9(1);
        private int code;
        public static final int nStates = 10;

        Nist_types(int code){
            this.code=code;
        }

        public int getCode(){
            return code;
        }

    }


    /**
     * Purpose: Enumerator to define the various compression ratios
     */
    public enum WSQCompressRatio{
        /**
         * resolve looks constants up by these codes. The codes run opposite to the ratio: 15:1 is
         * 0 and 5:1 is 2.
         */
        COMPRESS_15to1(0),
        COMPRESS_10to1(1),
        COMPRESS_5to1(2);

        private int code;
        WSQCompressRatio(int code){
            this.code = code;
        }
        public int getCode(){
            return this.code;
        }
        /**
         * Returns null for any code without a matching constant, e.g. 3 or -1.
         */
        public static WSQCompressRatio resolve(int code){
            for(WSQCompressRatio status: WSQCompressRatio.values()){
                if(status.code == code){
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Purpose: Sets the Compression Ratio in the Settable Bitrate
     */
    public static void setWSQCompressRatio(WSQCompressRatio targetCompression){
        // A null argument throws NullPointerException at the switch. The three rates must equal
        // the literals tested in getWSQCompressRatio, or the reverse lookup returns null.
        switch (targetCompression){
            case COMPRESS_5to1:
                wsq_bit_rate = 2.25f;
                break;
            case COMPRESS_10to1:
                wsq_bit_rate = 1.00f;
                break;
            case COMPRESS_15to1:
                wsq_bit_rate = 0.75f;
        }
    }

    /**
     * Purpose: Returns the current selected enumerator of the compression ratio for WSQ compression
     * @return the Selected CompressRatio
     */
    public static WSQCompressRatio getWSQCompressRatio(){
        // Exact float comparison works because setWSQCompressRatio assigns these same literals.
        // Any other rate, e.g. 1.5 set through setWSQCompressionBitrate, makes this return null.
        if (wsq_bit_rate == 2.25f){
            return WSQCompressRatio.COMPRESS_5to1;
        }
        else if(wsq_bit_rate == 1.00f){
            return WSQCompressRatio.COMPRESS_10to1;
        }
        else if(wsq_bit_rate == 0.75f){
            return WSQCompressRatio.COMPRESS_15to1;
        }
        return null;
    }

    /**
     * Purpose: Sets the WSQ compression bitrate
     * @param bit_rate between 0.2 and 6.0 (Ideally)
     */
    public static void setWSQCompressionBitrate(float bit_rate){
        // Values outside 0.2–6.0 only produce a warning. The value is stored as passed either way,
        // e.g. 8.0 is kept as 8.0.
        if(bit_rate < 0.2f || bit_rate > 6.00f){
            Log.w(LOG_TAG,"Your chosen WSQ bitrate of "+bit_rate+"is out of range (0.2->6.0). Defaulting to min/max");
        }
        wsq_bit_rate = bit_rate;
    }

    /**
     * Purpose: Sets whether the NFIQ score is calculated
     * @param calculate_NFIQ Eponymous
     */
    public static void setCalculate_NFIQ(boolean calculate_NFIQ) {
        ExportConfig.calculate_NFIQ = calculate_NFIQ;
    }

    /**
     * Purpose: Returns the boolean to use NFIQ Calculations
     * @return boolean : whether the NFIQ score is calculated
     */
    public static boolean getCalculateNFIQ(){
        return calculate_NFIQ;
    }

    /**
     * Purpose: Sets whether the debugging data is packed into the export
     * @param packit : debugging data is packed with the export (true) or not (False)
     */
    public static void setPackDebugInfo(boolean packit){
        packDebugInfo = packit;
    }
    /**
     * Purpose: Pass Expander
     * @return boolean : if true, then debugging data is also packed with the export
     */
    public static boolean getPackDebugInfo(){
        return packDebugInfo;
    }

    /**
     * Purpose: If true, then the packed image is rescaled to be larger
     * @param pack : If true, then the packed image is rescaled
     */
    public static void setPackExtraScale(boolean pack){
        pack_extra_scale = pack;
    }

    /**
     * Purpose: Pass Expander
     * @return True if the Extra scale option has been specified
     */
    public static boolean getPackExtraScale(){
        return pack_extra_scale;
    }

    /**
     * Purpose: Set whether the Audit Image should be packed with the output
     * @param pack : True == Packed with the export
     */
    public static void setPackAuditImage(boolean pack){
        pack_audit_image = pack;
    }

    /**
     * Purpose: Pass expander
     * @return The audit image Boolean Status
     */
    public static boolean getPackAuditImage(){
        return pack_audit_image;
    }

    public static void setReliabilityMask(boolean rm){
        reliability_mask = rm;
    }

    public static boolean getReliabilityMask(){
        return reliability_mask;
    }

    /**
     * Purpose: This decides whether to use the NIST type 4 or 14 variant when exporting JSON.
     * @param use_nist_type_4 : if true, then will attempt to use Nist Type 4.
     */
    public static void setUseNistType4(boolean use_nist_type_4){
        if (use_nist_type_4){
            nist_type = Nist_types.T4_9;
        }else{
            nist_type = Nist_types.T14_9;
        }
    }

    /**
     * Purpose: Padding around the image (in Pixels) effectively acts as a boundary to the image, prior to compression
     * @param width : Padding on the width
     * @param height : Padding on the height
     */
    public static void setImagePadding(int width, int height){
        // Stored without checks. Any int, including negatives, goes into the config as
        // padding_width and padding_height.
        packPaddingWidth = width;
        packPaddingHeight = height;
    }

    /**
     * Purpose: Specifies whether to attempt to remove the image's background prior to packing
     * @param b : if true, attempts to remove background
     */
    public static void setBackground_remove(boolean b){
        background_remove = b;
    }

    public static boolean getBackground_remove(){
        return background_remove;
    }

    /**
     * Purpose: Force set a print size for the print
     * @param width : The Width of the print
     * @param height : The height of the print
     */
    public static void setFixedPrintSize(int width, int height){
        // Stored without checks. The default 0 x 0 is exported as is in fixed_print_width and
        // fixed_print_height.
        fixed_print_width = width;
        fixed_print_height = height;
    }

    public static int getFixedPrintWidth(){
        return fixed_print_width;
    }

    public static int getFixedPrintHeight(){
        return fixed_print_height;
    }

    /**
     * Purpose: When working with Singular Fingers, the print file has the option to capture either Hand
     * @param side An enumerator with LEFT, RIGHT or their ENFORCED variants
     */
    public static void setCaptureHand(CaptureHand side){
        captureHand = side;
        // A null side throws NullPointerException here, after captureHand has already been
        // assigned.
        switch (side){
            case RIGHT_ENFORCED:
                captureHandSide = CaptureHand.RIGHT;
                captureHandFixed = true;
                break;
            case LEFT_ENFORCED:
                captureHandSide = CaptureHand.LEFT;
                captureHandFixed = true;
                break;
            case RIGHT:
                captureHandSide = CaptureHand.RIGHT;
                captureHandFixed = false;
                break;
            case LEFT:
                captureHandSide = CaptureHand.LEFT;
                captureHandFixed = false;
                break;
        }
    }

    /**
     * Purpose:
     * @return Get the Side Capture Hand .It will return either left or right
     */
    public static CaptureHand getCaptureHandSide(){
        return captureHandSide;
    }

    /**
     * Purpose:
     * @return True if the Capture is fixed and expected to be the hand which is being captured
     */
    public static boolean getCaptureHandFixed(){
        return captureHandFixed;
    }

    /**
     * Purpose: For a single finger only - Requests Liveness Detection for the capture
     * @param is_live : True means - use Liveness detection
     */
    public static void setUseLiveness(boolean is_live){
        useLiveness = is_live;
    }

    /**
     * Purpose: Sets whether Liveness checking with singular finger captures is lax
     * @param lax : True : use lax Liveness checking
     */
    public static void setLaxLiveness(boolean lax){
        laxLiveness = lax;
    }

    /**
     * Sets whether to optimise the capture for the index and little fingers.
     * @param optimiseForIndexLittle if true, optimises for the index and little fingers.
     */
    public static void optimiseForIndexLittle(boolean optimiseForIndexLittle) {
        ExportConfig.optimiseForIndexLittle = optimiseForIndexLittle;
    }

    /**
     * @return true if the capture is optimised for the index and little fingers
     */
    public static boolean getOptimiseForIndexLittle(){
        return optimiseForIndexLittle;
    }

    public static void setPack_wsq_scaled(boolean pack_wsq_scaled){
        ExportConfig.pack_wsq_scaled = pack_wsq_scaled;
    }
    public static boolean getPack_wsq_scaled(){
        return pack_wsq_scaled;
    }

    public static void setPack_raw_scaled(boolean pack_raw_scaled){
        ExportConfig.pack_raw_scaled = pack_raw_scaled;
    }
    public static boolean getPack_raw_scaled(){
        return pack_raw_scaled;
    }

    public static void setPack_png_scaled(boolean pack_png_scaled){
        ExportConfig.pack_png_scaled = pack_png_scaled;
    }
    public static boolean getPack_png_scaled(){
        return pack_png_scaled;
    }

    /**
     * Sets whether to optimise the capture for the index finger.
     * @param useIndex If true, optimises for the index finger.
     */
    public static void optimiseForIndex(boolean useIndex) {
        ExportConfig.optimiseForIndex = useIndex;
    }

    /**
     * @return true if the capture is optimised for the index finger
     */
    public static boolean getOptimiseForIndex(){
        return optimiseForIndex;
    }

    public static void setIndividualFingerCapture(boolean individualcapture){
        individualFingerCapture = individualcapture;
    }
    public static boolean getIndividualFingerCapture(){
        return individualFingerCapture;
    }

    public static void setIndividualindex(boolean individualindex){
        ExportConfig.individualindex = individualindex;
    }
    public static boolean getIndividualindex(){
        return individualindex;
    }

    public static void setIndividualmiddle(boolean individualmiddle){
        ExportConfig.individualmiddle = individualmiddle;
    }
    public static boolean getIndividualmiddle(){
        return individualmiddle;
    }

    public static void setIndividualring(boolean individualring) {
        ExportConfig.individualring = individualring;
    }
    public static boolean getIndividualring(){
        return individualring;
    }

    public static void setIndividuallittle(boolean individuallittle) {
        ExportConfig.individuallittle = individuallittle;
    }
    public static boolean getIndividuallittle(){
        return individuallittle;
    }

    public static void setIndividualthumb(boolean individualthumb) {
        ExportConfig.individualthumb = individualthumb;
    }
    public static boolean getIndividualthumb(){
        return individualthumb;
    }


    /**
     * Purpose: Get the configuration settings for capturing Tips, and the general image
     * @return String: Formatted to JSON
     */
    public static String getConfig(){
        // Builds a fresh snapshot on every call. Setter calls made afterwards do not affect a
        // string already returned.
        Map<String,Object> config_map = new HashMap<String,Object>();
        config_map.put("pack_wsq_scaled",   pack_wsq_scaled);
        config_map.put("pack_raw_scaled",   pack_raw_scaled);
        config_map.put("pack_png_scaled",   pack_png_scaled);
        config_map.put("bit_rate",   wsq_bit_rate);
        config_map.put("calculate_NFIQ",   calculate_NFIQ);
        config_map.put("background_remove",   background_remove);
        config_map.put("padding_width",   packPaddingWidth);
        config_map.put("padding_height",   packPaddingHeight);
        config_map.put("extra_scaled_image",   pack_extra_scale);
        config_map.put("package_audit",   pack_audit_image);
        // Always false, independent of every setting in this class.
        config_map.put("pack_ccd_full",   false);
        config_map.put("reliability_mask",   reliability_mask);
        config_map.put("lax_Liveness",   laxLiveness);
        config_map.put("passive_Liveness",   passiveLiveness);

        config_map.put("individualFingerCapture",   individualFingerCapture);
        config_map.put("individualindex",   individualindex);
        config_map.put("individualmiddle",   individualmiddle);
        config_map.put("individualring",   individualring);
        config_map.put("individuallittle",   individuallittle);
        config_map.put("individuathumb",   individualthumb);

        // Sends the enum code (0 or 1), not its name.
        config_map.put("nist_type", nist_type.getCode());
        config_map.put("fixed_print_width", fixed_print_width);
        config_map.put("fixed_print_height", fixed_print_height);
        // packDebugInfo switches these three keys together. All three are always present, and they
        // are either all true or all false.
        if(!packDebugInfo) {
            config_map.put("pack_ccd_tip",   false);
            config_map.put("pack_png_original",   false);
            config_map.put("pack_wsq_original",   false);
        }else{
            config_map.put("pack_ccd_tip",   true);
            config_map.put("pack_png_original",   true);
            config_map.put("pack_wsq_original",   true);
        }

        return MaptoJsonString(config_map);
    }

    public static boolean getUseLiveness(){
        return useLiveness;
    }

    /**
     * Purpose: Simple Jsonizer
     * @param map : Map source
     * @return String : JSONIZED
     */
    private static String MaptoJsonString(Map<String, Object> map) {
        // getConfig always passes a non-null map, so its output is never the empty string.
        return map != null ? new JSONObject(map).toString() : "";
    }

    public enum CaptureHand {
        LEFT,
        RIGHT,
        LEFT_ENFORCED,
        RIGHT_ENFORCED
    }

}
