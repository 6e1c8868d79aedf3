/*
 * Confirmation screen shown after an email invite. It displays the routed email address and an
 * animated logo, and the value of count decides how the confirm button looks and where leaving
 * goes. When count equals 5, the confirm button is disabled and drawn as an outline. In that case
 * both the back arrow and the system back key run onDismissClick, which also closes InviteActivity
 * and EmailInvitationActivity. Any other count keeps the button enabled in theme colours, and
 * leaving closes only this screen.
 */
package com.syvivio.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.me.R;
import com.syvivio.me.R2;

@Route(path = "/moduleMe/InvitationSuccessActivity")
public class InvitationSuccessActivity extends BaseMvpActivity {

    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(R2.id.tv_email)
    TextView tvEmail;
    @Autowired(name = "count") public int count;
    @Autowired(name = "email") public String email;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvEmail.setText(email);
        // Example: count 5 takes this branch, while count 4 or 0 takes the else branch and
        // re-enables the button.
        if (count == 5){
            rtvConfirm.setEnabled(false);
            rtvConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_text));
            rtvConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            rtvConfirm.setStrokeColor(ContextCompat.getColor(this, R.color.color_select));
        }else{
            rtvConfirm.setEnabled(true);
            rtvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
            rtvConfirm.setStrokeColor(ContextCompat.getColor(this, R.color.theme));
            rtvConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ImageUtils.showGifView(this, R.raw.common_img_email, ivLogo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_invitation_success;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        if (count == 5){
            onDismissClick();
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as onBackClick, so the hardware back key cannot skip closing the earlier
        // invite screens when count is 5.
        if (count == 5){
            onDismissClick();
        }else {
            finish();
        }
    }

    @OnClick(R2.id.tv_dismiss)
    public void onDismissClick() {
        // ActivityUtils.finishActivity closes open instances of the given class in the activity
        // stack, and finish then closes this one.
        ActivityUtils.finishActivity(InviteActivity.class);
        ActivityUtils.finishActivity(EmailInvitationActivity.class);
        finish();
    }

    @OnClick(R2.id.rtv_confirm)
    public void onConfirmClick() {
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
