/*
 * Builds a transfer proposal from a form. Text watchers, the expiration dialog and the
 * member-selection result store title, description, quantity, expiration and targetName. Each of
 * these sources then calls updateStatus, which enables the create button only when all five values
 * are non-empty. The presenter's custodian response sets the approval threshold. Create sends
 * everything to the presenter, and on success the screen posts proposal events and closes.
 */
package com.syvivio.dac.activity.proposal;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.dac.R;
import com.syvivio.dac.contacts.proposal.TransferContacts;
import com.syvivio.dac.dialog.ExpirationDialog;
import com.syvivio.dac.presenter.proposal.TransferPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.event.CreateProposalEvent;
import com.syvivio.libcommon.model.event.RefreshProposalListEvent;
import com.syvivio.libcommon.model.resp.CreatePropTransferResp;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.textwatcher.PointLengthFilter;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moduleDac/TransferActivity")
public class TransferActivity extends BaseMvpActivity<TransferPresenter> implements TransferContacts.View, ExpirationDialog.OnConfirmClickListener {
    @Autowired
    public String dacId;
    @Autowired
    public String symbolName;

    private String title, description, expiration, quantity, targetName;
    /**
     * Stays at 1 until setDacCustodian replaces it, and is sent unchanged with the create request.
     */
    private int threshold = 1;

    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.ed_details)
    EditText edDetails;
    @BindView(R.id.tv_desc_num)
    TextView tvDescNum;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_threshold)
    TextView tvThreshold;
    @BindView(R.id.tv_create)
    TextView tvCreat;

    @Override
    protected TransferPresenter bindPresenter() {
        return new TransferPresenter(this, this);
    }

    @Override
    protected void initData() {
        MvpPre.getDacCustodian(dacId);
    }

    @Override
    protected void initView() {
        super.initView();
        edTitle.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                title = edTitle.getText().toString();
                // Shows the title's byte length against 25, for example "12/25"; it counts bytes
                // through StringUtils, not characters.
                tvTitleNum.setText(StringUtils.getStrBytesLength(title) + "/25");
                updateStatus();

            }
        });
        edDetails.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                description = edDetails.getText().toString();
                // Shows the bytes remaining out of 800; a 300-byte description displays "500".
                tvDescNum.setText(String.valueOf(800 - StringUtils.getStrBytesLength(description)));
                updateStatus();

            }
        });
        edAmount.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        edAmount.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                quantity = edAmount.getText().toString();
                updateStatus();
            }
        });
        tvSymbol.setText(symbolName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_proposal_transfer;
    }


    @OnClick({R.id.iv_back})
    public void onBackClick(View view) {
        finish();
    }

    private ExpirationDialog expirationDialog;

    @OnClick(R.id.rl_expiration)
    public void onExpirationClick(View view) {
        if (expirationDialog == null) {
            expirationDialog = new ExpirationDialog(this,true);
            expirationDialog.setOnConfirmClickListener(this);
        }
        expirationDialog.show();
    }


    @Override
    public void onConfirmClick(String time, String localTime) {
        expiration = time;
        tvTime.setText(localTime);
        updateStatus();

    }

    @Override
    public void setDacCustodian(DacCustodianResp data) {
        // Integer division gives a simple majority: 5 custodians gives 5/2+1 = 3, shown as "3/5";
        // 4 custodians also gives 3, shown as "3/4"; 0 custodians gives 1, shown as "1/0".
        threshold = data.getCount() / 2 + 1;
        tvThreshold.setText(String.format("%s/%s", data.getCount() / 2 + 1, data.getCount()));
    }

    @Override
    public void propTransferSuccess(CreatePropTransferResp data) {
        // Posts CreateProposalEvent, shows the reward from the response's daily task, posts
        // RefreshProposalListEvent, then closes the screen.
        EventBusManager.postEvent(new CreateProposalEvent());
        CustomToast.showReward(data.getDailyTaskResp());
        EventBusManager.postEvent(new RefreshProposalListEvent());
        finish();
    }

    /**
     * Passed to the member picker so it can show the current selection, and replaced by whatever
     * list the picker returns.
     */
    public List<DacMemberInfo> selectData = new ArrayList<>();

    @OnClick(R.id.ll_select)
    public void onSelectClick(View view) {

        // Request code 200 must match the check in onActivityResult; navigation with an activity
        // and a request code starts the target for a result.
        ARouter.getInstance().build("/moduleDac/SelectDacMemberActivity")
                .withInt("type", 1)
                .withString("dacId", dacId)
                .withObject("selectData", selectData)
                .navigation(this, 200);
        updateStatus();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 200; any other result, such as backing
        // out of the picker, leaves the selection as it was.
        if (requestCode == 200 && resultCode == 200) {
            selectData = (List<DacMemberInfo>) data.getSerializableExtra("data");
            // Only a single selected member sets the transfer target. An empty or multi-member
            // result still replaces selectData, but targetName and the shown nickname keep their
            // previous values.
            if (ObjectUtils.isNotEmpty(selectData) && selectData.size() == 1) {
                DacMemberInfo dacMemberInfo = selectData.get(0);
                tvNickName.setText(dacMemberInfo.getNickName());
                targetName = dacMemberInfo.getUserId();
                updateStatus();

            }
        }
    }

    @OnClick(R.id.tv_create)
    public void onCreatClick(View view) {
        // Sends the values as they were last captured; the button is clickable only while
        // updateStatus finds all five of them non-empty.
        MvpPre.propTransfer(targetName, quantity, symbolName, dacId, title, threshold, description, expiration);
    }

    private void updateStatus() {
        // threshold is not checked because it always has a value, either the default of 1 or the
        // computed majority.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description) || TextUtils.isEmpty(quantity) || TextUtils.isEmpty(targetName) || TextUtils.isEmpty(expiration)) {
            // The disabled state uses the color_text color and the common_bg_bt_un_select
            // background; the enabled branch switches to the selected pair.
            tvCreat.setEnabled(false);
            tvCreat.setTextColor(ContextCompat.getColor(this, R.color.color_text));
            tvCreat.setBackground(ContextCompat.getDrawable(this, R.drawable.common_bg_bt_un_select));
        } else {
            tvCreat.setEnabled(true);
            tvCreat.setTextColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7));
            tvCreat.setBackground(ContextCompat.getDrawable(this, R.drawable.common_bg_bt_select));
        }

    }
}
