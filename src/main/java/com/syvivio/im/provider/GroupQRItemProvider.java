/*
 * Renders a group QR code card in the message list and supplies its conversation summary. Binding
 * picks the left or right block from the message direction and fills that side's group name and
 * avatar. It then draws the QR image from the payload's qrCode string and routes the share button
 * to XRongIM together with the message.
 */
package com.syvivio.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvivio.im.R;
import com.syvivio.im.XRongIM;
import com.syvivio.im.message.GroupQRMessgae;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.QRCodeUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * @description: 自定义消息
 */
public class GroupQRItemProvider extends BaseMessageItemProvider<GroupQRMessgae> {


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.im_messsge_group_qr);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final GroupQRMessgae data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Both blocks are shown or hidden on every bind, so a holder bound earlier for the other
        // direction does not keep showing the wrong side.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.setVisible(R.id.ll_left, false);
            holder.setVisible(R.id.ll_right, true);
            holder.setText(R.id.tv_right_name, data.getGroupName());
            holder.setBackgroundRes(R.id.ll_item, R.drawable.custom_bg_mesg_item_left);
            ImageUtils.showImageView(holder.getContext(), data.getAvatar(), holder.getView(R.id.iv_right_avatar));
        } else {
            holder.setVisible(R.id.ll_left, true);
            holder.setVisible(R.id.ll_right, false);
            holder.setText(R.id.tv_left_name, data.getGroupName());
            holder.setBackgroundRes(R.id.ll_item, R.drawable.custom_bg_mesg_item_right);
            ImageUtils.showImageView(holder.getContext(), data.getAvatar(), holder.getView(R.id.iv_left_avatar));
        }
        // The QR image is drawn on every bind from the qrCode string, whatever the direction.
        QRCodeUtils.creatQRCode(data.getQrCode(), (ImageView) holder.getView(R.id.iv_qr));
        // The listener is set again on every bind so the click shares the message that is bound
        // now; data is final so the anonymous class can capture it.
        holder.setOnClickListener(R.id.tv_share_qr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XRongIM.getInstance().onGroupQrShareClick(data, uiMessage);
            }
        });

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GroupQRMessgae;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupQRMessgae data) {
        // The resource format string gets the recommender name, then the group name, so its
        // placeholders must follow that order.
        return new SpannableString(String.format(context.getString(R.string.im_recommend_format), data.getRecommendName(), data.getGroupName()));
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, GroupQRMessgae groupQRMessgae, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // No item-click action; the share button is the only click handled.
        return false;
    }
}
