// Stand-in for the RongCloud IM SDK (@ input listener), which can't be had (native code, no server):
// told when "@" is typed in a chat input; true means the app picks the member itself.
package io.rong.imkit.feature.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
