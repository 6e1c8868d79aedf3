/*
 * Serializable response object describing one proposal, with Lombok generating accessors,
 * equals/hashCode, toString, a builder and both constructors; the nested ActionBean carries the
 * proposal's action payload and each CustodiansBean records one custodian's choice.
 */
package com.syvivio.libcommon.model.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProposalDetailsResp implements Serializable {
    private String title;       //提案标题

    private String description;     //提案描述

    private Integer type;           //提案类型

    private Long createAt; //提案创建时间

    private ActionBean action; //提案内容

    private Integer canCancel;

    private Integer status;//提案状态

    private Integer actionStatus;//提案操作状态

    private String proposer;        //提案人id

    private String threshold;       //阈值

    private List<CustodiansBean> custodians; //管理员选择状态

    /**
     * Primitive int, so an unset adopt reads as 0, while the Integer fields read as null.
     */
    private int adopt;

    @Data
    public static class ActionBean implements Serializable {
        private String toAmount;

        private String toAccount;

        private Long expiration;//有效日期

        private String seats; //规模

        private String period; //周期

        private String user; //开通用户

        private String avatar; //用户头像

        private String dacId; //部分用户的dacId
    }
    @Data
    public static class CustodiansBean implements Serializable {
        private String userId; //管理员id

        private String nickName; //管理员名字

        private String avatar;          //管理员头像

        private Integer status;  //选择状态
    }
}
