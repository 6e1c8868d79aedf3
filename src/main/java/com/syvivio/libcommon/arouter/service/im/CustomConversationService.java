/*
 * ARouter provider that lets callers obtain the conversation list Fragment without referencing its
 * implementing class.
 */
package com.syvivio.libcommon.arouter.service.im;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 会话列表
 */
public interface CustomConversationService extends IProvider {

    Fragment initConversation();
}
