/*
 * Lombok data holder for one daily task entry. Status and expiration are boxed Integer and Long,
 * so they can be null when unset; every other field is a string.
 */
package com.syvivio.dac.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TaskDailyManageInfo {

    private String action;

    private String taskId;

    private String type;

    private String rewardValue;

    private String limit;

    private Integer status;

    private Long expiration;
}
