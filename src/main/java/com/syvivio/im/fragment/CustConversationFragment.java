package com.syvivio.im.fragment;

import io.rong.imkit.conversation.ConversationFragment;

/**
 * <pre/>
 * 描述：CustConversationFragment 聊天页面的消息列表和输入栏，会话取自宿主页面的 targetId 和 ConversationType
 * </pre>
 */
public class CustConversationFragment extends ConversationFragment {

    public static CustConversationFragment newInstance() {
        return new CustConversationFragment();
    }
}
