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
public class CommentReq {

    private String content;//(Users comment)commentId,content

    private String userId;

    private String upID;// Transfer IDs according to the page: goodsId/foodbankId/communityId/discussionId/driverssharedId

    private String dacId;// Comment on the comment ID (reply to the user, you need to bring it) comment id

    /**
     * The type is a String, so codes are text such as "0", not numbers.
     */
    private String type;//Comment area type「0:product 1:foodbank 2:community 3: discussion 4: driver share」

    /**
     * Holds raw JSON text; nothing here parses it.
     */
    private String images;// Images in the comment［json］

    private String reply;// reply

    private String video;// video

    private String videoThumbnail;
}
