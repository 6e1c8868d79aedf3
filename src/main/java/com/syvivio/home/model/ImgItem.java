/*
 * Common way to get an image's location as a string.
 */
package com.syvivio.home.model;

public interface ImgItem {
    String getUrl();
}
