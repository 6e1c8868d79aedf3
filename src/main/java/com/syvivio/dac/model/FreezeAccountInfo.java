/*
 * Lombok data holder that pairs an integer type code with a DacMemberInfo. It can be created
 * through the generated builder or either constructor.
 */
package com.syvivio.dac.model;

import com.syvivio.libcommon.model.bean.DacMemberInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FreezeAccountInfo {

    private int type;

    private DacMemberInfo data;
}
