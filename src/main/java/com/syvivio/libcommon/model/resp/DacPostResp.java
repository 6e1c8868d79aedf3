/*
 * Serializable Lombok holder pairing a count with a list of PostsInfo.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.PostsInfo;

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
public class DacPostResp implements Serializable {


    /**
     * Boxed Integer, so it is null rather than zero when never set.
     */
    private Integer count;

    private List<PostsInfo> posts;
}
