/*
 * The framework replaces each character found in getOriginal with the one at the same index in
 * getReplacement, so both arrays must keep equal length and matching order.
 */
package com.syvivio.libcommon.textwatcher;

import android.text.method.ReplacementTransformationMethod;

/**
 * 小写字母显示为大写（内容本身不变）
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
