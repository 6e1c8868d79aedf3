/*
 * Runs a token transfer to targetId from one screen. The asset list handed to setAssest selects
 * its first token through onSelectTokenClick, the same path the picker dialog uses. Each selection
 * clears the freeze flag and requests that token's freeze state, which setMyTokenStatus then
 * applies. The confirm button is recomputed in one place after every amount edit, token change and
 * freeze answer. transferWSuccess shows a success dialog; dismissing it broadcasts a wallet
 * refresh and closes the screen.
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
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TransferResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.textwatcher.PointLengthFilter;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.bridero.wallet.R;
import com.bridero.wallet.R2;
import com.bridero.wallet.contacts.TransferContacts;
import com.bridero.wallet.dialog.SelectTokenDialog;
import com.bridero.wallet.presenter.TransferPresenter;

import java.util.List;

/**
 * 转账给聊天对象：会话里的转账插件带着 targetId 打开，选代币、填数量，冻结的代币不能转
 */
@Route(path = ARouteConstants.Wallet.TRANSFERACTIVITY)
public class TransferActivity extends BaseMvpActivity<TransferPresenter> implements TransferContacts.View, SelectTokenDialog.OnSelectTokenClickListener {

    @BindView(R2.id.iv_token)
    ImageView ivToken;
    @BindView(R2.id.tv_token)
    TextView tvToken;
    @BindView(R2.id.ed_amount)
    EditText edAmount;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Recipient id from the launching intent's "targetId" extra, passed unchanged to the transfer
     * call; null if the extra is absent.
     */
    private String targetId;
    /**
     * Tokens from the last setAssest call; while null or empty, tapping the token row does
     * nothing.
     */
    private List<SwapTokenListResp.TokensBean> tokens;
    /**
     * Selected token; while null, the null check in updateTvConfirmButtonStatus keeps confirm
     * disabled.
     */
    private SwapTokenListResp.TokensBean tokenInfo;
    /**
     * Freeze state of tokenInfo only; cleared on every selection and set again by
     * setMyTokenStatus.
     */
    private boolean isSelectedTokenFreeze = false;
    /**
     * Created on the first token-row tap and reused, so its listener is attached once.
     */
    private SelectTokenDialog selectTokenDialog;
    /**
     * Created on the first successful transfer and reused, so its dismiss listener is attached
     * once.
     */
    private SuccessDialog successDialog;

    @Override
    protected TransferPresenter bindPresenter() {
        return new TransferPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_activity_transfer;
    }

    @Override
    protected void initView() {
        super.initView();
        targetId = getIntent().getStringExtra("targetId");
        // Starts disabled because no token is selected and the amount is empty.
        tvConfirm.setEnabled(false);
        edAmount.setFilters(new InputFilter[]{new PointLengthFilter()});
        // Recomputes the button on every keystroke, so the zero and balance checks follow the
        // typed text.
        edAmount.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTvConfirmButtonStatus();
            }
        });
    }

    @Override
    protected void initData() {
        MvpPre.getAssest(new PageInfo());
    }

    //数量非空、不为0、不超过余额且代币未冻结时才能转账
    private void updateTvConfirmButtonStatus() {
        // Example: a quantity of "25.5 TOK" is split on the space and the amount is compared with
        // "25.5", so "30" disables confirm and "25.5" passes. The empty check comes first so
        // isZero and compareTo never receive an empty amount. The tokenInfo check precedes
        // getQuantity so it is never read on null.
        String num = edAmount.getText().toString().trim();
        boolean isEnabled = !TextUtils.isEmpty(num)
                && ObjectUtils.isNotEmpty(tokenInfo)
                && !BigDecimalUtils.isZero(num)
                && BigDecimalUtils.compareTo(num, tokenInfo.getQuantity().split(" ")[0]) <= 0
                && !isSelectedTokenFreeze;
        tvConfirm.setEnabled(isEnabled);
        tvConfirm.setTextColor(ContextCompat.getColor(this, isEnabled ? R.color.color_FFF7F7F7 : R.color.color_384c4c4c));
        tvConfirm.setBackgroundResource(isEnabled ? R.drawable.shape_bg : R.drawable.shape_bg_rectangle);
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick(View v) {
        finish();
    }

    @OnClick(R2.id.rl_token)
    public void onTokenClick(View v) {
        // Once the list is non-empty, setAssest has already selected a token, so tokenInfo is
        // non-null for getSymbol below.
        if (ObjectUtils.isEmpty(tokens)) return;
        if (selectTokenDialog == null) {
            selectTokenDialog = new SelectTokenDialog(this);
            selectTokenDialog.setOnSelectTokenClickListener(this);
        }
        // List and current symbol are pushed on every open, so a reused dialog shows the latest
        // assets and selection.
        selectTokenDialog.setData(tokens);
        selectTokenDialog.setSelect(tokenInfo.getSymbol());
        selectTokenDialog.show();
    }

    @OnClick(R2.id.tv_confirm)
    public void onConfirmClick(View v) {
        // Only reachable while enabled, which requires a selected, unfrozen token and a non-zero
        // amount within the balance.
        MvpPre.transfer(targetId, tokenInfo.getSymbol(), edAmount.getText().toString().trim());
    }

    @Override
    public void setAssest(SwapTokenListResp data) {
        // An empty or null list leaves any earlier selection on screen.
        tokens = data.getTokens();
        if (ObjectUtils.isNotEmpty(tokens)) {
            // Going through the picker callback gives the first token the same display, flag reset
            // and freeze request as a manual pick.
            onSelectTokenClick(tokens.get(0));
        }
    }

    @Override
    public void onSelectTokenClick(SwapTokenListResp.TokensBean data) {
        tokenInfo = data;
        tvToken.setText(data.getSymbol());
        ImageUtils.showImageView(this, data.getTokenIcon(), ivToken);
        tvBalance.setText(BigDecimalUtils.newRuleFormatWithSplit(data.getQuantity(), " "));
        // Cleared first so an earlier frozen token does not keep confirm disabled for this one;
        // the new token's state is applied later in setMyTokenStatus.
        isSelectedTokenFreeze = false;
        updateTvConfirmButtonStatus();
        MvpPre.getTokenFreezeStatus(SpUtils.getName(), data.getSymbol());
    }

    @Override
    public void setMyTokenStatus(boolean isFreeze) {
        isSelectedTokenFreeze = isFreeze;
        updateTvConfirmButtonStatus();
        // A frozen token also gets a failure toast, besides the disabled button.
        if (isFreeze) {
            CustomToast.showFail(getString(R.string.common_free_token_content));
        }
    }

    @Override
    public void transferWSuccess(TransferResp transferResp) {
        if (successDialog == null) {
            successDialog = new SuccessDialog(this);
            // Any dismissal posts RefreshWalletEvent for subscribers and then closes this screen.
            successDialog.setOnDismissListener(dialog -> {
                EventBusManager.postEvent(new RefreshWalletEvent());
                finish();
            });
        }
        successDialog.show();
    }
}
