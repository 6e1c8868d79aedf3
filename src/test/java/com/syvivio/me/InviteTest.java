/*
 * Tests the invitation screens of the Me module against the test backend, using MeTest's login,
 * open, next and started helpers. Slots are used up by direct generate calls through MeClient. The
 * second test shows the count: after four invitations the button is still enabled, and the fifth
 * disables it, so an account starts with five slots.
 */
package com.syvivio.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.model.resp.GenerateResp;
import com.syvivio.libcommon.model.resq.GenerateReq;
import com.syvivio.me.activity.EmailInvitationActivity;
import com.syvivio.me.activity.InvitationSuccessActivity;
import com.syvivio.me.activity.InviteActivity;
import com.syvivio.me.api.MeClient;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InviteTest extends MeTest {

    /** A free slot opens the e-mail invitation; a refused address shows the server's reason; the sent one shows its result. */
    @Test
    public void inviteByEmail() {
        login("alice", "alice123");
        InviteActivity invite = open(ARouter.getInstance().build("/moduleMe/InviteActivity"));
        // The button only becomes enabled once the remaining slot count has loaded.
        await(() -> invite.findViewById(R.id.rtv_invite).isEnabled());
        assertEquals("还剩5个邀请名额", text(invite, R.id.tv_tips));

        click(invite.findViewById(R.id.rtv_invite));
        EmailInvitationActivity email = next();
        // Sending with empty fields is refused by the server; the toast puts a fixed prefix and
        // the server's reason on separate lines.
        click(email.findViewById(R.id.rtv_send));
        await(() -> ("邀请邮件发送失败\n邮箱格式不正确").equals(latestToast()));

        ((EditText) email.findViewById(R.id.ed_email)).setText("erin@example.com");
        ((EditText) email.findViewById(R.id.ed_full_name)).setText("Erin");
        click(email.findViewById(R.id.rtv_send));
        // next builds the success screen from the last started intent; it shows the invited
        // address.
        InvitationSuccessActivity result = next();
        assertEquals("erin@example.com", text(result, R.id.tv_email));
        assertTrue(result.findViewById(R.id.rtv_confirm).isEnabled());
        click(result.findViewById(R.id.tv_dismiss));
        // Dismissing closes the whole chain of three screens, not only the result screen.
        assertTrue(result.isFinishing() && email.isFinishing() && invite.isFinishing());
    }

    /** With no free slot the button is disabled, also after a resume that had enabled it, and the countdown runs. */
    @Test
    public void noFreeInvitationSlotDisablesTheButton() {
        login("alice", "alice123");
        // Four invitations leave one slot, so the button is enabled when the page opens.
        for (int i = 1; i <= 4; i++) {
            invite("friend" + i + "@example.com");
        }
        ARouter.getInstance().build("/moduleMe/InviteActivity").navigation();
        // The controller is kept so the same page can be paused and resumed later.
        ActivityController<InviteActivity> controller = Robolectric.buildActivity(InviteActivity.class, started()).setup();
        InviteActivity page = controller.get();
        await(() -> page.findViewById(R.id.rtv_invite).isEnabled());

        // The last slot is used while the page is open, so the page has not yet seen the change.
        invite("friend5@example.com");
        // On resume the page reloads the count; the button must turn disabled even though it was
        // enabled before, and the countdown shows two-digit hours, minutes and seconds.
        controller.pause().resume();
        await(() -> text(page, R.id.vcdt_invite_count_down).toString().matches("\\d\\d小时\\d\\d分\\d\\d秒"));
        assertFalse(page.findViewById(R.id.rtv_invite).isEnabled());
    }

    private void invite(String email) {
        // A one-element array acts as a flag that the callback can set and the await lambda can
        // read.
        boolean[] done = new boolean[1];
        // Goes through the client directly, without the invitation screens.
        MeClient.getInstance().generate(GenerateReq.builder().name("alice").email(email).fullname("Friend").build(), new BaseObserver<GenerateResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GenerateResp generateResp) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
