/*
 * Request holder with only a user ID and a DAC ID. Lombok supplies accessors, equals, hashCode,
 * toString, both constructors and a builder.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@AllArgsConstructor
@Builder
@ToString
public class DacCheckMemberReq {
    /**
     * 用户ID
     */
    private String userId;
    /**
     * dac id
     */
    private String dacId;
}
