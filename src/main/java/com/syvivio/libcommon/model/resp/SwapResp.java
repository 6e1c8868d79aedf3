/*
 * Empty response type with no fields, carrying no data beyond its type.
 */
package com.syvivio.libcommon.model.resp;

public class SwapResp {
}
