// Stand-in for the RongCloud IM SDK (conversation item provider), which can't be had (native code, no server):
// draws any conversation as its title (with the unread count) over its latest message's summary;
// a tap opens the conversation through RouteUtils.
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Draws each row as two lines of text, the title with any unread count in brackets over the
 * summary, with no portrait, time or unread badge, all of which the SDK's provider shows.
 */
public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(32, 24, 32, 24);
        TextView title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        TextView content = new TextView(context);
        content.setTextColor(Color.GRAY);
        content.setSingleLine(true);
        row.addView(title);
        row.addView(content);
        return new ViewHolder(context, row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        final Conversation conversation = item.mCore;
        LinearLayout row = (LinearLayout) holder.itemView;
        String title = TextUtils.isEmpty(conversation.getConversationTitle()) ? conversation.getTargetId() : conversation.getConversationTitle();
        int unread = conversation.getUnreadMessageCount();
        ((TextView) row.getChildAt(0)).setText(unread > 0 ? title + " (" + unread + ")" : title);
        ((TextView) row.getChildAt(1)).setText(item.mConversationContent);
        row.setBackgroundColor(conversation.isTop() ? Color.rgb(235, 235, 235) : Color.WHITE);
        row.setOnClickListener(v -> RouteUtils.routeToConversationActivity(v.getContext(),
                conversation.getConversationType(), conversation.getTargetId()));
    }
}
