package com.syvivio.libcommon.model.resp;

//{："ret":1,"errmsg":"success","data":{}}
public class BindFaceIdResp {
}
