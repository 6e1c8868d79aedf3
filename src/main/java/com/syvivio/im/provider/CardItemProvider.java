/*
 * Renders card messages (CardMessgae) in a conversation. The kit asks isMessageViewType to pick
 * this provider, inflates im_message_card, and then binds the nickname, the avatar and a bubble
 * background that depends on direction. A tap on a card is forwarded to XRongIM.onCardItemClick,
 * and getSummarySpannable supplies the one-line text used for the message outside its bubble.
 */
package com.syvivio.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvivio.im.R;
import com.syvivio.im.XRongIM;
import com.syvivio.im.message.CardMessgae;
import com.syvivio.libcommon.utils.ImageUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CardItemProvider extends BaseMessageItemProvider<CardMessgae> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        return ViewHolder.createViewHolder(viewGroup.getContext(), viewGroup,
                R.layout.im_message_card);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CardMessgae data, UiMessage message,
                                                int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> iViewProviderListener) {
        // Outgoing messages get custom_bg_mesg_item_left and incoming ones
        // custom_bg_mesg_item_right. Both branches set a background, so a recycled holder never
        // keeps the other direction's bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.custom_bg_mesg_item_left);
        } else {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.custom_bg_mesg_item_right);
        }
        holder.setText(R.id.tv_nick_name, data.getNickName());
        ImageUtils.showImageView(parentHolder.getContext(), data.getAvatar(), (ImageView)
                holder.getView(R.id.iv_avatar));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CardMessgae data, UiMessage message, int position
            , List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        XRongIM.getInstance().onCardItemClick(data, message);
        // Returning true marks the click as handled by this provider after both the card data and
        // the UI message have been forwarded.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CardMessgae;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CardMessgae data) {
        // The format string receives the recommender's name first and the card's nickname second,
        // so this order must match the placeholders in im_recommend_card_format.
        return new SpannableString(String.format(context.getString(R.string.im_recommend_card_format), data.getRecommendName(), data.getNickName()));
    }
}
