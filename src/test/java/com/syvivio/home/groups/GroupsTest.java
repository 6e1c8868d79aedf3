/*
 * Exercises the home module's group and chat screens against the test backend and the IM client:
 * details, members, managers, DAC links, search, forwarding and group creation. Screens are
 * launched through ARouter and then built by Robolectric from the intent that launch recorded.
 * open(), next() and next(Class) keep that intent in request, and returnResult() hands a picker's
 * result back under it, so a picker must be the last screen taken before its result is returned.
 * Conversations are made with incoming() and read with conversation(), both idling the main looper
 * so IM callbacks have run before checks.
 */
package com.syvivio.home.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.activity.LinkDacActivity;
import com.syvivio.dac.activity.TaskDetailsActivity;
import com.syvivio.home.R;
import com.syvivio.home.activity.AddGroupMembersActivity;
import com.syvivio.home.activity.ChangeGroupDescriptionActivity;
import com.syvivio.home.activity.ChangeGroupNameActivity;
import com.syvivio.home.activity.DeleteMembersActivity;
import com.syvivio.home.activity.ForwardActivity;
import com.syvivio.home.activity.GroupCodeActivity;
import com.syvivio.home.activity.GroupDescriptionActivity;
import com.syvivio.home.activity.GroupDetailsActivity;
import com.syvivio.home.activity.GroupMembersActivity;
import com.syvivio.home.activity.HomeUserTaskActivity;
import com.syvivio.home.activity.SearchActivity;
import com.syvivio.home.activity.SelectContactActivity;
import com.syvivio.home.activity.SelectGroupMembersActivity;
import com.syvivio.home.activity.SingleChatDetailsActivity;
import com.syvivio.im.ImAppTest;
import com.syvivio.im.XRongIM;
import com.syvivio.im.activity.ConversationActivity;
import com.syvivio.im.message.GroupQRMessgae;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.utils.SpUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home module's group screens, opened the way their callers open them. */
public class GroupsTest extends ImAppTest {

    /**
     * Shorthands for the two conversation types these tests use.
     */
    private static final Conversation.ConversationType GROUP = Conversation.ConversationType.GROUP;
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    /**
     * The intent of the latest started screen; written by open() and next(), read by
     * returnResult() and by tests that check a launch's extras.
     */
    private Intent request;

    /** The task row opens the user's tasks; a task opens its details in the dac module. */
    @Test
    public void myTasks() {
        // home() logs bob in and returns his home screen; its task row starts his task list.
        click(home("bob", "bob123").findViewById(R.id.rl_task));
        HomeUserTaskActivity tasks = next(HomeUserTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        // text() yields an empty string until the row exists, so the wait can start before the
        // list loads.
        await(() -> text(row(list, 0), R.id.tv_name).equals("整理社区公约"));
        click(row(list, 0));
        // next() has also stored the intent in request, so its taskId extra can be checked.
        assertEquals(TaskDetailsActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("t1", request.getStringExtra("taskId"));
    }

    /** Typing searches the user's contacts; a contact opens the chat. */
    @Test
    public void searchOpensChat() {
        click(home("alice", "alice123").findViewById(R.id.ll_search));
        SearchActivity search = next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.ed_search)).setText("car");
        RecyclerView contacts = search.findViewById(R.id.recycler_view_contacts);
        // Typing car leaves one contact, carol; her row starts the chat with her id as targetId.
        await(() -> contacts.getAdapter().getItemCount() == 1);
        click(row(contacts, 0));
        Intent chat = next();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("carol", chat.getStringExtra("targetId"));
    }

    /** Profile and member grid; pin, mute and clear history act on the group's conversation. */
    @Test
    public void groupDetails() {
        home("alice", "alice123");
        // An incoming message first creates the group's conversation, so pinning, muting and
        // clearing have one to act on.
        incoming(GROUP, "g1001");
        GroupDetailsActivity details = details("g1001");
        assertEquals("全部群成员(3)", text(details, R.id.tv_members_num));
        // The grid holds the 3 members plus 2 action tiles, 5 items; groupMembers shows the tiles
        // at rows 3 and 4.
        assertEquals(5, ((RecyclerView) details.findViewById(R.id.recycler_view_members)).getAdapter().getItemCount());
        click(details.findViewById(R.id.switch_top));
        click(details.findViewById(R.id.switch_nnotice));
        click(details.findViewById(R.id.tv_clear_history));
        // The clear history menu's first entry clears it, leaving the conversation with no latest
        // message.
        tapMenuEntry(0);
        Conversation conversation = conversation(GROUP, "g1001");
        assertTrue(conversation.isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation.getNotificationStatus());
        assertNull(conversation.getLatestMessage());
    }

    /** The manager picks the new manager, confirms, and is manager no more. */
    @Test
    public void transferManager() {
        home("alice", "alice123");
        GroupDetailsActivity details = details("g1001");
        click(details.findViewById(R.id.tv_transfer_manager));
        // The picker lists 3 members; typing bo leaves bob at row 0.
        SelectGroupMembersActivity pick = next(SelectGroupMembersActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        ((EditText) pick.findViewById(R.id.ed_search)).setText("bo");
        click(row(list, 0));
        // The picker started from details returns bob; details then asks to confirm with Bob's
        // name in the text.
        returnResult(details, pick);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.findViewById(R.id.tvContent)).contains("Bob"));
        click(confirm.findViewById(R.id.tvConfirm));
        // Once transferred, alice is manager no more and the transfer row hides.
        await(() -> details.findViewById(R.id.ll_transfer_manager).getVisibility() == View.GONE);
        assertEquals("群转让成功", latestToast());
    }

    /** The manager unlinks the DAC, then the menu creates one or links another. */
    @Test
    public void linkDac() {
        home("alice", "alice123");
        GroupDetailsActivity details = details("g1001");
        // Waits for the linked DAC's name; the close icon's menu then unlinks it and the name
        // clears.
        await(() -> text(details, R.id.tv_dac_name).equals("一岛社区"));
        click(details.findViewById(R.id.iv_close));
        tapMenuEntry(0);
        await(() -> text(details, R.id.tv_dac_name).isEmpty());
        // With no DAC linked, the icon's menu has entry 0 opening the DAC creation route and entry
        // 1 the link screen.
        click(details.findViewById(R.id.riv_dac_icon));
        assertOpensAfter("/moduleDac/CreateDacActivity", () -> tapMenuEntry(0));
        click(details.findViewById(R.id.riv_dac_icon));
        tapMenuEntry(1);
        LinkDacActivity link = next(LinkDacActivity.class);
        await(() -> link.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() > 0);
        ((EditText) link.findViewById(R.id.ed_search)).setText("艺术");
        // The search leaves one DAC, which is selected and confirmed; its result goes back to
        // details, whose DAC name follows.
        await(() -> link.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() == 1);
        click(row(link.findViewById(R.id.recycler_view), 0));
        click(link.findViewById(R.id.tv_confirm));
        returnResult(details, link);
        await(() -> text(details, R.id.tv_dac_name).equals("艺术社区"));
    }

    /** Delete and exit removes the group's conversation and leaves the group. */
    @Test
    public void quitRemovesConversation() {
        home("bob", "bob123");
        // bob, not the manager, leaves; his conversation is removed and the group's count falls
        // from 3 to 2.
        incoming(GROUP, "g1001");
        GroupDetailsActivity details = details("g1001");
        click(details.findViewById(R.id.tv_delete));
        tapMenuEntry(0);
        await(details::isFinishing);
        assertNull(conversation(GROUP, "g1001"));
        // The member screen is opened fresh so its count comes from the server.
        GroupMembersActivity members = open(ARouter.getInstance().build(ARouteConstants.Home.GROUPMEMBERSACTIVITY).withString("targetId", "g1001"));
        await(() -> text(members, R.id.tv_members).equals("群成员(2)"));
    }

    /** The manager renames the group and edits its description; details follow. */
    @Test
    public void renameAndDescribe() {
        home("alice", "alice123");
        GroupDetailsActivity details = details("g1001");
        click(details.findViewById(R.id.rl_change_group_name));
        ChangeGroupNameActivity name = next(ChangeGroupNameActivity.class);
        // The rename form opens prefilled with the current name; after confirming, it closes and
        // details show the new name.
        assertEquals("一岛交流群", text(name, R.id.ed_name));
        ((EditText) name.findViewById(R.id.ed_name)).setText("新群名");
        click(name.findViewById(R.id.tv_confirm));
        await(() -> name.isFinishing() && text(details, R.id.tv_name).equals("新群名"));

        click(details.findViewById(R.id.rl_change_group_dec));
        ChangeGroupDescriptionActivity desc = next(ChangeGroupDescriptionActivity.class);
        ((EditText) desc.findViewById(R.id.ed_desc)).setText("abc");
        // The counter reads 97 after the three characters abc.
        assertEquals("97", text(desc, R.id.tv_num));
        click(desc.findViewById(R.id.tv_confirm));
        await(() -> desc.isFinishing() && text(details, R.id.tv_group_desc).equals("abc"));
        // A fresh details screen reloads from the server, so both edits are shown as saved and not
        // only as displayed.
        GroupDetailsActivity again = details("g1001");
        assertEquals("新群名", text(again, R.id.tv_name));
        assertEquals("abc", text(again, R.id.tv_group_desc));
    }

    /** The description page opens at its path. */
    @Test
    public void descriptionPage() {
        // Opened with no login or extras; its text must include the page title.
        GroupDescriptionActivity page = open(ARouter.getInstance().build(ARouteConstants.Home.GROUPDESCRIPTIONACTIVITY));
        assertTrue(texts(page).contains("群介绍"));
    }

    /** The member list, with its tiles opening add (with the group's id) and remove. */
    @Test
    public void groupMembers() {
        home("alice", "alice123");
        GroupDetailsActivity details = details("g1001");
        click(details.findViewById(R.id.ll_more));
        GroupMembersActivity members = next(GroupMembersActivity.class);
        RecyclerView grid = members.findViewById(R.id.recycler_view);
        // Waits for the 3-member count; the grid adds two tiles, 5 items, where row 3 starts
        // removal with type 1 and row 4 starts adding with the group's id.
        await(() -> text(members, R.id.tv_members).equals("群成员(3)"));
        assertEquals(5, grid.getAdapter().getItemCount());
        click(row(grid, 3));
        Intent remove = next();
        assertEquals(DeleteMembersActivity.class.getName(), remove.getComponent().getClassName());
        assertEquals(1, remove.getIntExtra("type", 0));
        click(row(grid, 4));
        Intent add = next();
        assertEquals(AddGroupMembersActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("g1001", add.getStringExtra("targetId"));
    }

    /** Members picked before and after a search are all removed. */
    @Test
    public void removeMembers() {
        home("alice", "alice123");
        // type 1 with the group id opens removal for g1001; its header reports 2 members listed,
        // of the group's 3.
        DeleteMembersActivity delete = open(ARouter.getInstance().build(ARouteConstants.Home.DELETEMEMBERSACTIVITY)
                .withInt("type", 1).withString("targetId", "g1001"));
        RecyclerView list = delete.findViewById(R.id.recycler_view);
        await(() -> text(delete, R.id.tv_desc).equals("当前群成员 2 人"));
        // Row 0 is picked, then a search for car brings carol to row 0; both picks stay in the
        // selected list, 2 items.
        click(row(list, 0));
        ((EditText) delete.findViewById(R.id.ed_search)).setText("car");
        click(row(list, 0));
        assertEquals(2, ((RecyclerView) delete.findViewById(R.id.recycler_view_select)).getAdapter().getItemCount());
        // Confirming removes both, so 3 − 2 leaves the group with 1 member.
        click(delete.findViewById(R.id.tv_right));
        await(delete::isFinishing);
        GroupMembersActivity members = open(ARouter.getInstance().build(ARouteConstants.Home.GROUPMEMBERSACTIVITY).withString("targetId", "g1001"));
        await(() -> text(members, R.id.tv_members).equals("群成员(1)"));
    }

    /** The DAC creation screens' form (type 3) gets the picked member as a list. */
    @Test
    @SuppressWarnings("unchecked")
    public void pickMemberForDac() {
        home("alice", "alice123");
        // With type 3 a single row tap ends the picker at once with code 200 and the member in a
        // list under data; row 2 is carol.
        SelectGroupMembersActivity pick = open(ARouter.getInstance().build(ARouteConstants.Home.SELECTGROUPMEMBERSACTIVITY)
                .withInt("type", 3).withString("targetId", "g1001"));
        RecyclerView list = pick.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 2));
        assertEquals(200, shadowOf(pick).getResultCode());
        List<GroupMemberInfo> data = (List<GroupMemberInfo>) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals("carol", data.get(0).getUserId());
    }

    /** Typing in the search of a member list that failed to load filters nothing. */
    @Test
    public void searchWithoutMembers() {
        // Only login, no home screen; g0 is a group the server rejects, shown by the toast.
        login("alice");
        for (String path : new String[]{ARouteConstants.Home.SELECTGROUPMEMBERSACTIVITY, ARouteConstants.Home.DELETEMEMBERSACTIVITY}) {
            Activity pick = open(ARouter.getInstance().build(path).withInt("type", 3).withString("targetId", "g0"));
            await(() -> "群聊不存在".equals(latestToast()));
            ((EditText) pick.findViewById(R.id.ed_search)).setText("bo");
            // With no member list loaded, a search leaves the list empty; checked on both screens.
            assertEquals(0, ((RecyclerView) pick.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
    }

    /** The group's QR card, forwarded to a picked chat, arrives there. */
    @Test
    public void shareGroupCode() {
        home("alice", "alice123");
        // bob's private chat and his name and avatar in the IM user cache make him the one forward
        // contact.
        incoming(PRIVATE, "bob");
        ARouter.getInstance().navigation(IMService.class).updateUserInfo("bob", "Bob", backend.url() + "oss/files/seed/bob.png");
        GroupDetailsActivity details = details("g1001");
        // The card screen shows the group's 3 members; share opens a dialog whose first row starts
        // the forward screen.
        click(details.findViewById(R.id.rl_group_code));
        GroupCodeActivity code = next(GroupCodeActivity.class);
        assertEquals("3 位成员", text(code, R.id.tv_member_count));
        click(code.findViewById(R.id.tv_share));
        click(row(ShadowDialog.getLatestDialog().findViewById(com.syvivio.libcommon.R.id.rec_view), 0));
        ForwardActivity forward = next(ForwardActivity.class);
        RecyclerView contacts = forward.findViewById(R.id.recycler_view_contacts);
        await(() -> contacts.getAdapter().getItemCount() == 1);
        click(row(contacts, 0));
        // Sending asks to confirm, titled with the group name and card label; confirming finishes
        // forward, whose result goes to the card screen that started it.
        click(forward.findViewById(R.id.tv_send));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("一岛交流群「 群聊名片 」", text(confirm.findViewById(R.id.tvTitle)));
        click(confirm.findViewById(R.id.tvConfirm));
        returnResult(code, forward);
        // The message reaches bob's chat asynchronously; once it is the latest, it is a group QR
        // message naming g1001.
        await(() -> conversation(PRIVATE, "bob").getLatestMessage().getContent() instanceof GroupQRMessgae);
        assertEquals("g1001", ((GroupQRMessgae) conversation(PRIVATE, "bob").getLatestMessage().getContent()).getGroupId());
    }

    /** A tenth chat is refused. */
    @Test
    public void forwardRefusesTenthChat() {
        home("alice", "alice123");
        // Ten group conversations, each with a name and avatar, fill the forward screen's group
        // list.
        for (int i = 0; i < 10; i++) {
            incoming(GROUP, "g" + i);
            ARouter.getInstance().navigation(IMService.class).setGroupInfo("g" + i, "群" + i, backend.url() + "oss/files/seed/group1.png");
        }
        ForwardActivity forward = open(ARouter.getInstance().build(ARouteConstants.Home.FORWARDACTIVITY)
                .withString("EXTRA_TITLE", "Alice").withInt("EXTRA_TYPE", 1));
        RecyclerView groups = forward.findViewById(R.id.recycler_view_groups);
        await(() -> groups.getAdapter().getItemCount() == 10);
        // All 10 rows are tapped; the tenth is refused with a tip dialog, so the send button
        // counts 9.
        for (int i = 0; i < 10; i++) {
            click(row(groups, i));
        }
        assertEquals("最多选择9个群聊", text(dialogX().getDialogView().findViewById(com.kongzue.dialogx.R.id.txt_dialog_tip)));
        assertEquals("完成 9", text(forward, R.id.tv_send));
    }

    /** Block, pin, mute, clear history, add a member (create a group) and delete the private chat. */
    @Test
    public void privateChatDetails() {
        home("alice", "alice123");
        incoming(PRIVATE, "bob");
        ARouter.getInstance().navigation(IMService.class).updateUserInfo("bob", "Bob", backend.url() + "oss/files/seed/bob.png");
        SingleChatDetailsActivity details = open(ARouter.getInstance().build(ARouteConstants.Home.SINGLECHATDETAILSACTIVITY)
                .withString("targetId", "bob").withInt("conversationType", 1));
        assertEquals("Bob", text(details, R.id.tv_user_name));
        // The block label appears only after the block state loads; tapping it flips the label.
        await(() -> text(details, R.id.tv_block).equals("加入黑名单"));
        click(details.findViewById(R.id.tv_block));
        await(() -> text(details, R.id.tv_block).equals("移出黑名单"));
        click(details.findViewById(R.id.switch_top));
        click(details.findViewById(R.id.switch_nnotice));
        click(details.findViewById(R.id.tv_clear_history));
        // The clear history dialog is confirmed; pin, mute and clear then show on bob's
        // conversation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(conversation(PRIVATE, "bob").isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation(PRIVATE, "bob").getNotificationStatus());
        assertNull(conversation(PRIVATE, "bob").getLatestMessage());
        // The add icon starts the contact picker with bob passed as contactId.
        click(details.findViewById(R.id.riv_icon_add));
        assertEquals(SelectContactActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("bob", request.getStringExtra("contactId"));
        // Delete and exit is confirmed; the screen finishes and bob's conversation is gone.
        click(details.findViewById(R.id.tv_delect_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(details.isFinishing());
        assertNull(conversation(PRIVATE, "bob"));
    }

    /** A group made with the private chat's peer, its avatar combined and uploaded, opens its chat. */
    @Test
    public void createGroup() {
        home("alice", "alice123");
        // The group title is built from nicknames, so alice's profile must be stored before
        // creating.
        await(() -> "Alice".equals(SpUtils.getUserInfo().getNickName()));
        incoming(PRIVATE, "bob");
        ARouter.getInstance().navigation(IMService.class).updateUserInfo("bob", "Bob", backend.url() + "oss/files/seed/bob.png");
        SelectContactActivity select = open(ARouter.getInstance().build(ARouteConstants.Home.SELECTCONTACTACTIVITY).withString("contactId", "bob"));
        // With bob passed as contactId the confirm button enables once loading is done.
        await(() -> select.findViewById(R.id.tv_right).isEnabled());
        click(select.findViewById(R.id.tv_right));
        // next() stores each poll's result, null included, into request; when this ends, request
        // holds the chat launch.
        await(() -> next() != null);
        assertEquals(ConversationActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("Alice、Bob", request.getStringExtra("title"));
        String groupId = request.getStringExtra("targetId");
        GroupDetailsActivity details = details(groupId);
        assertEquals("全部群成员(2)", text(details, R.id.tv_members_num));
        // The new group has 2 members, and its portrait URL points to files on the test backend.
        assertTrue(XRongIM.getGroupInfo(groupId).getPortraitUri().toString().startsWith(backend.url() + "oss/files/"));
    }

    /** The add tile picks members of another of the user's groups who are not in this one. */
    @Test
    public void addMembers() {
        home("bob", "bob123");
        GroupDetailsActivity details = details("g1002");
        // In g1002 the grid's row 2 starts adding members.
        click(row(details.findViewById(R.id.recycler_view_members), 2));
        AddGroupMembersActivity add = next(AddGroupMembersActivity.class);
        RecyclerView groups = add.findViewById(R.id.recycler_view_groups);
        await(() -> groups.getAdapter().getItemCount() == 1);
        // The picker lists bob's other group; tapping it grows the list to 3 rows, and row 1 is
        // picked and confirmed.
        click(row(groups, 0));
        await(() -> groups.getAdapter().getItemCount() == 3);
        click(row(groups, 1));
        click(add.findViewById(R.id.tv_right));
        returnResult(details, add);
        // Back in details, the add brings the group to 3 members.
        await(() -> text(details, R.id.tv_members_num).equals("全部群成员(3)"));
    }

    // helpers

    private GroupDetailsActivity details(String targetId) {
        // Opens a group's details with the group conversation type and waits for the name to load,
        // so callers see loaded data.
        GroupDetailsActivity details = open(ARouter.getInstance().build(ARouteConstants.Home.GROUPDETAILSACTIVITY)
                .withString("targetId", targetId).withInt("conversationType", GROUP.getValue()));
        await(() -> !text(details, R.id.tv_name).isEmpty());
        return details;
    }

    /**
     * Navigates the postcard, keeps the started intent in request and builds the activity named by
     * it through setup (create, start, resume). The cast is unchecked, so a wrong T surfaces as a
     * ClassCastException at the caller; an unknown class name fails the test.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Postcard postcard) {
        postcard.navigation();
        request = started();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(request.getComponent().getClassName()), request).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Asserts that the next launch targets type and builds that screen from the same intent, so
     * its extras reach it.
     */
    private <T extends Activity> T next(Class<T> type) {
        assertEquals(type.getName(), next().getComponent().getClassName());
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /**
     * Updates request on every call, to null when nothing started.
     */
    private Intent next() {
        return request = started();
    }

    /** The picker's result goes back to the screen that asked for it. */
    private void returnResult(Activity caller, Activity picker) {
        // The picker must be finishing; its result goes to caller under request, the intent from
        // next(), and idling then runs what the result posted.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void incoming(Conversation.ConversationType type, String targetId) {
        // Inserts a text message from carol so the conversation exists; idling runs the posted
        // callbacks.
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, "carol", null, TextMessage.obtain("hi"), 1, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Conversation conversation(Conversation.ConversationType type, String targetId) {
        // The callback writes into an AtomicReference because the anonymous class can only capture
        // effectively final locals; idling the looper delivers it before the read.
        AtomicReference<Conversation> result = new AtomicReference<>();
        ARouter.getInstance().navigation(IMService.class).getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                result.set(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // An IM error fails the test from within the callback.
                throw new AssertionError(errorCode);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no conversation exists, as after a delete.
        return result.get();
    }

    /** A row of a list, once the list's window is laid out. */
    private static View row(RecyclerView list, int position) {
        // Measures the whole window at 1080 by 1920 pixels and lays it out, so the list binds the
        // rows that fit; a row outside that height has no holder and gives null.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view, int id) {
        // A missing view or child yields an empty string, so await conditions can poll before a
        // screen has loaded.
        View found = view == null ? null : view.findViewById(id);
        return found == null ? "" : text(found);
    }

    private static String text(View view) {
        // Casts to TextView; a view of another kind throws.
        return ((TextView) view).getText().toString();
    }
}
