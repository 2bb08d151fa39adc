package com.drateria.sdk.defaultdata.securepreferences;

import android.content.Context;

/**
 * Encrypted SharedPreferences of the served secure-preferences library, under the SDK's package.
 */
public class SecurePreferences extends com.securepreferences.SecurePreferences {

    public SecurePreferences(Context context, String password, String sharedPrefFilename) {
        super(context, password, sharedPrefFilename);
    }
}
