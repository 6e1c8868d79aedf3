/*
 * Edits the profile nickname and lets the user bind a face. initData fetches the profile, and
 * setUserInfo fills the fields and keeps the response. Saving later reuses that response for the
 * user name and avatar, so only the nickname the user typed changes. Face binding uses the same
 * path as the account security screen: capture, then a FaceEvent filtered by this screen's own
 * request code. A successful bind only shows a toast.
 */
package com.syvivio.index.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.syvivio.index.R;
import com.syvivio.index.R2;
import com.syvivio.index.contacts.EditingMaterialsContacts;
import com.syvivio.index.presenter.EditingMaterialsPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.event.FaceEvent;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.BindFaceIdResp;
import com.syvivio.libcommon.model.resp.ProfileUpdateResp;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑资料：昵称、人脸绑定
 */
@Route(path = ARouteConstants.Index.EDITINGMATERIALSACTIVITY)
public class EditingMaterialsActivity extends BaseMvpActivity<EditingMaterialsPresenter> implements EditingMaterialsContacts.View {

    /**
     * 人脸识别请求码，与EditingMaterialsPresenter.startFace一致
     */
    private static final int FACE_BIND = 3;

    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.ed_nick_name)
    EditText edNickName;
    @BindView(R2.id.tv_name)
    TextView tvName;
    /**
     * Null until setUserInfo runs. onSaveClick does nothing while it is null, because the update
     * needs the stored user name and avatar.
     */
    private AccountProfileResp userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_editing_materials;
    }

    @Override
    protected EditingMaterialsPresenter bindPresenter() {
        return new EditingMaterialsPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBusManager.register(this);
    }

    @Override
    protected void initData() {
        MvpPre.getUserInfo();
    }

    @Override
    public void setUserInfo(AccountProfileResp resp) {
        userInfo = resp;
        edNickName.setText(resp.getNickName());
        // The user name is display-only with an @ prefix; for example, abc is shown as @abc.
        tvName.setText("@" + resp.getUserName());
        ImageUtils.showImageView(this, resp.getAvatar(), ivAvatar);
    }

    @OnClick(R2.id.tv_save)
    public void onSaveClick() {
        if (userInfo != null) {
            // The nickname is trimmed, so "  abc " is sent as "abc". The user name and avatar are
            // passed back unchanged from the loaded profile.
            MvpPre.profileUpdate(edNickName.getText().toString().trim(), userInfo.getUserName(), userInfo.getAvatar());
        }
    }

    @Override
    public void profileUpdateSuccess(ProfileUpdateResp resp) {
        // The screen closes only in this success callback, after the presenter reports the update.
        ToastUtils.showShort(R.string.common_success);
        finish();
    }

    @OnClick(R2.id.tv_bind_face)
    public void onBindFaceClick() {
        MvpPre.startFace();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceEvent(FaceEvent event) {
        // Only events tagged with this screen's request code (3) are bound; captures from the
        // login or account security screens carry other codes.
        if (event.getType() == FACE_BIND) {
            MvpPre.bindFace(event.getBase64());
        }
    }

    @Override
    public void bindFaceSuccess(BindFaceIdResp resp) {
        // Unlike the account security screen, nothing is reloaded after binding; the user only
        // sees a toast.
        ToastUtils.showShort(R.string.index_face_bound);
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
