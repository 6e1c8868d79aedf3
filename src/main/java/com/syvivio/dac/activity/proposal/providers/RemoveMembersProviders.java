/*
 * Renders a remove-members proposal: title, expiration time, description, the adopted count
 * against the threshold, and a horizontal custodian list from data.getCustodians(). The button row
 * is shown only while actionStatus is 1. Confirm, oppose and voting-area taps are passed to the
 * listener set on BaseProviders, if present at tap time.
 */
package com.syvivio.dac.activity.proposal.providers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.syvivio.dac.R;
import com.syvivio.dac.adapter.CustodiansAdapter;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;

import io.rong.imkit.widget.adapter.ViewHolder;

public class RemoveMembersProviders extends BaseProviders<ProposalDetailsResp> {

    public RemoveMembersProviders(Context context) {
        super(context, R.layout.dac_view_proposal_remove_members);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProposalDetailsResp data) {

        ProposalDetailsResp.ActionBean action = data.getAction();


        viewHolder.setText(R.id.tv_title,data.getTitle());

        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);

        // Expiration is in seconds; the 1000L factor gives milliseconds as a long before TimeUtils
        // formats it.
        viewHolder.setText(R.id.tv_expiration, TimeUtils.millis2String(action.getExpiration() * 1000L, "d MMM,yyyy HH:mm:ss"));
        //actionStatus 1：表示进行中，这种状态的时候，才会展示按钮，且可以进行投票
        if (data.getActionStatus()==1){
            viewHolder.setVisible(R.id.ll_button,true);
        } else {
            viewHolder.setVisible(R.id.ll_button,false);
        }
        viewHolder.setText(R.id.tv_description,data.getDescription());

        viewHolder.setText(R.id.tv_adopt,String.valueOf(data.getAdopt()));
        // Joining happens before valueOf, so a threshold of 4 displays "/4" beside the adopted
        // count.
        viewHolder.setText(R.id.tv_count,String.valueOf("/"+data.getThreshold()));


        // A fresh horizontal layout manager and CustodiansAdapter are created on every setData and
        // replace the old ones on the RecyclerView, which then lists only the custodians of the
        // data just set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        CustodiansAdapter adapter = new CustodiansAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(data.getCustodians());


        // The three click listeners are reinstalled on every setData; the null check runs per tap,
        // so registering the listener later still takes effect.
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

        // The voting area stays clickable regardless of actionStatus.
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
