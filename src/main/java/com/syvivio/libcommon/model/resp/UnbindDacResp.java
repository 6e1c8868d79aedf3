package com.syvivio.libcommon.model.resp;

//解绑组织
public class UnbindDacResp {

}
