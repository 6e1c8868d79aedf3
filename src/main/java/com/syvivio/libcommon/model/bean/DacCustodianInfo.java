/*
 * Carries five string fields for one custodian; Lombok generates accessors, equals/hashCode,
 * toString, a builder, and no-arg and all-args constructors.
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
public class DacCustodianInfo {
    private String name;
    private String nickName;
    private String avatar;
    private String supportRate;
    private String vote;
}
