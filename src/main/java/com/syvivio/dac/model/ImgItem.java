/*
 * Contract for any object that can supply an image location as a string.
 */
package com.syvivio.dac.model;

public interface ImgItem {
    String getUrl();
}
