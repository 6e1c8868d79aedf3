/*
 * Carries one post's full details as a serializable response object. Lombok generates its
 * accessors, equals, hashCode, toString, builder and both constructors. Its lists hold LikeInfo
 * entries and comment entries reused from CommentListResp.DataBean.
 */
package com.syvivio.libcommon.model.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PostDetailResp implements Serializable {
    private String title;
    private String content;
    private String brief;
    private String tag;
    private String addressInfo;
    private String name;
    /**
     * Creation time is held as a Long, whereas updatedAt and now are Strings.
     */
    private Long createAt;
    private String updatedAt;
    private String postId;
    /**
     * These counters are boxed Integers with no default, so any counter not set through the
     * builder or a setter stays null rather than zero.
     */
    private Integer views;
    private Integer likes;
    private Integer comments;
    private Integer collects;
    private String nickName;
    private String avatar;
    private String mode;
    private String type;
    private String authority;
    private String dacId;
    private Integer id;
    private Integer top;
    private String now;
    private Integer isDelete;
    private Integer isPrivate;
    private Integer isLike;
    private String video;
    private String videoThumbnail;
    private List<String> imageList;
    private List<CommentListResp.DataBean> commentList;
    private List<LikeInfo> likeList;

    /**
     * Holds only the nickname and avatar for each entry of likeList.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class LikeInfo implements Serializable {
        private String nickName;
        private String avatar;
    }

}
