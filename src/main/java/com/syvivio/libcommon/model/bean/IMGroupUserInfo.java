/*
 * Lombok model tying a nickname to both a user id and a group id, so each entry belongs to one
 * group.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @descri 群成员信息模型
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class IMGroupUserInfo {
    private String nickname;
    private String userId;
    private String groupId;
}
