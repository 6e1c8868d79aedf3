/*
 * Request holder with new avatar, profile and name values for the dac with the given id, plus a
 * user id. Lombok generates its accessors, builder and constructors.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @className UpdateDacReq
 */

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpdateDacReq {

    private String dacId;

    private String avatar;

    private String dacProfile;

    private String dacName;

    private String userId;

}
