/*
 * Stand-in for Phoenix (com.guoxiaoxing.phoenix), which Maven Central does not serve: one picked
 * media file.
 */
package com.guoxiaoxing.phoenix.core.model;

public class MediaEntity {
    private int fileType = MimeType.ofImage();
    private String localPath;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
