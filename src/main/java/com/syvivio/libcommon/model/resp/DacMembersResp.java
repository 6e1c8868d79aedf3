/*
 * Serializable response with a member count and the member list; each member holds id, nickname,
 * avatar, amount and ratio, all as strings, and Lombok generates accessors, constructors and
 * builders.
 */
package com.syvivio.libcommon.model.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 社区成员列表（按持有量排序）
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class DacMembersResp implements Serializable {
    private Integer count;
    private List<MembersBean> members;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class MembersBean implements Serializable {
        private String userId;
        private String nickName;
        private String avatar;
        private String amount;
        private String ratio;
    }
}
