// Stand-in for the RongCloud IM SDK (@-mention manager), which can't be had (native code, no server):
// watches the open chat's input: a typed "@" in a group asks the app's listener to pick a member,
// mentionMember writes that member's name after the "@", and the text message sent then carries
// the ids of the members still named in it.
package io.rong.imkit.feature.mention;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener mMentionedInputListener;
    private EditText mInput;
    private final List<UserInfo> mMentioned = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        mMentionedInputListener = listener;
    }

    /** Watches a chat input for "@"; in a group it asks the app's listener to pick a member. */
    public TextWatcher watch(final RongExtension extension) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0 && s.charAt(start + count - 1) == '@' && mMentionedInputListener != null
                        && extension.getConversationType() == Conversation.ConversationType.GROUP) {
                    mMentionedInputListener.onMentionedInput(extension.getConversationType(), extension.getTargetId());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /** The input of the chat on screen, which mentionMember writes to. */
    public void attach(EditText input) {
        if (mInput != input) {
            mInput = input;
            mMentioned.clear();
        }
    }

    public void detach(EditText input) {
        if (mInput == input) {
            mInput = null;
            mMentioned.clear();
        }
    }

    public void mentionMember(UserInfo userInfo) {
        if (mInput == null || userInfo == null) {
            return;
        }
        mMentioned.add(userInfo);
        mInput.getText().insert(Math.max(mInput.getSelectionStart(), 0), userInfo.getName() + " ");
    }

    /** The mentions of the text about to be sent, or null; the picked members are then forgotten. */
    public MentionedInfo takeMentionedInfo(String text) {
        List<String> ids = new ArrayList<>();
        for (UserInfo user : mMentioned) {
            if (text.contains("@" + user.getName()) && !ids.contains(user.getUserId())) {
                ids.add(user.getUserId());
            }
        }
        mMentioned.clear();
        return ids.isEmpty() ? null : new MentionedInfo(ids);
    }
}
