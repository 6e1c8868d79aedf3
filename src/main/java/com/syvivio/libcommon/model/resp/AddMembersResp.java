/*
 * Declares no fields or annotations, leaving only the implicit no-argument constructor.
 */
package com.syvivio.libcommon.model.resp;

public class AddMembersResp {
}
