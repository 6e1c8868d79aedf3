/*
 * Response listing entries with a count; Lombok generates accessors for both the outer and nested
 * classes.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class DacAllResp {

    private Integer count;
    private List<DataBean> data;



    @NoArgsConstructor
    @Data
    public static class DataBean {

        private String dacName;
        private String dacId;
        private String avatar;
        /**
         * Starts false on each new DataBean; Lombok names its accessors isSelect and setSelect.
         */
        private boolean isSelect=false;
    }
}
