// Stand-in for the RongCloud IM SDK (conversation list item), which can't be had (native code, no server):
// a conversation as the list shows it: its title and portrait from the user or group info, and
// the summary of its latest message from that message's provider (in groups after the sender's
// name, when the provider says so).
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;
    public SpannableString mConversationContent;

    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        boolean group = conversation.getConversationType() == Conversation.ConversationType.GROUP;
        if (group) {
            Group info = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (info != null) {
                conversation.setConversationTitle(info.getName());
                conversation.setPortraitUrl(info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
            }
        } else {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (info != null) {
                conversation.setConversationTitle(info.getName());
                conversation.setPortraitUrl(info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
            }
        }
        mConversationContent = new SpannableString("");
        if (conversation.getLatestMessage() == null) {
            return;
        }
        UiMessage latest = new UiMessage(conversation.getLatestMessage());
        ProviderManager<UiMessage> providers = RongConfigCenter.conversationConfig().getMessageListProvider();
        int index = providers.getProviderIndex(latest);
        IViewProvider<UiMessage> provider = index < 0 ? null : providers.getProvider(index);
        if (!(provider instanceof BaseMessageItemProvider)) {
            return;
        }
        BaseMessageItemProvider<?> messageProvider = (BaseMessageItemProvider<?>) provider;
        Spannable summary = messageProvider.getSummary(context, latest.getContent());
        CharSequence text = summary == null ? "" : summary;
        UserInfo sender = latest.getUserInfo();
        if (group && messageProvider.getConfig().showSummaryWithName && sender != null && !TextUtils.isEmpty(sender.getName())) {
            text = TextUtils.concat(sender.getName(), ": ", text);
        }
        mConversationContent = new SpannableString(text);
    }
}
