/*
 * Stand-in for Phoenix (com.guoxiaoxing.phoenix), which Maven Central does not serve: the media
 * type codes that PhoenixOption.fileType() takes and MediaEntity.getFileType() gives back.
 */
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
