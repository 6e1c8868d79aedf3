/*
 * Conversation list that asks its presenter for user, group and group-member info. It then swaps
 * the built-in private-conversation row for a custom provider that reports taps back to this
 * fragment. A row tap opens that conversation, and a delete tap removes it. The current user's
 * info is requested again each time the fragment resumes.
 */
package com.syvivio.im.fragment;

import android.app.Activity;

import com.syvivio.im.XRongIM;
import com.syvivio.im.contacts.CustomConversationContacts;
import com.syvivio.im.presenter.CustomConversationPresenter;
import com.syvivio.im.provider.CustomConversationProvider;
import com.syvivio.im.provider.OnConversationItemClickListener;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;

/**
 * <pre/>
 * 描述：CustomConversationListFragment
 * </pre>
 */
public class CustomConversationListFragment extends BaseConversationListFragment<CustomConversationPresenter> implements CustomConversationContacts.View, OnConversationItemClickListener {

    public static CustomConversationListFragment newInstance() {
        return new CustomConversationListFragment();
    }

    public CustomConversationListFragment() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CustomConversationPresenter bindPresenter() {
        // getContext returns a usable value here because bindPresenter is called from
        // onViewCreated, after the fragment is attached.
        return new CustomConversationPresenter(this, getContext());
    }

    @Override
    protected void initData() {

        // bindPresenter has already run in onViewCreated before initData, so MvpPre is set at this
        // point.
        MvpPre.getUserInfoProvider();
        MvpPre.getGroupInfoProvider();
        MvpPre.getGroupUserInfoProvider();

        ProviderManager<BaseUiConversation> providerManager = RongConfigCenter.conversationListConfig().getProviderManager();
        // Passing this as the listener routes taps on the replacement rows to onItemClick and
        // onDeleteClick below.
        CustomConversationProvider customConversationProvider = new CustomConversationProvider(this);
        // Only the PrivateConversationProvider entry is replaced, so rows of other conversation
        // types keep their existing providers.
        providerManager.replaceProvider(PrivateConversationProvider.class, customConversationProvider);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume rather than once in initData, so the current user's info is
        // refreshed each time the list is shown again.
        MvpPre.getCurrentUserInfo();
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void onItemClick(int position, BaseUiConversation uiConversation) {
        // Type, target id and title all come from the tapped item's mCore conversation. The
        // position argument is not used.
        Conversation.ConversationType conversationType = uiConversation.mCore.getConversationType();
        String targetId = uiConversation.mCore.getTargetId();
        String title = uiConversation.mCore.getConversationTitle();
        XRongIM.routeToConversationActivity(conversationType, targetId, title);
    }

    @Override
    public void onDeleteClick(int position, BaseUiConversation uiConversation) {
        Conversation.ConversationType conversationType = uiConversation.mCore.getConversationType();
        String targetId = uiConversation.mCore.getTargetId();
        // Only the conversation type and target id identify what gets removed.
        XRongIM.removeConversation(conversationType, targetId, null);
    }
}
