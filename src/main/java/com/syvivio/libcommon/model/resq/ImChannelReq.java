/*
 * Request model pairing a group channel id with a user id; Lombok generates accessors, a builder
 * and constructors.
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
public class ImChannelReq {
//    群id
    private String channelId;
//	用户id
    private String userid;

}
