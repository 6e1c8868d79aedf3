/*
 * Empty type that declares no fields or methods of its own.
 */
package com.syvivio.libcommon.model.resp;

public class PublishResp {


}
