/*
 * Tests the DAC market, a DAC's home page and the screens its rows open, checking each against the
 * views and the backend's seed. Taps only record start intents. openRow and open(Intent) take that
 * intent and build the activity, and every screen built this way goes into opened. closeScreens
 * destroys those screens after each test in reverse order. returnResult copies a finished screen's
 * result back to its caller by hand.
 */
package com.syvivio.dac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.syvivio.dac.adapter.DacCustodianAdapter;
import com.syvivio.libcommon.dialog.SuccessDialog;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.testsupport.AppTest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The DAC market and a DAC's home page with the screens its rows open, against the backend's seed:
 * d1001 "一岛社区" (ONE, public; custodians alice and bob, member carol), d1002 "艺术社区" (ART, private).
 */
public class DacHomeTest extends AppTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** From the home screen, the market lists both DACs, a search narrows it, a row opens that DAC's home page. */
    @Test
    public void marketSearchesAndOpensADac() {
        login("alice");
        // The home screen's rl_dac row opens the hub, whose first fragment is the market.
        FragmentActivity hub = (FragmentActivity) openRow(open(ARouter.getInstance().build("/moduleHome/HomeActivity")), R.id.rl_dac);
        View market = hub.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = market.findViewById(R.id.recycler_view);
        // The market lists both seeded DACs.
        await(() -> count(list) == 2);
        ((EditText) market.findViewById(R.id.et_search)).setText("艺术");
        // Searching the art DAC's name leaves one row, d1002.
        await(() -> count(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent details = started();
        assertEquals("d1002", details.getStringExtra("dacId"));
        // The market opens a DAC with type 0, the same type that home() uses.
        assertEquals(0, details.getIntExtra("type", -1));
    }

    /** The token ranking reloads for the period picked; the hub opens the convention. */
    @Test
    public void tokenRankingReloadsForThePeriodAndTheConventionOpens() {
        login("alice");
        FragmentActivity hub = open(ARouter.getInstance().build("/moduleDac/DacActivity"));
        // The hub's second fragment holds the token ranking.
        View tokens = hub.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = tokens.findViewById(R.id.recycler_view);
        await(() -> count(list) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // No trade has happened yet, so the change is flat.
        assertEquals("0.00%", text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change)));
        // bob buys ONE: its price rises against the seed's
        call("bob", "POST", "v1/exchange/swap?tokenASymbol=DCEP&tokenBSymbol=ONE&swapAmount=100", "{}");
        click(tokens.findViewById(R.id.ll_time));
        // The period popup's "7天" entry is located by its text.
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "7天"));
        assertEquals("7天", text(tokens.findViewById(R.id.tv_time)));
        // The reload is asynchronous, so the test waits for a positive change on the first row.
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change)).startsWith("+"));
        assertEquals("ONE", text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_symbol)));

        click(hub.findViewById(R.id.ll_convention));
        // The convention row starts an intent, which is built here.
        Activity convention = open(started());
        assertEquals("社区公约", text(convention.findViewById(R.id.tv_title)));
    }

    /** Each row of the home page opens its screen with what that screen reads. */
    @Test
    public void homePageRowsOpenTheirScreens() {
        login("alice");
        Activity home = home("d1001");
        click(home.findViewById(R.id.ll_token));
        Intent token = started();
        // The token details need mode and symbol rather than the dacId.
        assertEquals("public", token.getStringExtra("mode"));
        assertEquals("ONE", token.getStringExtra("symbol"));
        // Each row id is paired with the simple class name it should start.
        Object[][] rows = {{R.id.iv_setting, "CommunitySettingActivity"}, {R.id.iv_share, "ShareDacActivity"},
                {R.id.ll_dac_task, "DacTaskActivity"}, {R.id.hv_members, "DacMembersActivity"},
                {R.id.ll_custodian, "DacCustodianActivity"}, {R.id.ll_proposal, "DacProposalActivity"}, {R.id.iv_add, "PostActivity"}};
        for (Object[] row : rows) {
            click(home.findViewById((Integer) row[0]));
            Intent intent = started();
            // Matching on "." plus the name prevents a longer class name with the same ending from
            // passing.
            assertTrue(intent.getComponent().getClassName().endsWith("." + row[1]));
            assertEquals("d1001", intent.getStringExtra("dacId"));
        }
    }

    /** When the DAC's details don't load, the rows that need them open nothing. */
    @Test
    public void rowsOpenNothingWhenTheDetailsFail() {
        login("alice");
        // d404 is absent from the seed, so the details fail to load.
        Activity home = open(ARouter.getInstance().build("/moduleDac/DacDetailsActivity").withInt("type", 0).withString("dacId", "d404"));
        await(() -> "社区不存在".equals(latestToast()));
        for (int row : new int[]{R.id.tv_dac_name, R.id.iv_setting, R.id.iv_share, R.id.ll_dac_task, R.id.hv_members, R.id.ll_token, R.id.ll_proposal, R.id.iv_add}) {
            click(home.findViewById(row));
        }
        // started returns the first queued intent, so null means none of the eight taps started
        // anything.
        assertNull(started());
    }

    /** A custodian renames the DAC in settings; it is saved and the home page reloads with it. */
    @Test
    public void custodianRenamesTheDac() {
        login("alice");
        Activity home = home("d1001");
        Activity setting = openRow(home, R.id.iv_setting);
        assertEquals("ONE", text(setting.findViewById(R.id.tv_token_name)));
        Activity edit = openRow(setting, R.id.rl_name);
        ((EditText) edit.findViewById(R.id.ed_name)).setText(" 新一岛 ");
        // The name was entered with surrounding spaces, and the home page later shows it trimmed.
        click(edit.findViewById(R.id.tv_commit));
        await(edit::isFinishing);
        // Robolectric doesn't deliver the result itself, so it is handed back here.
        returnResult(setting, edit);
        await(() -> "新一岛".equals(text(home.findViewById(R.id.tv_dac_name))));
        assertEquals("新一岛", text(setting.findViewById(R.id.tv_dac_name)));
    }

    /** Renaming: a name the server refuses shows the code's toast; a non-custodian can't edit. */
    @Test
    public void refusedNameToastsAndMembersCannotEdit() {
        login("alice");
        Activity edit = openRow(openRow(home("d1001"), R.id.iv_setting), R.id.rl_name);
        ((EditText) edit.findViewById(R.id.ed_name)).setText("艺术社区");
        // The other seeded DAC's name, which the server refuses as already used.
        click(edit.findViewById(R.id.tv_commit));
        await(() -> "该名称已被使用".equals(latestToast()));
        // On a refusal the edit screen stays open.
        assertFalse(edit.isFinishing());

        // Carol is a member, not a custodian.
        login("carol");
        Activity setting = openRow(home("d1001"), R.id.iv_setting);
        click(setting.findViewById(R.id.rl_photo));
        // For a member, tapping the photo starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity view = openRow(setting, R.id.rl_name);
        // The name screen still opens for a member, but read-only and without commit.
        assertFalse(view.findViewById(R.id.ed_name).isFocusable());
        assertEquals(View.GONE, view.findViewById(R.id.tv_commit).getVisibility());
    }

    /** The description counts down from 250 and is saved through the settings. */
    @Test
    public void custodianEditsTheDescription() {
        login("alice");
        Activity setting = openRow(home("d1001"), R.id.iv_setting);
        Activity edit = openRow(setting, R.id.rl_description);
        ((EditText) edit.findViewById(R.id.ed_content)).setText("新的介绍");
        // The four characters typed leave 250 − 4 = 246.
        assertEquals("246", text(edit.findViewById(R.id.tv_num)));
        click(edit.findViewById(R.id.tv_commit));
        returnResult(setting, edit);
        // The description is saved to the server, and the settings screen shows it as well.
        await(() -> "新的介绍".equals(info("alice").get("dacProfile").getAsString()));
        assertEquals("新的介绍", text(setting.findViewById(R.id.tv_desc)));
    }

    /** A custodian picks a picture, confirms, and it is uploaded and saved as the DAC's avatar. */
    @Test
    public void custodianReplacesTheAvatar() throws IOException {
        login("alice");
        Activity setting = openRow(home("d1001"), R.id.iv_setting);
        Activity avatar = openRow(setting, R.id.rl_photo);
        // Tapping replace starts a picker, whose intent is consumed in the receiveResult below.
        click(avatar.findViewById(R.id.tv_replace));
        // The picture is a small file written to the screen's cache directory.
        File picture = new File(avatar.getCacheDir(), "new.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The picker's result carries the file's Uri as data.
        shadowOf(avatar).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A picked picture reveals the confirm bar.
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.ll_confirm).getVisibility());
        click(avatar.findViewById(R.id.tv_confirm));
        await(avatar::isFinishing);
        returnResult(setting, avatar);
        // The saved avatar URL ends with the uploaded file's name.
        await(() -> info("alice").get("avatar").getAsString().endsWith("/new.png"));
    }

    /** An avatar upload that fails ends the loading and keeps the screen open. */
    @Test
    public void failedAvatarUploadEndsTheLoading() {
        login("alice");
        Activity avatar = openRow(openRow(home("d1001"), R.id.iv_setting), R.id.rl_photo);
        click(avatar.findViewById(R.id.tv_replace));
        // gone.png is never written, so the upload fails.
        shadowOf(avatar).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(avatar.getCacheDir(), "gone.png"))));
        click(avatar.findViewById(R.id.tv_confirm));
        // The test waits for the loading dialog to hide after the failure.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(avatar.isFinishing());
    }

    /** The card shows the DAC and its QR; forwarded into a chat it goes as a picture, with the share reward. */
    @Test
    public void shareForwardsTheCardAndRewards() {
        login("alice");
        // Connecting as alice lets the test read back the messages she sends.
        RongIMClient.getInstance().connect("alice", null);
        Activity share = openRow(home("d1001"), R.id.iv_share);
        // The card shows d1001's three members.
        assertEquals("成员3", text(share.findViewById(R.id.tv_member)));
        assertNotNull(((android.widget.ImageView) share.findViewById(R.id.iv_img)).getDrawable());
        RecyclerView targets = share.findViewById(R.id.recycler_view);
        click(targets.findViewHolderForAdapterPosition(0).itemView);
        Intent forward = started();
        // The forward picker is started with EXTRA_TYPE 3.
        assertEquals(3, forward.getIntExtra("EXTRA_TYPE", 0));
        List<ForwarInfo> chosen = new ArrayList<>(Collections.singletonList(
                ForwarInfo.builder().targetId("g1001").conversationType(Conversation.ConversationType.GROUP.getValue()).build()));
        // Returns one chosen group, g1001, as the forward picker's result.
        shadowOf(share).receiveResult(forward, Activity.RESULT_OK, new Intent().putExtra("FORWARD_SELECT_DATA", (java.io.Serializable) chosen));
        // Forwarding the card earns the share reward, shown as a toast.
        await(() -> "+5 ONE 任务奖励".equals(latestToast()));
        List<Message> sent = new ArrayList<>();
        // With -1 as the oldest id, this fetches up to 10 of g1001's latest messages.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, "g1001", -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        sent.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        await(() -> !sent.isEmpty());
        // The card went out as an image message.
        assertEquals("RC:ImgMsg", sent.get(0).getObjectName());
    }

    /** Custodians and members are listed with their counts; a row opens that user's profile. */
    @Test
    public void membersListOpensProfiles() {
        login("alice");
        Activity members = openRow(home("d1001"), R.id.hv_members);
        RecyclerView list = members.findViewById(R.id.recycler_view_members);
        // The three members are the two custodians and carol, with carol at index 2.
        await(() -> count(list) == 3 && list.findViewHolderForAdapterPosition(2) != null
                && "2".equals(text(members.findViewById(R.id.tv_custodians))));
        assertEquals("3", text(members.findViewById(R.id.tv_members)));
        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent profile = started();
        assertEquals("carol", profile.getStringExtra("userId"));
        assertTrue(profile.getComponent().getClassName().endsWith(".ProfileActivity"));
    }

    /** Seats (two custodians, one empty), candidates; a cast vote shows in the reloaded vote status. */
    @Test
    public void custodianElectionCountsAVote() {
        // Carol votes as a member.
        login("carol");
        Activity election = openRow(home("d1001"), R.id.ll_custodian);
        RecyclerView seats = election.findViewById(R.id.recycler_view_custodian);
        RecyclerView candidates = election.findViewById(R.id.recycler_view_candidates);
        // The three seats are two custodians and one empty seat.
        await(() -> count(seats) == 3 && seats.findViewHolderForAdapterPosition(2) != null
                && count(candidates) == 3 && candidates.findViewHolderForAdapterPosition(2) != null);
        assertEquals("2", text(election.findViewById(R.id.tv_custodian_num)));
        // Submit stays off until a candidate is picked.
        assertFalse(election.findViewById(R.id.tv_submit).isEnabled());
        // the empty seat's row, bound again for a member (a full council), gets the member's look back
        assertEquals(View.GONE, seats.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_custodian).getVisibility());
        DacCustodianAdapter adapter = (DacCustodianAdapter) seats.getAdapter();
        // Fills the empty seat with carol, so row 2 is bound again as a custodian.
        List<DacCustodianResp.CustodiansBean> council = new ArrayList<>(adapter.getData().subList(0, 2));
        council.add(DacCustodianResp.CustodiansBean.builder().userId("carol").nickName("Carol").build());
        adapter.setNewInstance(council);
        await(() -> seats.findViewHolderForAdapterPosition(2) != null);
        // All three rows, including the rebound one, now show the badge.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, seats.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_custodian).getVisibility());
        }
        // Carol picks candidate 2 and submits, which earns the task reward toast.
        click(candidates.findViewHolderForAdapterPosition(2).itemView);
        click(election.findViewById(R.id.tv_submit));
        await(() -> "+5 ONE 任务奖励".equals(latestToast()));
        // The reloaded list shows Carol first with 1 vote.
        await(() -> candidates.findViewHolderForAdapterPosition(0) != null
                && "1".equals(text(candidates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_vote_count))));
        assertEquals("Carol", text(candidates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)));
        // The server's own vote status agrees, under the field name it returns.
        assertEquals("1", call("carol", "GET", "v1/dac/voteStatus?dacId=d1001", null).get("totoalVote").getAsString());
    }

    /** Distribution and the DAC token's transfers; a private DAC has no swap tab. */
    @Test
    public void tokenDetailsShowDistributionAndHistory() {
        // Alice transfers 10 ONE to bob before opening, so the history has a transfer row.
        call("alice", "POST", "v1/exchange/transfer", "{\"toUserId\":\"bob\",\"tokenSymbol\":\"ONE\",\"transferAmount\":\"10\"}");
        login("alice");
        FragmentActivity details = (FragmentActivity) openRow(home("d1001"), R.id.ll_token);
        // Public d1001 shows two tabs, history and swap.
        assertEquals(2, ((SlidingTabLayout) details.findViewById(R.id.sliding_tab)).getTabCount());
        // The first fragment is the history, whose list id is recyclerView.
        RecyclerView history = details.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // newest first: the home page's visit reward, then the transfer to bob
        await(() -> count(history) == 2 && history.findViewHolderForAdapterPosition(1) != null);
        // The visit reward of 1 ONE comes first, then the −10 transfer to Bob.
        assertEquals("+1", text(history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount)));
        assertEquals("-10", text(history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_amount)));
        assertEquals("Bob", text(history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)));

        login("bob");
        Activity art = openRow(home("d1002"), R.id.ll_token);
        // Private d1002 shows only one tab, with no swap.
        assertEquals(1, ((SlidingTabLayout) art.findViewById(R.id.sliding_tab)).getTabCount());
    }

    /** The DAC token against itself is refused; a picked DCEP is swapped for ONE after the fingerprint stand-in. */
    @Test
    public void swapBuysTheDacToken() {
        login("alice");
        FragmentActivity details = (FragmentActivity) openRow(home("d1001"), R.id.ll_token);
        // The second fragment is the swap, which starts on the DAC token.
        View swap = details.getSupportFragmentManager().getFragments().get(1).getView();
        await(() -> text(swap.findViewById(R.id.tv_balance)).endsWith("ONE"));
        EditText amount = swap.findViewById(R.id.ed_amount);
        amount.setText("10");
        click(swap.findViewById(R.id.tv_confirm));
        // The toast is read without waiting, so ONE against ONE is refused before any request.
        assertEquals("不能兑换相同的代币", latestToast());

        click(swap.findViewById(R.id.rl_token));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.ed_search)).setText("dc");
        // "dc" matches only DCEP, so the picker's search ignores case.
        RecyclerView tokens = picker.findViewById(R.id.recycler_view);
        await(() -> count(tokens) == 1 && tokens.findViewHolderForAdapterPosition(0) != null);
        click(tokens.findViewHolderForAdapterPosition(0).itemView);
        await(() -> text(swap.findViewById(R.id.tv_balance)).endsWith("DCEP"));
        // 1 DCEP ≈ 100 ONE matches ONE's price of 0.01 DCEP.
        assertEquals("1 DCEP ≈ 100.0000 ONE", text(swap.findViewById(R.id.tv_exchange)));
        amount.setText("10");
        click(swap.findViewById(R.id.tv_confirm));
        // success scans every shown dialog, so it still finds the success dialog when another
        // dialog came later.
        await(() -> success() != null);
        // 10 DCEP was spent: 10000 − 10 = 9990.
        assertEquals("9990", balance("alice", "DCEP"));
        click(success().findViewById(R.id.tv_confirm));
        // Confirming the success dialog finishes the token details screen.
        assertTrue(details.isFinishing());
    }

    /** The DAC's home page as the market and the chats open it. */
    private Activity home(String dacId) {
        // The home page is opened with type 0 and the dacId.
        Activity home = open(ARouter.getInstance().build("/moduleDac/DacDetailsActivity").withInt("type", 0).withString("dacId", dacId));
        // The test waits for the DAC's name so that rows needing the details will act.
        await(() -> !text(home.findViewById(R.id.tv_dac_name)).isEmpty());
        return home;
    }

    /** Taps a row and starts the screen it asks for. */
    private Activity openRow(Activity from, int row) {
        click(from.findViewById(row));
        // The tapped row's intent is built into its screen.
        return open(started());
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own starting intent identifies the request. Its result code and
        // data go back to the caller.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private <T extends Activity> T open(Postcard postcard) {
        // ARouter only records the intent, which open(Intent) then builds.
        postcard.navigation();
        return open(started());
    }

    /** The screens are closed after each test, so their timers and subscriptions end with it. */
    @After
    public void closeScreens() {
        // Screens close newest first, the reverse of the order they were opened.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            // The controller is recorded before setup.
            ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            opened.add(screen);
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog success() {
        // Only a SuccessDialog that is still showing is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SuccessDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        // Null when no success dialog shows, which is what callers wait on.
        return null;
    }

    /**
     * Returns null when nothing has been started since the last call.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private JsonObject info(String user) {
        // Always reads d1001, as seen by the given user.
        return call(user, "GET", "v1/dac/info?dacId=d1001&userId=" + user, null);
    }
}
