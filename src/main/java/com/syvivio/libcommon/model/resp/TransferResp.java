package com.syvivio.libcommon.model.resp;

//转账成功
public class TransferResp {
    
    
}
