/*
 * Renders an unfreeze-account proposal: title, expiration time, description, the adopted count
 * against the threshold, and a horizontal list of custodians shown through CustodiansAdapter. The
 * button row is visible only for actionStatus 1. Confirm, oppose and voting-area taps go to the
 * listener from BaseProviders when it is set.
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

public class UnfreezeAccountProviders extends BaseProviders<ProposalDetailsResp> {

    public UnfreezeAccountProviders(Context context) {
        super(context, R.layout.dac_view_proposal_unfreeze_account);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProposalDetailsResp data) {

        ProposalDetailsResp.ActionBean action = data.getAction();
        viewHolder.setText(R.id.tv_title,data.getTitle());

        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);

        // Expiration arrives in seconds and is scaled to milliseconds in long arithmetic before
        // formatting.
        viewHolder.setText(R.id.tv_expiration, TimeUtils.millis2String(action.getExpiration() * 1000L, "d MMM,yyyy HH:mm:ss"));

        // Only actionStatus 1 shows the button row; every other value hides it.
        if (data.getActionStatus()==1){
            viewHolder.setVisible(R.id.ll_button,true);
        } else {
            viewHolder.setVisible(R.id.ll_button,false);
        }
        viewHolder.setText(R.id.tv_description,data.getDescription());

        viewHolder.setText(R.id.tv_adopt,String.valueOf(data.getAdopt()));
        // The slash is prepended to the threshold, giving for instance "/6".
        viewHolder.setText(R.id.tv_count,String.valueOf("/"+data.getThreshold()));

        // Every setData replaces the RecyclerView's layout manager and adapter with new ones, so
        // the list holds only the custodians from the latest data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        CustodiansAdapter adapter = new CustodiansAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(data.getCustodians());

        // Listeners are set again on each setData, and the null check runs per tap, so a listener
        // registered later is still reached.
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
