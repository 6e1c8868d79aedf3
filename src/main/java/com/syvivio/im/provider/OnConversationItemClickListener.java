package com.syvivio.im.provider;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

/**
 * Callbacks for conversation-list rows. Each receives the adapter position and the row's
 * conversation.
 */
public interface OnConversationItemClickListener {
    /**
     * 删除会话
     * @param position
     * @param conversation
     */
    void onDeleteClick(int position, BaseUiConversation conversation);

    /**
     * 点击了会话 item
     * @param position
     * @param conversation
     */
    void onItemClick(int position, BaseUiConversation conversation);
}
