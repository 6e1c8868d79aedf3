/*
 * A screen that sends an invitation through its presenter with the trimmed email and full name,
 * then opens the result page. The count from the intent is raised by one on each success and
 * passed on with the email.
 */
package com.syvivio.me.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.GenerateResp;
import com.syvivio.me.R;
import com.syvivio.me.R2;
import com.syvivio.me.contacts.EmailInvitationContacts;
import com.syvivio.me.presenter.EmailInvitationPresenter;

/**
 * 发送邀请邮件；"count" 为已发出的邀请数，发出后带着新的数目和邮箱进入结果页
 */
@Route(path = "/moduleMe/EmailInvitationActivity")
public class EmailInvitationActivity extends BaseMvpActivity<EmailInvitationPresenter> implements EmailInvitationContacts.View {

    @BindView(R2.id.ed_email)
    EditText edEmail;
    @BindView(R2.id.ed_full_name)
    EditText edFullName;

    /**
     * Number of invitations already sent, from the "count" extra; 0 when absent.
     */
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_email_invitation;
    }

    @Override
    protected EmailInvitationPresenter bindPresenter() {
        return new EmailInvitationPresenter(this, this);
    }

    @Override
    protected void initData() {
        count = getIntent().getIntExtra("count", 0);
    }

    @OnClick(R2.id.rtv_send)
    public void onSendClick() {
        // Both fields are trimmed before the request; empty values are passed as they are.
        MvpPre.generate(edEmail.getText().toString().trim(), edFullName.getText().toString().trim());
    }

    @Override
    public void generateSuccess(GenerateResp obj) {
        // The pre-increment changes the field too, e.g. count 3 sends 4 and stays 4, so a second
        // send from the same screen passes 5. The email is read from the field when the reply
        // arrives, not when the request was sent.
        ARouter.getInstance().build("/moduleMe/InvitationSuccessActivity")
                .withInt("count", ++count)
                .withString("email", edEmail.getText().toString().trim()).navigation();
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
