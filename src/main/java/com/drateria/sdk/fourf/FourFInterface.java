/*
 * Defines the shared vocabulary of the four-finger capture code: a UID and enrolment key suffixes
 * built from it, and enums for capture type, feedback, tracking, initialisation and native call
 * results, liveness, guide design, optimise mode and captured finger. Most enums pair each
 * constant with an int code and offer a static resolve that maps a code back by linear search,
 * returning null when no constant matches. Most also carry an nStates count. Fields and nested
 * enums in an interface are implicitly public and static, so they are used without an instance.
 */
package com.drateria.sdk.fourf;

public interface FourFInterface {

    /**
     * Implicitly public static final. The suffix keys below concatenate it, giving "4F_left" and
     * "4F_right".
     */
    public String UID = "4F";

    public static final String SUFFIX_KEY_ENROL_LEFT = UID + "_left";
    public static final String SUFFIX_KEY_ENROL_RIGHT = UID + "_right";



    /**
     * Codes are not contiguous: 1 and 3 are unused, so resolve(1) returns null. nStates 10 is the
     * number of constants, not the highest code plus one.
     */
    enum CaptureType{
        ENROLMENT_ONE(0),
        ENROLMENT_TWO(2),
        EIGHTF_LEFT(4),
        EIGHTF_RIGHT(5),
        EXPORT_LEFT(6),
        EXPORT_RIGHT(7),
        AUTH(8),
        NONE(9),
        THUMB_LEFT(10),
        THUMB_RIGHT(11);

        private int code;
        private CaptureType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Scans values() in declaration order and returns the first matching constant. Codes are
         * unique, so the scan order does not change the result.
         */
        public static CaptureType resolve(int v) {
            for (CaptureType type : values()) {
                if (type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 10;
    };

    /**
     * Has a single constant, so resolve(0) gives DISTANCE and every other value gives null. The
     * accessor here is v() rather than getCode().
     */
    public static enum Feedback {
        DISTANCE(0);

        private int code;
        private Feedback(int code) { this.code = code; }
        public int v() { return code; }
        public static Feedback resolve(int v) {
            for (Feedback type : values()) if (type.code == v) return type;
            return null;
        }

        static public final int nStates = 1;
    };

    /**
     * Codes 0 to 3 equal each constant's ordinal, so the code also indexes the four fingers in
     * declaration order.
     */
    public static enum Finger {
        INDEX(0),
        MIDDLE(1),
        RING(2),
        LITTLE(3);

        private int code;
        private Finger(int code) { this.code = code; }
        public int v() { return code; }
        public static Finger resolve(int v) {
            for (Finger type : values()) if (type.code == v) return type;
            return null;
        }

        static public final int nStates = 4;
    };


    /**
     * Codes run from 0 to 14 without gaps, matching nStates 15, so every code in that range
     * resolves to a constant.
     */
    enum TrackingState {
        PREVIEW_STAGE_NORMAL(0),
        PREVIEW_STAGE_NULL(1),
        PREVIEW_STAGE_STABILIZED(2),
        PREVIEW_STAGE_TOO_CLOSE(3),
        PREVIEW_STAGE_TOO_FAR(4),
        PREVIEW_STAGE_FINGERS_APART(5),
        PREVIEW_STAGE_TOO_HIGH(6),
        PREVIEW_STAGE_TOO_LOW(7),
        PREVIEW_STAGE_TOO_LEFT(8),
        PREVIEW_STAGE_TOO_RIGHT(9),
        PREVIEW_STAGE_PICTURE_REQUESTED(10),
        PREVIEW_STAGE_INVALID_ROIS(11),
        PREVIEW_STAGE_FRAME_DIM(12),
        PREVIEW_STAGE_TAKING_PICTURE(13),
        PREVIEW_STAGE_NOT_CENTERED(14)
        ;

        private int code;

        private TrackingState(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static TrackingState resolve(int v) {
            for (TrackingState type : values()) {
                if (type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 15;
    }

    /**
     * Negative codes are the FAIL_ constants and codes 0 to 2 are the SUCCESS constants, so every
     * resolved code of zero or more is a success. Unlike most enums here it has no nStates.
     */
    enum InitResult {
        FAIL_DEVICEFINGERPRINT(-9),
        FAIL_PREFERENCES_INVALID(-8),
        FAIL_CASCADE_INITIALISE(-7),
        FAIL_CASCADE_LOAD(-6),
        FAIL_LICENCE_DECODE(-5),
        FAIL_LICENCE_EXPIRED(-4),
        FAIL_LICENCE_VERSION_MISMATCH (-3),
        FAIL_LICENCE_BIOMETRIC_DISABLED(-2),
        FAIL_UNSPECIFIED (-1),
        SUCCESS (0),
        SUCCESS_WITH_GRACE(1),
        SUCCESS_ALREADY_INITTED(2)
        ;


        private int code;

        private InitResult(int code){
            this.code = code;
        }

        public static InitResult resolve(int v){
            for(InitResult x : values()){
                if(x.code == v){
                    return x;
                }
            }
            return null;
        }

        public int getCode() { return this.code; }
    }


    /**
     * Codes 0 to 16 cover all seventeen constants with SUCCESS as 0, so any other resolved code is
     * a failure or error.
     */
    enum JNIresult {
        SUCCESS(0),
        ERROR_UNSPECIFIED(1),
        FAIL_NO_ROIS_FOUND(2),
        FAIL_FOCUS(3),
        ERROR_UNKNOWN_LIVENESS_ID(4),
        ERROR_JOINING_EXPORT_DATA(5),
        FAIL_UNSUPPORTED_FORMAT(6),
        FAIL_UNSUPPORTED_FORMAT_JOIN(7),
        ERROR_IMAGE_RETRIEVAL_FAILED(8),
        ERROR_IMAGE_FAILED_TO_STORE(9),
        ERROR_READING_FILE(10),
        ERROR_SAVING_FILE(11),
        ERROR_EXTRACTING_TEMPALTE(12),
        ERROR_INVALID_ROIS(13),
        ERROR_EXTRACTING_LIVENESS(14),
        FAIL_LIVENESS(15),
        FAIL_IMAGE_CHECKS(16);

        private int code;

        private JNIresult(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static JNIresult resolve(int v) {
            for (JNIresult type : values()) {
                if (type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 17;
    }

    enum CaptureMode{
        MODE_FLASH(0),
        MODE_TORCH(1);

        private int code;

        private CaptureMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static CaptureMode resolve(int v) {
            for (CaptureMode type : values()) {
                if (type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 2;

    }



    /**
     * Codes 0 to 2 with NONE as 0; CaptureConfig stores one of these per capture.
     */
    enum LivenessType{
        NONE(0),
        STEREO_HORZ(1),
        STEREO_VERT(2);

        private int code;

        private LivenessType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static LivenessType resolve(int v) {
            for (LivenessType type : values()) {
                if(type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 3;
    }



    /**
     * The vertical stereo states take codes 5 and 6, after INVALID and STORE, so code order does
     * not group horizontal and vertical states. nStates 7 matches the seven constants.
     */
    enum LivenessState {
        NO_LIVENESS(0),
        STEREO_IMG1(1),
        STEREO_IMG2(2),
        INVALID(3),
        STORE(4),
        STEREO_IMG_VERT1(5),
        STEREO_IMG_VERT2(6);;

        private int code;

        private LivenessState(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static LivenessState resolve(int v) {
            for (LivenessState type : values()) {
                if(type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 7;
    }

    /**
     * NOLIVENESSDATA also exists in LivenessFailType with the same code 0. The two are distinct
     * types and are not interchangeable.
     */
    enum LivenessResult{
        NOLIVENESSDATA(0),
        PASS(1),
        FAIL(2);


        private int code;

        private LivenessResult(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static LivenessResult resolve(int v) {
            for (LivenessResult type : values()) {
                if(type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 3;
    }

    enum LivenessFailType{
        NOLIVENESSDATA(0),
        COLOR(1),
        STEREO(2);


        private int code;

        private LivenessFailType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static LivenessFailType resolve(int v) {
            for (LivenessFailType type : values()) {
                if(type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 3;
    }


    enum GuideDesign{
        FINGERS_WHITE(0),
        FINGERS_DARK(1),
        MITTEN_DARK(2),
        MITTEN_DARK_LARGE(3);

        private int code;

        private GuideDesign(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static GuideDesign resolve(int v) {
            for (GuideDesign type : values()) {
                if(type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 4;

        /**
         * A static overload that takes the design as an argument, separate from the inherited
         * toString(). It maps each constant to a short string such as "fw". A null argument throws
         * NullPointerException at the switch, and "unknown" is returned only for a constant
         * without a case.
         */
        public static String toString(GuideDesign designType) {

            switch(designType){
                case FINGERS_WHITE:
                    return "fw";

                case FINGERS_DARK:
                    return "fd";
                case MITTEN_DARK:
                    return "m";
                case MITTEN_DARK_LARGE:
                    return "ml";
            }
            return "unknown";
        }
    }

    /**
     * Codes 0 to 5 match the six constants; CaptureConfig defaults to NONE.
     */
    enum OptimiseMode{
        NONE(0),
        INVALID(1),
        INDEX_MIDDLE(2),
        RING_LITTLE(3),
        THUMB(4),
        INDIVIDUAL_FINGER(5);

        private int code;

        private OptimiseMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static OptimiseMode resolve(int v) {
            for (OptimiseMode type : values()) {
                if(type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 6;
    }

    /**
     * Right-hand fingers take codes 1 to 5 and left-hand fingers 6 to 10, each in thumb-to-little
     * order. A left finger's code is therefore the right one's plus 5: INDEX_RIGHT 2 pairs with
     * INDEX_LEFT 7.
     */
    enum IndividualFingerCaptured{
        NONE(0),
        THUMB_RIGHT(1),
        INDEX_RIGHT(2),
        MIDDLE_RIGHT(3),
        RING_RIGHT(4),
        LITTLE_RIGHT(5),
        THUMB_LEFT(6),
        INDEX_LEFT(7),
        MIDDLE_LEFT(8),
        RING_LEFT(9),
        LITTLE_LEFT(10);

        private int code;

        private IndividualFingerCaptured(int code)
        {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        public static IndividualFingerCaptured resolve(int v) {
            for (IndividualFingerCaptured type : values()) {
                if(type.code == v) return type;
            }
            return null;
        }

        static public final int nStates = 11;
    }
}
