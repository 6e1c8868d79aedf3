// Stand-in for the RongCloud IM SDK (push channel), which can't be had (native code, no server):
// the channel a push notification came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI
}
