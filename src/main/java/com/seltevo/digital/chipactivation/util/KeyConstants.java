/*
 * Groups string and number codes by topic in nested classes: bundle keys, order types and
 * statuses, backend result codes, function and subscription codes, coverage flags, finger
 * positions, address levels and contract types. Every value is a compile-time constant, so Java
 * copies it into the code that uses it, and a change needs that code recompiled.
 */
package com.seltevo.digital.chipactivation.util;

public abstract class KeyConstants {
    /**
     * Most nested classes here are non-static inner classes; that is allowed because their members
     * are compile-time constants, reached as KeyConstants.Bundle.KEY_DNI without any instance.
     */
    public final class Bundle {
        public static final String KEY_RESPONSE = "KEY_RESPONSE";
        public static final String KEY_CUSTOMER_ADDRESS = "KEY_CUSTOMER_ADDRESS";
        public static final String KEY_ADV_SELTEVO = "KEY_ADV_SELTEVO";
        public static final String KEY_ADV_PARTNER = "KEY_ADV_PARTNER";
        public static final String KEY_SUBTYPE = "KEY_SUBTYPE";
        public static final String KEY_DNI = "DNI";
        public static final String PUSH_DATA = "KEY_PUSH_DATA";

        /**
         * FLAG_FORCE_UPDATE and REQ_CHECK_ALL share the value 1, so an int alone cannot tell them
         * apart.
         */
        public static final int FLAG_FORCE_UPDATE = 1;
        public static final int REQ_CHECK_ALL = 1;
    }

    public final class OrderType {
        public static final String ORDER_NEW = "NEW";
        public static final String ORDER_CHANGE_SIM = "CHANGE_SIM";
        public static final String ORDER_MNP = "MNP";
        /**
         * ORDER_PRE_DATA and FLAG_BY_PASS are both "1", unlike the word codes above.
         */
        public static final String ORDER_PRE_DATA = "1";
        public static final String FLAG_BY_PASS = "1";
    }

    public final class OrderAdditionalStatus {
        /**
         * Status values are longs and not contiguous: 0, 6, 7 and 9.
         */
        public static final long CREATED = 0;
        public static final long CANCELED = 6;
        public static final long DELIVERED = 7;
        public static final long ACTIVATED = 9;


    }

    public final class OrderAdditionalType {
        public static final String ADD_TYPE_PLAN = "PLAN";
        public static final String ADD_TYPE_DATA = "DATA";

    }

    public final class ErrorsBackEnd {
        public static final int SUCCESS_CODE = 0;
        public static final int FAIL_CODE = -1;
        public static final int UUID_EMPTY = -2;
        public static final int INPUT_INVALID = -3;
        public static final int FAIL_VALIDATE_FINGER = -4;
        /**
         * -5 is shared by three names and -6 by the next two, so a switch can hold only one case
         * per value and a comparison with any of these names matches them all.
         */
        public static final int GET_BEST_FINGER_SHOW_MSG_BCCS = -5;
        public static final int OLD_FINGER_DELETED = -5;
        public static final int PORTING_STATUS_REJECT = -5;
        public static final int PORTING_STATUS_PROCESSING = -6;
        public static final int INVEST_ERROR = -6;
        public static final int NO_DATA = -7;
        public static final int EXCEPTION_CODE = -9;
        public static final int TOKEN_IS_INVALID = -10;
        public static final int VALIDATE_FINGER_LIMITED = -11;
        public static final int GET_BEST_FINGER_NO_EXIST = -12;
    }

    public final class FuntionCode {
        public static final String NEW_POS = "NEW_POS";
        public static final String MNP_POS = "MNP_POS";
    }

    public final class TypeSub {
        public static final String PRE_PAGO = "1";
        public static final String POST_PAGO = "2";
        public static final String PRE_DATOS = "pre_datos";
    }

    public final class CCPP_CHECK {
        public static final String COVERAGE = "1";
        public static final String NO_COVERAGE = "0";
    }

    public final class Finger {
        /**
         * Positions run 1 to 5 for the right hand from thumb to pinky and 6 to 10 for the left,
         * stored as strings.
         */
        public static final String RIGHT_THUMB = "1";
        public static final String RIGHT_INDEX = "2";
        public static final String MIDDLE_RIGHT = "3";
        public static final String RING_RIGHT = "4";
        public static final String RIGHT_PINKY = "5";
        public static final String LEFT_THUMB = "6";
        public static final String LEFT_INDEX = "7";
        public static final String MIDDLE_LEFT = "8";
        public static final String RING_LEFT = "9";
        public static final String LEFT_PINKY = "10";

        public static final String CAPTURE_LEFT = "CAPTURE_LEFT";
        public static final String CAPTURE_RIGHT = "CAPTURE_RIGHT";
    }

    public final class AddressLevel {
        public static final int PROVINCE = 1;
        public static final int DISTRICT = 2;
        public static final int PRECINT = 3;
    }

    public static final class ContractType {
        public static final int PRE_NEWLINE = 2;
        public static final int PRE_MNP = 3;
    }
}
