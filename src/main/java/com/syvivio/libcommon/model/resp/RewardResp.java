/*
 * Reward summary response: a total held as text plus a list of per-symbol reward entries.
 */
package com.syvivio.libcommon.model.resp;

import com.syvivio.libcommon.model.bean.RewardInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class RewardResp {

    /**
     * total : 8
     * rewards : [{"symbol":"ETH","quantity":"0.00000005"},{"symbol":"BTC","quantity":"0.00000008"}]
     */

    private String total;
    /**
     * No default list is assigned, so this stays null unless set.
     */
    private List<RewardInfo> rewards;


}
