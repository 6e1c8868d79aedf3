/*
 * Holds a name and a dacId as a Lombok data object, built through its builder or either
 * constructor.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QueryDacReq {
    private String name;
    private String dacId;
}
