/*
 * Plain data holder: Lombok generates its accessors, equals, hashCode, toString, a builder and
 * both constructors. It pairs userId and dacId with a list of per-task settings held in the nested
 * bean.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConfigTaskReq {

    private String userId;
    private String dacId;
    private List<ConfigDataBean> configData;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ConfigDataBean {

        private String taskId;
        private String type;
        /**
         * These fields are boxed, so any of them left unset by the builder or the no-argument
         * constructor stays null.
         */
        private Integer rewardValue;
        private Integer limit;
        private Integer status;
        private Long expiration;

    }

}
