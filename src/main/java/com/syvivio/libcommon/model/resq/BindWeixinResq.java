/*
 * Holds an open id, user id, union id and token; the all-args constructor takes them in that field
 * order.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BindWeixinResq {


    private String openId;


    private String userId;


    private String unionId;


    private String token;
}
