/*
 * Shows the account side screen: the signed-in user's name, nickname and avatar, menu rows that
 * open other ARouter routes, web page links, logout and the app version. Each onResume enables
 * rows by SpUtils.isLogin() and, when signed in, asks the presenter for the profile and the
 * security-center state, which come back through setUserInfo and setSecurityCenter. Changing the
 * avatar is a chain: face ID must be bound, the user shoots or picks a photo and confirms it in a
 * dialog, the presenter compares it with the stored avatar, uploads it on a match and then updates
 * the profile. Three dialogs are created on first use and then reused.
 */
package com.syvivio.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.syvivio.libcommon.BaseApplication;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.Constants;
import com.syvivio.libcommon.model.event.UpdateUserProfileEvent;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;
import com.syvivio.libcommon.utils.BitmapUtils;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.utils.StorageUtils;
import com.syvivio.me.R;
import com.syvivio.me.R2;
import com.syvivio.me.contacts.MeConacts;
import com.syvivio.me.dialog.ModifyAvatarConfirmDialog;
import com.syvivio.me.dialog.ModifyAvatarLoadingDialog;
import com.syvivio.me.dialog.ModifyAvatarVerifyFailDialog;
import com.syvivio.me.dialog.OnConfirmDailogListener;
import com.syvivio.me.presenter.MePresenter;
import com.kongzue.dialogx.dialogs.BottomMenu;

import java.io.File;
import java.util.List;

/**
 * Registered under the ARouter path other modules navigate to. It is also the MeConacts.View and
 * the OnConfirmDailogListener for its avatar dialogs.
 */
@Route(path = "/moduleMe/MeActivity")
public class MeActivity extends BaseMvpActivity<MePresenter> implements MeConacts.View, OnConfirmDailogListener {
    //上传后返回的地址
    private String uploadpath;

    /**
     * Profile last passed to setUserInfo, or null until the first response. onShareClick and
     * profileUpdateSuccess read its fields directly, so they need it loaded.
     */
    private AccountProfileResp userInfo;

    /**
     * Security-center state from setSecurityCenter. onAcatarClick refuses an avatar change while
     * it is empty or face ID is not bound.
     */
    private SecurityCenterResp mSecurityCenterResp;

    /**
     * Target uri for the camera photo. It is created in onCamera and read back in
     * onActivityResult, because with EXTRA_OUTPUT the capture app writes the image to that uri.
     */
    private Uri imageUri = null;

    @BindView(R2.id.tv_no_login)
    TextView tvOnLogin;
    @BindView(R2.id.ll_login)
    LinearLayout linearLayoutLogin;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.ll_profile)
    LinearLayout linearLayoutProfile;
    @BindView(R2.id.ll_my_post)
    LinearLayout linearLayoutMyPost;
    @BindView(R2.id.ll_feedback)
    LinearLayout linearLayoutInvite;
    @BindView(R2.id.ll_login_out)
    LinearLayout linearLayoutLoginOut;
    @BindView(R2.id.ll_version_number)
    LinearLayout linearLayoutVersionNumber;
    @BindView(R2.id.ll_account_security)
    LinearLayout llAccountSecurity;
    @BindView(R2.id.tv_account_security)
    TextView tvAccountSecurity;
    @BindView(R2.id.iv_setting)
    ImageView ivSetting;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.iv_invite)
    ImageView ivInvite;
    @BindView(R2.id.iv_login_out)
    ImageView ivLoginOut;
    @BindView(R2.id.tv_profile)
    TextView tvProfile;
    @BindView(R2.id.tv_post)
    TextView tvPost;
    @BindView(R2.id.tv_feedback)
    TextView tvInvite;
    @BindView(R2.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R2.id.tv_version)
    TextView tvVersion;

    /**
     * Text color for the menu labels in the signed-out state. textColor below is used once a
     * profile has loaded.
     */
    @BindColor(R2.color.color_384c4c4c)
    int hintColor;

    @BindColor(R2.color.color_text)
    int textColor;

    /**
     * The three dialogs are built on first use and reused, so later calls only swap their content
     * and show them again.
     */
    private ModifyAvatarVerifyFailDialog modifyAvatarVerifyFailDialog;

    private ModifyAvatarConfirmDialog modifyAvatarConfirmDialog;

    private ModifyAvatarLoadingDialog modifyAvatarLoadingDialog;

    @Override
    protected void initData() {
        // For a versionName of "1.4.2" the label reads "V1.4.2". If the lookup fails, getVersion
        // returns an empty string and the label shows only "V".
        tvVersion.setText("V" + getVersion());
    }

    // 获取版本号
    public String getVersion() {
        // Reads versionName of this app's own package. Any exception is printed and turned into an
        // empty string, so initData can still set the label.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Hides the status bar for this screen after the base view setup.
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so returning from login or logout updates which rows are
        // clickable.
        final boolean login = SpUtils.isLogin();
        linearLayoutProfile.setEnabled(login);
        linearLayoutMyPost.setEnabled(login);
        linearLayoutInvite.setEnabled(login);
        linearLayoutLoginOut.setEnabled(login);
        llAccountSecurity.setEnabled(login);
        ivInvite.setEnabled(login);
        // The card shows the loaded profile, so it opens once that has arrived.
        ivShare.setEnabled(login && userInfo != null);
        // Both requests are made only when signed in, and their results arrive later in
        // setUserInfo and setSecurityCenter. On a first visit the avatar action stays blocked
        // until setSecurityCenter has run.
        if (login) {
            MvpPre.getUserInfo();
            MvpPre.getSecurityCenter();
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the same exit animation as onCloseClick, after the default back handling.
        super.onBackPressed();
        overridePendingTransition(R.anim.common_push_left_undo, R.anim.common_push_left_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_me;
    }

    @Override
    protected MePresenter bindPresenter() {
        return new MePresenter(this, this);
    }

    @OnClick(R2.id.ll_profile)
    public void onProfileClick(View view) {
        // Opens the profile screen with SpUtils.getName() as the userId extra.
        ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", SpUtils.getName()).navigation();
    }

    @OnClick(R2.id.ll_my_post)
    public void onMyPostClick(View view) {
        ARouter.getInstance().build("/moduleMe/PostActivity").navigation();
    }

    @OnClick(R2.id.ll_account_security)
    public void onAccountSecurityClick() {
        ARouter.getInstance().build("/moduleIndex/AccountSecurityActivity").withInt("type", 1).navigation();
    }

    @OnClick(R2.id.ll_feedback)
    public void onFeedBackClick() {
        ARouter.getInstance().build("/moduleMe/FeedbackActivity").navigation();
    }

    @OnClick(R2.id.iv_invite)
    public void onInviteClick(View view) {
        ARouter.getInstance().build("/moduleMe/InviteActivity").navigation();
    }

    @OnClick(R2.id.iv_share)
    public void onShareClick(View view) {
        // Needs userInfo loaded. ivShare is enabled only by onResume when userInfo is set, and by
        // setUserInfo for a non-empty profile. The userId extra is filled with the user name, the
        // same value as userName.
        ARouter.getInstance().build("/moduleMe/ShareBusinessCardActivity").withString("avatar", userInfo.getAvatar()).withString("userName", userInfo.getUserName())
                .withString("nickName", userInfo.getNickName()).withString("userId", userInfo.getUserName()).navigation();
    }

    @OnClick(R2.id.ll_login_out)
    public void onLoginOutClick(View view) {
        // 退出成功后给通过arouter跳转到登录页
        BaseApplication.getInstances().logout();

        // finish runs only from onArrival, so this screen closes once the login page has been
        // reached. If navigation does not arrive, the activity stays open even though logout has
        // already been called.
        ARouter.getInstance().build("/moduleIndex/LoginActivity").navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    /**
     * Both the close icon and the side content area close the screen with the same slide-out
     * animation as back.
     */
    @OnClick({R2.id.iv_close, R2.id.ll_side_content})
    public void onCloseClick(View view) {
        finish();
        // Called right after finish, so the transition applies to this activity's exit.
        overridePendingTransition(R.anim.common_push_left_undo, R.anim.common_push_left_out);
    }

    @OnClick(R2.id.rl_avatar)
    public void onAcatarClick(View view) {
        // Shows a toast and stops when the security-center response is missing or face ID is
        // unbound. A response that has not arrived yet counts as missing.
        if (ObjectUtils.isEmpty(mSecurityCenterResp) || !mSecurityCenterResp.isBindFaceId()) {
            ToastUtils.showShort("请先完成人脸认证保护");
            return;
        }

        // 选择拍照或者图库
        BottomMenu.build()
                .setMenuList(
                        new String[]{
                                getString(R.string.me_menu_profile_take_photo),
                                getString(R.string.me_menu_profile_camera_roll)
                        })
                .setCancelButton(getString(R.string.me_menu_cancel))
                .setOnMenuItemClickListener((menu, sequence, i) -> {
                    // Index 0 is the take-photo entry and any other index is the gallery, matching
                    // the order of the menu list above.
                    if (i == 0) {
                        onCamera();
                    } else {
                        onPhoto();
                    }
                    return false;
                }).show();
    }

    @OnClick(R2.id.tv_about)
    public void onAboutClick(View view) {
        ARouter.getInstance().build("/moduleWeb/H5Activity").withString("url", "https://www.app.example/about").withString("title", getString(R.string.me_menu_about)).navigation();
    }

    @OnClick(R2.id.tv_terms_user)
    public void onTermsUserClick(View view) {
        ARouter.getInstance().build("/moduleWeb/H5Activity").withString("url", "https://www.app.example/how-to-use").withString("title", getString(R.string.me_menu_term_of_user)).navigation();
    }

    @OnClick(R2.id.tv_privacy_notice)
    public void onPrivacyNoticeClick(View view) {
        ARouter.getInstance().build("/moduleWeb/H5Activity").withString("url", "https://www.app.example/privacy-policy").withString("title", getString(R.string.me_menu_privacy_notice)).navigation();
    }

    @OnClick(R2.id.tv_ground_rules)
    public void onGroundRulesClick(View view) {
        // The ground rules link opens the same page as the terms link; only the title differs.
        ARouter.getInstance().build("/moduleWeb/H5Activity").withString("url", "https://www.app.example/how-to-use").withString("title", getString(R.string.me_menu_ground_rules)).navigation();
    }

    @OnClick(R2.id.ll_version_number)
    public void onVersionNumberClick(View view) {
        ARouter.getInstance().build("/moduleMe/VersionActivity").navigation();
    }

    @Override
    public void onUploadSuccess(String path) {
        // Stores the uploaded file's address for profileUpdateSuccess, which passes it to
        // updateUserInfo and to the profile event.
        uploadpath = path;
    }

    @Override
    public void profileUpdateSuccess(String avatar) {
        // Refreshes the profile and saves the new avatar address with the current nickname.
        // uploadpath comes from onUploadSuccess and stays null if no upload has reported yet.
        // userInfo must already be loaded.
        MvpPre.getUserInfo();
        MvpPre.updateUserInfo(SpUtils.getName(), userInfo.getNickName(), uploadpath);
        EventBusManager.postEvent(UpdateUserProfileEvent.builder().avatar(uploadpath).build());
    }

    @Override
    public void comparisonAvatarSuccess(boolean result, String path) {
        // A match goes on to upload the same file. A mismatch closes the loading dialog and shows
        // the failure dialog with that photo.
        if (result) {
            MvpPre.upLoad(path);
        } else {
            disLoadings();
            verifiyFail(path);
        }
    }

    @Override
    public void verifiyFail(String imagePath) {
        // Created once and reused; the image is replaced on each failure before the dialog is
        // shown.
        if (modifyAvatarVerifyFailDialog == null) {
            modifyAvatarVerifyFailDialog = new ModifyAvatarVerifyFailDialog(this);
            modifyAvatarVerifyFailDialog.setmConfirmDailogListener(this);
        }
        modifyAvatarVerifyFailDialog.setImage(imagePath);
        modifyAvatarVerifyFailDialog.show();
    }

    @Override
    public void setSecurityCenter(SecurityCenterResp securityCenterResp) {
        // Stored as given, even null; onAcatarClick checks it again on each tap.
        mSecurityCenterResp = securityCenterResp;
    }

    @Override
    public void setUserInfo(AccountProfileResp userInfo) {
        this.userInfo = userInfo;
        // ObjectUtils.isNotEmpty treats null as empty, so a missing profile shows the signed-out
        // state while userInfo still holds that value. For user name "abc" the name line shows
        // "@abc".
        if (ObjectUtils.isNotEmpty(userInfo)) {
            // Saved so that onContinue can later read the current avatar through
            // SpUtils.getUserInfo().
            SpUtils.putUserInfo(userInfo);
            ivShare.setEnabled(true);
            linearLayoutLogin.setVisibility(View.VISIBLE);
            tvOnLogin.setVisibility(View.GONE);
            tvName.setText("@" + userInfo.getUserName());
            tvNickName.setText(userInfo.getNickName());

            ImageUtils.showImageView(this, userInfo.getAvatar(), ivAvatar);
            tvProfile.setTextColor(textColor);
            tvPost.setTextColor(textColor);
            tvInvite.setTextColor(textColor);
            tvLoginOut.setTextColor(textColor);
            tvAccountSecurity.setTextColor(textColor);
            // Posts the loaded avatar to UpdateUserProfileEvent subscribers; profileUpdateSuccess
            // posts the uploaded one the same way.
            EventBusManager.postEvent(UpdateUserProfileEvent.builder().avatar(userInfo.getAvatar()).build());
        } else {
            // Signed-out look: shows the login hint, hides the profile block and greys the labels
            // with hintColor.
            tvOnLogin.setVisibility(View.VISIBLE);
            linearLayoutLogin.setVisibility(View.GONE);
            tvProfile.setTextColor(hintColor);
            tvPost.setTextColor(hintColor);
            tvInvite.setTextColor(hintColor);
            tvLoginOut.setTextColor(hintColor);
            tvAccountSecurity.setTextColor(hintColor);
        }
    }

    // 直接调用相册
    public void onPhoto() {
        // Opens the gallery picker for a single image. The result returns through onActivityResult
        // under REQUEST_SELECT_IMG_CODE.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频   MimeType.ofImage()、ofVideo()、ofAll()
                .maxPickNumber(1)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(true)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(1024)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)// 压缩长
                .thumbnailWidth(160)// 压缩宽
                .enableClickSound(false)// 拍照或录像是否有声音
                .videoFilterTime(0)//显示多少秒以内的视频
                .mediaFilterSize(10000)//显示多少kb以内的图片或视频
                .start(this, 1, Constants.REQUEST_SELECT_IMG_CODE);// 200: 相册选择请求码
    }

    // 直接打开相机
    public void onCamera() {
        // Each capture gets a fresh target uri, kept in imageUri for onActivityResult.
        imageUri = StorageUtils.createImageUri();
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Starts only when some app can handle the capture intent; otherwise the tap does nothing.
        if (intentCapture.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intentCapture, Constants.REQUEST_CAMERA_CODE);
        }
    }

    // Phoenix回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both request codes must match the codes passed in onPhoto and onCamera. Only the first picked
        // entry is used, which matches maxPickNumber(1).
        if (requestCode == Constants.REQUEST_SELECT_IMG_CODE && resultCode == Activity.RESULT_OK) {

            // Phoenix.result turns the result intent into the picked entries. An empty or null
            // list leaves the confirm dialog unshown.
            List<MediaEntity> mediaEntityList = Phoenix.result(intent);

            if (ObjectUtils.isNotEmpty(mediaEntityList)) {
                showConfirmDialog(Uri.fromFile(new File(mediaEntityList.get(0).getLocalPath())));
            }
        } else if (requestCode == Constants.REQUEST_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            // Uses the uri stored by onCamera, because the photo was written there.
            showConfirmDialog(imageUri);
        }
    }

    @Override
    public void onTryAnother() {
        // Same camera and gallery menu as onAcatarClick, but without the face-ID check.
        BottomMenu.build()
                .setMenuList(
                        new String[]{
                                getString(R.string.me_menu_profile_take_photo),
                                getString(R.string.me_menu_profile_camera_roll)
                        })
                .setCancelButton(getString(R.string.me_menu_cancel))
                .setOnMenuItemClickListener((menu, sequence, i) -> {
                    if (i == 0) {
                        onCamera();
                    } else {
                        onPhoto();
                    }
                    return false;
                }).show();
    }

    @Override
    public void onContinue(Bitmap bitmap) {
        // The MediaEntity only carries the saved file path. The compare call takes the avatar
        // stored by setUserInfo, so SpUtils must already hold a profile.
        MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.setLocalPath(BitmapUtils.saveFile(bitmap));
        MvpPre.comparisonAvatar(SpUtils.getUserInfo().getAvatar(), mediaEntity.getLocalPath());
    }

    private void showConfirmDialog(Uri imageUri) {
        // Built once and reused; each call swaps in the new image before showing.
        if (modifyAvatarConfirmDialog == null) {
            modifyAvatarConfirmDialog = new ModifyAvatarConfirmDialog(this);
            modifyAvatarConfirmDialog.setmConfirmDailogListener(this);
        }
        modifyAvatarConfirmDialog.setImage(imageUri);
        modifyAvatarConfirmDialog.show();
    }

    @Override
    public void disLoadings() {
        // Does nothing when the loading dialog was never created or is already hidden, so callers
        // need no check of their own.
        if (modifyAvatarLoadingDialog != null && modifyAvatarLoadingDialog.isShowing()) {
            modifyAvatarLoadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String content) {
        // Created on the first call; later calls replace the text and show the same dialog again.
        if (modifyAvatarLoadingDialog == null) {
            modifyAvatarLoadingDialog = new ModifyAvatarLoadingDialog(this);
        }
        modifyAvatarLoadingDialog.setContent(content);
        modifyAvatarLoadingDialog.show();
    }
}
