package com.drateria.sdk.licensing2;

/**
 * Class used to implement R.string.app_name for licensing
 */

public final class R {

    private R() {

    }
    public static final class string {

        private string() {
        }
        public static final int app_name= 2131755085; //R.string.app_name-2131755085
    }
}
