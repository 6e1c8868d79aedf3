/*
 * Wraps the update-DAC request object as this response's data; Lombok supplies the builder, both
 * constructors and the accessors.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.resq.UpdateDacReq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

//更改dac形象
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpdateDacResp {
    private UpdateDacReq data;
}
