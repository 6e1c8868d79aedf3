package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
public class CommentDelReq {

    private String name;// (used as an identifier) product/foodbank/community/drivershare

    /**
     * Lombok names these accessors getUpId, unlike getUpID in CommentReq.
     */
    private String upId;// comment id and upId(Optional,User comment) or discussionId(Optional),foodbankId(Optional)
                         //or discussionId(Optional),driverssharedId(Optional), communityId(Optional)

    private String commentId;//(replying to the comment or reply to the user)

    /**
     * A primitive int defaults to 0, so an omitted flag means update, never delete.
     */
    private int isDelete;//(1:Delete; 0:Update)

}
