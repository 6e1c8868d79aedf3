/*
 * Tests whether a string is one or more lower-case ASCII letters or digits; a null string throws.
 */
package com.syvivio.libcommon.utils;

public class RegularUtils {


    public static boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9]+$";
        return str.matches(regex);
    }

}
