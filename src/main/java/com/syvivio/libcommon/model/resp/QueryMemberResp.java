/*
 * Describes one member's ids, names, icon and role plus a deletion flag, built through Lombok with
 * explicit getters.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QueryMemberResp {

    private String userId;
    private String username;
    private String fullname;
    private String icon;
    private String memberRole;
    /**
     * Primitive, so it is false when left unset, and because of the "is" prefix Lombok names its
     * setter setDel.
     */
    private boolean isDel;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getIcon() {
        return icon;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public boolean isDel() {
        return isDel;
    }
}
