/*
 * Callback that receives one URL string when an item is clicked.
 */
package com.syvivio.dac.listener;

public interface OnSelectItemClickListener {
    void onItemClick(String url);
}
