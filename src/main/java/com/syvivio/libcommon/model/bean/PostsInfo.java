/*
 * Carries one post's data between layers: text, author, counters, media, comments and likes, with
 * Lombok generating accessors, builder and constructors, and Java serialization covering the
 * nested lists.
 */
package com.syvivio.libcommon.model.bean;

import com.syvivio.libcommon.model.resp.CommentListResp;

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
public class PostsInfo implements Serializable {

    private String title;

    private String content;

    private String brief;

    private String tag;

    private String addressInfo;

    private String name;

    /**
     * createAt is numeric while updatedAt is text, so the two timestamps need different handling.
     */
    private Long createAt;

    private String updatedAt;

    private String postId;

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

    private String videoThumbnail;

    private String video;

    private List<String> imageList;

    /**
     * Entries reuse the comment-list response's item type.
     */
    private List<CommentListResp.DataBean> commentList;

    private List<LikeInfo> likeList;

    /**
     * Each like records only the liker's nickname.
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class LikeInfo implements Serializable {

        private String nickName;
    }
}
