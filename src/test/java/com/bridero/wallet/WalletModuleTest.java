/*
 * Drives the wallet screens end to end against the test backend. Each test logs in a seeded user,
 * opens a screen by its ARouter path, acts on its views and checks both the screen and the server
 * balances through the AppTest helpers. Navigating only records a start intent, so open reads that
 * intent back and builds the activity itself. started pops the next recorded intent, so each call
 * consumes exactly one, and the order of calls matters. The expected numbers rest on alice's seed
 * of 10000 DCEP and 100000 ONE, and on bob's 5000 DCEP.
 */
package com.bridero.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridero.wallet.activity.IncomeActivity;
import com.bridero.wallet.activity.TokenDetailsActivity;
import com.bridero.wallet.activity.TransferActivity;
import com.bridero.wallet.activity.WalletSwapActivity;
import com.bridero.wallet.adapter.TokenDetailsAdapter;
import com.bridero.wallet.presenter.SwapPresenter;
import com.bridero.wallet.presenter.TransferPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syvivio.libcommon.dialog.SuccessDialog;
import com.syvivio.testsupport.AppTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, server calls, waiting, clicking, balances and the latest toast come from AppTest. The
 * helpers here are static and hold no state of their own.
 */
public class WalletModuleTest extends AppTest {

    /** The assets and their total, search by symbol; a row opens its details, the entries income and swap. */
    @Test
    public void overviewListsAssetsSearchesAndOpensDetails() {
        login("alice");
        Activity activity = open(ARouter.getInstance().build("/moduleWallet/WalletActivity"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The assets arrive asynchronously, so the total is read only after all three rows are in.
        await(() -> count(list) == 3);
        // 10000 DCEP + 0 DOU + 100000 ONE at 0.01 DCEP each
        assertEquals("11000.00", text(activity, R.id.tv_total));

        ((EditText) activity.findViewById(R.id.ed_search)).setText("on");
        // Lowercase "on" matches ONE but neither DCEP nor DOU, so the search ignores case. The
        // count is asserted at once, so the filtering runs without a request.
        assertEquals(1, count(list));
        // The row's view holder exists only after layout, so the test waits for it before
        // clicking.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Consumes the details intent, so the later started calls see the income and swap intents
        // in click order.
        Intent details = started();
        assertEquals(TokenDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ONE", details.getStringExtra("tokenSymbol"));
        assertEquals("100000", details.getStringExtra("amount"));
        // The assets extra is the ONE holding priced in DCEP: 100000 × 0.01 = 1000.
        assertEquals("1000 DCEP", details.getStringExtra("assets"));
        click(activity.findViewById(R.id.rl_income));
        assertEquals(IncomeActivity.class.getName(), started().getComponent().getClassName());
        click(activity.findViewById(R.id.rl_swap));
        assertEquals(WalletSwapActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Paging: a short page ends paging, so loading more can't replace the list with an empty page. */
    @Test
    public void overviewStopsPagingAfterTheLastPage() {
        login("alice");
        Activity activity = open(ARouter.getInstance().build("/moduleWallet/WalletActivity"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> count(list) == 3);
        // The first page held fewer assets than a full page. autoLoadMore therefore refuses, and
        // the list keeps its 3 rows instead of being swapped for an empty page.
        assertFalse(((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoLoadMore());
        assertEquals(3, count(list));
    }

    /** Deposit and withdraw open their dialogs, which close again. */
    @Test
    public void depositAndWithdrawDialogsOpenAndClose() {
        login("alice");
        FragmentActivity activity = open(ARouter.getInstance().build("/moduleWallet/WalletActivity"));
        // Each row id is wrapped in a one-element array. Deposit runs first, then withdraw.
        for (int[] row : new int[][]{{R.id.rl_deposit}, {R.id.rl_withdraw}}) {
            click(activity.findViewById(row[0]));
            // Index 0 is only right while the dialog is the activity's sole fragment.
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
            assertTrue(dialog.getDialog().isShowing());
            click(dialog.getView().findViewById(R.id.iv_close));
            // Closing removes the fragment, so the second pass again finds its own dialog at index
            // 0.
            assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        }
    }

    /** The header from the caller's extras; the history in pages that append, each ending its spinner. */
    @Test
    public void tokenDetailsPagesTheTransferHistory() {
        login("alice");
        // The transfers of 1 to 41 DCEP total 41 × 42 / 2 = 861. 10000 − 861 leaves the 9139 that
        // the screen is given as extras.
        for (int i = 1; i <= 41; i++) {
            call("alice", "POST", "v1/exchange/transfer", "{\"toUserId\":\"bob\",\"tokenSymbol\":\"DCEP\",\"transferAmount\":\"" + i + "\"}");
        }
        Activity activity = open(ARouter.getInstance().build("/moduleWallet/TokenDetailsActivity")
                .withString("amount", "9139").withString("assets", "9139 DCEP").withString("tokenSymbol", "DCEP"));
        // Both header fields are formatted to two decimals from the amount extra; neither is
        // fetched.
        assertEquals("9139.00", text(activity, R.id.tv_total));
        assertEquals("≈ 9139.00 DCEP", text(activity, R.id.tv_access));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh);
        // Pages hold 20, so the history grows 20, 40, 41. Each step waits for RefreshState.None so
        // the next autoLoadMore starts from an idle layout.
        await(() -> count(list) == 20 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        await(() -> count(list) == 40 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        await(() -> count(list) == 41 && refresh.getState() == RefreshState.None);
        // The third page had only 1 item, so paging has ended.
        assertFalse(refresh.autoLoadMore());
        // newest first: the first transfer, of 1 DCEP, comes last
        assertEquals("1", ((TokenDetailsAdapter) list.getAdapter()).getItem(40).getQuantity());
    }

    /** Bob collects his task reward; the dialog's dismissal refreshes the wallet. */
    @Test
    public void incomeCollectsRewardsAndRefreshesTheWallet() {
        // Bob marks task t1 before logging in, so the reward already exists when the income screen
        // loads.
        call("bob", "POST", "v1/dac/markTask", "{\"taskId\":\"t1\",\"executorId\":\"bob\"}");
        login("bob");
        Activity wallet = open(ARouter.getInstance().build("/moduleWallet/WalletActivity"));
        await(() -> !text(wallet, R.id.tv_total).isEmpty());
        // The total is captured before collecting, so the later wait can detect the wallet's
        // refresh.
        String before = text(wallet, R.id.tv_total);
        Activity income = open(ARouter.getInstance().build("/moduleWallet/IncomeActivity"));
        // Collecting is possible only once the reward has loaded and enabled the button.
        await(() -> text(income, R.id.tv_collect) != null && income.findViewById(R.id.tv_collect).isEnabled());
        assertEquals("1.0000", text(income, R.id.tv_total));
        assertEquals("DCEP", text(income, R.id.tv_unit));

        click(income.findViewById(R.id.tv_collect));
        Dialog dialog = successDialog();
        assertEquals("领取成功", text(dialog.findViewById(R.id.tv_title)));
        // After a successful collect, the button turns off so the same reward can't be collected
        // twice.
        await(() -> !income.findViewById(R.id.tv_collect).isEnabled());
        click(dialog.findViewById(R.id.tv_confirm));
        // Confirming the success dialog finishes the income screen.
        assertTrue(income.isFinishing());
        // The wallet screen, still alive behind it, reloads its total.
        await(() -> !before.equals(text(wallet, R.id.tv_total)));
        assertEquals("50100", balance("bob", "ONE"));
    }

    /** Alice swaps ONE for DOU, through the pool's DCEP; no fingerprint hardware, so the code's fallback swaps. */
    @Test
    public void swapSellsTheTokenForTheStableToken() {
        login("alice");
        Activity activity = open(ARouter.getInstance().build("/moduleWallet/SwapActivity"));
        await(() -> !text(activity, R.id.tv_balance).isEmpty());
        // The source side starts on ONE with alice's full 100000.
        assertEquals("100000.00 ONE", text(activity, R.id.tv_balance));
        click(activity.findViewById(R.id.rl_stable));
        // Position 1 of the stable-token picker is DOU, as the wait on tv_exchange then confirms.
        click(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView);
        await(() -> text(activity, R.id.tv_exchange).contains("DOU"));
        ((EditText) activity.findViewById(R.id.ed_amount)).setText("100");
        // 100 ONE at 0.01 DCEP each is 1 DCEP, which shows here as 1.0000 DOU.
        assertEquals("1.0000", text(activity, R.id.tv_number));
        click(activity.findViewById(R.id.tv_confirm));
        Dialog dialog = successDialog();
        // Balances are checked while the dialog still shows, so the server has already settled the
        // swap.
        assertEquals("99900", balance("alice", "ONE"));
        assertEquals("1", balance("alice", "DOU"));
        // DCEP stays at 10000, so it only routes the trade through the pool.
        assertEquals("10000", balance("alice", "DCEP"));
        click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(activity.isFinishing());
    }

    /** Swap rules: confirm needs an amount that is not zero nor above the balance; the same token is refused. */
    @Test
    public void swapRefusesEmptyExcessiveAndSameTokenAmounts() {
        login("alice");
        Activity activity = open(ARouter.getInstance().build("/moduleWallet/SwapActivity"));
        await(() -> !text(activity, R.id.tv_balance).isEmpty());
        EditText amount = activity.findViewById(R.id.ed_amount);
        View confirm = activity.findViewById(R.id.tv_confirm);
        // 100001 is one ONE above alice's balance.
        amount.setText("100001");
        assertFalse(confirm.isEnabled());
        amount.setText("5");
        assertTrue(confirm.isEnabled());
        // An empty amount disables confirm just as an excess does.
        amount.setText("");
        assertFalse(confirm.isEnabled());

        // the token side offers the stable tokens too: pick DCEP against DCEP
        click(activity.findViewById(R.id.rl_token));
        RecyclerView tokens = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Position 1 of the token picker is DCEP, the same token as the stable side.
        click(tokens.findViewHolderForAdapterPosition(1).itemView);
        await(() -> text(activity, R.id.tv_balance).endsWith("DCEP"));
        amount.setText("5");
        click(confirm);
        // The toast is read right after the click without waiting, so the refusal happens before
        // any request.
        assertEquals("不能兑换相同的代币", latestToast());
        // No swap went through, so ONE is unchanged.
        assertEquals("100000", balance("alice", "ONE"));
    }

    /** A frozen token is refused on both screens. */
    @Test
    public void frozenTokenCannotBeSwappedOrTransferred() {
        // The proposal freezes carol in d1001. Its name comes back under "result" and is needed
        // for the votes.
        String prop = call("alice", "POST", "v1/dac/propFreezeAccount/create",
                "{\"dacId\":\"d1001\",\"usersId\":[\"carol\"],\"title\":\"freeze\"}").get("result").getAsString();
        // Both custodians approve, which puts the freeze into effect before carol logs in.
        for (String custodian : new String[]{"alice", "bob"}) {
            call(custodian, "POST", "v1/dac/proposal/vote", "{\"proposalName\":\"" + prop + "\",\"action\":\"approve\"}");
        }
        // requests run inline, so each freeze check answers in the order it was asked
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            login("carol");
            Activity swap = open(ARouter.getInstance().build("/moduleWallet/SwapActivity"));
            await(() -> !text(swap, R.id.tv_balance).isEmpty());
            click(swap.findViewById(R.id.rl_token));
            RecyclerView tokens = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
            // Picking position 0 makes the screen ask for its freeze status, which answers with
            // the frozen toast.
            click(tokens.findViewHolderForAdapterPosition(0).itemView);
            await(() -> "你的代币已被冻结，暂时无法操作".equals(latestToast()));
            ((EditText) swap.findViewById(R.id.ed_amount)).setText("5");
            // Even with a valid amount, a frozen token keeps confirm disabled.
            assertFalse(swap.findViewById(R.id.tv_confirm).isEnabled());

            // Opening a transfer to alice needs targetId, and the screen defaults to DCEP.
            Activity transfer = open(ARouter.getInstance().build("/moduleWallet/TransferActivity").withString("targetId", "alice"));
            await(() -> "DCEP".equals(text(transfer, R.id.tv_token)));
            click(transfer.findViewById(R.id.rl_token));
            tokens = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
            // Clearing toasts stops the swap screen's frozen toast from satisfying the next wait.
            ShadowToast.reset();
            click(tokens.findViewHolderForAdapterPosition(2).itemView);
            await(() -> "你的代币已被冻结，暂时无法操作".equals(latestToast()));
            ((EditText) transfer.findViewById(R.id.ed_amount)).setText("5");
            assertFalse(transfer.findViewById(R.id.tv_confirm).isEnabled());
        } finally {
            // Resetting in finally keeps the inline IO scheduler from reaching later tests.
            RxJavaPlugins.reset();
        }
    }

    /** A freeze check answered after its screen closed is dropped, not handed to the closed screen. */
    @Test
    public void freezeCheckAnsweredAfterClosingIsDropped() {
        login("alice");
        WalletSwapActivity swap = open(ARouter.getInstance().build("/moduleWallet/SwapActivity"));
        TransferActivity transfer = open(ARouter.getInstance().build("/moduleWallet/TransferActivity").withString("targetId", "bob"));
        // These presenters are separate from the screens' own, and each receives its activity as
        // both arguments.
        SwapPresenter swapPresenter = new SwapPresenter(swap, swap);
        TransferPresenter transferPresenter = new TransferPresenter(transfer, transfer);
        swapPresenter.getTokenFreezeStatus("alice", "ONE");
        transferPresenter.getTokenFreezeStatus("alice", "ONE");
        // Detaching right after the requests makes their answers arrive after the view is gone.
        swapPresenter.detachView();
        transferPresenter.detachView();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava can't deliver go to this list rather than to the thread's uncaught
        // handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Allows 500 ms for both freeze answers to come back.
            long answered = System.currentTimeMillis() + 500;
            await(() -> System.currentTimeMillis() > answered);
        } finally {
            RxJavaPlugins.reset();
        }
        // Comparing with an empty list makes a failure print the collected throwables.
        assertEquals(new ArrayList<>(), crashes);
    }

    /** From a chat with bob, alice transfers DCEP; bob's balance moves. */
    @Test
    public void transferMovesTokensToTheChatContact() {
        login("alice");
        Activity activity = open(ARouter.getInstance().build("/moduleWallet/TransferActivity").withString("targetId", "bob"));
        await(() -> "DCEP".equals(text(activity, R.id.tv_token)));
        // Alice's whole seed of 10000 DCEP, shown with two decimals.
        assertEquals("10000.00 DCEP", text(activity, R.id.tv_balance));
        EditText amount = activity.findViewById(R.id.ed_amount);
        // 10001 is one DCEP above the balance.
        amount.setText("10001");
        assertFalse(activity.findViewById(R.id.tv_confirm).isEnabled());
        amount.setText("100");
        click(activity.findViewById(R.id.tv_confirm));
        // Waits for the success dialog, so the transfer has finished before the balances are read.
        successDialog();
        // Bob's 5000 plus the 100 gives 5100. Alice's 10000 minus 100 gives 9900.
        assertEquals("5100", balance("bob", "DCEP"));
        assertEquals("9900", balance("alice", "DCEP"));
    }

    /** Navigates as the caller does, then starts the activity that ARouter asked for. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Postcard postcard) {
        // ARouter only records the start intent here, and open builds the activity from it.
        postcard.navigation();
        Intent intent = started();
        try {
            // The unchecked cast trusts the caller's T. A mismatch fails with a ClassCastException
            // where the result is assigned.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the screen through creation to a visible, resumed state.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test rather than being declared by every caller.
            throw new AssertionError(e);
        }
    }

    /**
     * Pops the oldest recorded start intent, or returns null when none is left.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Dialog successDialog() {
        // Waits until the newest dialog is a SuccessDialog that is actually showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        // Throws ClassCastException when the id is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
