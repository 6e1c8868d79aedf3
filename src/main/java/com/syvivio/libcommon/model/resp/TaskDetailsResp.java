/*
 * Holds a task's details as mutable fields with Lombok getters and setters, plus a list of
 * executors, each described by the nested bean.
 */
package com.syvivio.libcommon.model.resp;

import lombok.Data;

import java.util.List;

@Data
public class TaskDetailsResp {

    private String title;
    private String taskId;
    private String dacId;
    /**
     * Boxed fields such as this stay null when unset, unlike a primitive.
     */
    private Integer status;
    private Integer limit;
    private Long expiration;
    private String description;
    private String rewardName;
    private String rewardValue;
    private Long createAt;
    private String creater;
    private String type;
    private Integer canCancel;
    private List<ExecutorsBean> executors;

    @Data
    public static class ExecutorsBean {

        private String name;
        private String icon;
        private String nickName;
        private Integer status;
    }
}
