// Stand-in for the RongCloud IM SDK (chat screen), which can't be had (native code, no server):
// the messages of one conversation in a RecyclerView, each drawn by the message provider that
// claims it (the app's registered templates or the kit's text/image/notice ones), above the
// RongExtension input. The conversation comes from the "targetId" and "ConversationType" (type
// name) arguments or extras of the host activity; the list reloads on every change in the store
// or the user-info caches, and the conversation's unread count is cleared while it is on screen.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    private RecyclerView mList;
    private TextView mNewMessageTip;
    private RongExtension mRongExtension;
    private BaseAdapter<UiMessage> mAdapter;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private final Runnable mRefresh = this::refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout listFrame = new FrameLayout(context);
        mList = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        mList.setLayoutManager(layoutManager);
        mAdapter = new BaseAdapter<>(RongConfigCenter.conversationConfig().getMessageListProvider());
        mList.setAdapter(mAdapter);
        mNewMessageTip = new TextView(context);
        mNewMessageTip.setText("新消息");
        mNewMessageTip.setTextColor(Color.WHITE);
        mNewMessageTip.setBackgroundColor(Color.rgb(60, 130, 230));
        mNewMessageTip.setPadding(24, 12, 24, 12);
        mNewMessageTip.setVisibility(View.GONE);
        mNewMessageTip.setOnClickListener(v -> {
            mNewMessageTip.setVisibility(View.GONE);
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        });
        listFrame.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listFrame.addView(mNewMessageTip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        root.addView(listFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(this);
        root.addView(mRongExtension);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addOnChangeListener(mRefresh);
        RongUserInfoManager.getInstance().addUserDataObserver(mRefresh);
    }

    /** Read here, after the host has taken a new intent, so a reused screen shows the right chat. */
    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Intent intent = requireActivity().getIntent();
        mTargetId = args.getString("targetId", intent.getStringExtra("targetId"));
        String typeName = args.getString("ConversationType", intent.getStringExtra("ConversationType"));
        mConversationType = null;
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                mConversationType = type;
            }
        }
        if (mConversationType != null && mTargetId != null) {
            mRongExtension.bindToConversation(mConversationType, mTargetId);
        }
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnChangeListener(mRefresh);
        RongUserInfoManager.getInstance().removeUserDataObserver(mRefresh);
        mRongExtension.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private void refresh() {
        if (getView() == null || mConversationType == null || mTargetId == null) {
            return;
        }
        if (isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
        // This stub asks for the whole history at once (no anchor, no count limit) and rebuilds
        // the entire list on every store or user-info change, whereas IMKit's chat screen loads
        // history a page at a time as the user scrolls up.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (getView() == null) {
                            return;
                        }
                        List<UiMessage> list = new ArrayList<>();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            list.add(new UiMessage(messages.get(i)));
                        }
                        int before = mAdapter.getItemCount();
                        boolean atBottom = !mList.canScrollVertically(1);
                        mAdapter.setDataCollection(list);
                        if (before > 0 && mAdapter.getItemCount() > before && !atBottom
                                && RongIM.getInstance().isNewComingMessageIconEnabled()) {
                            mNewMessageTip.setVisibility(View.VISIBLE);
                        } else if (mAdapter.getItemCount() > 0) {
                            mList.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        mAdapter.setDataCollection(new ArrayList<>());
                    }
                });
    }
}
