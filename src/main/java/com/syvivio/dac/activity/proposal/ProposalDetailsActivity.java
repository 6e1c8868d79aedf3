/*
 * Shows a single proposal. On start it asks the presenter for the details by dacId and
 * proposalName, and it places a StreamFragment in fl_foot. The presenter answers through
 * setProposalDetailsData, which sets the title and the cancel button, and through a setter for the
 * proposal's kind. Each of those setters adds its provider to ProvidersView the first time and
 * only refreshes its data after that. Voting and cancelling go through a bottom-menu confirmation
 * to the presenter. A success callback reloads the details, refreshes the stream list and marks
 * the screen as changed, so that leaving posts RefreshProposalListEvent.
 */
package com.syvivio.dac.activity.proposal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.syvivio.dac.ProvidersView;
import com.syvivio.dac.R;
import com.syvivio.dac.activity.proposal.providers.BaseProviders;
import com.syvivio.dac.activity.proposal.providers.ChangeCustodianProvioders;
import com.syvivio.dac.activity.proposal.providers.FreezeAccountProviders;
import com.syvivio.dac.activity.proposal.providers.RemoveMembersProviders;
import com.syvivio.dac.activity.proposal.providers.TransferProviders;
import com.syvivio.dac.activity.proposal.providers.UnfreezeAccountProviders;
import com.syvivio.dac.contacts.proposal.ProposalDetailsContacts;
import com.syvivio.dac.fragment.StreamFragment;
import com.syvivio.dac.presenter.proposal.ProposalDetailsPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.event.RefreshProposalListEvent;
import com.syvivio.libcommon.model.resp.CancelProposalResp;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.model.resp.VoteProposalResp;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.kongzue.dialogx.dialogs.BottomMenu;

@Route(path = "/moduleDac/ProposalDetailsActivity")
public class ProposalDetailsActivity extends BaseMvpActivity<ProposalDetailsPresenter> implements ProposalDetailsContacts.View, BaseProviders.OnProposalClickListener {
    private StreamFragment streamFragment;
    /**
     * These fields are filled from the launching intent's extras by
     * ProposalDetailsActivity$$ARouter$$Autowired.
     */
    @Autowired
    public String dacId;

    @Autowired
    public int isMember;
    @Autowired
    public int isCustodian;


    @Autowired
    public String streamId;
    @Autowired
    public String proposalName;

    @BindView(R.id.providers_view)
    ProvidersView mProvidersView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Null until the first details response arrives; onVotingClick does nothing while it is null.
     */
    private ProposalDetailsResp mProposalDetailsResp;

    @Override
    protected ProposalDetailsPresenter bindPresenter() {
        return new ProposalDetailsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The details request and the fragment use the same dacId and proposalName, with the
        // fragment also given the fixed type "proposal".
        MvpPre.getProposalDetails(dacId, proposalName);
        streamFragment = StreamFragment.newInstance(streamId, dacId, "proposal", proposalName);
        FragmentUtils.replace(getSupportFragmentManager(), streamFragment, R.id.fl_foot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_proposal_details;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private TransferProviders mTransferProviders;
    private FreezeAccountProviders mFreezeAccountProviders;
    private ChangeCustodianProvioders mChangeCustodianProvioders;
    private UnfreezeAccountProviders mUnfreezeAccountProviders;
    private RemoveMembersProviders mRemoveMembersProviders;
    /**
     * Set only after a successful vote or cancel, so RefreshProposalListEvent is posted on back
     * only when this screen changed the proposal.
     */
    private boolean isRefresh = false;

    @OnClick({R.id.iv_back})
    public void onBackClick(View view) {
        if (isRefresh) {
            EventBusManager.postEvent(new RefreshProposalListEvent());
        }
        finish();
    }

    @Override
    public void setProposalDetailsData(ProposalDetailsResp data) {
        mProposalDetailsResp = data;
        tvTitle.setText(data.getTitle());
        // A canCancel value of 1 shows the cancel button; any other value hides it with GONE,
        // which also removes its space from the layout.
        tvCancel.setVisibility(data.getCanCancel() == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setTransferProposal(ProposalDetailsResp data) {
        // The provider is created and added once. Every vote or cancel reloads the details and
        // calls this again, and that call reuses the same provider through setData, so
        // ProvidersView never gets a duplicate.
        if (mTransferProviders == null) {
            mTransferProviders = new TransferProviders(this);
            mProvidersView.addProviders(mTransferProviders);
            mTransferProviders.setOnProposalClickListener(this);
        }
        mTransferProviders.setData(data);
    }

    @Override
    public void setFreezeAccountProposal(ProposalDetailsResp data) {
        if (mFreezeAccountProviders == null) {
            mFreezeAccountProviders = new FreezeAccountProviders(this);
            mProvidersView.addProviders(mFreezeAccountProviders);
            mFreezeAccountProviders.setOnProposalClickListener(this);
        }
        mFreezeAccountProviders.setData(data);

    }

    @Override
    public void setChangeCustodianProposal(ProposalDetailsResp data) {
        if (mChangeCustodianProvioders == null) {
            mChangeCustodianProvioders = new ChangeCustodianProvioders(this);
            mProvidersView.addProviders(mChangeCustodianProvioders);
            mChangeCustodianProvioders.setOnProposalClickListener(this);
        }
        mChangeCustodianProvioders.setData(data);
    }

    @Override
    public void setUnfreezeAccountProposal(ProposalDetailsResp data) {
        if (mUnfreezeAccountProviders == null) {
            mUnfreezeAccountProviders = new UnfreezeAccountProviders(this);
            mProvidersView.addProviders(mUnfreezeAccountProviders);
            mUnfreezeAccountProviders.setOnProposalClickListener(this);
        }
        mUnfreezeAccountProviders.setData(data);
    }

    @Override
    public void setRemoveMembersProposal(ProposalDetailsResp data) {
        if (mRemoveMembersProviders == null) {
            mRemoveMembersProviders = new RemoveMembersProviders(this);
            mProvidersView.addProviders(mRemoveMembersProviders);
            mRemoveMembersProviders.setOnProposalClickListener(this);
        }
        mRemoveMembersProviders.setData(data);
    }

    @Override
    public void cancelProposalSuccess(CancelProposalResp data) {
        // Reloading brings in the new canCancel value and fresh provider data, and the stream list
        // is refreshed so it shows the change.
        MvpPre.getProposalDetails(dacId, proposalName);
        isRefresh = true;
        streamFragment.refeshList();
    }

    @Override
    public void voteProposalSuccess(VoteProposalResp data, String action) {
        MvpPre.getProposalDetails(dacId, proposalName);
        // Only the exact string "disapprove" shows the refuse message; every other action,
        // including "approve", shows the approve message.
        if (action.equals("disapprove")){
            CustomToast.showSuccess(getString(R.string.dac_refuse_proposal_success));
        }else {
            CustomToast.showSuccess(getString(R.string.dac_approve_proposal_success));
        }
        isRefresh = true;
        streamFragment.refeshList();
    }

    @Override
    public void onOppositionClick() {
        BottomMenu
                .build()
                .setTitle(getString(R.string.dac_proposal_detail_refuse_proposal))
                .setMenuList(new String[]{getResources().getString(R.string.dac_confirm)})
                .setCancelButton(getResources().getString(R.string.dac_cancel))
                .setOnMenuItemClickListener((menu, sequence, i) -> {

                    // Runs only when the single confirm item is chosen; the cancel button sends no
                    // vote. Returning false lets DialogX close the menu after the tap.
                    MvpPre.voteProposal(proposalName, "disapprove", dacId,mProposalDetailsResp.getProposer());
                    return false;
                }).show();
    }


    @Override
    public void onConfirmClick() {
        BottomMenu
                .build()
                .setTitle(getString(R.string.dac_proposal_detail_approve_proposal))
                .setMenuList(new String[]{getResources().getString(R.string.dac_confirm)})
                .setCancelButton(getResources().getString(R.string.dac_cancel))
                .setOnMenuItemClickListener((menu, sequence, i) -> {
                    // Same flow as refusing, but with "approve"; the proposer comes from the most
                    // recently loaded details.
                    MvpPre.voteProposal(proposalName, "approve", dacId,mProposalDetailsResp.getProposer());
                    return false;
                }).show();
    }

    @Override
    public void onVotingClick() {
        if (mProposalDetailsResp != null) {

            // adopt and threshold are turned into strings because the target reads them as String
            // extras; withObject passes the custodian list through ARouter's SerializationService.
            ARouter.getInstance()
                    .build("/moduleDac/VotingDetailActivity")
                    .withString("adopt", String.valueOf(mProposalDetailsResp.getAdopt()))
                    .withString("count", String.valueOf(mProposalDetailsResp.getThreshold()))
                    .withObject("mData", mProposalDetailsResp.getCustodians())
                    .navigation();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        BottomMenu
                .build()
                .setTitle(getString(R.string.dac_proposal_detail_cancel_proposal))
                .setMenuList(new String[]{getResources().getString(R.string.dac_confirm)})
                .setCancelButton(getResources().getString(R.string.dac_cancel))
                .setOnMenuItemClickListener((menu, sequence, i) -> {
                    // Sends the proposer from the latest details; on success,
                    // cancelProposalSuccess reloads the screen and sets isRefresh.
                    MvpPre.cancelProposal(dacId, proposalName, mProposalDetailsResp.getProposer());
                    return false;
                }).show();

    }

}
