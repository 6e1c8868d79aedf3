package com.syvivio.libcommon.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DAC Token信息类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DacTokenInfo {
    /**
     * Token名字
     */
    private String tokenName;
    /**
     * Token Symbol
     */
    private String tokenSymbol;
    /**
     * 市值
     */
    private String marketCap;
    /**
     * Token icon
     */
    private String tokenIcon;
    /**
     * 涨跌
     */
    private String isUp;
    /**
     * 涨跌幅
     */
    private String change;
    /**
     * 时间周期
     */
    private String timePeriod;
    /**
     * DAC icon
     */
    private String avatar;
    /**
     * Token持有人数
     */
    private Integer tokenHolders;
    /**
     * Token Id
     */
    private Integer id;
    /**
     * DAC名字
     */
    private String dacName;
    /**
     * DAC id
     */
    private String dacId;
    /**
     * 兑换比
     */
    private String exRatio;


}
