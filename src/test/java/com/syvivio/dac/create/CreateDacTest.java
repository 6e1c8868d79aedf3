/*
 * Drives the DAC creation screens in Robolectric and checks the result against the backend. Each
 * test logs in, opens a form by its ARouter route with the name, description and group passed as
 * extras, and fills it through its views. The form's requests for a result (name editor,
 * description, photo, member picker) are answered by hand with receiveResult. The test then taps
 * create, and confirms the terms dialog on the public and custom forms. created() waits for the
 * form to finish, takes the next started activity, which must be the new DAC's home page, and
 * reads that DAC back from the server by the dacId extra.
 */
package com.syvivio.dac.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvivio.dac.DacFlowTest;
import com.syvivio.dac.R;
import com.syvivio.dac.activity.DacDetailsActivity;
import com.syvivio.dac.activity.EditNameActivity;
import com.syvivio.dac.activity.PrivateDacActivity;
import com.syvivio.libcommon.model.resp.DacInfoResp;
import com.syvivio.libcommon.model.resp.MembersRsp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** A DAC created from the seed's group g1001 (alice, bob, carol); linking a DAC is home's GroupsTest.linkDac. */
public class CreateDacTest extends DacFlowTest {

    /** Name, description and photo, the private type, bob from the group; the icon is uploaded and the new DAC's home page opens. */
    @Test
    public void privateDacFromGroup() throws Exception {
        login("alice");
        // Right after opening, with no name given yet, the next button (tv_right) must be
        // disabled.
        Activity create = open(ARouter.getInstance().build("/moduleDac/CreateDacActivity").withString("grouId", "g1001"));
        assertFalse(create.findViewById(R.id.tv_right).isEnabled());
        click(create.findViewById(R.id.rl_name));
        // Tapping the name row starts EditNameActivity for a result; the test never runs that
        // screen and returns its answer directly under the "name" extra.
        IntentForResult name = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(EditNameActivity.class.getName(), name.intent.getComponent().getClassName());
        shadowOf(create).receiveResult(name.intent, Activity.RESULT_OK, new Intent().putExtra("name", "新社区"));
        click(create.findViewById(R.id.rl_desc));
        // The description request is answered without checking its target; the text travels back
        // under the "data" extra.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", "群里的社区"));
        click(create.findViewById(R.id.rl_photo));
        IntentForResult photo = shadowOf(create).getNextStartedActivityForResult();
        // The photo picker is expected under request code 201; the picked file is written to the
        // cache dir and returned as a file Uri.
        assertEquals(201, photo.requestCode);
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        // Only eight bytes are written; the test later checks only that the uploaded avatar's URL
        // lies under the backend's oss/files/ path.
        Files.write(icon.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(create).receiveResult(photo.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(icon)));
        // With a name set, tv_right is usable and leads to the type choice; picking private starts
        // PrivateDacActivity with a plain start, so the intent is read from the application's
        // started-activity queue.
        click(create.findViewById(R.id.tv_right));
        click(create.findViewById(R.id.iv_private));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivateDacActivity.class.getName(), next.getComponent().getClassName());

        Activity form = start(next);
        // The symbol is typed in lower case, yet the server record is expected to hold "NEWT".
        type(form, R.id.ed_token_name, "newt");
        // iv_add starts the group member picker for a result, which pickGroupMember runs and
        // answers.
        click(form.findViewById(R.id.iv_add));
        pickGroupMember(form, "Bob");
        // After Bob is picked, the member list holds two entries.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(form.findViewById(R.id.tv_create));
        DacInfoResp dac = created(form);
        // Creating also finishes the first create screen, not only the form.
        assertTrue(create.isFinishing());
        assertEquals("新社区", dac.getDacName());
        assertEquals("群里的社区", dac.getDacProfile());
        assertEquals("NEWT", dac.getSymbol());
        assertEquals("private", dac.getMode());
        // The group passed as the "grouId" extra becomes the DAC's first IM channel.
        assertEquals("g1001", dac.getImChannels().get(0));
        assertTrue(dac.getAvatar().startsWith(backend.url() + "oss/files/"));
    }

    /** A public DAC's terms are confirmed in the dialog; 1000 DCEP go into its pool. */
    @Test
    public void publicDacAfterConfirmation() {
        login("alice");
        Activity form = open(ARouter.getInstance().build("/moduleDac/PublicDacActivity").withString("dacName", "公开社区")
                .withString("dacDesc", "公开的社区").withString("grouId", "g1001"));
        type(form, R.id.ed_token_name, "pubx");
        click(form.findViewById(R.id.tv_create));
        Dialog confirm = awaitConfirmDialog();
        // The confirm dialog states the supply as "1000000.0000 PUBX": four decimals and the
        // symbol in upper case.
        assertNotNull(find(confirm.getWindow().getDecorView(), "1000000.0000 PUBX"));
        click(confirm.findViewById(R.id.tv_confirm));
        DacInfoResp dac = created(form);
        assertEquals("public", dac.getMode());
        assertEquals("公开的社区", dac.getDacProfile());
        // A public DAC stakes 1000 DCEP; the custom form below stakes DOU instead.
        assertEquals("1000 DCEP", dac.getStake());
    }

    /** A custom DAC with its own supply, staking DOU; a member picked before the symbol is changed stays. */
    @Test
    public void customDacWithOwnSupply() {
        // Carol creates this one, but created() still reads the record as "alice".
        login("carol");
        Activity form = open(ARouter.getInstance().build("/moduleDac/CustomiseDacActivity").withString("dacName", "自定义社区")
                .withString("dacDesc", "自己定的社区").withString("grouId", "g1001"));
        type(form, R.id.ed_token_name, "cust");
        type(form, R.id.ed_total_supply, "500000");
        click(form.findViewById(R.id.iv_add));
        pickGroupMember(form, "Bob");
        // The symbol is changed after a member is picked; the count of three shows that the change
        // keeps the picked member in the list.
        type(form, R.id.ed_token_name, "cstm");
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(form.findViewById(R.id.tv_create));
        click(awaitConfirmDialog().findViewById(R.id.tv_confirm));
        DacInfoResp dac = created(form);
        assertEquals("custom", dac.getMode());
        assertEquals("自己定的社区", dac.getDacProfile());
        // The total is stored as the typed supply, "500000".
        assertEquals("500000", dac.getTotal());
        assertEquals("1000 DOU", dac.getStake());
    }

    /** A symbol under four letters can't be checked; a refused one is told and the loading closes. */
    @Test
    public void shortOrTakenSymbol() {
        login("alice");
        Activity form = open(ARouter.getInstance().build("/moduleDac/PrivateDacActivity").withString("dacName", "新社区").withString("grouId", "g1001"));
        // Three letters keep create disabled; the four-letter "dcep" enables it but is refused by
        // the server.
        type(form, R.id.ed_token_name, "dce");
        assertFalse(form.findViewById(R.id.tv_create).isEnabled());
        type(form, R.id.ed_token_name, "dcep");
        click(form.findViewById(R.id.tv_create));
        await(() -> "该代币符号已被使用".equals(latestToast()));
        // After the refusal toast the latest dialog, the loading one, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** With no stake there is no price, no distribution and nothing to create. */
    @Test
    public void customDacNeedsStake() {
        login("carol");
        Activity form = open(ARouter.getInstance().build("/moduleDac/CustomiseDacActivity").withString("dacName", "自定义社区").withString("grouId", "g1001"));
        type(form, R.id.ed_token_name, "cust");
        // A symbol alone is enough to enable create on the custom form; a stake of "0" disables it
        // again.
        assertTrue(form.findViewById(R.id.tv_create).isEnabled());
        type(form, R.id.ed_stake_liqui, "0");
        assertFalse(form.findViewById(R.id.tv_create).isEnabled());
    }

    /**
     * setText fires the field's TextWatchers, so enabled states can be asserted right after this
     * call.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs home's group member list the form started, taps one member, and hands the answer back. */
    @SuppressWarnings("unchecked")
    private static void pickGroupMember(Activity form, String fullName) {
        // The form's pending for-result request is taken from its queue and run as a real
        // activity, so the member list loads from the server.
        IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = start(request.intent);
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        BaseQuickAdapter<MembersRsp.MembersBean, ?> adapter = (BaseQuickAdapter<MembersRsp.MembersBean, ?>) rows.getAdapter();
        await(() -> adapter.getItemCount() > 0);
        // Linear scan by full name; the member must be in the list.
        int row = 0;
        while (!fullName.equals(adapter.getItem(row).getFullName())) {
            row++;
        }
        // Copied into a final local because the lambda below can't capture the loop counter, which
        // keeps changing.
        int position = row;
        // The adapter can have items before the row's view holder is laid out, so the test waits
        // for the view too.
        await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        // The picker's own setResult code and intent are handed back to the form, as the system
        // would on return.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Dialog awaitConfirmDialog() {
        // The latest dialog may still be the loading one, so the test waits for a dialog that has
        // the confirm button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The form closes on the new DAC's home page; the server's record of that DAC. */
    private DacInfoResp created(Activity form) {
        // Must run after create is tapped: it consumes the next entry of the application's
        // started-activity queue, which must be the DAC home page.
        await(form::isFinishing);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DacDetailsActivity.class.getName(), home.getComponent().getClassName());
        return api().dacInfo(home.getStringExtra("dacId"), "alice").blockingFirst().getData();
    }
}
