/*
 * Shows a bottom sheet with an invite-code text field, a cancel tap and a confirm tap, and it runs
 * without a presenter.
 */
package com.syvivio.me.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvivio.libcommon.base.BaseMvpBottomSheetDialogFragment;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.me.R;

public class InviteDialogFragment extends BaseMvpBottomSheetDialogFragment {
    @BindView(5390)
    EditText edCode;

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment_invite;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter, so this sheet makes no presenter calls.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @OnClick(6195)
    public void onCancelClick(View view) {
        // Cancel only empties the code field, and nothing here dismisses the sheet.
        edCode.setText("");
    }

    @OnClick(6202)
    public void onConfirmClick(View view) {

    }

}
