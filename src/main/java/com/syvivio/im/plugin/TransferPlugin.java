/*
 * Extension-bar plugin that opens the wallet module's transfer screen through ARouter and passes
 * it the current conversation's target id. It supplies its own icon and title, and does nothing
 * with activity results.
 */
package com.syvivio.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.im.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class TransferPlugin implements IPluginModule {
    private Context mContext;

    @Override
    public Drawable obtainDrawable(Context context) {
        // Keeps the context given when the icon is requested.
        this.mContext = context;
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_transfer_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.im_transfer_plugin_title);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // The route path and the "targetId" key must match what the transfer screen reads.
        String targetId = extension.getTargetId();
        // 使用 ARouter 跳转到转账页面
        ARouter.getInstance().build("/moduleWallet/TransferActivity")
            .withString("targetId", targetId)  // 传递参数到目标页面
            .navigation();  // 跳转
    }

    /**
     * Left empty because the transfer screen is opened with plain navigation, not for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
