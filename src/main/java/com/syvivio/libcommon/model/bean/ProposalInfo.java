/*
 * Holds one proposal record as plain fields. Lombok generates the accessors, equals, hashCode,
 * toString, a builder and the no-arg and all-args constructors, so the class has no logic of its
 * own.
 */
package com.syvivio.libcommon.model.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProposalInfo {

    private String proposalId;
    private String proposer;
    private String proposalName;
    private String dacId;
    private String description;
    private Integer status;
    private Integer threshold;
    private String title;
    private Integer type;
    private String trx;
    private String executer;
    private String executedTrxid;
    private Long createAt;
    private String nickName;
    private String avatar;
    private Integer id;
    private List<String> custodians;
    private List<RequestedApprovalsBean> requestedApprovals;

    @Data
    public static class RequestedApprovalsBean {

        private String time;
        private LevelBean level;

        @Data
        public static class LevelBean {

            private String permission;
            private String actor;
        }
    }
}
