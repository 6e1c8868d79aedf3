/*
 * Drives the DAC module's proposal screens end to end against the seeded backend and DAC d1001.
 * Each test logs in, opens a screen through an ARouter path with the extras its callers pass, acts
 * on the views, and checks either the screen or the proposal the server stored. Form tests follow
 * one sequence: wait for the threshold, type fields, pick a member or option, pick an expiration,
 * then create. proposal() then reads the result back by title and checks its numeric type.
 * Launches are read from Robolectric's queue of started intents, so each next() call consumes one
 * launch.
 */
package com.syvivio.dac.proposal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.DacFlowTest;
import com.syvivio.dac.R;
import com.syvivio.dac.activity.VotingDetailActivity;
import com.syvivio.dac.activity.proposal.FreezeAccountActivity;
import com.syvivio.dac.activity.proposal.ProposalDetailsActivity;
import com.syvivio.dac.adapter.MembersAdapter;
import com.syvivio.dac.model.MinuteItem;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.model.resp.ProposalResp;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import top.defaults.view.PickerView;

/** Proposals on the seed's DAC d1001 (custodians alice and bob; prop1: 1000 ONE to carol, approved by alice). */
public class ProposalTest extends DacFlowTest {

    /** The list shows the DAC's proposals, a row opens its details, the create menu a form. */
    @Test
    public void listOpensDetailsAndCreateForms() {
        login("alice");
        // The dacId and symbol extras select what the list loads; with one seeded proposal the
        // list is expected to hold exactly one row.
        Activity list = open(ARouter.getInstance().build("/moduleDac/DacProposalActivity").withString("dacId", "d1001")
                .withInt("isCustodian", 1).withString("symbolName", "ONE").withInt("custodianCount", 2).withInt("memberCount", 3));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Counting only after the first view holder exists means the proposals have arrived and
        // the list has been laid out.
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Clicking a row starts the details screen without running it; only the intent's target
        // class and its proposalName extra are checked.
        Intent details = next();
        assertEquals(ProposalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("prop1", details.getStringExtra("proposalName"));

        // The create button opens a dialog of proposal kinds; picking the freeze entry starts the
        // freeze form with the DAC id passed on.
        click(list.findViewById(R.id.tv_create));
        tapInDialog("冻结账户");
        Intent form = next();
        assertEquals(FreezeAccountActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("d1001", form.getStringExtra("dacId"));
    }

    /** A transfer to a member picked in the DAC, with a threshold of a majority of custodians. */
    @Test
    public void transferProposal() {
        login("alice");
        Activity form = open(ARouter.getInstance().build("/moduleDac/TransferActivity").withString("dacId", "d1001").withString("symbolName", "ONE"));
        // The threshold text is filled once the DAC's custodians load; with two custodians it
        // reads 2/2, and the form is not touched before that.
        await(() -> "2/2".equals(text(form, R.id.tv_threshold)));
        type(form, R.id.ed_title, "奖励 Carol 文档");
        type(form, R.id.ed_details, "整理文档");
        type(form, R.id.ed_amount, "10.5");
        // This click starts the member picker for a result; pickMember runs it and returns the
        // pick, after which the nickname shows on the form.
        click(form.findViewById(R.id.ll_select));
        pickMember(form, "Carol");
        assertEquals("Carol", text(form, R.id.tv_nick_name));
        pickExpiration(form);
        // create() returns only once the form is finishing, so the proposal is queried from the
        // server after that point.
        create(form);

        ProposalDetailsResp p = proposal("奖励 Carol 文档", 1);
        assertEquals("carol", p.getAction().getToAccount());
        // The typed amount 10.5 is stored with the DAC's symbol appended, giving 10.5 ONE.
        assertEquals("10.5 ONE", p.getAction().getToAmount());
    }

    /** Seats (odd, up to the member count), election period, description and expiration. */
    @Test
    public void changeCustodianProposal() {
        login("alice");
        Activity form = open(ARouter.getInstance().build("/moduleDac/ChangeCustodianActivity").withString("dacId", "d1001")
                .withInt("custodianCount", 2).withInt("memberCount", 3));
        // Read at once, without the await the other forms use; custodianCount 2 is among this
        // form's extras.
        assertEquals("2/2", text(form, R.id.tv_threshold));
        // The seats dialog offers choices and 3 is picked; the election period dialog is then
        // answered with one of its entries.
        click(form.findViewById(R.id.rl_custodian_seats));
        tapInDialog("3");
        click(form.findViewById(R.id.rl_election_period));
        tapInDialog("每季度");
        type(form, R.id.ed_desc, "扩大理事会");
        pickExpiration(form);
        create(form);

        // This kind is found by a title the form sets itself, since only a description is typed;
        // the seat and period choices come back as strings.
        ProposalDetailsResp p = proposal("更换理事", 3);
        assertEquals("3", p.getAction().getSeats());
        assertEquals("7776000", p.getAction().getPeriod());
    }

    /** Freeze, unfreeze and remove a member picked in the DAC. */
    @Test
    public void memberProposals() {
        login("alice");
        // Each row gives the form's route name, the title the server stores for that kind and the
        // expected proposal type; the same steps run for all three.
        String[][] kinds = {{"FreezeAccountActivity", "冻结账户", "4"}, {"UnfreezingAccountActivity", "解冻账户", "5"},
                {"RemoveMembersActivity", "移除成员", "6"}};
        for (String[] kind : kinds) {
            Activity form = open(ARouter.getInstance().build("/moduleDac/" + kind[0]).withString("dacId", "d1001"));
            await(() -> "2/2".equals(text(form, R.id.tv_threshold)));
            RecyclerView members = form.findViewById(R.id.recycler_view);
            // These forms list the chosen members; tapping row 0 of that list starts the member
            // picker.
            await(() -> members.findViewHolderForAdapterPosition(0) != null);
            click(members.findViewHolderForAdapterPosition(0).itemView);
            pickMember(form, "Carol");
            // After the pick, tv_members counts the chosen members: one, Carol.
            assertEquals("1", text(form, R.id.tv_members));
            type(form, R.id.ed_desc, "理由");
            pickExpiration(form);
            create(form);
            // The stored action names the member by nickname, Carol, while the transfer's target
            // is the account carol.
            assertEquals("Carol", proposal(kind[1], Integer.parseInt(kind[2])).getAction().getUser());
        }
    }

    /** Bob's approval passes prop1, which then takes no more votes; the grid shows both votes. */
    @Test
    public void approvalPassesProposalAndShowsVotes() {
        // Bob, a custodian but not the proposer, gets no cancel button; the approval count starts
        // at alice's single vote.
        login("bob");
        Activity details = openProp1();
        assertEquals(View.GONE, details.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("1", text(details, R.id.tv_adopt));
        // Confirming the dialog sends Bob's approval; the count reaching 2 of the 2 custodians
        // passes prop1, after which the toast shows and the vote buttons hide.
        click(details.findViewById(R.id.tv_confirm));
        tapInDialog("确定");
        await(() -> "2".equals(text(details, R.id.tv_adopt)));
        assertEquals("已同意该提案", latestToast());
        assertEquals(View.GONE, details.findViewById(R.id.ll_button).getVisibility());

        // The votes row starts the voting details screen, which is run from the captured intent
        // and shows 2 approvals over 2 and one row per vote.
        click(details.findViewById(R.id.ll_voting));
        Intent next = next();
        assertEquals(VotingDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity voting = start(next);
        assertEquals("2", text(voting, R.id.tv_adopt));
        assertEquals("/2", text(voting, R.id.tv_count));
        assertEquals(2, ((RecyclerView) voting.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The proposer cancels; a proposal no longer open can't be voted on. */
    @Test
    public void cancelledProposalTakesNoVotes() {
        // As prop1's proposer alice sees the vote buttons; after she cancels, the cancel button
        // and the button row both hide, so no vote can follow.
        login("alice");
        Activity details = openProp1();
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_button).getVisibility());
        click(details.findViewById(R.id.tv_cancel));
        tapInDialog("确定");
        await(() -> details.findViewById(R.id.tv_cancel).getVisibility() == View.GONE);
        assertEquals(View.GONE, details.findViewById(R.id.ll_button).getVisibility());
    }

    /** The picker starts just past 24 h from now; a time within 24 h can't be confirmed. */
    @Test
    public void expirationWithin24HoursIsRefused() {
        login("alice");
        Activity form = open(ARouter.getInstance().build("/moduleDac/ChangeCustodianActivity").withString("dacId", "d1001"));
        // start is now plus one day; it is read before the picker opens, so the minute compared is
        // the one the picker was built from unless a minute boundary passes in between.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        click(form.findViewById(R.id.rl_expiration));
        Dialog picker = ShadowDialog.getLatestDialog();
        PickerView minute = picker.findViewById(R.id.picker_view_minute);
        // The preselected minute is one past start's minute, capped at 59: at 10:30 it is 31, at
        // 10:59 it stays 59.
        assertEquals(Math.min(start.get(Calendar.MINUTE) + 1, 59), minute.getSelectedItem(MinuteItem.class).getMinute());

        // Moving to the first minute in the list is expected to give a time within 24 hours, so
        // confirm is disabled.
        minute.setSelectedItemPosition(0);
        assertFalse(picker.findViewById(R.id.tv_confirm).isEnabled());
    }

    /**
     * Opens prop1's details as a member and custodian and waits for its title, so callers find the
     * votes and buttons filled in.
     */
    private static Activity openProp1() {
        Activity details = open(ARouter.getInstance().build("/moduleDac/ProposalDetailsActivity").withString("dacId", "d1001")
                .withInt("isMember", 1).withInt("isCustodian", 1).withString("streamId", "prop1").withString("proposalName", "prop1"));
        await(() -> "奖励 Carol".equals(text(details, R.id.tv_title)));
        return details;
    }

    /**
     * Takes the next activity start recorded by Robolectric's application shadow and removes it
     * from the queue; null when nothing was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setText runs the field's text watchers, so the form reacts as if the text were typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the DAC member picker the form started, taps one member, and hands the answer back. */
    private static void pickMember(Activity form, String nickName) {
        // The form launched the picker for a result; the recorded request gives the picker's
        // intent and, later, the key that routes the answer back.
        IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = start(request.intent);
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        MembersAdapter adapter = (MembersAdapter) rows.getAdapter();
        await(() -> adapter.getItemCount() > 0);
        // Scans the loaded members for the nickname; the name must be present, as the loop stops
        // only on a match.
        int row = 0;
        while (!nickName.equals(adapter.getItem(row).getNickName())) {
            row++;
        }
        // A copy of row, since the lambda below needs a variable that is not reassigned.
        int position = row;
        await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        // tv_right confirms the tapped member; the picker's result code and intent are then read
        // from its shadow.
        click(picker.findViewById(R.id.tv_right));
        // Delivers the picker's result to the form as onActivityResult, matched by the same intent
        // the form started it with.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The day after tomorrow, confirmed. */
    private static void pickExpiration(Activity form) {
        // Opens the expiration picker and moves its picker_view_year column to position 1 before
        // confirming.
        click(form.findViewById(R.id.rl_expiration));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((PickerView) picker.findViewById(R.id.picker_view_year)).setSelectedItemPosition(1);
        click(picker.findViewById(R.id.tv_confirm));
    }

    /**
     * Submits the form and waits until it is finishing; callers read the server only after that.
     */
    private static void create(Activity form) {
        click(form.findViewById(R.id.tv_create));
        await(form::isFinishing);
    }

    /** The server's proposal of d1001 with this title, of this type. */
    private static ProposalDetailsResp proposal(String title, int type) {
        // Only the first 20 of alice's proposals on d1001 are searched, and the first title match
        // is taken.
        for (ProposalResp.ProposalsBean p : api().proposals("alice", "d1001", 0, 20).blockingFirst().getData().getProposals()) {
            if (title.equals(p.getTitle())) {
                ProposalDetailsResp details = api().proposalDetails("d1001", p.getProposalName(), "alice").blockingFirst().getData();
                // Checking the type here makes every caller assert the kind as well as the title.
                assertEquals(type, details.getType().intValue());
                return details;
            }
        }
        // No match fails the calling test with the title that was not found.
        throw new AssertionError("no proposal " + title);
    }
}
