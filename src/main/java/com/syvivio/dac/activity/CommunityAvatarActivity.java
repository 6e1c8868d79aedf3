/*
 * Toggles between two states. In the viewing state, the screen shows the incoming avatar with
 * Replace. In the picked state, it shows the chosen image with Confirm and Cancel. Replace opens a
 * single-image Phoenix picker, and its result sets path and enters the picked state. Cancel
 * returns to the incoming avatar. Confirm uploads path, and uploadSuccess ends the screen with the
 * url.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.kproduce.roundcorners.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.contacts.CommunityAvatarConacts;
import com.syvivio.dac.presenter.CommunityAvatarPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.List;

/**
 * 更换社区头像：选一张图片预览，确认后上传，把图片地址以 "data" 返回给设置页
 */
@Route(path = "/moduleDac/CommunityAvatarActivity")
public class CommunityAvatarActivity extends BaseMvpActivity<CommunityAvatarPresenter> implements CommunityAvatarConacts.View {

    /**
     * Tags the picker launch so onActivityResult handles only that picker's result.
     */
    private static final int REQUEST_CODE = 200;

    @BindView(R2.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R2.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R2.id.tv_cancel)
    RoundTextView tvCancel;
    @BindView(R2.id.tv_confirm)
    RoundTextView tvConfirm;
    @BindView(R2.id.tv_replace)
    RoundTextView tvReplace;

    /**
     * Set from the "avatar" extra by the injector class, which writes it directly; Cancel always
     * returns to this value.
     */
    @Autowired
    public String avatar;

    /**
     * Local path of the last picked image, set only in onActivityResult and read by Confirm, which
     * is visible only after a pick.
     */
    private String path;

    @Override
    protected CommunityAvatarPresenter bindPresenter() {
        return new CommunityAvatarPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_community_avatar;
    }

    @Override
    protected void initData() {
        showAvatar(avatar, false);
    }

    /**
     * picked：显示选中的新图片，等待确认或取消
     */
    private void showAvatar(String image, boolean picked) {
        ImageUtils.showImageView(this, image, rivAvatar);
        // The Confirm/Cancel row and Replace are never visible together.
        llConfirm.setVisibility(picked ? View.VISIBLE : View.GONE);
        tvReplace.setVisibility(picked ? View.GONE : View.VISIBLE);
    }

    @OnClick(R2.id.tv_replace)
    public void onReplaceClick() {
        // The result comes back through onActivityResult under REQUEST_CODE.
        Phoenix.with().fileType(MimeType.ofImage()).maxPickNumber(1).start(this, 1, REQUEST_CODE);
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancelClick() {
        // path is not cleared here; Confirm, its only reader, is hidden again.
        showAvatar(avatar, false);
    }

    @OnClick(R2.id.tv_confirm)
    public void onConfirmClick() {
        MvpPre.uploadImg(path);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void uploadSuccess(String url) {
        setResult(RESULT_OK, new Intent().putExtra("data", url));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or an empty selection leaves the screen as it
        // was.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            List<MediaEntity> select = Phoenix.result(data);
            if (select != null && select.size() != 0) {
                // Only the first entry is used, matching the one-image limit.
                path = select.get(0).getLocalPath();
                showAvatar(path, true);
            }
        }
    }
}
