/*
 * Lombok data holder for an integer type code, a user ID and an avatar string.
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
public class TaskAssignInfo {

    private int type;

    private String userId;

    private String avatar;
}
