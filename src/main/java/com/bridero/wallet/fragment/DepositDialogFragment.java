/*
 * Shows wallet_fragment_deposit as a dialog fragment with no presenter and empty init hooks, so
 * everything it shows comes from the layout.
 */
package com.bridero.wallet.fragment;

import android.view.View;

import butterknife.OnClick;

import com.syvivio.libcommon.base.BaseMvpBottomSheetDialogFragment;
import com.syvivio.libcommon.base.IPresenter;
import com.bridero.wallet.R;
import com.bridero.wallet.R2;

/**
 * 充值弹窗：钱包页 rl_deposit 打开，只有关闭按钮
 */
public class DepositDialogFragment extends BaseMvpBottomSheetDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_deposit;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Nothing in this fragment calls a presenter, so none is bound.
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick(View v) {
        // Closes only this fragment; the host screen stays open.
        dismiss();
    }
}
