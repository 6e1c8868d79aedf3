/*
 * Lets a picked media entity act as an ImgItem by returning its local file path as the URL.
 */
package com.syvivio.home.model;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

public class MediaEntityItem extends MediaEntity implements ImgItem {
    @Override
    public String getUrl() {
        return getLocalPath();
    }
}
