/*
 * Event reporting a group edit, carrying the type code plus group name and description; Lombok
 * generates accessors and builder.
 */
package com.syvivio.libcommon.model.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChangeGroupEvent {
    private int type;  // 0是修改群名称  1是修改群简介
    private String groupName;
    private String groupDesc;
}
