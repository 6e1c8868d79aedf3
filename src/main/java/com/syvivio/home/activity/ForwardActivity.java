/*
 * Screen for picking up to nine group or private chats to forward a card to, returning the picks
 * to the caller. The presenter loads both conversation types in initData and calls back
 * setGroupsData and setContactsData, which fill two list adapters and keep the lists for the
 * search box to filter. Taps toggle a selected flag on each ForwarInfo and add it to or remove it
 * from a horizontal strip of picks; updateState then refreshes the send button. Send shows a
 * confirm dialog and, on confirm, returns the picked list as a result extra and finishes.
 */
package com.syvivio.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.adapter.ChatSelectAdapter;
import com.syvivio.home.adapter.ForwardAdapter;
import com.syvivio.home.contacts.ForwardaContacts;
import com.syvivio.home.dialog.ConfirmShareDialog;
import com.syvivio.home.presenter.ForwardaPresenter;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.constant.ExtraConstant;
import com.syvivio.libcommon.dialog.OnCustDialogButtonClickListener;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

@Route(path = ARouteConstants.Home.FORWARDACTIVITY)
public class ForwardActivity extends BaseMvpActivity<ForwardaPresenter> implements ForwardaContacts.View {

    /**
     * Set from the EXTRA_TITLE launch extra; onSendClick puts it in front of the card label in the
     * confirm dialog title.
     */
    public String title;

    /**
     * Set from EXTRA_TYPE; it chooses which card label onSendClick appends, and any value that
     * matches no case gets the default label.
     */
    public int type;

    /**
     * Only the limit message in onItemClick reads this; the limit check itself uses the literal 9,
     * so changing this alone does not change how many items can be picked.
     */
    public int maxSelect = 9;
    @BindView(R2.id.recycler_view_groups)
    RecyclerView recyclerViewGroups;
    @BindView(R2.id.recycler_view_contacts)
    RecyclerView recyclerViewContacts;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerViewSelected;
    @BindView(R2.id.tv_send)
    RoundTextView tvSend;
    @BindView(R2.id.ed_search)
    EditText edSearch;

    /**
     * The full, unfiltered lists as last delivered by the presenter; the search always filters
     * from these, never from the adapters' current data.
     */
    List<ForwarInfo> groupsList=new ArrayList<>();
    List<ForwarInfo> contactsList=new ArrayList<>();



    private ForwardAdapter mForwardAdapterGroups;

    private ForwardAdapter mForwardAdapterContacts;

    private ChatSelectAdapter mContactsSelectAdapter;
    /**
     * US-locale collator that setContactsData uses to order contacts by nickname with locale-aware
     * ordering rather than raw char values.
     */
    Comparator comparator = Collator.getInstance(Locale.US);

    @Override
    protected ForwardaPresenter bindPresenter() {
        return new ForwardaPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Both requests go out here, and their results arrive through setGroupsData and
        // setContactsData, which use the adapters created in initView, so those adapters must
        // exist by the time results are delivered.
        MvpPre.getConversationListByPage(Conversation.ConversationType.GROUP);
        MvpPre.getConversationListByPage(Conversation.ConversationType.PRIVATE);
    }

    @Override
    protected void initView() {
        super.initView();


        // The strip of picks scrolls sideways; updateState hides it whenever the pick count is
        // zero.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSelected.setLayoutManager(mLinearLayoutManager);
        recyclerViewSelected.setAdapter(mContactsSelectAdapter = new ChatSelectAdapter());

        recyclerViewGroups.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGroups.setAdapter(mForwardAdapterGroups = new ForwardAdapter());

        recyclerViewContacts.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewContacts.setAdapter(mForwardAdapterContacts = new ForwardAdapter());

        // Each list's listener fetches the tapped item from its own adapter, and both share one
        // toggle routine, so picks from groups and contacts count toward the same limit.
        mForwardAdapterContacts.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ForwarInfo forwarInfo = mForwardAdapterContacts.getItem(position);
                ForwardActivity.this.onItemClick(adapter, position, forwarInfo);
                updateState();
            }
        });
        mForwardAdapterGroups.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ForwarInfo forwarInfo = mForwardAdapterGroups.getItem(position);
                ForwardActivity.this.onItemClick(adapter, position, forwarInfo);
                updateState();
            }
        });

        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, so a query of only spaces counts as
                // empty.
                String name = edSearch.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    // an empty query matches every item, restoring the full lists
                    if (ObjectUtils.isNotEmpty(contactsList))
                    {
                        List<ForwarInfo> list=new ArrayList<>();
                        for (ForwarInfo info:contactsList)
                        {
                            if (info.getNickName().toLowerCase().contains(name.toLowerCase()))
                                list.add(info);
                        }
                        mForwardAdapterContacts.setNewInstance(list);
                    }

                    if (ObjectUtils.isNotEmpty(groupsList))
                    {
                        List<ForwarInfo> list=new ArrayList<>();
                        for (ForwarInfo info:groupsList)
                        {
                            if (info.getNickName().toLowerCase().contains(name.toLowerCase()))
                                list.add(info);
                        }
                        mForwardAdapterGroups.setNewInstance(list);
                    }
                    return;
                }
                // Non-empty queries hand filtering to the presenter, always starting from the full
                // stored lists, so deleting characters widens the results again.
                mForwardAdapterContacts.setNewInstance(MvpPre.screenData(name,contactsList));
                mForwardAdapterGroups.setNewInstance(MvpPre.screenData(name,groupsList));
            }
        });
    }

    /**
     * Toggles one item. The selection flag lives on the ForwarInfo itself: the row redraws from
     * isSelect, and the strip holds the same object that remove then looks up. Example: with 9
     * already picked, tapping an unpicked tenth shows the limit dialog and changes nothing, while
     * tapping a picked item always unpicks it.
     */
    private void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, int position, ForwarInfo forwarInfo) {

        if (forwarInfo.isSelect()) {
            forwarInfo.setSelect(false);
            mContactsSelectAdapter.remove(forwarInfo);
            adapter.notifyItemChanged(position);
        } else {
            if (mContactsSelectAdapter.getItemCount() < 9) {
                forwarInfo.setSelect(true);
                adapter.notifyItemChanged(position);
                mContactsSelectAdapter.addData(forwarInfo);
            } else {
                MessageDialog.build()
                        .setTitle("")
                        .setOkButton("OK")
                        .setMessage(String.format("最多选择%s个群聊", maxSelect))
                        .setOkTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.theme)))
                        .show();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_forward;
    }

    @Override
    public void setGroupsData(List<ForwarInfo> list) {
        // Drops groups whose avatar is null before display, changing the passed list in place;
        // that same list reference is then kept as groupsList for searching.
        list.removeIf(forwarInfo -> forwarInfo.getAvatar() == null);
        mForwardAdapterGroups.setNewInstance(list);
        groupsList=list;
    }

    @Override
    public void setContactsData(List<ForwarInfo> list) {
        // Sorts the passed list in place by nickname with the collator before it is shown and
        // stored.
        list.sort((o1, o2) -> comparator.compare(o1.getNickName(), o2.getNickName()));
        mForwardAdapterContacts.setNewInstance(list);
        contactsList=list;
    }

    private void updateState() {
        // Example: 3 picks enable send, show the strip, colour the button with the theme colour
        // and append 3 to the label; 0 picks disable it, hide the strip and use the line colour.
        int selectItemNum = mContactsSelectAdapter.getItemCount();
        tvSend.setEnabled(selectItemNum != 0);
        // Scrolling by the largest int moves the strip to its end, so the newest pick, which is
        // appended last, stays in view.
        recyclerViewSelected.scrollBy(Integer.MAX_VALUE, 0);
        tvSend.setText(selectItemNum == 0 ? "完成" : "完成 " + selectItemNum);
        recyclerViewSelected.setVisibility(selectItemNum == 0 ? View.GONE : View.VISIBLE);
        tvSend.setBackgroundColor(ContextCompat.getColor(this, (selectItemNum == 0) ? R.color.color_line : R.color.theme));

    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_send)
    public void onSendClick() {
        String shareTitle;
        // The dialog title is title plus a label chosen by type: SHARE_TYPE_CARD and
        // SHARE_TYPE_GROUP each get their own label, and every other value gets the default one.
        switch (type) {
            case ExtraConstant.ShareType.SHARE_TYPE_CARD:
                shareTitle = title + "「 个人名片 」";
                break;
            case ExtraConstant.ShareType.SHARE_TYPE_GROUP:
                shareTitle = title + "「 群聊名片 」";
                break;
            default:
                shareTitle = title + "「 社区名片 」";
                break;
        }

        ConfirmShareDialog.build(this)
                .setTitle(shareTitle)
                .setContent(mContactsSelectAdapter.getSelectName())
                .setCancelOnClickListener(new OnCustDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                })
                .setConfirmOnClickListener(new OnCustDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The picks go back in the intent this screen was started with, under
                        // FORWARD_SELECT_DATA, which GroupCodeActivity reads in onActivityResult;
                        // the cast needs the adapter's list to be serializable at runtime.
                        List<ForwarInfo> data = mContactsSelectAdapter.getData();
                        Intent intent = getIntent();
                        intent.putExtra("FORWARD_SELECT_DATA", (Serializable) data);
                        setResult(RESULT_OK, intent);
                        finish();
                        return false;
                    }
                })
                .show();
    }

    @OnClick(R2.id.iv_search_delete)
    public void onDeleteSearchClick() {
        // Clearing the text fires the watcher with an empty query, which restores both full lists.
        edSearch.setText("");
    }
}
