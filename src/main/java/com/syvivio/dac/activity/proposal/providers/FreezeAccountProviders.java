/*
 * Renders a freeze-account proposal: title, expiration time, description, the adopted count
 * against the threshold, and a horizontal list of custodians shown with CustodiansAdapter. The
 * button row is visible only when actionStatus is 1. Taps on confirm, oppose and the voting area
 * are forwarded to the listener inherited from BaseProviders when one is set.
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

public class FreezeAccountProviders extends BaseProviders<ProposalDetailsResp> {

    public FreezeAccountProviders(Context context) {
        super(context, R.layout.dac_view_proposal_freeze_account);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProposalDetailsResp data) {

        ProposalDetailsResp.ActionBean action = data.getAction();
        viewHolder.setText(R.id.tv_title,data.getTitle());

        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);

        // The seconds value is turned into milliseconds in long arithmetic by the 1000L literal,
        // then formatted with day, short month, year and time.
        viewHolder.setText(R.id.tv_expiration, TimeUtils.millis2String(action.getExpiration() * 1000L, "d MMM,yyyy HH:mm:ss"));
        //actionStatus 1：表示进行中，这种状态的时候，才会展示按钮，且可以进行投票
        if (data.getActionStatus()==1){
            viewHolder.setVisible(R.id.ll_button,true);
        } else {
            viewHolder.setVisible(R.id.ll_button,false);
        }
        viewHolder.setText(R.id.tv_description,data.getDescription());

        viewHolder.setText(R.id.tv_adopt,String.valueOf(data.getAdopt()));
        // For a threshold of 5, the count view reads "/5".
        viewHolder.setText(R.id.tv_count,String.valueOf("/"+data.getThreshold()));

        // Each setData builds a new horizontal layout manager and adapter for the same
        // RecyclerView, replacing the previous ones, so the list shows the custodians from the
        // latest data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        CustodiansAdapter adapter = new CustodiansAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(data.getCustodians());

        // The listener field is checked at tap time, so a tap before setOnProposalClickListener
        // has been called does nothing.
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

        // ll_voting is wired whatever actionStatus is, unlike the buttons inside ll_button.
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
