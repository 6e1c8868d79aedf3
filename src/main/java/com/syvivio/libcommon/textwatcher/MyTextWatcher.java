/*
 * Gives all three TextWatcher callbacks empty bodies, so an anonymous subclass can override just
 * the one it needs, such as afterTextChanged.
 */
package com.syvivio.libcommon.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的TextWatcher，按需重写
 */
public class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
