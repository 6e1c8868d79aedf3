/*
 * Carries community profile fields; the primitive int fields default to 0, never null.
 */
package com.syvivio.libcommon.model.resp;

import lombok.Data;

@Data
public class CommunityProfileResp {
    private String name;
    private String profile;
    private String icon;
    private int isManager;
    private int memberCount;
}
