/*
 * Carries the fields of a request to publish a post; Lombok generates accessors, a builder and
 * both constructors, and no field is validated or defaulted here.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PublishPostReq {

    /**
     * user id
     */
    private String userId;
    /**
     * content
     */
    private String content;
    /**
     * images
     */
    private String images;

    private String dacId;
    /**
     * top or not
     */
    private Integer top;

    /**
     * Held apart from video; nothing here links the two.
     */
    private String videoThumbnail;

    private String video;


}
