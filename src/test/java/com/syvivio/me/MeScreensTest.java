/*
 * Drives the me module's screens against the seeded backend, reaching each one by its ARouter
 * path. Each test signs in through MeTest's login, opens a screen with open, taps with click and
 * uses await until server answers reach the views. The post screen's tab lists are found by
 * walking the activity's fragments, so a tab's list can only be read once that fragment has a
 * view. started() takes the next intent the application launched, so the intents of several taps
 * are read back in the order the taps came.
 */
package com.syvivio.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syvivio.dac.activity.PostDetailsActivity;
import com.syvivio.home.activity.ForwardActivity;
import com.syvivio.im.activity.ConversationActivity;
import com.syvivio.im.message.CardMessgae;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.activity.FeedbackActivity;
import com.syvivio.me.activity.PostActivity;
import com.syvivio.me.activity.ProfileActivity;
import com.syvivio.me.activity.ShareBusinessCardActivity;
import com.syvivio.me.fragment.ProposalFragment;
import com.syvivio.me.fragment.TaskFragment;
import com.syvivio.me.fragment.UserPostFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * AppTest resets the backend, re-inits ARouter and clears preferences before each test, so every
 * test that needs a session signs in itself.
 */
public class MeScreensTest extends MeTest {

    /** Blank feedback is refused; written feedback is thanked and the screen closes. */
    @Test
    public void feedbackNeedsText() {
        FeedbackActivity page = open(ARouter.getInstance().build("/moduleMe/FeedbackActivity"));
        ((EditText) page.findViewById(R.id.et_feedback)).setText("  ");
        // Two spaces, so the check must treat whitespace-only text as empty, not only a
        // zero-length string.
        click(page.findViewById(R.id.rtv_commit));
        assertEquals("反馈内容不能为空", latestToast());
        // The screen stays open after the refusal; only the accepted submit finishes it.
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.et_feedback)).setText("很好用");
        click(page.findViewById(R.id.rtv_commit));
        // click runs the main looper once, and that is all the time the success path gets before
        // the toast is read.
        assertEquals("反馈成功", latestToast());
        assertTrue(page.isFinishing());
    }

    /** The tabs list my posts, proposals and tasks from the server; a row opens its detail screen with its row. */
    @Test
    public void myPostsProposalsAndTasks() {
        // bob is the seed account whose post and task the assertions below expect.
        login("bob", "bob123");
        PostActivity page = open(ARouter.getInstance().build("/moduleMe/PostActivity"));
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The first tab loads after its refresh animation; await keeps moving the looper clock
        // until its one row arrives.
        await(() -> rows(page, UserPostFragment.class) == 1);
        // Index 2 is the task tab, whose list is only awaited after switching to it.
        pager.setCurrentItem(2);
        await(() -> rows(page, TaskFragment.class) == 1);
        assertEquals("今天的社区会议纪要已上传。", text(list(page, UserPostFragment.class).getChildAt(0), R.id.tv_contents));
        // The middle tab, proposals, is expected to hold no rows for bob.
        assertEquals(0, rows(page, ProposalFragment.class));
        // getChildAt reads laid-out row views, so index 0 is the first visible row, here the only
        // one.
        View task = list(page, TaskFragment.class).getChildAt(0);
        assertEquals("整理社区公约", text(task, R.id.tv_name));
        assertEquals("+100", text(task, R.id.tv_num));
        assertEquals("一岛社区", text(task, R.id.tv_dac_name));
        click(task);
        // The task row's intent is read before the post row is tapped, because started() hands out
        // intents in launch order.
        assertEquals("t1", started().getStringExtra("taskId"));
        click(list(page, UserPostFragment.class).getChildAt(0));
        Intent post = started();
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p2", post.getStringExtra("postId"));
        // The key is spelled postion as the detail screen reads it; 0 is the row's position, and
        // the default of -1 makes a missing extra fail.
        assertEquals(0, post.getIntExtra("postion", -1));
    }

    /** On a Chinese phone, a task ending in the afternoon shows 下午 with its 12-hour time. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void afternoonTaskTimeOnAChinesePhone() {
        // The default zone is JVM-wide, so it is saved here and put back in finally, or other
        // tests' times would shift.
        TimeZone zone = TimeZone.getDefault();
        // UTC makes the shown clock time the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            login("bob", "bob123");
            PostActivity page = open(ARouter.getInstance().build("/moduleMe/PostActivity"));
            ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(2);
            await(() -> rows(page, TaskFragment.class) == 1);
            // t1 ends at 1900000000 s, 2030-03-17 17:46 UTC
            assertEquals("下午 05:46", text(list(page, TaskFragment.class).getChildAt(0), R.id.tv_time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The card shows the user and a QR code of the user's id, and goes as a card message to the chats picked. */
    @Test
    public void businessCardShowsTheQrCodeAndIsForwarded() throws Exception {
        login("alice", "alice123");
        // login stores only the tokens and the name, so the profile the card screen shows is
        // stored here as well.
        SpUtils.putUserInfo(AccountProfileResp.builder().userName("alice").nickName("Alice").build());
        // Connects the IM client with the IM token login saved, so the forwarded card can be sent
        // and then read back from history.
        ARouter.getInstance().navigation(IMService.class).connect(SpUtils.getImToken(), null);
        ShareBusinessCardActivity card = open(ARouter.getInstance().build("/moduleMe/ShareBusinessCardActivity")
                .withString("avatar", "").withString("userName", "alice").withString("nickName", "Alice").withString("userId", "alice"));
        // The text helper takes a root view, so the decor view is passed.
        assertEquals("Alice", text(card.getWindow().getDecorView(), R.id.tvNickName));
        assertEquals("alice", text(card.getWindow().getDecorView(), R.id.tvName));
        // The QR image is read back and decoded with ZXing, so the test checks the encoded content
        // rather than the image's look.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        // One ARGB int per pixel, width times height, the layout RGBLuminanceSource expects.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The exact string is compared, so key order and the absence of spaces are part of what is
        // checked.
        assertEquals("{\"data\":\"alice\",\"name\":\"Alice\",\"type\":1,\"version\":1}", read);

        RecyclerView targets = card.findViewById(R.id.rec_view);
        // Tapping the first target row starts the forward picker.
        click(targets.getChildAt(0));
        Intent forward = started();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        // ForwardActivity is not driven; its answer is built here instead: one private chat with
        // bob.
        ArrayList<ForwarInfo> picked = new ArrayList<>();
        picked.add(ForwarInfo.builder().targetId("bob").conversationType(Conversation.ConversationType.PRIVATE.getValue()).build());
        // Delivers the picked chats to the card screen as if the picker had returned RESULT_OK
        // with them under FORWARD_SELECT_DATA.
        shadowOf(card).receiveResult(forward, Activity.RESULT_OK, new Intent().putExtra("FORWARD_SELECT_DATA", picked));
        List<Message> sent = new ArrayList<>();
        // The await below polls until this callback has filled sent.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "bob", -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                sent.addAll(messages);
            }

            // An error leaves sent empty, so the await fails after its 10 seconds.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        await(() -> !sent.isEmpty());
        // The first message returned must be a CardMessgae carrying alice's id; any other content
        // type fails the cast.
        assertEquals("alice", ((CardMessgae) sent.get(0).getContent()).getUserId());
    }

    /** Another user's profile and the DACs that user joined; a chat with that user starts from it. */
    @Test
    public void profileShowsTheUserAndTheirDacs() {
        login("alice", "alice123");
        // Opens bob's profile while signed in as alice.
        ProfileActivity page = open(ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", "bob"));
        View root = page.getWindow().getDecorView();
        // The name fields fill when the profile answer arrives, so the first is awaited and the
        // others are read directly.
        await(() -> "Bob".contentEquals(text(root, R.id.tv_nick_name)));
        assertEquals("@bob", text(root, R.id.tv_name));
        assertEquals("艺术社区的理事", text(root, R.id.tv_profile));
        RecyclerView dacs = page.findViewById(R.id.recycler_view);
        // The DAC list has its own wait, since its rows arrive apart from the profile fields.
        await(() -> dacs.getAdapter().getItemCount() == 2);
        click(page.findViewById(R.id.tv_send_message));
        Intent chat = started();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bob", chat.getStringExtra("targetId"));
    }

    /**
     * Returns the RecyclerView of the first fragment of that class that has a view; if there is
     * none, the test fails naming the tab class.
     */
    private static RecyclerView list(PostActivity page, Class<? extends Fragment> tab) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    /**
     * Counts adapter items, not laid-out rows, so rows off screen count too.
     */
    private static int rows(PostActivity page, Class<? extends Fragment> tab) {
        return list(page, tab).getAdapter().getItemCount();
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }
}
