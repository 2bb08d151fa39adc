/*
 * Collects app-wide constants: server and portal addresses, the identifiers sent with mobile logs,
 * and fingerprint reader settings. URL_BASE is set equal to PRO_SERVER, and the two test server
 * constants are package-private, so they are visible only inside this package.
 */
package com.seltevo.digital.chipactivation.util;

public abstract class GlobalConstants {
    public static final String DATA_TREATMENT_ACTIVE = "1";

    public static final class UrlSeltevo {
        public static final String LOCAL_SERVER = "http://203.0.113.20:8080/";
        public static final String TIENDA_SERVER = "https://shop.example/";

        public static final String MIBITEL_WEB = "https://portal.example/";

        /**
         * This is an application package name, not an address, although it sits with the URLs.
         */
        public static final String MIBITEL_PACKAGE_NAME = "com.seltevo.selfcare";

        public static final String PRO_SERVER = "http://203.0.113.10:8090/app_v2/";
        public static final String URL_BASE = PRO_SERVER;

        static final String TEST_SERVER = "http://203.0.113.30:8052/app/";
        static final String TEST_SERVER_8054 = "http://203.0.113.30:8054/app/";
        public static final String URL_CONDITIONAL_LINK_PREPAID = "https://portal.example/app_v2/resources/html/auto_active/BIFRI10_plan.html";

        public static final String URL_MOBILE_LOG = "https://portal.example/logKpi/logKpi/logMobileApp";
    }

    public static final class MobileLogData {
        public static final String APP_CODE = "CHIP_ACTIVATION_MOBILE_APP";
        public static final String APP_KEY = "CHIP_ACTIVATION_MOBILE_APP";
    }

    public static final class FingerConfig {
        public static final boolean FLAG_BY_PASS_FINGER = false;
        public static final int FINGER_READER_TIMEOUT = 30;
    }


}
