/*
 * Request holder naming a channel, its owner name and a new owner name. Lombok generates its
 * accessors, builder and constructors.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @className UpdateGroupAdminReq
 */

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UpdateGroupAdminReq {

    private String channelId;

    private String ownerName;

    private String newOwnerName;

}
