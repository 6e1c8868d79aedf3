// Stand-in for the RongCloud IM SDK (short video plugin base), which can't be had (native code, no server):
// the plugin board button of short videos and the conversation it records for; recording and
// sending are the subclass's (through SightRecordActivity).
package io.rong.sight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public abstract class SightPlugin implements IPluginModule {
    protected Conversation.ConversationType conversationType;
    protected String targetId;
    protected Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        this.context = context;
        return new ColorDrawable(Color.rgb(230, 90, 80));
    }

    @Override
    public String obtainTitle(Context context) {
        return "小视频";
    }
}
