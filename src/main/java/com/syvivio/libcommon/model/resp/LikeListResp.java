/*
 * Holds a total count and a list of like entries; count is boxed, so a missing value stays null
 * rather than zero.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.PostsInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LikeListResp {
    private Integer count;

    private List<PostsInfo.LikeInfo> data;
}
