/*
 * Shows a centered confirmation dialog with settable title and content text and cancel and confirm
 * buttons. Cancel only dismisses; confirm calls the registered listener when there is one and then
 * dismisses.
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

public class UpdateGroupAdminConfirmDialog extends BaseDialog {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvContent)
    TextView tvContent;

    private OnConfirmClickListener mOnConfirmClickListener;

    public UpdateGroupAdminConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_confirm_transfer_group_manager;
    }

    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Sets the bound TextView directly and stores nothing, so it requires the views to be bound
     * before it is called.
     */
    public void setContent(String content){
        tvContent.setText(content);
    }




    @OnClick(R2.id.tvCancel)
    public void onCancelClick(){
        dismiss();
    }

    @OnClick(R2.id.tvConfirm)
    public void onConfirmClick(){
        // The listener goes first and dismiss() follows; without a listener this button acts like
        // cancel.
        if(mOnConfirmClickListener!=null){
            mOnConfirmClickListener.onConfirmClick();
        }
        dismiss();
    }

    /**
     * Like setContent, writes straight to the bound view with no stored copy.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }


    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Its own listener type, separate from ConfirmDialog's interface of the same shape, so one
     * cannot be passed where the other is expected.
     */
    public interface OnConfirmClickListener{
        void onConfirmClick();
    }


}
