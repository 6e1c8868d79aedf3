/*
 * Identifies a proposal to cancel by dac id and proposal name, along with the acting user id and
 * the proposer; Lombok generates the boilerplate.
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
public class CancelProposalReq {

    private String userId;


    private String proposer;


    private String dacId;


    private String proposalName;


}
