/*
 * Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk), which Maven Central does not
 * serve: told whether the one-key login page opened (code 1000) or not.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
