/*
 * Serializable Lombok bean carrying one user's id, user name, full name and icon, with generated
 * accessors, equality, builder and both constructors.
 */
package com.syvivio.libcommon.model.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GroupMemberInfo implements Serializable {

    private String userId;
    private String userName;
    private String fullName;
    private String icon;

}
