package com.syvivio.libcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvivio.libcommon.utils.StringUtils;

/**
 * 按字数（StringUtils.getStrBytesLength：中文算2）限制输入，上限取布局中的 android:maxLength
 */
public class ByteLengthEditText extends AppCompatEditText {

    /**
     * Programmatic creation passes a null attribute set, so no android:maxLength is read and no
     * byte filter is installed.
     */
    public ByteLengthEditText(Context context) {
        this(context, null);
    }

    /**
     * Delegates with the platform editTextStyle as default style so the view keeps EditText
     * styling; passing 0 here would drop it.
     */
    public ByteLengthEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ByteLengthEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        // -1 marks a missing android:maxLength, and the check below then leaves input unlimited.
        final int maxLength = a.getInt(0, -1);
        a.recycle();
        if (maxLength >= 0) {
            // Replaces the filter array, so the plain character-count filter that TextView builds
            // from android:maxLength no longer applies and only the byte count limits input.
            setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                // keep is the budget left after removing the replaced range dstart..dend from the
                // current text; it can be negative, and then nothing is accepted.
                int keep = maxLength - (StringUtils.getStrBytesLength(dest.toString()) - StringUtils.getStrBytesLength(dest.subSequence(dstart, dend).toString()));
                int i = start;
                // Accepts source characters one by one while each still fits, e.g. maxLength 10
                // with four Chinese characters (8) already present leaves 2, so pasting three
                // Chinese characters keeps only the first.
                while (i < end && keep >= StringUtils.getStrBytesLength(String.valueOf(source.charAt(i)))) {
                    keep -= StringUtils.getStrBytesLength(String.valueOf(source.charAt(i)));
                    i++;
                }
                // Null tells the framework to accept the whole insertion unchanged; otherwise only
                // the prefix that fit is inserted.
                return i == end ? null : source.subSequence(start, i);
            }});
        }
    }
}
