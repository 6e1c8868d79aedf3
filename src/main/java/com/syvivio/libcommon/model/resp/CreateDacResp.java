/*
 * Wraps a single dacId string, built empty, with the id, or through Lombok's builder.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CreateDacResp {
    private String dacId;
}
