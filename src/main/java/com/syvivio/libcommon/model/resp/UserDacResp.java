/*
 * Lists the organizations a user has joined, with a count. Each entry is a nested DACsBean. Lombok
 * supplies the accessors for both classes, and the builder and constructors for the outer class
 * only.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

//用户加入的组织
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UserDacResp {

    /**
     * count : 2
     * DACs : [{"dacName":"XL-11","dacId":"AB113EE8-CE22-4E51-8DB9-47E2A8144B68","isSelect":true},{"dacName":"XL-22","dacId":"0F5FE6A5-E2A6-4B15-9AB4-426A74E63247","isSelect":false}]
     */

    private Integer count;
    private List<DACsBean> DACs;

    @Data
    public static class DACsBean {
        /**
         * dacName : XL-11
         * dacId : AB113EE8-CE22-4E51-8DB9-47E2A8144B68
         * isSelect : true
         */

        private String dacName;
        private String dacId;
        private String tokenIcon;
        /**
         * For this boolean field, Lombok names the accessors isSelect() and setSelect().
         */
        private boolean isSelect;
    }
}
