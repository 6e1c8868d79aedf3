/*
 * Draws every conversation-list row with a custom layout: an avatar that falls back to the app
 * logo, a title that falls back to the target id, a mute-aware unread indicator, the received time
 * and the prepared content text. Row taps and the swipe menu's delete button are forwarded to the
 * OnConversationItemClickListener given to the constructor. When that listener is null, both
 * clicks do nothing.
 */
package com.syvivio.im.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.syvivio.im.R;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.TimeUtils;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class CustomConversationProvider extends BaseConversationProvider {
    private OnConversationItemClickListener mOnConversationItemClickListener;


    /**
     * 会话列表重写
     */
    public CustomConversationProvider(OnConversationItemClickListener onConversationItemClickListener) {
        this.mOnConversationItemClickListener = onConversationItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the application context from Utils.getApp() rather than the
        // parent view's context.
        return ViewHolder.createViewHolder(Utils.getApp(), viewGroup, R.layout.im_item_conversation);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation baseUiConversation, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        Conversation mCore = baseUiConversation.mCore;
        RoundedImageView roundedImageView = holder.getView(R.id.iv_avatar);
        if (TextUtils.isEmpty(mCore.getPortraitUrl())) {
            roundedImageView.setImageResource(R.mipmap.common_icon_logo);
        } else {
            ImageUtils.loadHead(holder.getContext(), mCore.getPortraitUrl(), roundedImageView);
        }
        if (TextUtils.isEmpty(mCore.getConversationTitle())) {
            holder.setText(R.id.tv_nick_name, mCore.getTargetId());
        } else {
            holder.setText(R.id.tv_nick_name, mCore.getConversationTitle());
        }
        int unreadCount = baseUiConversation.mCore.getUnreadMessageCount();
        // Muted conversations show the mute icon and at most the tv_un_read marker, never a
        // number. For example, 7 unread while muted shows only the marker, and 0 shows neither.
        if (mCore.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            holder.setVisible(R.id.iv_mute, true);
            holder.setVisible(R.id.tv_un_read_count, false);
            if (unreadCount == 0) {
                holder.setVisible(R.id.tv_un_read, false);
            } else {
                holder.setVisible(R.id.tv_un_read, true);
            }
        } else {
            holder.setVisible(R.id.iv_mute, false);
            holder.setVisible(R.id.tv_un_read, false);
            // Unmuted conversations show the numeric badge only for positive counts. A count of 42
            // shows "42", while 150 is capped to "99+" with 5 of horizontal padding for the wider
            // text.
            if (unreadCount > 0) {
                holder.setVisible(R.id.tv_un_read_count, true);
                if (unreadCount > 99) {
                    holder.setPadding(R.id.tv_un_read_count, 5, 0, 5, 0);
                    holder.setText(R.id.tv_un_read_count, "99+");
                } else {
                    holder.setText(R.id.tv_un_read_count, String.valueOf(unreadCount));
                }
            } else {
                holder.setVisible(R.id.tv_un_read_count, false);
            }
        }
        holder.setText(R.id.tv_time, TimeUtils.getMesgTime(mCore.getReceivedTime()));
        holder.setText(R.id.tv_content, baseUiConversation.mConversationContent, TextView.BufferType.SPANNABLE);
        // The listeners are set again on every bind so they capture this row's position and
        // conversation, and the delete handler closes the swipe menu only after the listener has
        // run.
        SwipeMenuLayout swipeMenu = holder.getView(R.id.swipe_menu);
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConversationItemClickListener != null) {
                    mOnConversationItemClickListener.onDeleteClick(position, baseUiConversation);
                    swipeMenu.quickClose();
                }
            }
        });
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConversationItemClickListener != null) {
                    mOnConversationItemClickListener.onItemClick(position, baseUiConversation);
                }
            }
        });
    }

    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        // This always returns true, so the provider accepts every conversation the list hands it.
        return true;
    }

}
