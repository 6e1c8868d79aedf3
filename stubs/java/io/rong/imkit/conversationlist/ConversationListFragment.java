// Stand-in for the RongCloud IM SDK (conversation list screen), which can't be had (native code, no server):
// the connected user's private and group conversations in a RecyclerView (top ones first, then the
// most recent), each drawn by the conversation provider that claims it; reloads on every change in
// the store or the user-info caches.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private BaseAdapter<BaseUiConversation> mAdapter;
    private final Runnable mRefresh = this::refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new BaseAdapter<>(RongConfigCenter.conversationListConfig().getProviderManager());
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addOnChangeListener(mRefresh);
        RongUserInfoManager.getInstance().addUserDataObserver(mRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnChangeListener(mRefresh);
        RongUserInfoManager.getInstance().removeUserDataObserver(mRefresh);
        super.onDestroyView();
    }

    private void refresh() {
        if (getView() == null) {
            return;
        }
        // Loads only private and group conversations in one call with no paging; the SDK's
        // fragment loads its list page by page and takes the conversation types from its
        // configuration.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (getContext() == null) {
                    return;
                }
                List<BaseUiConversation> items = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    items.add(new BaseUiConversation(getContext(), conversation));
                }
                mAdapter.setDataCollection(items);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mAdapter.setDataCollection(new ArrayList<>());
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }
}
