/*
 * Adapts MediaEntity to ImgItem by returning the entity's local file path as its URL.
 */
package com.syvivio.dac.model;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

public class MediaEntityItem extends MediaEntity implements ImgItem {
    @Override
    public String getUrl() {
        return getLocalPath();
    }
}
