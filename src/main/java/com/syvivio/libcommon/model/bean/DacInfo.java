/*
 * Carries three string fields; Lombok supplies accessors, equality, toString, a builder, and
 * no-arg and all-args constructors.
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
public class DacInfo {
    private String dacName;
    private String dacId;
    private String tokenIcon;
}
