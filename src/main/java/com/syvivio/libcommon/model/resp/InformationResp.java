/*
 * Pairs a list of InformationInfo records with an int count, using Lombok-generated accessors,
 * constructors and builder.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.InformationInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class InformationResp {
    private List<InformationInfo> data;
    /**
     * Primitive, so it reads 0 when unset, while data stays null.
     */
    private int count;
}
