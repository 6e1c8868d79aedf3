/*
 * Provides the conversation list screen to other modules through ARouter. Each call to
 * initConversation builds a new CustomConversationListFragment, and init only keeps the given
 * context.
 */
package com.syvivio.im.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.im.fragment.CustomConversationListFragment;
import com.syvivio.libcommon.arouter.service.im.CustomConversationService;
import com.syvivio.libcommon.constant.RouterPath;

@Route(path = RouterPath.Im.IM_CUSTOMCONVERSATIONSERVICE)
public class CustomConversationServiceImpl implements CustomConversationService {
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public Fragment initConversation() {
        // A fresh fragment is returned every time, so callers own it and must add it themselves.
        return new CustomConversationListFragment();
    }
}
