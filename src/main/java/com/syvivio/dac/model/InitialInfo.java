/*
 * Lombok data holder for one member row. It carries a user ID, avatar and nickname, a hold string,
 * an integer percent, a type code and the underlying GroupMemberInfo.
 */
package com.syvivio.dac.model;

import com.syvivio.libcommon.model.bean.GroupMemberInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InitialInfo {

    private String userId;

    private String avatar;

    private String nickName;

    private String hold;

    private int percent;

    private int type;

    private GroupMemberInfo data;
}
