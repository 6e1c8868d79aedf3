/*
 * Holds a user's posts as PostsInfo entries plus a count. There is no builder, so instances are
 * filled through the no-args constructor and Lombok setters.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.PostsInfo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

//用户的帖子
@Data
@NoArgsConstructor
public class UserPostResp {

    /**
     * count : 1
     * posts : [{"title":"测试修改界面和接口","createdAt":1603176021268,"content":"测试修改界面和接口任务测试","status":1,"id":"zdq96k4pd551sbvkkl75wqssf2e52234","commentCount":0}]
     */

    private Integer count;
    private List<PostsInfo> posts;
}
