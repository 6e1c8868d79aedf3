/*
 * Empty response type with no fields, so any instance carries no data.
 */
package com.syvivio.libcommon.model.resp;

public class CreateTaskResp {
}
