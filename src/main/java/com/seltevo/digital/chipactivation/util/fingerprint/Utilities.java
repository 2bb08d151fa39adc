/*
 * Checks whether a package is installed. getPackageInfo succeeds for a known package name; an
 * unknown name throws NameNotFoundException, which is turned into false.
 */
package com.seltevo.digital.chipactivation.util.fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utilities {

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
