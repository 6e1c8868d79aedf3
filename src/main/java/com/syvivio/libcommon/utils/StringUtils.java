/*
 * Weighted character counting for text limits.
 */
package com.syvivio.libcommon.utils;

public class StringUtils {

    /**
     * 字数统计：ASCII字符算1，其他字符（如中文）算2
     */
    public static int getStrBytesLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            // Counts UTF-16 chars, e.g. "ab中" gives 1+1+2 = 4, and a character stored as a
            // surrogate pair gives 2+2 = 4.
            length += str.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
