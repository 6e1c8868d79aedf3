/*
 * Calls the application's logout as soon as it is created, then stays on screen until the user
 * taps confirm, because outside touches and the back key are blocked. Confirm routes to the login
 * screen and finishes this activity when that route arrives.
 */
package com.syvivio.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.im.R;
import com.syvivio.im.R2;
import com.syvivio.libcommon.BaseApplication;

public class AlertDialogActivity extends Activity {
    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_alertdialog);
        // This must follow setContentView, because binding looks up the confirm button in the
        // inflated layout. onDestroy releases the returned Unbinder.
        mBinder = ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        BaseApplication.getInstances().logout();
    }

    @Override
    protected void onDestroy() {
        mBinder.unbind();
        super.onDestroy();
    }

    @OnClick(R2.id.btn_confrim)
    public void onLoginOutClick(View view) {
        ARouter.getInstance().build("/moduleIndex/LoginActivity").navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so it cannot close the screen; returning false
            // leaves every other key unhandled.
            return true;
        }
        return false;
    }
}
