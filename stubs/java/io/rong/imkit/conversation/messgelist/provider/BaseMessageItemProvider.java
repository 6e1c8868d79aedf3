// Stand-in for the RongCloud IM SDK (message provider base), which can't be had (native code, no server):
// builds each chat row in code (portrait on the sender's side, the sender's name in groups, the
// content from the subclass in a bubble, a send-state mark) as mConfig says, and routes taps to
// the subclass and then to the app's ConversationClickListener.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** True when the tap is handled; otherwise the app's ConversationClickListener gets it. */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    public MessageItemProviderConfig getConfig() {
        return mConfig;
    }

    @SuppressWarnings("unchecked")
    public Spannable getSummary(Context context, MessageContent content) {
        return getSummarySpannable(context, (T) content);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item.getContent() != null && isMessageViewType(item.getContent());
    }

    private static class Row {
        LinearLayout root;
        ImageView left;
        ImageView right;
        TextView name;
        TextView state;
        FrameLayout frame;
        ViewHolder content;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = dp(context, 8);
        Row row = new Row();
        row.root = new LinearLayout(context);
        row.root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.root.setPadding(pad, pad, pad, pad);
        row.left = portrait(context);
        row.right = portrait(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        row.name = new TextView(context);
        row.name.setTextSize(12);
        row.name.setTextColor(Color.GRAY);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        row.state = new TextView(context);
        row.state.setTextColor(Color.RED);
        row.state.setPadding(0, 0, pad, 0);
        row.frame = new FrameLayout(context);
        row.content = onCreateMessageContentViewHolder(row.frame, viewType);
        row.frame.addView(row.content.itemView);
        line.addView(row.state);
        line.addView(row.frame);
        column.addView(row.name);
        column.addView(line);
        row.root.addView(row.left);
        row.root.addView(column);
        row.root.addView(row.right);
        row.root.setTag(row);
        return new ViewHolder(context, row.root);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, final UiMessage uiMessage, final int position, final List<UiMessage> list,
                               final IViewProviderListener<UiMessage> listener) {
        final Row row = (Row) holder.itemView.getTag();
        final Message message = uiMessage.getMessage();
        final T content = (T) uiMessage.getContent();
        final Context context = holder.itemView.getContext();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = mConfig.centerInHorizontal;
        boolean group = message.getConversationType() == Conversation.ConversationType.GROUP;
        UserInfo userInfo = uiMessage.getUserInfo();
        final UserInfo sender = userInfo != null ? userInfo : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);

        row.root.setGravity(center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        bindPortrait(context, row.left, !center && !send && mConfig.showPortrait, sender);
        bindPortrait(context, row.right, !center && send && mConfig.showPortrait, sender);
        row.name.setVisibility(!center && !send && group ? View.VISIBLE : View.GONE);
        row.name.setText(group ? displayName(message.getTargetId(), sender) : sender.getName());
        // mConfig.showReadState is never read here, so no read receipt is drawn even when it is
        // set true, unlike the SDK's rows.
        boolean failed = mConfig.showWarning && message.getSentStatus() == Message.SentStatus.FAILED;
        boolean sending = mConfig.showProgress && message.getSentStatus() == Message.SentStatus.SENDING;
        row.state.setVisibility(send && (failed || sending) ? View.VISIBLE : View.GONE);
        row.state.setText(failed ? "!" : "…");
        row.frame.setBackground(mConfig.showContentBubble ? bubble(context, send) : null);

        bindMessageContentViewHolder(row.content, holder, content, uiMessage, position, list, listener);

        row.frame.setOnClickListener(v -> {
            if (!onItemClick(row.content, content, uiMessage, position, list, listener)) {
                ConversationClickListener clickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
                if (clickListener != null) {
                    clickListener.onMessageClick(context, v, message);
                }
            }
        });
        // When no listener consumes the long press, nothing more happens, whereas the SDK opens
        // its menu of message actions.
        row.frame.setOnLongClickListener(v -> {
            ConversationClickListener clickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
            return clickListener != null && clickListener.onMessageLongClick(context, v, message);
        });
        View.OnClickListener portraitClick = v -> {
            ConversationClickListener clickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (clickListener != null) {
                clickListener.onUserPortraitClick(context, message.getConversationType(), sender, message.getTargetId());
            }
        };
        row.left.setOnClickListener(portraitClick);
        row.right.setOnClickListener(portraitClick);
    }

    /** The member's name in this group when the group-member cache has one. */
    private static String displayName(String groupId, UserInfo sender) {
        GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(groupId, sender.getUserId());
        return member != null && !TextUtils.isEmpty(member.getNickname()) ? member.getNickname() : sender.getName();
    }

    private static void bindPortrait(Context context, ImageView view, boolean visible, UserInfo user) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            return;
        }
        if (user.getPortraitUri() == null || TextUtils.isEmpty(user.getPortraitUri().toString())) {
            view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        } else {
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(context, user.getPortraitUri().toString(), view);
        }
    }

    private static ImageView portrait(Context context) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    private static GradientDrawable bubble(Context context, boolean send) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(context, 6));
        drawable.setColor(send ? Color.rgb(160, 231, 90) : Color.WHITE);
        drawable.setStroke(1, Color.LTGRAY);
        return drawable;
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
