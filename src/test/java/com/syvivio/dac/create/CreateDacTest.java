package com.syvivio.dac.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.DacFlowTest;
import com.syvivio.dac.R;
import com.syvivio.dac.activity.DacDetailsActivity;
import com.syvivio.libcommon.model.resp.DacInfoResp;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** dac J38–J44: a DAC created from the seed's group g1001 (alice, bob, carol), or linked to a group. */
public class CreateDacTest extends DacFlowTest {

    /** J41, J43: a public DAC's terms are confirmed in the dialog; 1000 DCEP go into its pool. */
    @Test
    public void publicDacAfterConfirmation() {
        login("alice");
        Activity form = open(ARouter.getInstance().build("/moduleDac/PublicDacActivity").withString("dacName", "公开社区").withString("grouId", "g1001"));
        type(form, R.id.ed_token_name, "pubx");
        click(form.findViewById(R.id.tv_create));
        Dialog confirm = awaitConfirmDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "1000000.0000 PUBX"));
        click(confirm.findViewById(R.id.tv_confirm));
        DacInfoResp dac = created(form);
        assertEquals("public", dac.getMode());
        assertEquals("1000 DCEP", dac.getStake());
    }

    /** J42, J43: a custom DAC with its own supply, staking DOU. */
    @Test
    public void customDacWithOwnSupply() {
        login("carol");
        Activity form = open(ARouter.getInstance().build("/moduleDac/CustomiseDacActivity").withString("dacName", "自定义社区").withString("grouId", "g1001"));
        type(form, R.id.ed_token_name, "cust");
        type(form, R.id.ed_total_supply, "500000");
        click(form.findViewById(R.id.tv_create));
        click(awaitConfirmDialog().findViewById(R.id.tv_confirm));
        DacInfoResp dac = created(form);
        assertEquals("custom", dac.getMode());
        assertEquals("500000", dac.getTotal());
        assertEquals("1000 DOU", dac.getStake());
    }

    /** J40: a symbol under four letters can't be checked; a refused one is told and the loading closes. */
    @Test
    public void shortOrTakenSymbol() {
        login("alice");
        Activity form = open(ARouter.getInstance().build("/moduleDac/PrivateDacActivity").withString("dacName", "新社区").withString("grouId", "g1001"));
        type(form, R.id.ed_token_name, "dce");
        assertFalse(form.findViewById(R.id.tv_create).isEnabled());
        type(form, R.id.ed_token_name, "dcep");
        click(form.findViewById(R.id.tv_create));
        await(() -> "该代币符号已被使用".equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** J42: with no stake there is no price, no distribution and nothing to create. */
    @Test
    public void customDacNeedsStake() {
        login("carol");
        Activity form = open(ARouter.getInstance().build("/moduleDac/CustomiseDacActivity").withString("dacName", "自定义社区").withString("grouId", "g1001"));
        type(form, R.id.ed_token_name, "cust");
        assertTrue(form.findViewById(R.id.tv_create).isEnabled());
        type(form, R.id.ed_stake_liqui, "0");
        assertFalse(form.findViewById(R.id.tv_create).isEnabled());
    }

    /** J44: the DACs filtered by name; the one picked goes back to the group with result 200. */
    @Test
    public void linkDacToGroup() {
        login("alice");
        Activity link = open(ARouter.getInstance().build("/moduleDac/LinkDacActivity"));
        RecyclerView rows = link.findViewById(R.id.recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 2);
        type(link, R.id.ed_search, "艺术");
        assertEquals(1, rows.getAdapter().getItemCount());
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        click(link.findViewById(R.id.tv_confirm));
        assertEquals(200, shadowOf(link).getResultCode());
        assertEquals("d1002", shadowOf(link).getResultIntent().getStringExtra("dacId"));
        assertEquals("艺术社区", shadowOf(link).getResultIntent().getStringExtra("dacName"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Dialog awaitConfirmDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The form closes on the new DAC's home page; the server's record of that DAC. */
    private DacInfoResp created(Activity form) {
        await(form::isFinishing);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DacDetailsActivity.class.getName(), home.getComponent().getClassName());
        return api().dacInfo(home.getStringExtra("dacId"), "alice").blockingFirst().getData();
    }
}
