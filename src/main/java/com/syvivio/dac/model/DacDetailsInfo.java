/*
 * Lombok data holder that groups three response objects, for DAC info, members and visit, so they
 * can be passed as one value. The annotations generate the builder, the getters and setters,
 * equals and hashCode, and the empty and all-field constructors.
 */
package com.syvivio.dac.model;

import com.syvivio.libcommon.model.resp.DacInfoResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.model.resp.DacVisitResp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DacDetailsInfo {

    private DacInfoResp dacInfo;

    private DacMembersResp dacMembersResp;

    private DacVisitResp dacVisit;
}
