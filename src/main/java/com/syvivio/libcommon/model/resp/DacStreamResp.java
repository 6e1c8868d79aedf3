/*
 * Wraps a list of DataBean entries, each a flat Lombok holder of string fields plus a Long
 * createAt.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;

@Data
public class DacStreamResp {


    private List<DataBean> data;

    /**
     * Static nested, so it can be created without an enclosing DacStreamResp instance.
     */
    @Data
    public static class DataBean {

        private Long createAt;
        private String nickName;
        private String description;
        private String name;
        private String avatar;
        private String eventType;
        private String commentId;
        private String images;
        private String videoThumbnail;
        private String video;
    }
}
