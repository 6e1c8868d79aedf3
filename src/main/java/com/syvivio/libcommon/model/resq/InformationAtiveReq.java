package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 信息点赞已读接口模型
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class InformationAtiveReq {
    //操作用户id
    private String userId;

    //文件名
    private String dacId;

    //点赞false，取消点赞true
    private Boolean likeFlag;

    //已读false，取消已读true
    private Boolean readFlag;

    //类型post或article
    private String type;

    //当type为article，上传id
    private String upID;
}
