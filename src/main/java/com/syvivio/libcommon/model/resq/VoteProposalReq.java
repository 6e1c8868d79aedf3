/*
 * Request body for voting on a proposal; Lombok generates getters, setters, equals, hashCode,
 * toString, a builder and both constructors for its five string fields.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class VoteProposalReq {
    private String userId;
    private String proposalName;
    private String action;
    private String dacId;
    private String proposer;

}
