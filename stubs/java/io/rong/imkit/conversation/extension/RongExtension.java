// Stand-in for the RongCloud IM SDK (chat input), which can't be had (native code, no server):
// the input bar under the chat list, built in code: a "+" that opens the plugin board of the
// extension settings, the text field and a send button that sends a text message. Plugins start
// activities and ask permissions through it, and get the results back.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final Fragment mFragment;
    private final EditText mInput;
    private final LinearLayout mPluginBoard;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private List<IPluginModule> mPlugins = new ArrayList<>();
    private IPluginModule mWaitingPlugin;

    public RongExtension(Fragment fragment) {
        super(fragment.requireContext());
        mFragment = fragment;
        Context context = getContext();
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(240, 240, 240));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button more = new Button(context);
        more.setText("+");
        mInput = new EditText(context);
        mInput.addTextChangedListener(RongMentionManager.getInstance().watch(this));
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(more);
        bar.addView(mInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        mPluginBoard = new LinearLayout(context);
        mPluginBoard.setVisibility(GONE);
        addView(bar);
        addView(mPluginBoard);
        more.setOnClickListener(v -> mPluginBoard.setVisibility(mPluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> sendText());
    }

    /** Shows the plugins for this conversation and makes the input the one mentions go to. */
    public void bindToConversation(Conversation.ConversationType type, String targetId) {
        RongMentionManager.getInstance().attach(mInput);
        if (type == mConversationType && TextUtils.equals(targetId, mTargetId)) {
            return;
        }
        mConversationType = type;
        mTargetId = targetId;
        mPlugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        mPluginBoard.removeAllViews();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPlugins.size(); i++) {
            final IPluginModule plugin = mPlugins.get(i);
            final int index = i;
            TextView button = new TextView(getContext());
            Drawable icon = plugin.obtainDrawable(getContext());
            if (icon != null) {
                icon.setBounds(0, 0, size, size);
                button.setCompoundDrawables(null, icon, null, null);
            }
            button.setText(plugin.obtainTitle(getContext()));
            button.setGravity(Gravity.CENTER);
            button.setPadding(size / 4, size / 4, size / 4, size / 4);
            button.setOnClickListener(v -> plugin.onClick(mFragment, this, index));
            mPluginBoard.addView(button);
        }
    }

    public void unbind() {
        RongMentionManager.getInstance().detach(mInput);
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    /**
     * Unlike the SDK, the request code is neither checked nor tagged with the plugin, so the
     * result goes to whichever plugin last called this method or requestPermissionForPluginResult.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        mWaitingPlugin = plugin;
        mFragment.startActivityForResult(intent, requestCode);
    }

    /** When every permission is granted, the plugin is clicked again. */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        mWaitingPlugin = plugin;
        mFragment.requestPermissions(permissions, requestCode);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (mWaitingPlugin != null) {
            mWaitingPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (mWaitingPlugin != null && grantResults.length > 0) {
            mWaitingPlugin.onClick(mFragment, this, mPlugins.indexOf(mWaitingPlugin));
        }
    }

    private void sendText() {
        String text = mInput.getText().toString().trim();
        if (text.isEmpty() || mTargetId == null) {
            return;
        }
        TextMessage message = TextMessage.obtain(text);
        message.setMentionedInfo(RongMentionManager.getInstance().takeMentionedInfo(text));
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, message), null, null, null);
        mInput.setText("");
    }
}
