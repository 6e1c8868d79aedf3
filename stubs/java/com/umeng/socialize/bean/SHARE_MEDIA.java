/*
 * Stand-in for Umeng share (com.umeng.socialize), which Maven Central does not serve: the
 * platforms.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
