/*
 * Renders a transfer proposal: amount, receiving account, expiration time, title, description and
 * the adopted count against the threshold. The button row and the confirm and oppose buttons are
 * shown only while actionStatus is 1. Taps on them and on the voting area are forwarded to the
 * listener inherited from BaseProviders, if one is set when tapped.
 */
package com.syvivio.dac.activity.proposal.providers;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;

import io.rong.imkit.widget.adapter.ViewHolder;

public class TransferProviders extends BaseProviders<ProposalDetailsResp> {

    public TransferProviders(Context context) {
        super(context, R.layout.dac_view_proposal_transfer);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProposalDetailsResp data) {

        ProposalDetailsResp.ActionBean action = data.getAction();

        // Amount and account come from the action as given, with no formatting applied here.
        viewHolder.setText(R.id.tv_amount, action.getToAmount());
        viewHolder.setText(R.id.tv_account,action.getToAccount());

        // Seconds become milliseconds through the long literal 1000L, so the product cannot
        // overflow an int.
        viewHolder.setText(R.id.tv_expiration, TimeUtils.millis2String(action.getExpiration() * 1000L, "d MMM,yyyy HH:mm:ss"));

        //actionStatus 1：表示进行中，这种状态的时候，才会展示按钮，且可以进行投票
        if (data.getActionStatus()==1){
            viewHolder.setVisible(R.id.ll_button,true);
        } else {
            viewHolder.setVisible(R.id.ll_button,false);
        }
        viewHolder.setText(R.id.tv_title,data.getTitle());
        viewHolder.setText(R.id.tv_description,data.getDescription());

        viewHolder.setText(R.id.tv_adopt,String.valueOf(data.getAdopt()));
        // With an adopted count of 2 and a threshold of 3, the two views read "2" and "/3".
        viewHolder.setText(R.id.tv_count,String.valueOf("/"+data.getThreshold()));

        // Alongside ll_button, the two buttons themselves also follow the actionStatus test.
        viewHolder.setVisible(R.id.tv_confirm,data.getActionStatus()==1);
        viewHolder.setVisible(R.id.tv_opposition,data.getActionStatus()==1);

        // The listener is looked up when the tap occurs, so it may be set before or after setData.
        viewHolder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProposalClickListener!=null){
                    mOnProposalClickListener.onConfirmClick();
                }
            }
        });
        viewHolder.setOnClickListener(R.id.tv_opposition, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProposalClickListener!=null){
                    mOnProposalClickListener.onOppositionClick();
                }
            }
        });

        viewHolder.setOnClickListener(R.id.ll_voting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnProposalClickListener!=null){
                    mOnProposalClickListener.onVotingClick();
                }
            }
        });



    }

}
