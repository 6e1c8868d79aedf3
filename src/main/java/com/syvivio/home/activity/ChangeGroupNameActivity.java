/*
 * Shows a group's name and, when isManager is 1, lets it be edited, cleared and saved. The watcher
 * mirrors the trimmed input into groupName and enables confirm only for non-empty text. Confirm
 * sends targetId and groupName to the presenter. On success a type 1 ChangeGroupEvent with the new
 * name is posted and the screen closes.
 */
package com.syvivio.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.kproduce.roundcorners.RoundTextView;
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

/**
 * 修改群名称
 */
@Route(path = ARouteConstants.Home.CHANGEGROUPNAMEACTIVITY)
public class ChangeGroupNameActivity extends BaseMvpActivity<ChangeGroupProfilePresenter> implements ChangeGroupProfileConacts.View {
    @BindView(R2.id.ed_name)
    EditText edName;
    @BindView(R2.id.tv_confirm)
    RoundTextView tvConfirm;
    @BindView(R2.id.iv_clean)
    ImageView ivClean;
    @Autowired
    public String targetId;
    @Autowired
    public String groupName;
    @Autowired
    public int isManager;

    @Override
    protected ChangeGroupProfilePresenter bindPresenter() {
       return  new ChangeGroupProfilePresenter(this,this);
    }

    @Override
    protected void initView() {
        super.initView();
        edName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed on every change, so leading or trailing spaces never reach
                // the request, and whitespace alone leaves confirm disabled.
                groupName = edName.getText().toString().trim();
                tvConfirm.setEnabled(!TextUtils.isEmpty(groupName));
                tvConfirm.setTextColor(ContextCompat.getColor(getBaseContext(), TextUtils.isEmpty(groupName) ? R.color.hint_color : R.color.white));
                tvConfirm.setBackgroundColor(ContextCompat.getColor(getBaseContext(), TextUtils.isEmpty(groupName) ? R.color.color_line : R.color.theme));
            }
        });

    }

    @Override
    protected void initData() {
        // setText notifies the watcher if it is already registered, so confirm's state then
        // matches the loaded name.
        edName.setText(groupName);
        // Any value other than 1, including 0 when the extra is missing, makes the name read-only
        // and hides the clear icon and confirm.
        edName.setFocusable(isManager == 1);
        ivClean.setVisibility(isManager == 1 ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(isManager == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_change_group_name;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_confirm)
    public void onConfirmClick(View view) {
        // The request carries only comId and groupName; groupName holds the latest trimmed text
        // once the watcher has run, and the injected value otherwise.
        MvpPre.changeGroupProfile(CommunityProfileReq.builder().comId(targetId).groupName(groupName).build());
    }

    @OnClick(R2.id.iv_clean)
    public void onCleanClick(View view) {
        // Clearing the field goes through the watcher, which empties groupName and disables
        // confirm.
        edName.setText("");
    }

    /**
     * 修改群资料成功
     */
    @Override
    public void changeGroupProfileSuccess(SuccessResp data) {
        EventBusManager.postEvent(ChangeGroupEvent.builder().type(1).groupName(groupName).build());
        finish();
    }
}
