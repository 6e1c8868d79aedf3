// Stand-in for the RongCloud IM SDK (push client), which can't be had (native code, no server):
// there is no push server, so the push settings are accepted and change nothing.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig pushConfig) {
    }
}
