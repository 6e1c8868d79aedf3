/*
 * Lets the user trade between a chosen token and a stable token. It loads both token lists, picks
 * the first of each as the default, and asks the presenter for a quote in the current direction.
 * The presenter answers through the View callbacks, which fill in the rate, balance and freeze
 * flags, and each callback re-evaluates whether confirm may be pressed. Typing an amount
 * multiplies it by the last quote to give the estimated output. Confirming runs a fingerprint step
 * and then submits the swap with the symbols in the same order as the quote; dismissing the
 * success dialog posts SwapEvent and closes the host activity.
 */
package com.syvivio.dac.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.dac.R;
import com.syvivio.dac.contacts.DacTokenSwapContacts;
import com.syvivio.dac.dialog.DacTokenSwapDailog;
import com.syvivio.dac.presenter.DacTokenSwapPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.dialog.SuccessDialog;
import com.syvivio.libcommon.model.event.SwapEvent;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.textwatcher.PointLengthFilter;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.LogUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.yf.verify.callback.FingerprintAuthenticatedCallback;
import com.yf.verify.fingerprint.FingerprintCharacterStepBuilder;

import java.util.List;

public class DacTokenSwapFragment extends BaseMvpFragment<DacTokenSwapPresenter> implements DacTokenSwapContacts.View, DacTokenSwapDailog.OnTokenSelectClick {
    /**
     * Direction flag: false quotes and swaps tokenInfo before stableInfo, true puts stableInfo
     * first; only onSwapClick toggles it.
     */
    private boolean isSwap = false;
    /**
     * Set by setMyTokenStatus; while either freeze flag is true the confirm button stays disabled.
     */
    private boolean isStableTokenFreeze = false;
    private boolean isSelectTokenFreeze = false;

    @BindView(R.id.iv_stable)
    ImageView ivStable;
    @BindView(R.id.tv_stable)
    TextView tvStable;
    @BindView(R.id.iv_token)
    ImageView ivToken;
    @BindView(R.id.tv_token)
    TextView tvToken;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_swap)
    ImageView ivSwap;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Built on the first successful swap and reused after that.
     */
    private SuccessDialog successDialog;

    private String symbol;
    private String tokenIcon;
    private List<SwapTokenListResp.TokensBean> tokens;
    private List<SwapTokenListResp.TokensBean> stableTokens;
    private SwapTokenListResp.TokensBean tokenInfo;
    private SwapTokenListResp.TokensBean stableInfo;
    private DacTokenSwapDailog tokenSwapDailog;
    private TokenBalanceResp mTokenBalanceResp;
    /**
     * Last quote from setExchangeRate, kept as text; null until the first quote arrives.
     */
    private String rate;
    /**
     * Trimmed amount text from the input field, refreshed on every edit.
     */
    private String num;

    /**
     * Symbol and icon go into the arguments so initData can read them whenever the fragment is
     * created.
     */
    public static Fragment newInstance(String symbol, String tokenIcon) {
        DacTokenSwapFragment fragment = new DacTokenSwapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("symbol", symbol);
        bundle.putString("tokenIcon", tokenIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DacTokenSwapPresenter bindPresenter() {
        return new DacTokenSwapPresenter(this, getContext());
    }

    @Override
    protected void initData() {
        // Requests the token lists and also the freeze status of the passed symbol; this call
        // passes true, while onTokenSelect passes false for the same flag.
        symbol = getArguments().getString("symbol");
        tokenIcon = getArguments().getString("tokenIcon");
        MvpPre.getSwapTokenList(symbol, tokenIcon);
        MvpPre.getTokenFreezeStatus(SpUtils.getName(), symbol, true);
    }

    @Override
    protected void initView() {
        tvConfirm.setEnabled(false);
        // The input filter acts before text reaches the watcher below, which recomputes the button
        // state and the estimated output on every change.
        edAmount.setFilters(new InputFilter[]{new PointLengthFilter()});
        edAmount.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num = edAmount.getText().toString().trim();
                updateTvConfimButtonStatus();
                // Estimated output is the amount times the last quote: an amount of 10 at rate 0.5
                // shows 5 after formatting.
                String number = BigDecimalUtils.multiply(num, rate);
                tvNumber.setText(BigDecimalUtils.newRuleFormat(number));
            }
        });
    }

    /**
     * Confirm stays disabled while the amount is empty or zero, no balance has arrived, the amount
     * exceeds the balance, or either side is frozen. The balance text is a number, a space, then a
     * unit, so only the part before the first space is compared: with "12.5 X", an amount of 13
     * compares as 1 and disables the button, while 12.5 compares as 0 and enables it.
     */
    private void updateTvConfimButtonStatus() {
        if (TextUtils.isEmpty(num) || ObjectUtils.isEmpty(mTokenBalanceResp) || BigDecimalUtils.isZero(num) || BigDecimalUtils.compareTo(num, mTokenBalanceResp.getQuantity().split(" ")[0]) >= 1 || isStableTokenFreeze || isSelectTokenFreeze) {
            enableTvConfirmButton(false);
        } else {
            enableTvConfirmButton(true);
        }
    }

    /**
     * Sets the enabled state, text colour and background together, so a disabled button also looks
     * disabled.
     */
    private void enableTvConfirmButton(boolean enable) {
        tvConfirm.setEnabled(enable);
        if (enable) {
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvConfirm.setBackgroundResource(R.drawable.shape_bg);
        } else {
            tvConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text));
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_dac_token_swap;
    }

    /**
     * Opens the picker for the non-stable side only once the list and both selections exist; type
     * 1 makes onTokenSelect replace tokenInfo.
     */
    @OnClick({R.id.rl_token})
    public void onSystemClick(View view) {
        if (ObjectUtils.isNotEmpty(tokens) && ObjectUtils.isNotEmpty(tokenInfo) && ObjectUtils.isNotEmpty(stableInfo)) {
            showSelectDialog(tokens, 1, tokenInfo.getSymbol());
        }
    }

    private void showSelectDialog(List<SwapTokenListResp.TokensBean> data, int type, String selectName) {
        // One dialog is built on first use and reused; each call reloads it with the list and the
        // symbol to mark as selected.
        if (tokenSwapDailog == null) {
            tokenSwapDailog = new DacTokenSwapDailog(getContext());
            tokenSwapDailog.setOnTokenSelectClick(this);
        }
        tokenSwapDailog.setNewData(data, type, selectName);
        tokenSwapDailog.show();
    }

    @OnClick({R.id.tv_confirm})
    public void onConfirmClick(View view) {
        // A swap of a token for itself is refused before any fingerprint prompt.
        if (stableInfo.getSymbol().equals(tokenInfo.getSymbol())) {
            CustomToast.showFail(getString(R.string.dac_token_swap_same_error));
        } else {
            // When no fingerprint is enrolled or the device cannot take one, the swap still goes
            // ahead; only a cancel or a failed match stops it.
            FingerprintCharacterStepBuilder.newBuilder().setKeystoreAlias("utu").setFingerprintCallback(new FingerprintAuthenticatedCallback() {
                @Override
                public void onFingerprintSucceed() {
                    startSwao();
                }

                @Override
                public void onNoEnrolledFingerprints() {
                    startSwao();
                }

                @Override
                public void onNonsupportFingerprint() {
                    startSwao();
                }

                @Override
                public void onFingerprintCancel() {
                }

                @Override
                public void onFingerprintFailed() {
                }
            }).build().show(getActivity());
        }
    }

    /**
     * Submits the swap with the symbols in the same order getRate uses for the quote;
     * Double.valueOf parses the typed amount text.
     */
    private void startSwao() {
        if (ObjectUtils.isNotEmpty(stableInfo) && ObjectUtils.isNotEmpty(tokenInfo)) {
            if (isSwap) {
                MvpPre.swap(stableInfo.getSymbol(), tokenInfo.getSymbol(), Double.valueOf(num));
            } else {
                MvpPre.swap(tokenInfo.getSymbol(), stableInfo.getSymbol(), Double.valueOf(num));
            }
        }
    }

    @OnClick({R.id.iv_swap})
    public void onSwapClick(View view) {
        // Flipping direction changes which symbol comes first, so the quote is requested again and
        // the button rules are checked again.
        isSwap = !isSwap;
        if (isSwap) {
            ivSwap.setImageResource(R.mipmap.common_img_swap_left);
        } else {
            ivSwap.setImageResource(R.mipmap.common_img_swap_right);
        }
        getRate();
        updateTvConfimButtonStatus();
    }

    @Override
    public void setSwapTokenList(SwapTokenListResp data) {
        // The first entry of each list becomes its default selection. An empty or missing list
        // leaves that side null, and getRate then skips the quote.
        tokens = data.getTokens();
        stableTokens = data.getStableTokens();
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
        // Shows the quantity formatted around its space separator; the raw response is kept for
        // the amount check.
        tvBalance.setText(BigDecimalUtils.newRuleFormatWithSplit(data.getQuantity(), " "));
        updateTvConfimButtonStatus();
    }

    @Override
    public void setExchangeRate(String tokenASymbol, String tokenBSymbol, String rate) {
        // Stores the quote and recomputes the estimate from the current amount. The label prices
        // one unit of the first symbol in the second: symbols X and Y at rate 0.5 read "1 X ≈ 0.5
        // Y" after exchangeRateFormat.
        this.rate = rate;
        String number = BigDecimalUtils.multiply(num, rate);
        tvNumber.setText(number);
        tvExchange.setText(String.format("1 %s ≈ %s %s", tokenASymbol, BigDecimalUtils.exchangeRateFormat(rate), tokenBSymbol));
    }

    @Override
    public void swapSuccess(ExchangeSwapResp data) {
        // The dialog and its dismiss listener are set up once. Dismissing it posts SwapEvent for
        // other screens and finishes the host activity.
        if (successDialog == null) {
            successDialog = new SuccessDialog(getActivity());
            successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    EventBusManager.postEvent(new SwapEvent());
                    getActivity().finish();
                }
            });
        }
        successDialog.show();
        getRate();
    }

    @Override
    public void setMyTokenStatus(boolean isFreeze, boolean isStableToken) {
        // Each report updates only its own side's flag, so the dialog below appears whenever
        // either side is frozen, even if this report was not.
        if (isStableToken) {
            isStableTokenFreeze = isFreeze;
        } else {
            isSelectTokenFreeze = isFreeze;
        }
        updateTvConfimButtonStatus();
        if (isStableTokenFreeze || isSelectTokenFreeze) {
            MessageDialog.build()
                    .setTitle(getString(R.string.common_free_token_title))
                    .setMessage(getString(R.string.common_free_token_content))
                    .setOkButton("OK")
                    .setOkTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.theme)))
                    .show();
        }
    }

    @Override
    public void onTokenSelect(SwapTokenListResp.TokensBean data, int type) {
        // Type 1 comes from the token picker; any other type replaces the stable selection.
        if (type == 1) {
            tokenInfo = data;
            setToken();
        } else {
            stableInfo = data;
            setStable();
        }
        getRate();
        // After either selection changes, the freeze status is checked again for tokenInfo, with
        // false as the flag.
        MvpPre.getTokenFreezeStatus(SpUtils.getName(), tokenInfo.getSymbol(), false);
        LogUtils.e("tokenInfo", tokenInfo.getSymbol());
    }

    private void setStable() {
        if (ObjectUtils.isNotEmpty(stableInfo)) {
            tvStable.setText(stableInfo.getSymbol());
            ImageUtils.showImageView(getContext(), stableInfo.getTokenIcon(), ivStable);
        }
    }

    private void setToken() {
        if (ObjectUtils.isNotEmpty(tokenInfo)) {
            tvToken.setText(tokenInfo.getSymbol());
            ImageUtils.showImageView(getContext(), tokenInfo.getTokenIcon(), ivToken);
        }
    }

    /**
     * Requests a quote only when both selections exist. In both directions the third argument
     * repeats the first symbol of the pair.
     */
    private void getRate() {
        if (ObjectUtils.isEmpty(tokenInfo)) {
            return;
        }
        if (ObjectUtils.isEmpty(stableInfo)) {
            return;
        }
        if (isSwap) {
            MvpPre.getDacToeknSwap(stableInfo.getSymbol(), tokenInfo.getSymbol(), stableInfo.getSymbol());
        } else {
            MvpPre.getDacToeknSwap(tokenInfo.getSymbol(), stableInfo.getSymbol(), tokenInfo.getSymbol());
        }
    }
}
