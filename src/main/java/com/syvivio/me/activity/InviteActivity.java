/*
 * Screen that shows how many of five invitation slots are left and opens the email invitation
 * screen. On every resume it asks the presenter for the invitation list. setInvitationList stores
 * that list and computes the remaining slots. It then either enables the invite button with a
 * count tip, or disables it and starts a countdown from the creation time of the last entry. The
 * invite button starts disabled in initView, so it can only be tapped after a list has arrived and
 * data is set.
 */
package com.syvivio.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.InvitationListResp;
import com.syvivio.libcommon.widget.VoteCountDownTextView;
import com.syvivio.me.R;
import com.syvivio.me.R2;
import com.syvivio.me.contacts.InviteContacts;
import com.syvivio.me.presenter.InvitePresenter;

@Route(path = "/moduleMe/InviteActivity")
public class InviteActivity extends BaseMvpActivity<InvitePresenter> implements InviteContacts.View {

    @BindView(R2.id.rtv_invite)
    RoundTextView roundTextView;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.vcdt_invite_count_down)
    VoteCountDownTextView InviteCountDownTextView;
    @BindView(R2.id.ll_count_down_bar)
    LinearLayout CountDownBar;
    private int count;
    private InvitationListResp.DataBean lastInviteTime;
    private String lastTime;
    private InvitationListResp data;

    @Override
    protected InvitePresenter bindPresenter() {
        return new InvitePresenter(this,this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        roundTextView.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MvpPre.getInvitationList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_invite;
    }
    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }
    @OnClick(R2.id.rtv_invite)
    public void onInvieClick(View view) {
        // Passes the number of invitations already in the list, not the remaining count, as the
        // count extra.
        ARouter.getInstance().build("/moduleMe/EmailInvitationActivity").withInt("count",data.getData().size()).navigation();
    }

    @Override
    public void setInvitationList(InvitationListResp data) {
        this.data = data;
        // Example: 3 entries give count 2, which enables the button with a tip of 2 slots left; 5
        // entries give 0 and take the else branch.
        count = 5 - data.getData().size();
        if (count > 0){
            roundTextView.setEnabled(true);
            roundTextView.setTextColor(ContextCompat.getColor(this,R.color.white));
            roundTextView.setBackgroundColor(ContextCompat.getColor(this,R.color.theme));
            tvTips.setText(String.format("还剩%s个邀请名额",count));
        }else{
            // The list has at least 5 entries here, so get(size-1) is in range, and its createdAt
            // feeds the countdown.
            lastInviteTime = data.getData().get(data.getData().size()-1);
            tvTips.setText(" ");
            roundTextView.setEnabled(false);
            InviteCountDownTextView.initCountDown(lastInviteTime.getCreatedAt());
            roundTextView.setTextColor(ContextCompat.getColor(this,R.color.color_text));
            roundTextView.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        }
    }
}
