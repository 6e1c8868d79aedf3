/*
 * Carries one transfer between two parties, with token, amount, time and memo; Lombok generates
 * accessors, equality, a builder and both constructors.
 */
package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 账户明细
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TokenDetailsInfo {

    private String from; //转移方
    private String tokenIcon; //币种icon
    private String symbol; //币种
    private String quantity; //金额
    private String to; //接收方
    /**
     * Time is kept as a String here, not a number.
     */
    private String createAt; //时间
    private String memo;//备注
    private String id;//对应的uuid
    private String fromAvatar; //转移方头像
    private String toAvatar; //接收方头像
    private String fromNickName;
    private String toNickName;

}
