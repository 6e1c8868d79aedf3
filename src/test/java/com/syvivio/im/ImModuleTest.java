/*
 * Robolectric tests that drive the IM module as a user would. Each test logs in through home(),
 * opens chats through the IM service with chat(), and then checks three things: the texts the
 * screen shows, the routes that taps open, and the message store as read back by latest().
 * RongIM.connect switches the current IM identity, so one test can send as one user and then read
 * what another user received. insert() puts incoming messages into alice's group g1001 before that
 * chat opens, so they are already in its history when it loads. Results arrive through callbacks
 * and the main looper, so checks poll with await instead of asserting once.
 */
package com.syvivio.im;

import static io.rong.imlib.model.Conversation.ConversationType.GROUP;
import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.home.activity.HomeActivity;
import com.syvivio.im.activity.AlertDialogActivity;
import com.syvivio.im.activity.ConversationActivity;
import com.syvivio.im.message.CardMessgae;
import com.syvivio.im.message.CustomGroupNotificationMessage;
import com.syvivio.im.message.GroupQRMessgae;
import com.syvivio.libcommon.arouter.service.im.ConversationListCallback;
import com.syvivio.libcommon.arouter.service.im.IMSendMessageService;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.utils.SpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tests rely on the base class clearing IM users, messages, caches and listeners before each
 * test, so no message or login carries over from one test to the next.
 */
public class ImModuleTest extends ImAppTest {

    /** A private chat greets with a notice, sends typed text and opens the chat details. */
    @Test
    public void privateChatSendsText() {
        // Logging in builds HomeActivity, which connects alice to IM; the chat can only send, and
        // latest can only read her history, after that connection.
        home("alice", "alice123");
        ConversationActivity chat = chat(PRIVATE, "bob", "Bob");
        // Only the private chat hides the floating entry; the group tests expect it shown and
        // tappable.
        assertEquals(View.GONE, chat.findViewById(R.id.floatingView).getVisibility());
        // The greeting notice is added asynchronously, so this polls; texts() lays the window out
        // first so the message list binds its rows.
        await(() -> texts(chat).contains("你已经开始和Bob聊天"));
        // A null text matches the first shown EditText, which is the input the kit builds in code.
        find(chat, EditText.class, null).setText("你好 Bob");
        click(find(chat, Button.class, "发送"));
        await(() -> texts(chat).contains("你好 Bob"));
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // assertOpens taps the view and compares the started activity's class with ARouter's
        // destination for the path; if nothing started, it instead expects a toast that names the
        // path.
        assertOpens("/moduleHome/SingleChatDetailsActivity", chat.findViewById(R.id.iv_more_right));
    }

    /**
     * A group linked to a DAC floats its entry, which opens the DAC; more opens the group details;
     * a text sent there reaches each member that the server lists, and no one else.
     */
    @Test
    public void groupChatShowsLinkedDac() {
        home("alice", "alice123");
        ConversationActivity chat = chat(GROUP, "g1001", "一岛交流群");
        // This name belongs to the DAC linked to g1001, so its appearance shows the floating entry
        // has loaded.
        await(() -> texts(chat).contains("一岛社区"));
        assertOpens("/moduleDac/DacDetailsActivity", chat.findViewById(R.id.floatingView));
        assertOpens("/moduleHome/GroupDetailsActivity", chat.findViewById(R.id.iv_more_right));
        find(chat, EditText.class, null).setText("大家好");
        click(find(chat, Button.class, "发送"));
        await(() -> texts(chat).contains("大家好"));
        // Both are members by the server's list; connecting as each makes latest read that user's
        // own copy of the group conversation.
        for (String member : new String[]{"bob", "carol"}) {
            RongIM.connect(member, null);
            assertEquals("大家好", ((TextMessage) latest(GROUP, "g1001")).getContent());
        }
        // dave is not a listed member, so his copy of g1001 stays empty and latest answers null.
        RongIM.connect("dave", null);
        assertNull(latest(GROUP, "g1001"));
    }

    /** The group's manager links a DAC from the floating entry. */
    @Test
    public void managerLinksDac() {
        home("bob", "bob123");
        ConversationActivity chat = chat(GROUP, "g1002", "艺术小组");
        // g1002 has no linked DAC, so bob, its manager, sees the create entry instead of a DAC
        // name.
        await(() -> texts(chat).contains("创建社区"));
        // The tap only opens a menu; tapMenuEntry(0) then picks its first entry, which must route
        // to the link screen.
        click(chat.findViewById(R.id.floatingView));
        assertOpensAfter("/moduleDac/LinkDacActivity", () -> tapMenuEntry(0));
        // This feeds back the link screen's result, with 200 as both request and result code; the
        // chat then loads and shows the linked DAC's name.
        shadowOf(chat).callOnActivityResult(200, 200, new Intent().putExtra("dacId", "d1002"));
        await(() -> texts(chat).contains("艺术社区"));
    }

    /**
     * Rows get their sender's info from the message (the receive listener) or, from an unknown
     * user, from the server; a tap opens the chat.
     */
    @Test
    public void conversationListShowsSendersAndOpensChat() {
        // The sender info travels inside the message, so the list can name bob as Bobby without a
        // server lookup; carol's message carries none and needs one.
        TextMessage hello = TextMessage.obtain("在吗");
        hello.setUserInfo(new UserInfo("bob", "Bobby", null));
        RongIM.connect("bob", null);
        RongIM.getInstance().sendMessage(Message.obtain("alice", PRIVATE, hello), null, null, null);
        // Reconnecting as carol makes the next message come from carol to alice.
        RongIM.connect("carol", null);
        RongIM.getInstance().sendMessage(Message.obtain("alice", PRIVATE, TextMessage.obtain("你好")), null, null, null);
        // alice logs in only after both messages exist, so the list shows them on its first load.
        HomeActivity home = home("alice", "alice123");
        await(() -> texts(home).containsAll(Arrays.asList("Bobby", "在吗", "Carol", "你好")));
        // the row (ll_item) around bob's name
        click((View) find(home, TextView.class, "Bobby").getParent().getParent().getParent());
        // started() skips intents without a component and returns the last one that has one.
        Intent chat = started();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bob", chat.getStringExtra("targetId"));
        assertEquals("Bobby", chat.getStringExtra("title"));
        assertEquals("private", chat.getStringExtra("ConversationType"));
    }

    /** A sender whose account has no avatar still gets a row with the name the server gives. */
    @Test
    public void conversationListShowsSenderWithoutAvatar() {
        // The signup sends no avatar, so erin's server info has a name but no picture.
        call(null, "POST", "v1/account/signup", "{\"userName\":\"erin\",\"password\":\"erin123\",\"fullName\":\"Erin\"}");
        RongIM.connect("erin", null);
        RongIM.getInstance().sendMessage(Message.obtain("alice", PRIVATE, TextMessage.obtain("嗨")), null, null, null);
        HomeActivity home = home("alice", "alice123");
        await(() -> texts(home).containsAll(Arrays.asList("Erin", "嗨")));
    }

    /** Kicked offline by another device: the login is cleared and the alert leads back to login. */
    @Test
    public void kickedOfflineClearsLogin() {
        home("alice", "alice123");
        // Calling the connection listener directly raises the kicked-offline status without a
        // second device.
        RongCloudEvent.getInstance().onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Intent alert = started();
        assertEquals(AlertDialogActivity.class.getName(), alert.getComponent().getClassName());
        AlertDialogActivity activity = org.robolectric.Robolectric.buildActivity(AlertDialogActivity.class, alert).setup().get();
        assertFalse(SpUtils.isLogin());
        // The stored token is cleared to an empty string rather than removed.
        assertEquals("", SpUtils.getToken());
        assertOpens("/moduleIndex/LoginActivity", activity.findViewById(R.id.btn_confrim));
    }

    /** Private chats offer transfer (to the wallet) and short video, which sends the recording; groups offer no transfer. */
    @Test
    public void pluginsTransferAndShortVideo() throws IOException {
        home("alice", "alice123");
        ConversationActivity group = chat(GROUP, "g1001", "一岛交流群");
        // The plus button opens the plugin panel; in a group, find then answers null for the
        // transfer entry.
        click(find(group, Button.class, "+"));
        assertNull(find(group, TextView.class, "转账"));
        ConversationActivity chat = chat(PRIVATE, "bob", "Bob");
        click(find(chat, Button.class, "+"));
        assertOpens("/moduleWallet/TransferActivity", find(chat, TextView.class, "转账"));

        // With all four permissions granted, the short-video plugin starts the recorder at once
        // instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(find(chat, TextView.class, "小视频"));
        ShadowActivity.IntentForResult record = shadowOf(chat).getNextStartedActivityForResult();
        // The recorder is started for a result with a ten-second limit passed as an extra.
        assertEquals(10, record.intent.getIntExtra("maxRecordDuration", 0));
        File video = File.createTempFile("sight", ".mp4");
        // Returning a file path and a duration of 3 makes the chat send the recording as a
        // SightMessage.
        shadowOf(chat).receiveResult(record.intent, Activity.RESULT_OK,
                new Intent().putExtra("recordSightUrl", video.getPath()).putExtra("recordSightTime", 3));
        await(() -> latest(PRIVATE, "bob") instanceof SightMessage);
    }

    /** Group notices: each kind renders its sentence, also without an acting member. */
    @Test
    public void groupNoticesRenderTheirSentences() {
        home("alice", "alice123");
        // The notices are JSON written with single quotes, and m() builds each id and name object;
        // the quotes become double quotes before each message is built.
        String[] notices = {
                "{'type':'invite','member':" + m("bob", "Bob") + ",'users':[" + m("alice", "Alice") + "," + m("carol", "Carol") + "]}",
                "{'type':'addMembers','users':[" + m("carol", "Carol") + "]}",
                "{'type':'join','member':" + m("carol", "Carol") + "}",
                "{'type':'quit','member':" + m("carol", "Carol") + "}",
                "{'type':'remMembers','member':" + m("alice", "Alice") + ",'users':[" + m("carol", "Carol") + "]}",
                "{'type':'changeAdmin','user':" + m("alice", "Alice") + "}",
                "{'type':'unbind','dac':" + m("d1001", "一岛社区") + "}",
                "{'type':'bind','dac':" + m("d1001", "一岛社区") + "}",
                "{'type':'updateProfile'}",
                "{'type':'mute'}"};
        for (String notice : notices) {
            // All notices are inserted as from bob before the chat opens, so they load with its
            // history.
            insert(CustomGroupNotificationMessage.obtain(null, null, null, notice.replace('\'', '"'), null), "bob");
        }
        ConversationActivity chat = chat(GROUP, "g1001", "一岛交流群");
        // The expected texts follow the notices in order; the kinds without an acting member, such
        // as addMembers, still render a sentence.
        await(() -> texts(chat).containsAll(Arrays.asList("Bob邀请 你， Carol 加入群组", "Carol加入了群组", "Carol 加入群组",
                "Carol 退出了群组", "你 将 Carol 移出群组", "你  已成为新的群管理员", "当前群聊已移除与一岛社区的社区关联",
                "当前群聊添加一岛社区为关联社区", "当前群介绍已更新", "暂不支持显示此类消息")));
    }

    /** Custom messages: a card opens its sender's profile, a group card is shared to picked chats, a transfer shows its amount. */
    @Test
    public void customMessagesRenderAndAct() {
        home("alice", "alice123");
        CardMessgae card = CardMessgae.obtain();
        card.setNickName("Carol");
        card.setUserInfo(new UserInfo("bob", "Bob", null));
        card.setMentionedInfo(new MentionedInfo(Collections.singletonList("alice")));
        card.setDestruct(true);
        card.setDestructTime(30);
        // what the receiving side decodes keeps the card's mentions and burn-after-read settings
        CardMessgae cardReceived = new CardMessgae(card.encode());
        assertEquals(Collections.singletonList("alice"), cardReceived.getMentionedInfo().getMentionedUserIdList());
        assertTrue(cardReceived.isDestruct());
        assertEquals(30, cardReceived.getDestructTime());
        insert(card, "bob");
        GroupQRMessgae qr = GroupQRMessgae.obtain();
        qr.setGroupId("g1002");
        qr.setGroupName("艺术小组");
        qr.setQrCode("{}");
        insert(qr, "bob");
        ConversationActivity chat = chat(GROUP, "g1001", "一岛交流群");
        // Both cards come from bob into g1001, so they render as incoming bubbles.
        await(() -> texts(chat).containsAll(Arrays.asList("Carol", "艺术小组")));
        // the kit's bubble around the card's layout takes the tap
        assertOpens("/moduleMe/ProfileActivity", (View) find(chat, TextView.class, "Carol").getParent().getParent().getParent());

        click(find(chat, TextView.class, "分享群聊"));
        // The dialog's list is measured and laid out by hand so its adapter binds rows and
        // getChildAt(0) exists.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(com.syvivio.libcommon.R.id.rec_view);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 400);
        // The first option must start ForwardActivity for a result.
        click(items.getChildAt(0));
        ShadowActivity.IntentForResult forward = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(com.syvivio.home.activity.ForwardActivity.class.getName(), forward.intent.getComponent().getClassName());
        ArrayList<ForwarInfo> picked = new ArrayList<>();
        picked.add(ForwarInfo.builder().targetId("carol").conversationType(PRIVATE.getValue()).build());
        // Answering with carol's private chat makes the chat send the group card there.
        shadowOf(chat).receiveResult(forward.intent, Activity.RESULT_OK, new Intent().putExtra("FORWARD_SELECT_DATA", picked));
        await(() -> latest(PRIVATE, "carol") instanceof GroupQRMessgae);

        // This button sends a transfer, which is recognised by its amount text.
        click(chat.findViewById(R.id.bt_send3));
        await(() -> texts(chat).containsAll(Arrays.asList("100 BTC", "发出转账")));
        // Connecting as carol lets latest(PRIVATE, "alice") read the copy that carol received.
        RongIM.connect("carol", null);
        GroupQRMessgae received = (GroupQRMessgae) latest(PRIVATE, "alice");
        assertEquals("g1002", received.getGroupId());
        assertEquals("艺术小组", received.getGroupName());
    }

    /** When a chat opened on top of another closes, a group card in the chat below is shared from that chat. */
    @Test
    public void cardsActInChatBelowAfterChatOnTopCloses() {
        home("alice", "alice123");
        GroupQRMessgae qr = GroupQRMessgae.obtain();
        qr.setGroupName("艺术小组");
        qr.setQrCode("{}");
        insert(qr, "bob");
        ConversationActivity chat = chat(GROUP, "g1001", "一岛交流群");
        // Instrumentation pauses and resumes the lower chat by hand, in the order of a second chat
        // opening on top of it and then being destroyed.
        Instrumentation lifecycle = new Instrumentation();
        lifecycle.callActivityOnPause(chat);
        ARouter.getInstance().navigation(IMService.class).startConversation(chat, PRIVATE, "bob", "Bob");
        ActivityController<ConversationActivity> top = Robolectric.buildActivity(ConversationActivity.class, started()).setup().pause();
        lifecycle.callActivityOnResume(chat);
        top.stop().destroy();
        click(find(chat, TextView.class, "分享群聊"));
        // The dialog's context wraps an activity, and that activity must be the lower chat, not
        // the destroyed one.
        assertSame(chat, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    /** Typing "@" in a group asks for a member to mention. */
    @Test
    public void atInGroupPicksMember() {
        home("alice", "alice123");
        ConversationActivity chat = chat(GROUP, "g1001", "一岛交流群");
        EditText input = find(chat, EditText.class, null);
        // Setting the text fires the input's watcher, so typing "@" alone must route to member
        // selection.
        assertOpensAfter("/moduleHome/SelectGroupMembersActivity", () -> input.setText("@"));
    }

    /** Tapping a push notification opens the home screen. */
    @Test
    public void pushClickOpensHome() {
        // The broadcast is sent with no login; await then idles the main looper so the receiver
        // runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).putExtra("targetId", "bob"));
        await(() -> true);
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The services other modules call: list with user info, pin, clear, remove, and send a card. */
    @Test
    public void imServicesForOtherModules() {
        home("alice", "alice123");
        IMService im = ARouter.getInstance().navigation(IMService.class);
        // The user info is set first, so the listed conversation carries the nickname Bob.
        im.updateUserInfo("bob", "Bob", "http://img/bob.png");
        RongIM.getInstance().sendMessage(Message.obtain("bob", PRIVATE, TextMessage.obtain("hi")), null, null, null);
        await(() -> latest(PRIVATE, "bob") != null);
        // Pinning puts bob's chat first, so get(0).get(0) below is bob's.
        im.setConversationToTop(PRIVATE, "bob", true, null);
        List<List<ForwarInfo>> lists = new ArrayList<>();
        im.getConversationList(PRIVATE, new ConversationListCallback() {
            @Override
            public void onSuccess(List<ForwarInfo> list) {
                lists.add(list);
            }

            @Override
            public void onError() {
                lists.add(new ArrayList<>());
            }
        });
        // Each callback adds exactly one list; after an error it is empty, and get(0) on it
        // throws.
        await(() -> !lists.isEmpty());
        assertEquals("Bob", lists.get(0).get(0).getNickName());

        // alice recommends carol's card to bob through the send-message service.
        ARouter.getInstance().navigation(IMSendMessageService.class)
                .sendCardMessgae("bob", "carol", "Carol", "http://img/carol.png", PRIVATE, null);
        await(() -> latest(PRIVATE, "bob") instanceof CardMessgae);
        // Clearing removes only alice's local history; bob's copy still holds the card.
        im.cleanHistoryMessages(PRIVATE, "bob", null);
        await(() -> latest(PRIVATE, "bob") == null);
        RongIM.connect("bob", null);
        await(() -> latest(PRIVATE, "alice") instanceof CardMessgae);
        // The recommending name is the sender's, Alice, not the recommended user's.
        assertEquals("Alice", ((CardMessgae) latest(PRIVATE, "alice")).getRecommendName());
    }

    /**
     * A single-quoted JSON object with an id and a name.
     */
    private static String m(String id, String name) {
        return "{'id':'" + id + "','name':'" + name + "'}";
    }

    /** A message that came into alice's group g1001 from sender. */
    private static void insert(MessageContent content, String sender) {
        // The conversation is always g1001, and the current time orders each inserted message
        // after the ones inserted before it.
        RongIM.getInstance().insertIncomingMessage(GROUP, "g1001", sender, null, content, System.currentTimeMillis(), null);
    }

    /** The content of the newest message of the connected user's conversation, or null. */
    private static MessageContent latest(Conversation.ConversationType type, String targetId) {
        List<MessageContent> found = new ArrayList<>();
        // An oldest id of -1 and a count of 1 ask for just the newest message.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // An empty history yields null, as does an error, so callers can test for null.
                found.add(messages.isEmpty() ? null : messages.get(0).getContent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                found.add(null);
            }
        });
        // The callback may run later, and either path adds exactly one entry before found.get(0)
        // reads it.
        await(() -> !found.isEmpty());
        return found.get(0);
    }
}
