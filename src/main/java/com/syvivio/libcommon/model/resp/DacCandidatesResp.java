package com.syvivio.libcommon.model.resp;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @desc: 获取某个dac群候选人列表
 */
@Data
public class DacCandidatesResp implements Serializable {

    /**
     "count":个数； 候选人总数
     "candidates":[{ 候选人集合
     "userId":候选人id，
     "nickName":候选人昵称，
     "avatar":候选人头像，
     "supportRate":支持率，
     "voteCount":代币数量
     },
     {
     ....
     }
     ]*/
    private Integer count;
    private List<CandidatesBean> candidates;

    @NoArgsConstructor
    @Data
    public static class CandidatesBean implements Serializable{
        /**
         * userId : xxxxx
         * nickName : 昵称
         * avatar : 头像
         * supportRate : 支持率
         * voteCount : 投票数
         */
        private String userId;
        private String nickName;
        private String avatar;
        /**
         * Rate and count are held as strings; parse them before comparing or summing.
         */
        private String supportRate;
        private String voteCount;
        /**
         * Lombok exposes this as isSelect() and setSelect(); it starts unselected.
         */
        private boolean isSelect=false;
        /**
         * Starts at -1 rather than null when the status is never set.
         */
        private Integer status = -1;
    }
}
