/*
 * Renders a change-custodian proposal into its layout: seats, voting period, expiration time,
 * title, description and the adopted count against the threshold. A period in seconds that equals
 * one of five known values is replaced by a label; any other value is shown as received. The
 * button row and the confirm and oppose buttons appear only while actionStatus is 1. Taps on
 * confirm, oppose and the voting area go to the listener inherited from BaseProviders, if one is
 * set when the tap happens.
 */
package com.syvivio.dac.activity.proposal.providers;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;

import io.rong.imkit.widget.adapter.ViewHolder;

public class ChangeCustodianProvioders extends BaseProviders<ProposalDetailsResp> {

    public ChangeCustodianProvioders(Context context) {
        super(context, R.layout.dac_view_proposal_change_custodian);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProposalDetailsResp data) {

        ProposalDetailsResp.ActionBean action = data.getAction();
        viewHolder.setText(R.id.tv_seats, action.getSeats());

        //周期month（30天）=2592000，quarter（90天）=7776000，annually（360天）=31104000,20分钟(1200秒)=1200，25小时（90,000秒）=90000
        String period = action.getPeriod();

        // For example, "7776000" fails the first test, matches the second and becomes the
        // quarterly label; "3600" matches none and is displayed as "3600".
        if(BigDecimalUtils.compareTo(period,"2592000")==0){
            period=StringUtils.getString(R.string.dac_period_monthly);
        }else if(BigDecimalUtils.compareTo(period,"7776000")==0){
            period=StringUtils.getString(R.string.dac_period_quarterly);
        }else if(BigDecimalUtils.compareTo(period,"31104000")==0){
            period=StringUtils.getString(R.string.dac_period_annually);
        }else if(BigDecimalUtils.compareTo(period,"1200")==0){
            period="20分钟";
        }else if(BigDecimalUtils.compareTo(period,"90000")==0){
            period="25小时";
        }
        viewHolder.setText(R.id.tv_period,period);

        // The expiration arrives in seconds; multiplying by the long literal 1000L gives
        // milliseconds in long arithmetic, so an int seconds value does not wrap.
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
        // The string is joined before valueOf runs, so a threshold of 3 shows "/3" next to an
        // adopted count such as "2".
        viewHolder.setText(R.id.tv_count,String.valueOf("/"+data.getThreshold()));

        // ll_button already follows actionStatus above; these lines also set the confirm and
        // oppose buttons with the same test.
        viewHolder.setVisible(R.id.tv_confirm,data.getActionStatus()==1);
        viewHolder.setVisible(R.id.tv_opposition,data.getActionStatus()==1);


        // The listeners are replaced on every setData, and the listener field is read only at tap
        // time, so it can be registered before or after data is set.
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
