/*
 * A bottom popup for writing a comment, with an emoji panel that can be swapped with the soft
 * keyboard. onCreate binds the views, then adds a text watcher that enables the send button only
 * while the trimmed text is non-empty. It also builds one emoji tab, whose picks reach the input
 * through a LiveData observer and are typed at the cursor. Sending passes the last trimmed text,
 * along with the ids and strings given to the constructor, to a listener the caller registers
 * through a chained setter.
 */
package com.syvivio.dac.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kproduce.roundcorners.RoundTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.widget.input.InputAdapter;

import io.rong.imkit.conversation.extension.component.emoticon.EmojiTab;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;

import java.util.ArrayList;
import java.util.List;

public class PostCommentPopup extends BottomPopupView
{
    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class,
     * so they are null before onCreate runs and after unbind.
     */
    @BindView(R2.id.tv_send)
    RoundTextView tvSend;
    @BindView(R2.id.ed_text)
    EditText editText;
    @BindView(R2.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R2.id.fl_add)
    FrameLayout frameLayout;
    @BindView(R2.id.rec_view)
    RecyclerView recyclerView;
    
    private InputAdapter mInputAdapter;
    private List<IEmoticonTab> iEmoticonTabs;
    /**
     * Holds the trimmed input and is rewritten on every text change; it stays null until the first
     * edit, while the send button is still disabled.
     */
    private String content; //评论内容
    private String upId;
    private String hint;
    private Context mContext;
    private String type;
    private String reply;
    private String dacId;
    
    private OnCommentSendClickListener mOnCommentSendClickListener;
    
    @Override
    protected int getImplLayoutId()
    {
        return R.layout.dac_popup_post_comment;
    }
    
    /**
     * The ids, type and reply are stored only to be handed back unchanged in the send callback;
     * hint is applied to the input only when it is non-empty.
     */
    public PostCommentPopup(@NonNull Context context, String dacId, String upId, String type, String hint, String reply)
    {
        super(context);
        this.upId = upId;
        this.dacId = dacId;
        this.type = type;
        this.type = type;
        this.hint = hint;
        this.mContext = context;
        this.reply = reply;
    }
    
    @Override
    protected void onCreate()
    {
        ButterKnife.bind(this);
        // Send starts disabled because content is set only by the text watcher, so no empty
        // comment can go out before any typing.
        tvSend.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The emoji tabs appear as a horizontal strip.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mInputAdapter = new InputAdapter();
        recyclerView.setAdapter(mInputAdapter);
        editText.addTextChangedListener(new MyTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Trimming makes whitespace-only input count as empty, so typing "  " keeps send
                // disabled and greyed.
                content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content))
                {
                    tvSend.setEnabled(false);
                    tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.color_384c4c4c));
                    tvSend.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_line));
                } else
                {
                    tvSend.setEnabled(true);
                    tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFF7F7F7));
                    tvSend.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme));
                }
            }
        });
        // Only one emoji tab is built, and the same instance feeds both the tab strip and the
        // pager placed in fl_add.
        iEmoticonTabs = new ArrayList<>();
        EmojiTab emojiTab = getEmojiTab();
        iEmoticonTabs.add(emojiTab);
        mInputAdapter.setNewInstance(iEmoticonTabs);
        frameLayout.addView(emojiTab.obtainTabPager(mContext, frameLayout));
        if (!TextUtils.isEmpty(hint))
        {
            editText.setHint(hint);
        }
    }
    
    private EmojiTab getEmojiTab()
    {
        EmojiTab emojiTab = new EmojiTab();
        // observeForever is not tied to a lifecycle owner, so it can fire after unbind has cleared
        // editText; the null checks below cover that case.
        emojiTab.getEditInfo().observeForever(new Observer<String>()
        {
            @Override
            public void onChanged(String s)
            {
                // The string "delete" is a control value rather than an emoji, and a DEL key-down
                // event removes the character before the cursor, like backspace.
                if (s.equals("delete"))
                {
                    if (editText != null)
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else
                {
                    if (editText == null)
                    {
                        return;
                    }
                    // The emoji is inserted at the selection start, so any selected text stays in
                    // place rather than being replaced.
                    int start = editText.getSelectionStart();
                    editText.getText().insert(start, s);
                }
            }
        });
        return emojiTab;
    }
    
    @SuppressLint("NonConstantResourceId")
    @OnClick(R2.id.iv_emoji)
    public void onEmojiClick(View view) {
        // When the emoji panel is hidden, the keyboard is closed and the panel is shown; otherwise
        // the panel is hidden and the keyboard comes back. This keeps the two from being open
        // together.
        if (llFoot.getVisibility() == View.GONE)
        {
            KeyboardUtils.hideSoftInput(view);
            llFoot.setVisibility(View.VISIBLE);
        } else
        {
            llFoot.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput();
        }
    }
    
    @SuppressLint("NonConstantResourceId")
    @OnClick(R2.id.ed_text)
    public void onEdTextClick(View view) {
        // Tapping the input always returns from the emoji panel to the keyboard.
        llFoot.setVisibility(View.GONE);
        KeyboardUtils.showSoftInput();
    }
    
    @SuppressLint("NonConstantResourceId")
    @OnClick(R2.id.tv_send)
    public void onSendClick(View view) {
        // Without a listener the click does nothing. The content sent is whatever the last text
        // change stored, already trimmed.
        if (mOnCommentSendClickListener != null)
        {
            mOnCommentSendClickListener.OnCommentSendClick(content, upId, dacId, type, reply);
        }
    }
    
    /**
     * It returns this so a caller can register the listener in the same expression that builds the
     * popup.
     */
    public PostCommentPopup setOnCommentSendClickListener(OnCommentSendClickListener listener)
    {
        mOnCommentSendClickListener = listener;
        return this;
    }
    
    public interface OnCommentSendClickListener
    {
        void OnCommentSendClick(String content, String upId, String dacId, String type, String reply);
    }
}
