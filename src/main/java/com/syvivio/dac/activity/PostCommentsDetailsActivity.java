/*
 * Shows the comments of one post and lets the user add a comment or a reply, delete their own
 * comments, open a commenter's profile and type emoji from an in-page panel. The presenter loads
 * the list in initData, and each successful send or delete loads it again. Each list that arrives
 * refills the adapter and posts a PostCommentEvent with the post id, the count and a short
 * preview. The fields reply and upId are shared by two handlers: the item tap handler aims the
 * next send at a comment, and commentSuccess resets them so the next send targets the post itself.
 */
package com.syvivio.dac.activity;

import android.text.Editable;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.PostCommentsDetailAdapter;
import com.syvivio.dac.contacts.CommentsDetailsConacts;
import com.syvivio.dac.presenter.CommentsDetailsPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.event.PostCommentEvent;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.widget.input.InputAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;

import io.rong.imkit.conversation.extension.component.emoticon.EmojiTab;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moduleDac/PostCommentsDetailsActivity")
public class PostCommentsDetailsActivity extends BaseMvpActivity<CommentsDetailsPresenter> implements CommentsDetailsConacts.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_send)
    RoundTextView tvSend;
    @BindView(R2.id.ed_text)
    EditText editText;
    @BindView(R2.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R2.id.fl_add)
    FrameLayout frameLayout;
    @BindView(R2.id.rec_view)
    RecyclerView revView;

    PostCommentsDetailAdapter postCommentsDetailAdapter;

    @Autowired(name = "dacId")
    public String dacId;

    @Autowired(name = "postion")
    public int postion;

    @Autowired(name = "postId")
    public String postId;
    /**
     * Author name of the comment being replied to. It is set by tapping a comment, cleared to an
     * empty string after a successful send, and passed as the last argument of comment().
     */
    private String reply;
    /**
     * Parent id sent with a new comment. It is postId by default, or the tapped comment's upID
     * while replying.
     */
    private String upId;
    /**
     * Trimmed text of the input box, refreshed on every text change, so onSendClick reads this
     * value rather than the EditText.
     */
    private String content;

    private List<IEmoticonTab> iEmoticonTabs;
    private InputAdapter mInputAdapter;

    @Override
    protected CommentsDetailsPresenter bindPresenter() {
        return new CommentsDetailsPresenter(PostCommentsDetailsActivity.this, this);
    }

    /**
     * Setting upId to postId here means a send made before any comment is tapped is addressed to
     * the post.
     */
    @Override
    protected void initData() {
        MvpPre.getCommentList(postId);
        upId = postId;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(postCommentsDetailAdapter = new PostCommentsDetailAdapter());
        // A long press offers the delete menu only on comments whose name equals the name held by
        // SpUtils. Returning true consumes the press even when no menu is shown.
        postCommentsDetailAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            CommentListResp.DataBean item = postCommentsDetailAdapter.getItem(position);

            if (item.getName().equals(SpUtils.getName())) {
                BottomMenu.build()
                        .setMenuList(new String[]{"删除"})
                        .setCancelButton("取消")
                        .setOnMenuItemClickListener((menu, sequence, index) -> {
                            switch (index) {
                                case 0:
                                    MvpPre.deleComment(item.getName(), item.getCommentId(), item.getUpID(), 1);
                                    break;
                            }
                            return false;
                        }).show();
            }
            return true;
        });
        // Tapping a comment turns the next send into a reply. The hint becomes "@nickname:", and
        // reply and upId take that comment's author name and upID until commentSuccess resets
        // them.
        postCommentsDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentListResp.DataBean item = postCommentsDetailAdapter.getItem(position);
            editText.setHint("@" + item.getNickName() + ":");
            reply = item.getName();
            upId = item.getUpID();
        });

        // The button starts disabled because the box starts empty; the watcher below enables it
        // once trimmed text exists.
        tvSend.setEnabled(false);


        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        revView.setLayoutManager(llManager);
        revView.setAdapter(mInputAdapter = new InputAdapter());

        // Recomputes content on each change and greys out the send button for blank input. For
        // example, "  hi " gives content "hi" and enables the button, while three spaces trim to
        // "" and keep it disabled.
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实时监听输入框
                content = editText.getText().toString().trim();
                //判断输入框是否为空,来显示对应状态
                if (TextUtils.isEmpty(content)) {
                    tvSend.setEnabled(false);
                    tvSend.setTextColor(ContextCompat.getColor(PostCommentsDetailsActivity.this, R.color.color_384c4c4c));
                    tvSend.setBackgroundColor(ContextCompat.getColor(PostCommentsDetailsActivity.this, R.color.color_line));
                } else {
                    tvSend.setEnabled(true);
                    tvSend.setTextColor(ContextCompat.getColor(PostCommentsDetailsActivity.this, R.color.color_FFF7F7F7));
                    tvSend.setBackgroundColor(ContextCompat.getColor(PostCommentsDetailsActivity.this, R.color.theme));

                }
            }
        });
        // Tapping the avatar or nickname opens the author's profile, passing the author's name as
        // userId.
        postCommentsDetailAdapter.addChildClickViewIds(R.id.iv_avatar, R.id.tv_nick_name);
        postCommentsDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_avatar || id == R.id.tv_nick_name) {
                    CommentListResp.DataBean item = postCommentsDetailAdapter.getItem(position);
                    ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", item.getName()).navigation();
                }
            }
        });
        // Long presses on the avatar or nickname show the same own-comment delete menu as a long
        // press on the whole item.
        postCommentsDetailAdapter.addChildLongClickViewIds(R.id.iv_avatar, R.id.tv_nick_name);
        postCommentsDetailAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_avatar || id == R.id.tv_nick_name) {
                    CommentListResp.DataBean item = postCommentsDetailAdapter.getItem(position);

                    if (item.getName().equals(SpUtils.getName())) {
                        BottomMenu.build()
                                .setMenuList(new String[]{"删除"})
                                .setCancelButton("取消")
                                .setOnMenuItemClickListener((menu, sequence, index) -> {
                                    switch (index) {
                                        case 0:
                                            MvpPre.deleComment(item.getName(), item.getCommentId(), item.getUpID(), 1);
                                            break;
                                    }
                                    return false;
                                }).show();
                    }
                }
                return true;
            }
        });



        // The single emoji tab feeds the horizontal tab strip in revView, and its pager view is
        // added to frameLayout.
        iEmoticonTabs = new ArrayList<>();
        EmojiTab emojiTab = getEmojiTab();
        iEmoticonTabs.add(emojiTab);

        mInputAdapter.setNewInstance(iEmoticonTabs);
        frameLayout.addView(emojiTab.obtainTabPager(this,frameLayout));

    }

    /**
     * Builds the emoji tab and routes its edit events into editText. The value "delete" is
     * replayed as a backspace key press, and any other value is inserted at the cursor.
     */
    private EmojiTab getEmojiTab() {
        EmojiTab emojiTab = new EmojiTab();

        // observeForever is not tied to the activity lifecycle, so events can still arrive after
        // unbind has set editText to null; the null checks below cover that case.
        emojiTab.getEditInfo().observeForever(new Observer<String>() {
            @Override
            public void onChanged(String string) {
                if (string.equals("delete")) {
                    if (editText != null) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    }
                } else {
                    if (editText != null) {
                        int start = editText.getSelectionStart();
                        Editable editable = editText.getText();
                        editable.insert(start, string);
                    }
                }
            }
        });
        return emojiTab;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_comments_details;
    }


    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * After a send succeeds, the input and the reply target are reset so the next send addresses
     * the post again, and the list is reloaded so the new comment shows.
     */
    @Override
    public void commentSuccess(CommentResp data) {
        editText.setHint("");
        editText.setText("");
        reply = "";
        upId = postId;
        MvpPre.getCommentList(postId);
    }

    /**
     * The list is reloaded rather than the row being removed locally, so the adapter and the
     * posted count both come from a fresh getCommentList result.
     */
    @Override
    public void deleteCommentSuccess(CommentDelResp data) {
        MvpPre.getCommentList(postId);
    }

    @Override
    public void setCommentList(CommentListResp data) {
        postCommentsDetailAdapter.setNewInstance(data.getData());

        // The event carries this post's id, total count and preview to any EventBus subscriber.
        PostCommentEvent postCommentEvent = new PostCommentEvent();
        postCommentEvent.setPostId(postId);
        postCommentEvent.setComments(data.getCount());

        List<CommentListResp.DataBean> data1 = data.getData();

        // at most the first two comments
        List<CommentListResp.DataBean> subList = data1.subList(0, Math.min(2, data1.size()));

        // subList is a view over the same list the adapter now holds. For example, 5 comments give
        // items 0 and 1, 1 comment gives just that one, and an empty list gives an empty preview.
        postCommentEvent.setCommentData(subList);

        EventBusManager.postEvent(postCommentEvent);

    }

    @OnClick(R2.id.iv_emoji)
    public void onEmojiClick(View view) {
        // Toggles between the emoji panel and the keyboard so only one of them shows. A hidden
        // panel is opened after the keyboard is hidden; an open panel is closed and the keyboard
        // is brought back.
        if (llFoot.getVisibility() == View.GONE) {
            KeyboardUtils.hideSoftInput(view);
            llFoot.setVisibility(View.VISIBLE);
        } else {
            llFoot.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput();
        }
    }

    @OnClick(R2.id.ed_text)
    public void onEdTextClick(View view) {
        // Tapping the box always closes the emoji panel and raises the keyboard.
        llFoot.setVisibility(View.GONE);
        KeyboardUtils.showSoftInput();
    }

    @OnClick(R2.id.tv_send)
    public void onSendClick(View view) {
        // The button is enabled only while content is non-empty. upId and reply reflect whichever
        // comment was last tapped, or the post after a reset, and dacId comes from the route
        // extras.
        MvpPre.comment(content, dacId, upId, "post", reply);
    }
}
