/*
 * Request body carrying a community's profile fields, all plain strings with Lombok-generated
 * accessors and builder.
 */
package com.syvivio.libcommon.model.resq;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The all-args constructor takes comId, introduce, photo, groupName in that order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
public class CommunityProfileReq {

    private String comId;//community ID

    private String introduce;// Introduction/Biography

    private String photo;// photo url

    private String groupName;// Group Chat Name

}
