/*
 * Holds one group of profile list entries plus its group details; Lombok generates accessors, a
 * builder and both constructors.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 个人中心列表返回VO - 某一种分类
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProfileListCertainResp {

    private String groupName;

    private String groupId;

    private List<String> icon;

    private String owner;

    /**
     * Primitive, so an unset flag reads false; Lombok names its accessors isDel() and setDel().
     */
    private boolean isDel;

    private List<ProfileListResp> data;
}
