/*
 * Transfer history entry mirroring the account-detail bean's fields, with Lombok-generated
 * accessors and builder.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TransFerHistoryInfo {

    private String from; //转移方
    private String tokenIcon; //币种icon
    private String symbol; //币种
    private String quantity; //金额
    private String to; //接收方
    /**
     * Time is held as a nullable Long rather than text.
     */
    private Long createAt; //时间
    private String memo;//备注
    /**
     * Nullable Integer id, not the String uuid used by the detail bean.
     */
    private Integer id;
    private String fromAvatar; //转移方头像
    private String toAvatar; //接收方头像
    private String fromNickName;
    private String toNickName;

}
