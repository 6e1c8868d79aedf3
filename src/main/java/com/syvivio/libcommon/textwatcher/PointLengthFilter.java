/*
 * Input filter that judges each edit by the text it would produce.
 */
package com.syvivio.libcommon.textwatcher;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后的位数，默认4位
 */
public class PointLengthFilter implements InputFilter {

    private final int decimals;

    public PointLengthFilter() {
        this(4);
    }

    public PointLengthFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text after the edit: appending "6" to "1.2345" gives "1.23456", 5 decimals >
        // 4, so "" drops the edit; null accepts it.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > decimals) {
            return "";
        }
        return null;
    }
}
