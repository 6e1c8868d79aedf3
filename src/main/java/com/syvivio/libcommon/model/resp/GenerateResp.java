/*
 * Holds a fullname, a code and an expiry kept as a String, with no accessors or constructors
 * declared.
 */
package com.syvivio.libcommon.model.resp;

public class GenerateResp {

    /**
     * fullname
     */
    private String fullname;
    /**
     * code
     */
    private String code;
    private String expiresAt;


}
