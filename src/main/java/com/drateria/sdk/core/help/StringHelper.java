/*
 * True for null, for the empty string or for the literal text "null". Blank strings such as " "
 * give false.
 */
package com.drateria.sdk.core.help;

public class StringHelper {

    public static boolean isNullOrWhiteSpace(String str){
        return str == null || str.equals("") || str.equals("null");
    }
}
