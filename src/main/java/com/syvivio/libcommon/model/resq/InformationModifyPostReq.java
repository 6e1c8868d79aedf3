package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 信息修改与删除接口模型
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class InformationModifyPostReq {

    //修改用户id
    private String userId;

    //修改信息id
    private String postId;

    //信息是否删除
    private Boolean isDelete;

    //修改信息私密性
    private Boolean isPrivate;
}
