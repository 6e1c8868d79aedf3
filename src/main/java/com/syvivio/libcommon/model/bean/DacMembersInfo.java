/*
 * Groups six string fields; Lombok's @Data, @Builder and constructor annotations generate
 * accessors, equals/hashCode, toString, a builder and both constructors.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DacMembersInfo {
    private String name;
    private String nickName;
    private String dacName;
    private String avatar;
    private String quantity;
    private String total;
}
