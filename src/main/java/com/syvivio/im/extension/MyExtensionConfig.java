/*
 * Replaces the default input-bar plugins with a fixed set. Every conversation type gets image and
 * short-video plugins, and only private chats also get the transfer plugin.
 */
package com.syvivio.im.extension;

import com.syvivio.im.plugin.CustSightPlugin;
import com.syvivio.im.plugin.TransferPlugin;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre/>
 * 描述：MyExtensionConfig 扩展模块
 * </pre>
 */
public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // A new list is built on each call. Its order is image, then video, then transfer if
        // present, and other conversation types never receive the transfer plugin.
        List<IPluginModule> list = new ArrayList<>();
        //图片
        list.add(new ImagePlugin());
        //小视频
        list.add(new CustSightPlugin());
        //私聊过滤转账
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            //创建转账模块实例
            list.add(new TransferPlugin());
        }
        return list;
    }

}
