/*
 * Screen that converts an amount between a stable token and a regular token. On start the
 * presenter fetches both token lists. setSwapTokenList picks the first of each, shows them and
 * asks for a rate, and setExchangeRate stores the rate that previews the converted amount as the
 * user types. The isSwap flag sets the direction for both the rate request and the swap call.
 * Changes of amount, direction, token or freeze state re-run updateTvConfirmButtonStatus. Confirm
 * checks that the two symbols differ, asks for a fingerprint and then calls the presenter's swap;
 * swapSuccess shows a dialog whose dismissal posts a wallet refresh event and closes the screen.
 */
package com.bridero.wallet.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.dialog.SuccessDialog;
import com.syvivio.libcommon.model.event.RefreshWalletEvent;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.textwatcher.PointLengthFilter;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.bridero.wallet.R;
import com.bridero.wallet.R2;
import com.bridero.wallet.contacts.SwapConacts;
import com.bridero.wallet.dialog.TokenSwapDailog;
import com.bridero.wallet.presenter.SwapPresenter;
import com.yf.verify.callback.FingerprintAuthenticatedCallback;
import com.yf.verify.fingerprint.FingerprintCharacterStepBuilder;

import java.util.List;

/**
 * Registered under the wallet swap route so it can be opened by path. It serves as the presenter's
 * view callback and as the listener for the token picker dialog.
 */
@Route(path = ARouteConstants.Wallet.SWAPACTIVITY)
public class WalletSwapActivity extends BaseMvpActivity<SwapPresenter> implements SwapConacts.View, TokenSwapDailog.OnTokenSelectClick {

    @BindView(R2.id.iv_stable)
    ImageView ivStable;
    @BindView(R2.id.tv_stable)
    TextView tvStable;
    @BindView(R2.id.iv_token)
    ImageView ivToken;
    @BindView(R2.id.tv_token)
    TextView tvToken;
    @BindView(R2.id.tv_exchange)
    TextView tvExchange;
    @BindView(R2.id.ed_amount)
    EditText edAmount;

    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.iv_swap)
    ImageView ivSwap;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;

    /**
     * 顺向或逆向
     */
    private boolean isSwap = false;
    private SuccessDialog successDialog;
    private TokenSwapDailog tokenSwapDailog;
    /**
     * Last balance reported by the presenter; while it is null the confirm button stays disabled
     * and no preview is shown.
     */
    private TokenBalanceResp mTokenBalanceResp;
    private List<SwapTokenListResp.TokensBean> stableTokens;
    private List<SwapTokenListResp.TokensBean> tokens;
    /**
     * Currently selected stable and regular tokens, defaulted to the first entry of each list;
     * both must be set before a picker row responds or a swap or rate request is sent.
     */
    private SwapTokenListResp.TokensBean stableInfo;
    private SwapTokenListResp.TokensBean tokenInfo;
    /**
     * Rate string from the last setExchangeRate, multiplied by the typed amount to get the
     * preview.
     */
    private String rate;

    @Override
    protected SwapPresenter bindPresenter() {
        return new SwapPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Starts the chain: the token list reply drives default selection, the rate lookup and the
        // display.
        MvpPre.getSwapTokenList();
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化TextView的状态，设置confirm按钮初始状态为灰色不可点击未开启
        tvConfirm.setEnabled(false);
        //设置小数位限制
        edAmount.setFilters(new InputFilter[]{new PointLengthFilter()});

        edAmount.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //获取输入框的金额数据
                num = edAmount.getText().toString().trim();
                // An empty or zero amount, or no balance yet, clears the preview. The button state
                // is refreshed in both branches, so it follows every keystroke.
                if (TextUtils.isEmpty(num) || ObjectUtils.isEmpty(mTokenBalanceResp) || BigDecimalUtils.isZero(num)) {
                    tvNumber.setText("");
                    updateTvConfirmButtonStatus();
                } else {
                    updateTvConfirmButtonStatus();
                    // Preview is amount times the current rate, then formatted, e.g. 10 at rate
                    // 0.5 gives 5 before formatting.
                    String multiply = BigDecimalUtils.multiply(num, rate);
                    multiply = BigDecimalUtils.newRuleFormat(multiply);
                    tvNumber.setText(multiply);
                }
            }
        });
    }

    //按钮是否可点击
    private void enableTvConfirmButton(boolean isEnabled) {
        tvConfirm.setEnabled(isEnabled);
        // Enabled and disabled states differ only in text colour and background drawable.
        if (isEnabled) {
            tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7));
            tvConfirm.setBackgroundResource(R.drawable.shape_bg);
        } else {
            tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_384c4c4c));
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle);
        }
    }

    private void updateTvConfirmButtonStatus() {
        // Disabled when the amount is empty or zero, no balance has arrived, the amount is above
        // the balance, or the selected token is frozen. The balance quantity holds a number and a
        // unit separated by a space, so only the part before the first space is compared: with
        // quantity "12.5 X" the amount is compared with "12.5".
        if (TextUtils.isEmpty(num)
                || ObjectUtils.isEmpty(mTokenBalanceResp)
                || BigDecimalUtils.isZero(num)
                || BigDecimalUtils.compareTo(num, mTokenBalanceResp.getQuantity().split(" ")[0]) >= 1
                || isSelectedTokenFreeze) {
            enableTvConfirmButton(false);
        } else {
            enableTvConfirmButton(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_activity_swap;
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick(View v) {
        finish();
    }

    @OnClick(R2.id.rl_stable)
    public void onStableClick(View v) {
        // Opens the picker only once both selections exist; type 2 marks the stable side, and
        // onTokenSelect treats any type other than 1 as stable.
        if (ObjectUtils.isNotEmpty(stableTokens) && ObjectUtils.isNotEmpty(stableInfo) && ObjectUtils.isNotEmpty(tokenInfo))
            showSelectDialog(stableTokens, 2, stableInfo.getSymbol());
    }

    @OnClick(R2.id.rl_token)
    public void onSystemClick(View v) {
        if (ObjectUtils.isNotEmpty(tokens) && ObjectUtils.isNotEmpty(tokenInfo) && ObjectUtils.isNotEmpty(stableInfo))
            showSelectDialog(tokens, 1, tokenInfo.getSymbol());
    }

    /**
     * The dialog is created once and reused; each opening refills it with the given list, the side
     * type and the current symbol, so the picker can mark the active choice.
     */
    private void showSelectDialog(List<SwapTokenListResp.TokensBean> tokens, int type, String currencyName) {
        if (tokenSwapDailog == null) {
            tokenSwapDailog = new TokenSwapDailog(this);
            tokenSwapDailog.setOnTokenSelectClick(this);
        }
        tokenSwapDailog.setNewData(tokens, type, currencyName);
        tokenSwapDailog.show();
    }

    @OnClick(R2.id.tv_confirm)
    public void onConfirmClick(View v) {
        // Refuses a swap between identical symbols before any fingerprint prompt.
        if (stableInfo.getSymbol().equals(tokenInfo.getSymbol())) {
            CustomToast.showFail(getString(R.string.wallet_same_token_swap_error));
            return;
        }

        //验证指纹
        FingerprintCharacterStepBuilder.newBuilder().setKeystoreAlias("utu")
                .setFingerprintCallback(new FingerprintAuthenticatedCallback() {
                    @Override
                    public void onFingerprintSucceed() {
                        // A recognised fingerprint goes straight on to the swap request.
                        startSwap();
                    }

                    @Override
                    public void onFingerprintFailed() {
                        CustomToast.showFail(getString(R.string.wallet_not_recognized));
                    }

                    @Override
                    public void onNoEnrolledFingerprints() {
                        startSwap();
                    }

                    @Override
                    public void onNonsupportFingerprint() {
                        startSwap();
                    }

                    // Cancelling does nothing, so the user stays on the screen with the amount
                    // intact.
                    @Override
                    public void onFingerprintCancel() {

                    }
                })
                .build().show(this);

    }

    /**
     * Sends the swap in the current direction: forward goes from the token to the stable token,
     * reversed goes the other way, with the typed amount parsed as a double. Confirm is only
     * enabled with a non-empty, non-zero amount, so num is set by the time this runs.
     */
    private void startSwap() {
        if (ObjectUtils.isNotEmpty(tokenInfo) && ObjectUtils.isNotEmpty(stableInfo)) {
            if (isSwap)
                MvpPre.swap(stableInfo.getSymbol(), tokenInfo.getSymbol(), Double.valueOf(num));
            else
                MvpPre.swap(tokenInfo.getSymbol(), stableInfo.getSymbol(), Double.valueOf(num));
        }
    }

    @OnClick(R2.id.iv_swap)
    public void onSwapClick(View v) {
        // Flipping the direction changes which rate applies, so a new rate is requested and the
        // button rechecked; the icon shows the direction.
        isSwap = !isSwap;
        if (isSwap) {
            ivSwap.setImageResource(R.mipmap.common_img_swap_left);
        } else {
            ivSwap.setImageResource(R.mipmap.common_img_swap_right);
        }
        getRate();
        updateTvConfirmButtonStatus();
    }

    /**
     * Trimmed text of the amount field, written by the text watcher and read by the button check,
     * the rate callback and startSwap; null until the first edit.
     */
    private String num;

    @Override
    public void setSwapTokenList(SwapTokenListResp data) {
        // Each side defaults to the first entry when its list is non-empty. A rate is requested
        // only once both sides are set, because getRate returns early otherwise.
        stableTokens = data.getStableTokens();
        tokens = data.getTokens();
        if (ObjectUtils.isNotEmpty(stableTokens) && stableTokens.size() != 0) {
            stableInfo = stableTokens.get(0);
            setStable();
        }
        if (ObjectUtils.isNotEmpty(tokens) && tokens.size() != 0) {
            tokenInfo = tokens.get(0);
            setToken();
        }
        getRate();
    }

    @Override
    public void setTokenBalance(TokenBalanceResp data) {
        mTokenBalanceResp = data;
        // Shows the formatted quantity; the raw response is kept for the balance comparison in
        // updateTvConfirmButtonStatus.
        tvBalance.setText((BigDecimalUtils.newRuleFormatWithSplit(data.getQuantity(), " ")));
    }

    @Override
    public void setExchangeRate(String targetSymbol, String sourceSymbol, String rate) {
        this.rate = rate;

        // Recomputes the preview for an amount typed before the rate arrived, or before the
        // direction or a token changed.
        if (!TextUtils.isEmpty(num) && !BigDecimalUtils.isZero(num)) {
            String multiply = BigDecimalUtils.multiply(num, rate);
            tvNumber.setText(multiply);
        }

        // The label shows the target symbol, the formatted rate and the source symbol in the order
        // of the format string.
        tvExchange.setText(String.format(getString(R.string.wallet_swap_dialog_exchange_format),
                targetSymbol,
                BigDecimalUtils.exchangeRateFormat(rate),
                sourceSymbol));
    }

    @Override
    public void swapSuccess(ExchangeSwapResp data) {
        // The dialog is built once; its dismiss listener posts RefreshWalletEvent through
        // EventBusManager and then closes this screen.
        if (successDialog == null) {
            successDialog = new SuccessDialog(this);
            successDialog.setOnDismissListener(dialog -> {
                EventBusManager.postEvent(new RefreshWalletEvent());
                finish();
            });
        }
        successDialog.show();
    }

    @Override
    public void setMyTokenStatus(boolean isFreeze) {
        // Stored before the recheck so updateTvConfirmButtonStatus sees the new state; a frozen
        // token also shows a toast.
        this.isSelectedTokenFreeze = isFreeze;
        updateTvConfirmButtonStatus();
        if (isFreeze) {
            enableTvConfirmButton(false);
            CustomToast.showFail(getString(R.string.common_free_token_content));
        }
    }

    /**
     * Freeze state of the selected token from the last status reply; false until one arrives.
     */
    private boolean isSelectedTokenFreeze = false;

    @Override
    public void onTokenSelect(SwapTokenListResp.TokensBean data, int type) {
        // Type 1 comes from the token row and any other value from the stable row.
        if (type == 1) {
            tokenInfo = data;
            setToken();
        } else {
            stableInfo = data;
            setStable();
        }

        // Freeze status is requested for the token side with the stored user name, even when the
        // stable side changed. The rate is then refreshed and the button rechecked.
        MvpPre.getTokenFreezeStatus(SpUtils.getName(), tokenInfo.getSymbol());
        getRate();
        updateTvConfirmButtonStatus();
    }

    private void setStable() {
        if (ObjectUtils.isNotEmpty(stableInfo)) {
            tvStable.setText(stableInfo.getSymbol());
            ImageUtils.showImageView(this, stableInfo.getTokenIcon(), ivStable);
        }
    }

    private void setToken() {
        if (ObjectUtils.isNotEmpty(tokenInfo)) {
            tvToken.setText(tokenInfo.getSymbol());
            ImageUtils.showImageView(this, tokenInfo.getTokenIcon(), ivToken);
        }
    }

    private void getRate() {
        // Needs both selections. The argument order follows the direction: the first two symbols
        // are from and to, as in startSwap, and the third repeats the first.
        if (ObjectUtils.isEmpty(tokenInfo)) return;
        if (ObjectUtils.isEmpty(stableInfo)) return;
        if (isSwap)
            MvpPre.getExchangeRate(stableInfo.getSymbol(), tokenInfo.getSymbol(), stableInfo.getSymbol());
        else
            MvpPre.getExchangeRate(tokenInfo.getSymbol(), stableInfo.getSymbol(), tokenInfo.getSymbol());
    }
}
