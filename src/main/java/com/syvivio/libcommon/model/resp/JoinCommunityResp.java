/*
 * Carries the result of joining a community: a status code, a community id, a chat type and a
 * name, with a Lombok builder.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class JoinCommunityResp {
    /**
     * status
     * 1,跳转到聊天页面
     * 2，弹出dialog,"加入要验证成员资料信息"+"提交审核"
     */
    private int status;

    private String comId;
    /**
     * type
     * 1：群聊
     * 2：个人聊天
     */
    private int type;
    private String name;
}
