/*
 * Holds a count plus a list of DataBean entries, each carrying text, media, author, reply and
 * counter fields. Lombok generates the accessors, and DataBean can also be made through its
 * builder or all-args constructor.
 */
package com.syvivio.libcommon.model.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class CommentListResp {

    /**
     * Set on its own; nothing here keeps it equal to the size of data.
     */
    private Integer count;
    private List<DataBean> data;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class DataBean implements Serializable {

        private String userId;
        private String title;
        private String content;
        private String images;
        private String brief;
        private String tag;
        private String addressInfo;
        private String name;
        private Long createAt;
        private String updatedAt;
        private String commentId;
        private Integer views;
        private Integer likes;
        private Integer comments;
        private Integer collects;
        private String upID;
        private String nickName;
        private String avatar;
        private Integer id;
        private String replynickname;
        /**
         * Unlike the boxed fields, the cType field below is a primitive int, so it defaults to 0
         * rather than null.
         */
        private String type;
        //是否是楼纯
        private int cType;

    }
}
