/*
 * Request body naming a company by id and name, the acting user, and the member ids to add; Lombok
 * generates accessors, a builder and both constructors.
 */
package com.syvivio.libcommon.model.resq;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AddMembersReq {


    private String comId;

    private String comName;


    private String userId;


    private List<String> memberIds;






}
