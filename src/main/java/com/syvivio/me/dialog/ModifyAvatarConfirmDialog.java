/*
 * Shows a full-window dialog where a chosen avatar is cropped in a ClipViewLayout, then either
 * accepted or swapped for another picture. The caller sets an OnConfirmDailogListener and loads
 * the image with one of the setImage overloads. Each button dismisses the dialog and reports to
 * that listener if one is set.
 */
package com.syvivio.me.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.widget.clipview.ClipViewLayout;
import com.syvivio.me.R;
import com.syvivio.me.R2;

public class ModifyAvatarConfirmDialog extends BaseDialog {

	OnConfirmDailogListener mConfirmDailogListener ;
	
    @BindView(R2.id.cvl_avatar_upload) ClipViewLayout clipViewLayout;

    private Activity mActivity ;

    public ModifyAvatarConfirmDialog(Activity context) {
        super(context);
        this.mActivity = context ;
    }

    public void setmConfirmDailogListener(OnConfirmDailogListener mConfirmDailogListener) {
		this.mConfirmDailogListener = mConfirmDailogListener;
	}

    @Override
    public int getLayoutId() {
        return R.layout.me_dialog_change_avatar_confirm;
    }

    @Override
    public void initView() {
        
    }

    @Override
    protected void initDialogStyle(Window window) {
       // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
       window.setLayout(-1,-1);
    }

    @Override
    public void initData() {

    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R2.id.tv_continue)
    public void onClickContinue() {
    	// The dialog is dismissed first, and only then is clipViewLayout asked for the cropped
    	// Bitmap. With no listener set, no crop is made.
    	dismiss();
        if( mConfirmDailogListener != null ) {
        	mConfirmDailogListener.onContinue(clipViewLayout.clip());
	    }
    }
    @OnClick(R2.id.tv_try_another)
    public void onClickTryAnother() {
    	if( mConfirmDailogListener != null ) {
		    mConfirmDailogListener.onTryAnother();
	    }
        dismiss();
    }
    
    /**
     * Both overloads show the clip view and set clip type 1 before loading the source, so
     * clipViewLayout must already be bound.
     */
    public void setImage( Bitmap bitmap ) {
    	clipViewLayout.setVisibility(View.VISIBLE);
    	clipViewLayout.setClipType(1);
	    clipViewLayout.setImageSrc(bitmap);
    }
    
    public void setImage( Uri imageUri ) {
		clipViewLayout.setVisibility(View.VISIBLE);
		clipViewLayout.setClipType(1);
		clipViewLayout.setImageSrc(imageUri);
	}
}
