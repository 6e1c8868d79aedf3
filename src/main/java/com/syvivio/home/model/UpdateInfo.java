/*
 * Lombok value describing a version offered for download: name, numeric code, description,
 * download url, local path and a force flag.
 */
package com.syvivio.home.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UpdateInfo {
    private String versionName;
    private int versionCode;
    private String describe;
    private String downloadUrl;
    private String downloadPath;
    private boolean isForce;
}
