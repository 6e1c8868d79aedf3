/*
 * Holds a count plus a list of DacInfo entries, created through the Lombok builder or
 * constructors. The explicit getters replace the generated ones.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.DacInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QueryDacResp {

    private Integer count;
    private List<DacInfo> data;

    public Integer getCount() {
        return count;
    }

    public List<DacInfo> getData() {
        return data;
    }
}
