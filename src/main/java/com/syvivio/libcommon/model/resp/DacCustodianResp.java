/*
 * Response listing custodians with a count; both the outer and nested classes get Lombok builders,
 * accessors and constructors.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DacCustodianResp {

    /**
     "count":个数
     "custodians":[
     {
     "userId":用户id
     "nickName":用户昵称
     "avatar":用户头像
     "type":类型，保持默认0就是了
     }
     ...
     ]*/
    private Integer count;
    private List<CustodiansBean> custodians;

    @NoArgsConstructor
    @Data
    @Builder
    @AllArgsConstructor
    public static class CustodiansBean {

        private String userId;
        private String nickName;
        private String avatar;
        /**
         * Primitive int, so it is zero unless set, whether built or constructed empty.
         */
        private int type;
    }
}
