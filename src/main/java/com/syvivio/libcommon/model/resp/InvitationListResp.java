/*
 * Holds a list of invitation records, each with a code, invitee name, email, expiry text, creation
 * and update times and a used flag.
 */
package com.syvivio.libcommon.model.resp;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class InvitationListResp {
    @Setter
    @Getter
    private List<DataBean> data;

    @Setter
    @Getter
    @Data
    public static class DataBean {
        private String code;
        private String fullname;
        private String email;
        private String expiresAt;
        private long createdAt;
        private long updatedAt;
        /**
         * Boxed, so it can stay null when absent.
         */
        private Boolean used;
    }
}
