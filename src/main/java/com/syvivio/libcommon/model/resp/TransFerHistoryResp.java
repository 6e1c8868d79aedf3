/*
 * Carries transfer history entries with a count; Lombok supplies the builder, both constructors
 * and the accessors.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.TransFerHistoryInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

//转账历史
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TransFerHistoryResp {
    /**
     * Primitive int, so an unset count reads 0, not null.
     */
    private int count;
    private List<TransFerHistoryInfo> list;
}
