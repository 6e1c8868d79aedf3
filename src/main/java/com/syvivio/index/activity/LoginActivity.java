/*
 * Entry screen offering password, face, weixin and one-click phone login. When the stored login
 * flag is already set, it skips straight to home. Each login path goes through the presenter,
 * which reports back through the View callbacks. loginSuccess sends a complete account home, and
 * sends an account without a bound phone to the binding screen for a result. The flag is stored
 * and home opened only after that screen returns RESULT_OK. Face login is asynchronous: the
 * captured image arrives as a FaceEvent, and its type must equal FACE_LOGIN.
 */
package com.syvivio.index.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.index.R;
import com.syvivio.index.R2;
import com.syvivio.index.contacts.LoginContacts;
import com.syvivio.index.presenter.LoginPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.event.FaceEvent;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：账号密码、刷脸、微信、本机号码一键登录；已登录时直接进入首页
 */
@Route(path = ARouteConstants.Index.LOGINACTIVITY)
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContacts.View {

    /**
     * 人脸识别请求码，与LoginPresenter.loginFace一致
     */
    private static final int FACE_LOGIN = 1;
    /**
     * Request code for the phone-binding screen opened from loginSuccess; onActivityResult checks
     * it together with RESULT_OK.
     */
    private static final int BIND_PHONE = 100;

    @BindView(R2.id.ed_user_name)
    EditText edUserName;
    @BindView(R2.id.ed_password)
    EditText edPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_login;
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before any face login can start, so the FaceEvent posted after capture is
        // received.
        EventBusManager.register(this);
    }

    @Override
    protected void initData() {
        // When the persisted flag is set, the form is never used, and the activity finishes once
        // home is reached.
        if (SpUtils.isLogin()) {
            toHome();
        }
    }

    @OnClick(R2.id.tv_login)
    public void onLoginClick() {
        // The user name is trimmed, but the password is sent untrimmed, so leading or trailing
        // spaces are kept.
        MvpPre.login(edUserName.getText().toString().trim(), edPassword.getText().toString());
    }

    @OnClick(R2.id.tv_face_login)
    public void onFaceLoginClick() {
        MvpPre.loginFace(this);
    }

    @OnClick(R2.id.tv_weixin_login)
    public void onWeiXinLoginClick() {
        MvpPre.weiXinLogin(this);
    }

    @OnClick(R2.id.tv_phone_login)
    public void onPhoneLoginClick() {
        MvpPre.phoneQuickLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceEvent(FaceEvent event) {
        // Only captures tagged with request code 1 are sent for face identification; the bind
        // screens use 2 and 3.
        if (event.getType() == FACE_LOGIN) {
            MvpPre.imageFaceUid(event.getBase64());
        }
    }

    /**
     * 已绑定手机号进入首页，否则先绑定手机号
     */
    @Override
    public void loginSuccess(boolean isComplete) {
        if (isComplete) {
            toHome();
        } else {
            // The login flag is not set on this path. It is set only when binding returns
            // RESULT_OK, so backing out of the binding screen leaves the flag unset.
            ARouter.getInstance().build(ARouteConstants.Index.BINDINGPHONECODEACTIVITY).navigation(this, BIND_PHONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_PHONE && resultCode == RESULT_OK) {
            // The flag is stored before going home, so the next launch of this screen skips
            // straight to home through initData.
            SpUtils.setLogin(true);
            toHome();
        }
    }

    private void toHome() {
        // finish runs in onArrival, which happens only after the home route is reached. If
        // navigation fails, this screen stays open rather than leaving an empty stack.
        ARouter.getInstance().build("/moduleHome/HomeActivity")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }

    @Override
    public void loginFail() {
    }

    /**
     * 一键登录不可用时改用短信验证码登录
     */
    @Override
    public void phoneQuickLoginFail() {
        ARouter.getInstance().build(ARouteConstants.Index.PHONELOGINACTIVITY).navigation(this);
    }

    @Override
    public void phoneLoginSuccess() {
    }

    @Override
    public void phoneLoginFail() {
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no FaceEvent reaches a destroyed activity.
        EventBusManager.unregister(this);
        super.onDestroy();
    }
}
