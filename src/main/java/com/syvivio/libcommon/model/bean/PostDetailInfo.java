/*
 * Pairs one PostDetailResp with one CommentListResp in a Lombok-generated holder; either stays
 * null unless set through the builder, a setter or the all-args constructor.
 */
package com.syvivio.libcommon.model.bean;

import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.PostDetailResp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class PostDetailInfo {
    private PostDetailResp postDetailResp;
    private CommentListResp commentListResp;
}
