/*
 * Models a task response: a count plus task entries, each holding its own executor entries; Lombok
 * supplies accessors, equality and toString, and only the outer class gets a builder and an
 * all-args constructor.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DacTaskResp {

    /**
     * Set apart from tasks; nothing keeps it equal to the list size.
     */
    private Integer count;
    private List<TasksBean> tasks;

    @Data
    public static class TasksBean {

        private String title;
        private String taskId;
        private String dacId;
        /**
         * Primitive, so an unset status reads 0, never null, unlike the executor's Integer status.
         */
        private int status;
        private String limit;
        private Long expiration;
        private String description;
        private String rewardName;
        private String rewardValue;
        private Long createAt;
        private String creater;
        private String type;
        private String id;
        private String avatar;
        private String executeNum;
        private String dacName;
        private String symbolName;
        private List<ExecutorsBean> executors;

        @Data
        public static class ExecutorsBean {

            private String name;
            private String icon;
            private String nickName;
            private Integer status;
        }
    }
}
