package com.syvivio.libcommon.model.resp;

//加入黑名单
public class UpdateBlacklistResp {
  
}
