/*
 * Shows a full-window dialog with the avatar image that failed verification, and offers to close
 * it or try again. Only the try-again button reports to the listener, through onTryAnother. This
 * dialog never calls onContinue.
 */
package com.syvivio.me.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.me.R;
import com.syvivio.me.R2;

import java.io.File;

public class ModifyAvatarVerifyFailDialog extends BaseDialog {

	OnConfirmDailogListener mConfirmDailogListener ;
	
    @BindView(R2.id.riv_avatar) RoundedImageView rivAvatar ;

    private Activity mActivity ;

    public ModifyAvatarVerifyFailDialog(Activity context) {
        super(context);
        this.mActivity = context ;
    }

    public void setmConfirmDailogListener(OnConfirmDailogListener mConfirmDailogListener) {
		this.mConfirmDailogListener = mConfirmDailogListener;
	}

    @Override
    public int getLayoutId() {
        return R.layout.me_dialog_verify_avatar_failed;
    }

    @Override
    public void initView() {
        
    }

    @Override
    protected void initDialogStyle(Window window) {
       // Setting -1 for both sides fills the screen, as in the loading and confirm dialogs.
       window.setLayout(-1,-1);
    }
    
    @Override
    public void initData() {

    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R2.id.tv_try_again)
    public void onClickContinue() {
        // The listener is notified before the dialog is dismissed, unlike in the confirm dialog's
        // continue button.
        if( mConfirmDailogListener != null ) {
        	mConfirmDailogListener.onTryAnother();
	    }
    	dismiss();
    }
    
    public void setImage( String imageFile ) {
    	// imageFile must be a local file path. It is turned into a file Uri and shown in the
    	// rounded avatar view.
    	rivAvatar.setImageURI(Uri.fromFile(new File(imageFile)));
    }
}
