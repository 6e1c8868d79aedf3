/*
 * Holds a user's tasks with a count. Each TasksBean carries one task, and that task's executors
 * are nested ExecutorsBean entries. No class here has a builder, so instances are filled through
 * no-args constructors and Lombok setters. The nested classes are static, so they can be created
 * without an outer instance.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

//用户任务
@Data
@NoArgsConstructor
public class UserTaskResp {
    /**
     * count : 1
     * tasks : [{"title":"gaa","taskId":"fa","dacId":"e634e5ab-8429-4ea0-9177-e008b4be6aa1","status":"execute","limit":"20","description":"asta piacuta","rewardName":"USDT","rewardValue":"10","createAt":1603443969338,"type":"public","id":"877vk7rgbfic3eha0e4311","executeNum":"0","executors":[]}]
     */

    private Integer count;
    private List<TasksBean> tasks;

    @NoArgsConstructor
    @Data
    public static class TasksBean {
        /**
         * title : gaa
         * taskId : fa
         * dacId : e634e5ab-8429-4ea0-9177-e008b4be6aa1
         * status : execute
         * limit : 20
         * description : asta piacuta
         * rewardName : USDT
         * rewardValue : 10
         * createAt : 1603443969338
         * type : public
         * id : 877vk7rgbfic3eha0e4311
         * executeNum : 0
         * executors : []
         */

        private String title;
        private String taskId;
        private String dacId;
        private String status;
        /**
         * Kept as text, like rewardValue and executeNum, matching the quoted values in the sample
         * above.
         */
        private String limit;
        /**
         * Absent from the sample above; like createAt, it is a nullable Long.
         */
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
        /**
         * Each executor is an ExecutorsBean; the sample shows an empty array when no one executes
         * the task.
         */
        private List<ExecutorsBean> executors;

        @NoArgsConstructor
        @Data
        public static class ExecutorsBean {
            private String name;
            private String icon;
            private String nickName;
            private String status;
        }
    }
}
