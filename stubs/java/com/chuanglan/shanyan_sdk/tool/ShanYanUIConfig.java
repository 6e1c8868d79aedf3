/*
 * Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk), which Maven Central does not
 * serve: the look of the login page, which this stand-in never shows.
 */
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
