package com.syvivio.myth.dialog.util;

/**
 * 按钮文字样式
 */
public class TextInfo {
    private int fontColor = -1;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
