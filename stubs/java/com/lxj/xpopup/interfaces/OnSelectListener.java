/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: told which entry of an
 * attached list was tapped.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
