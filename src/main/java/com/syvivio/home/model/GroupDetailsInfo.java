/*
 * Bundles a community profile response and a members response into one Lombok value, so both
 * results can be passed around together as a single object.
 */
package com.syvivio.home.model;

import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.MembersRsp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class GroupDetailsInfo {
    private CommunityProfileResp communityProfile;
    private MembersRsp members;
}
