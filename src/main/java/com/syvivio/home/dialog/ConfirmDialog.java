/*
 * Shows a bottom-anchored confirmation dialog with a settable title and cancel and confirm
 * buttons. Both buttons dismiss it, and confirm first calls the registered listener if one is set.
 */
package com.syvivio.home.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.libcommon.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    private OnConfirmClickListener mOnConfirmClickListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_confirm;
    }

    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }




    @OnClick(R2.id.tvCancel)
    public void onCancelClick(){
        dismiss();
    }

    @OnClick(R2.id.tvConfirm)
    public void onConfirmClick(){
        // The listener runs before dismiss(); with no listener set, confirm behaves like cancel.
        if(mOnConfirmClickListener!=null){
            mOnConfirmClickListener.onConfirmClick();
        }
        dismiss();
    }

    /**
     * Writes straight to the bound TextView and keeps no copy of the text, so it requires the
     * ButterKnife binding to have run first.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }


    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        // Replaces any earlier listener; passing null turns confirm into a plain dismiss.
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }


}
