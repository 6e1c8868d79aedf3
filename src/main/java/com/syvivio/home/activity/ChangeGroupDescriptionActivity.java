/*
 * Shows a group's description and, for a manager, lets it be edited and saved. The injected
 * targetId, groupDesc and isManager set the starting text and whether editing is allowed. A text
 * watcher keeps groupDesc equal to the trimmed input and drives the confirm button and the
 * counter. Confirm sends the change through the presenter, and on success a change event is posted
 * and the screen closes.
 */
package com.syvivio.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.contacts.ChangeGroupProfileConacts;
import com.syvivio.home.presenter.ChangeGroupProfilePresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.event.ChangeGroupEvent;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resq.CommunityProfileReq;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.StringUtils;

/**
 * 修改群描述界面
 */
@Route(path = ARouteConstants.Home.CHANGEGROUPDESCRIPTIONACTIVITY)
public class ChangeGroupDescriptionActivity extends BaseMvpActivity<ChangeGroupProfilePresenter> implements ChangeGroupProfileConacts.View {
    @BindView(R2.id.ed_desc)
    EditText edDesc;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @Autowired
    public String targetId;
    @Autowired
    public String groupDesc;
    @Autowired
    public int isManager;

    @Override
    protected ChangeGroupProfilePresenter bindPresenter() {
        return new ChangeGroupProfilePresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        edDesc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // groupDesc is replaced on every edit, so confirm sends the trimmed text; input
                // made only of spaces counts as empty and disables confirm.
                groupDesc = edDesc.getText().toString().trim();
                tvConfirm.setEnabled(!TextUtils.isEmpty(groupDesc));
                tvConfirm.setTextColor(ContextCompat.getColor(getBaseContext(), TextUtils.isEmpty(groupDesc) ? R.color.hint_color : R.color.white));
                tvConfirm.setBackgroundColor(ContextCompat.getColor(getBaseContext(), TextUtils.isEmpty(groupDesc) ? R.color.color_line : R.color.theme));
                // The counter shows 100 minus the byte length reported by StringUtils, e.g. a
                // length of 30 displays 70.
                tvNum.setText(String.valueOf(100 - StringUtils.getStrBytesLength(groupDesc)));
            }
        });
    }

    @Override
    protected void initData() {
        // setText notifies any text watcher already added, which then sets the counter and the
        // confirm state for the preloaded text.
        edDesc.setText(groupDesc);
        // Only isManager == 1 allows editing; any other value, including 0 when the extra is
        // absent, leaves the text read-only with confirm and counter hidden.
        edDesc.setFocusable(isManager == 1);
        tvConfirm.setVisibility(isManager == 1 ? View.VISIBLE : View.GONE);
        tvNum.setVisibility(isManager == 1 ? View.VISIBLE : View.GONE);
        rlContent.setBackgroundColor(ContextCompat.getColor(this, isManager == 1 ? R.color.color_line : R.color.white));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_change_group_description;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_confirm)
    public void onConfirmClick(View view) {
        // Only comId and introduce are set in the request.
        MvpPre.changeGroupProfile(CommunityProfileReq.builder().comId(targetId).introduce(groupDesc).build());
    }

    /**
     * 修改群资料成功
     */
    @Override
    public void changeGroupProfileSuccess(SuccessResp data) {
        // Type 2 tags a description change, while the name screen posts type 1.
        EventBusManager.postEvent(ChangeGroupEvent.builder().type(2).groupDesc(groupDesc).build());
        finish();
    }
}
