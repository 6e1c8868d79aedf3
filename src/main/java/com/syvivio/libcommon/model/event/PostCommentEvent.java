/*
 * Event tied to a post by postId, carrying an int comments value and a list of
 * CommentListResp.DataBean entries; Lombok generates accessors.
 */
package com.syvivio.libcommon.model.event;

import com.syvivio.libcommon.model.resp.CommentListResp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PostCommentEvent {
    private String postId;
    private int comments;
    private List<CommentListResp.DataBean>  commentData;
}
