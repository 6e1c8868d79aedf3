/*
 * Plain data holder for one bound dac entry; Lombok generates accessors, equality, constructors
 * and a builder.
 */
package com.syvivio.home.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GroupBindDacInfo {
    private String dacId;
    private String dacName;
    private String dacIcon;
    private int type;
    /**
     * Lombok drops the is prefix on a boolean field, so the accessors are isAdmin() and
     * setAdmin().
     */
    private boolean isAdmin;
}
