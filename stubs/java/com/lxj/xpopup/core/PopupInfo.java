/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: the settings that
 * XPopup.Builder collects and hands to the popup it builds.
 */
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attached popup drops down from; null shows the popup in its own window. */
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
    public boolean isCenterHorizontal;
}
