/*
 * Maps server business error codes to local messages. BaseObserver falls back to the server's text
 * when get returns null for an unlisted code.
 */
package com.syvivio.libcommon.api.transform;

public class ErrorMessage {
    /**
     * 获得映射的消息，可换成其他形式
     */
    public static String get(int code) {
        switch (code) {
            case 10000101:
                return "用户已存在";
            case 10000201:
                return "账号或密码错误";
            case 10400102:
                return "社区理事不能兑换全部社区积分";
        }
        return null;
    }
}
