/*
 * Response wrapper holding a list of member entries; Lombok generates accessors, constructors and
 * builders for it and for each entry.
 */
package com.syvivio.libcommon.model.resp;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class MembersRsp implements Serializable {
    private List<MembersBean> members;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    public static class MembersBean implements Serializable {
        private String userId;
        private String userName;
        private String fullName;
        private String icon;
        /**
         * Boxed Integer, so it may be null, whereas type and the flags default to 0 and false.
         */
        private Integer isManager;
        private int type;
        private boolean isDisable;
        private boolean isSelect;
    }
}
