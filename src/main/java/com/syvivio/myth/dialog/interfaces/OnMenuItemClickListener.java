package com.syvivio.myth.dialog.interfaces;

/**
 * 菜单项点击；返回true时对话框保持显示
 */
public interface OnMenuItemClickListener<D> {
    boolean onClick(D dialog, CharSequence text, int index);
}
