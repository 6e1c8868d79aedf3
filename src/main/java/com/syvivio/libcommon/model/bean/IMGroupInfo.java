/*
 * Lombok holder for a group's id, name and portrait URI, created through the generated builder or
 * constructors.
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
public class IMGroupInfo {
    private String id;
    private String name;
    private String portraitUri;
}
