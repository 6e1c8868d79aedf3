/*
 * Shows which of face, weixin and phone are bound to the account, and lets the user bind the ones
 * that are missing. initData asks the presenter for the security center data, and
 * setSecurityCenter paints all three rows from it. After any bind succeeds (face, weixin, or the
 * phone screen returning RESULT_OK), the same fetch runs again, so the rows are refreshed from the
 * server rather than patched locally. Face binding takes two steps: the presenter starts the
 * capture, and the image arrives later as a FaceEvent. For that reason the activity registers on
 * the bus in initView and unregisters in onDestroy.
 */
package com.syvivio.index.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.index.R;
import com.syvivio.index.R2;
import com.syvivio.index.contacts.AccountSecurityConacts;
import com.syvivio.index.presenter.AccountSecurityPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.event.FaceEvent;
import com.syvivio.libcommon.model.resp.BindFaceIdResp;
import com.syvivio.libcommon.model.resp.BindWeixinResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;
import com.syvivio.libcommon.utils.EventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号安全：绑定人脸、微信、手机号
 */
@Route(path = ARouteConstants.Index.ACCOUNTSECURITYACTIVITY)
public class AccountSecurityActivity extends BaseMvpActivity<AccountSecurityPresenter> implements AccountSecurityConacts.View {

    /**
     * 人脸识别请求码，与AccountSecurityPresenter.startFace一致
     */
    private static final int FACE_BIND = 2;
    /**
     * Request code for the phone-binding screen. onActivityResult refreshes only when this code
     * comes back with RESULT_OK, so a cancelled bind leaves the rows as they were.
     */
    private static final int BIND_PHONE = 100;

    @BindView(R2.id.tv_bind_face)
    TextView tvBindFace;
    @BindView(R2.id.tv_bind_weixin)
    TextView tvBindWeiXin;
    @BindView(R2.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.tv_continue)
    TextView tvContinue;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_account_security;
    }

    @Override
    protected AccountSecurityPresenter bindPresenter() {
        return new AccountSecurityPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBusManager.register(this);
    }

    @Override
    protected void initData() {
        // Loads the bound states for the three rows; setSecurityCenter is the view callback that
        // renders them.
        MvpPre.getSecurityCenter();
    }

    @Override
    public void setSecurityCenter(SecurityCenterResp resp) {
        tvLevel.setText(resp.getLevel());
        showBound(tvBindFace, resp.isBindFaceId(), getString(R.string.index_bound));
        showBound(tvBindWeiXin, resp.isBindWeixin(), getString(R.string.index_bound));
        // The phone row shows the bound mobile number itself, not the generic bound label.
        showBound(tvBindPhone, resp.isBindMobile(), resp.getMobile());
    }

    /**
     * A bound row is disabled, so its click handler cannot start a second bind, and it shows
     * boundText. An unbound row stays clickable with the to-bind label. Example: isBindWeixin
     * false gives an enabled weixin row reading index_to_bind.
     */
    private void showBound(TextView view, boolean bound, String boundText) {
        view.setEnabled(!bound);
        view.setText(bound ? boundText : getString(R.string.index_to_bind));
    }

    @OnClick(R2.id.tv_bind_face)
    public void onBindFaceClick(View view) {
        MvpPre.startFace();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceEvent(FaceEvent event) {
        // FaceEvent goes to every registered subscriber, so only events whose type equals this
        // screen's request code (2) start a bind here. Captures tagged 1 (login) or 3 (profile)
        // are ignored.
        if (event.getType() == FACE_BIND) {
            MvpPre.bindFace(event.getBase64());
        }
    }

    @Override
    public void bindFaceSuccess(BindFaceIdResp resp) {
        // Re-reads the whole security center, so the face row turns disabled and shows the bound
        // label.
        MvpPre.getSecurityCenter();
    }

    @OnClick(R2.id.tv_bind_weixin)
    public void onBindWeiXinClick() {
        MvpPre.bindWeiXin();
    }

    @Override
    public void bindWeiXinSuccess(BindWeixinResp resp) {
        MvpPre.getSecurityCenter();
    }

    @OnClick(R2.id.tv_bind_phone)
    public void onBindPhoneClick() {
        // Opened for a result so that a RESULT_OK return can trigger the refresh in
        // onActivityResult.
        ARouter.getInstance().build(ARouteConstants.Index.BINDINGPHONECODEACTIVITY).navigation(this, BIND_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_PHONE && resultCode == RESULT_OK) {
            MvpPre.getSecurityCenter();
        }
    }

    /**
     * Skip and continue both just close the screen; nothing is saved.
     */
    @OnClick({R2.id.tv_skip, R2.id.tv_continue})
    public void onContinueClick() {
        finish();
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no FaceEvent reaches a destroyed activity.
        EventBusManager.unregister(this);
        super.onDestroy();
    }
}
