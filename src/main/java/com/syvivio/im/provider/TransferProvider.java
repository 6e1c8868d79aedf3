/*
 * Renders a transfer message as a card whose background and label depend on whether the message
 * was sent or received, with amount text taken from the payload. The conversation summary is a
 * fixed tag.
 */
package com.syvivio.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;

import com.syvivio.im.R;
import com.syvivio.im.message.TransferMessgae;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * @description: 转账消息
 */
public class TransferProvider extends BaseMessageItemProvider<TransferMessgae> {


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.im_message_transfer);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TransferMessgae transferMessgae, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Sent messages take the left background and the sent label, received ones the right
        // background and the received label; both are set on every bind so a reused holder is
        // fully overwritten.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.setBackgroundRes(R.id.rl_item, R.drawable.custom_bg_transfer_left);
            holder.setText(R.id.tv_type, holder.getContext().getResources().getString(R.string.im_transfer_provider_sent));
        } else {
            holder.setBackgroundRes(R.id.rl_item, R.drawable.custom_bg_transfer_right);
            holder.setText(R.id.tv_type, holder.getContext().getResources().getString(R.string.im_transfer_provider_reveived));
        }
        // Amount and symbol are joined with one space, so a quality of 10 and a symbol X show as
        // '10 X'.
        holder.setText(R.id.tv_content, transferMessgae.getQuality() + " " + transferMessgae.getSymbol());
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TransferMessgae;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TransferMessgae transferMessgae) {
        // The summary never shows the amount, only the fixed tag.
        return new SpannableString("[转账]");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, TransferMessgae transferMessgae, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false for every click; no click action is done here.
        return false;
    }
}
