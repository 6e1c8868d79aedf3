/*
 * Builds a remove-members proposal for community dacId from a member selection, a description and
 * an expiration, submitted with a majority threshold. initData seeds the grid with an empty
 * selection and requests the custodian count; the results arrive in setSelectDacMember and
 * setDacCustodian. Member changes, description edits and expiration confirmation each re-run
 * updateState, which gates the create button on all three inputs being present. A successful
 * submit shows the reward toast, posts RefreshProposalListEvent so proposal lists reload, and
 * closes the screen.
 */
package com.syvivio.dac.activity.proposal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.ProposalMemberAdapter;
import com.syvivio.dac.contacts.proposal.RemoveMembersContacts;
import com.syvivio.dac.dialog.ExpirationDialog;
import com.syvivio.dac.model.FreezeAccountInfo;
import com.syvivio.dac.presenter.proposal.RemoveMembersPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.event.RefreshProposalListEvent;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.PropRemoveMemberResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.StringUtils;
import com.syvivio.libcommon.widget.ByteLengthEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 移除成员提案：选择成员、填写说明和截止时间，通过门槛为理事的多数
 */
@Route(path = "/moduleDac/RemoveMembersActivity")
public class RemoveMembersActivity extends BaseMvpActivity<RemoveMembersPresenter> implements RemoveMembersContacts.View, ExpirationDialog.OnConfirmClickListener {

    @BindView(R2.id.ed_desc)
    ByteLengthEditText edDesc;
    @BindView(R2.id.tv_desc_num)
    TextView tvDescNum;
    @BindView(R2.id.tv_create)
    TextView tvCreat;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_threshold)
    TextView tvThreshold;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_members)
    TextView tvMembers;

    @Autowired
    public String dacId;

    /**
     * title is set in initView. description and expiration remain null until entered, which keeps
     * create disabled.
     */
    private String title, description, expiration;

    /**
     * Used as-is if create is pressed before setDacCustodian has replaced it.
     */
    private int threshold = 1;

    private ProposalMemberAdapter mProposalMemberAdapter;

    private ExpirationDialog expirationDialog;

    @Override
    protected RemoveMembersPresenter bindPresenter() {
        return new RemoveMembersPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_proposal_remove_members;
    }

    @Override
    protected void initView() {
        super.initView();
        // Entry 4 of the proposal-type menu array becomes the title, so that array's order is part
        // of this screen's behavior.
        title = getResources().getStringArray(R.array.dac_dac_proposal_type_menu_array)[4];
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(mProposalMemberAdapter = new ProposalMemberAdapter());
        // 加号打开成员选择，成员头像点一下移除
        mProposalMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DacMemberInfo> selectData = mProposalMemberAdapter.getSelectData();
            if (mProposalMemberAdapter.getItem(position).getType() == 0) {
                selectData.remove(position);
                MvpPre.selectDacMember(selectData);
            } else {
                ARouter.getInstance().build("/moduleDac/SelectDacMemberActivity")
                        .withString("dacId", dacId)
                        .withObject("selectData", selectData)
                        .navigation(this, 200);
            }
        });
        edDesc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                description = edDesc.getText().toString().trim();
                // Remaining budget is 800 minus the byte length StringUtils reports for the
                // trimmed text; 120 bytes would show 680.
                tvDescNum.setText(String.valueOf(800 - StringUtils.getStrBytesLength(description)));
                updateState();
            }
        });
    }

    @Override
    protected void initData() {
        // Goes through the presenter even when empty, so the grid is filled by the same route
        // later selections take.
        MvpPre.selectDacMember(new ArrayList<>());
        MvpPre.getDacCustodian(dacId);
    }

    @Override
    public void setDacCustodian(DacCustodianResp data) {
        // Integer division yields a strict majority: 7 custodians give 7/2+1 = 4, shown as "4/7";
        // 6 give 4, shown as "4/6".
        threshold = data.getCount() / 2 + 1;
        tvThreshold.setText(String.format("%s/%s", threshold, data.getCount()));
    }

    @Override
    public void setSelectDacMember(List<FreezeAccountInfo> freezeAccountInfos) {
        mProposalMemberAdapter.setNewInstance(freezeAccountInfos);
        // The shown count comes from getUserId, the list that is also validated and submitted.
        tvMembers.setText(String.valueOf(mProposalMemberAdapter.getUserId().size()));
        updateState();
    }

    @Override
    public void propRemoveMemberSuccess(PropRemoveMemberResp data) {
        CustomToast.showReward(data.getDailyTaskResp());
        EventBusManager.postEvent(new RefreshProposalListEvent());
        finish();
    }

    @OnClick(R2.id.tv_create)
    public void onCreatClick(View view) {
        // Reached only when updateState has enabled the button. Here threshold comes third, before
        // description and expiration, unlike the freeze screen's call.
        MvpPre.propRemoveMember(dacId, title, threshold, description, expiration, mProposalMemberAdapter.getUserId());
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.rl_expiration)
    public void onExpirationClick(View view) {
        // Built once on first use; later taps reopen the same dialog with the listener already
        // set.
        if (expirationDialog == null) {
            expirationDialog = new ExpirationDialog(this, true);
            expirationDialog.setOnConfirmClickListener(this);
        }
        expirationDialog.show();
    }

    @Override
    public void onConfirmClick(String utcTime, String localTime) {
        // The UTC string is what gets submitted; localTime is for display only.
        expiration = utcTime;
        tvTime.setText(localTime);
        updateState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the member picker's request 200 returning result 200 is handled; other results are
        // ignored.
        if (requestCode == 200 && resultCode == 200) {
            // The returned list becomes the entire new selection.
            MvpPre.selectDacMember((List<DacMemberInfo>) data.getSerializableExtra("data"));
        }
    }

    /**
     * Create needs a non-empty trimmed description, an expiration and at least one user id.
     */
    private void updateState() {
        boolean ready = !TextUtils.isEmpty(description) && !TextUtils.isEmpty(expiration)
                && !mProposalMemberAdapter.getUserId().isEmpty();
        tvCreat.setEnabled(ready);
        tvCreat.setTextColor(ContextCompat.getColor(this, ready ? R.color.color_FFF7F7F7 : R.color.color_text));
        tvCreat.setBackground(ContextCompat.getDrawable(this, ready ? R.drawable.common_bg_bt_select : R.drawable.common_bg_bt_un_select));
    }
}
