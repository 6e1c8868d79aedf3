// Stand-in for the RongCloud IM SDK (emoticon tab), which can't be had (native code, no server):
// one tab of an emoticon board: its icon, its page, and the text its keys produce.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

public interface IEmoticonTab {
    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context, ViewGroup parent);

    /** Each key press: the emoji's text, or "delete" for the backspace key. */
    LiveData<String> getEditInfo();
}
