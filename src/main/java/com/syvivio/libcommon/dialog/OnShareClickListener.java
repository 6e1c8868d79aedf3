package com.syvivio.libcommon.dialog;

public interface OnShareClickListener {
    /**
     * @param type 1 一岛 2 微信 3 朋友圈
     */
    void onItemClick(int type, String data);
}
