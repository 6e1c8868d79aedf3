/*
 * Request bean carrying a user ID, a DAC ID and two int flags, with Lombok generating accessors,
 * constructors, a builder and toString.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@AllArgsConstructor
@Builder
@ToString
public class DacCandidatesReq {
    /**
     * 用户ID
     */
    private String userId;
    /**
     * dac_id
     */
    private String dacId;
    /**
     * Primitive int, so it is 0 whenever it is not set.
     */
    private int exclCustodian;
    /**
     * 仅展示冻结成员
     */
    private int onlyFreezeMember;
}
