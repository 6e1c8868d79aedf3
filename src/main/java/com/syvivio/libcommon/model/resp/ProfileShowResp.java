/*
 * Carries the personal details shown for a profile, every field a String; Lombok generates
 * accessors, a builder and both constructors.
 */
package com.syvivio.libcommon.model.resp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 个人信息展示返回VO
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProfileShowResp {

    /**
     * Birthday and gender are plain strings too, so no date or enum checks happen in this class.
     */
    private String name;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 性别
     */
    private String gender;

    /**
     * 地址
     */
    private String address;

    /**
     * 个人简介
     */
    private String profile;

    /**
     * 生日
     */
    private String birthday;
}
