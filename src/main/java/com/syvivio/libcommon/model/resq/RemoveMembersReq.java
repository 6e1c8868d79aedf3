/*
 * Request data naming a comId, the acting userId and the member ids, with Lombok-generated
 * accessors and builder.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RemoveMembersReq {
    private String comId;
    //管理员用户
    private String userId;
    //要删除的成员id
    private List<String> memberIds;
}
