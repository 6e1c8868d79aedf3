// Stand-in for the RongCloud IM SDK (kit image engine), which can't be had (native code, no server):
// loads the portraits the chat and conversation lists show, through Glide.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideKitImageEngine {
    public void loadConversationPortrait(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
