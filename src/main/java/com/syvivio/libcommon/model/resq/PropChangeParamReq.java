/*
 * A request object of proposal parameters tied to a dacId. The fields are package-private, but
 * Lombok's @Data still gives them public getters and setters.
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
public class PropChangeParamReq {
    String proposer;
    /**
     * The Integer fields stay null when unset, unlike a primitive int.
     */
    Integer num;
    String periodLength;
    String dacId;
    String title;
    Integer threshold;
    String description;
    String expiration;

}
