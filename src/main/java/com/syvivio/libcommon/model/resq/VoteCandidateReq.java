/*
 * Request holder with a user id, a dac id and that user's votes as a list of strings. Lombok
 * generates its accessors, builder and constructors.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @className VoteCandidateReq
 */

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class VoteCandidateReq {

    private String userId;

    private String dacId;

    private List<String> votes;
}
