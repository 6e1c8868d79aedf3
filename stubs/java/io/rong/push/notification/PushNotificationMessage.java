// Stand-in for the RongCloud IM SDK (push notification), which can't be had (native code, no server):
// the conversation and text of a push notification.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(String targetId, String pushContent) {
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{targetId=" + targetId + ", pushContent=" + pushContent + "}";
    }
}
