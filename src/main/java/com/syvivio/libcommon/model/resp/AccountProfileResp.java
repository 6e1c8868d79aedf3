/*
 * Carries an account's profile as a Lombok data holder whose fields are all strings, so dates like
 * birthday stay unparsed text.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Builder plus both constructors let callers create it fluently or empty, for instance when a JSON
 * mapper populates it.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AccountProfileResp {
    private String nickName;
    private String gender;
    private String avatar;
    private String profile;
    private String address;
    private String birthday;
    private String userName;
}
