// Stand-in for the RongCloud IM SDK (push settings), which can't be had (native code, no server):
// which vendor push channels to use; nothing reads them, as there is no push server.
package io.rong.push.pushconfig;

public class PushConfig {
    private PushConfig() {
    }

    public static class Builder {
        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
