/*
 * Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk), which Maven Central does not
 * serve: told the outcome of a one-key login.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
