/*
 * Shows a full-window loading dialog with an animated logo and a tip text that can be changed.
 */
package com.syvivio.me.dialog;

import android.app.Activity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.me.R;
import com.syvivio.me.R2;

public class ModifyAvatarLoadingDialog extends BaseDialog {

    private Activity mActivity ;

    @BindView(R2.id.tipTextView) TextView tvTips ;

    @BindView(R2.id.index_imageview) ImageView ivLogo ;

    public ModifyAvatarLoadingDialog(Activity context) {
        super(context);
        this.mActivity = context ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_dialog_modify_avatar_loading;
    }

    @Override
    public void initView() {
    	// Hands the raw logo resource and ivLogo to ImageUtils.showGifView with the dialog's
    	// context, so ivLogo must be bound before this runs.
    	ImageUtils.showGifView(this.getContext(), R.raw.common_login_logo, ivLogo);
    }

    @Override
    protected void initDialogStyle(Window window) {
       window.setLayout(-1,-1);
    }

    @Override
    public void initData() {

    }

    /**
     * Replaces the tip text. tvTips must already be bound, so call this only once the dialog's
     * views exist.
     */
    public void setContent( String content ) {

        tvTips.setText(content);
    }
}
