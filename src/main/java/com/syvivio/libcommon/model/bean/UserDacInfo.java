/*
 * Data holder for dacName, dacId and tokenIcon; Lombok generates accessors, constructors and a
 * builder.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UserDacInfo {
    private String dacName;
    private String dacId;
    private String tokenIcon;
}
