/*
 * Generic response envelope; Lombok @Data generates the accessors the transformers call.
 */
package com.syvivio.libcommon.api;

import lombok.Data;

/**
 * 接口统一返回：{"ret":1,"errmsg":"success","data":{...}}，ret为1表示成功
 */
@Data
public class BaseModel<T> {
    private int ret;
    private String errmsg;
    private T data;
}
