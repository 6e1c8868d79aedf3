package com.syvivio.libcommon.model.resp;

//投票
public class VoteProposalResp {
    
}
