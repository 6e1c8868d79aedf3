/*
 * Bottom share sheet: BaseDialog's constructor runs initView, which builds a horizontal list and
 * the cancel button, and then initData, which fills the list with three fixed entries. A tap on an
 * entry dismisses the sheet and hands the entry's type and title to the listener, which callers
 * can only set after construction.
 */
package com.syvivio.libcommon.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivio.libcommon.R;
import com.syvivio.libcommon.adapter.ShareaAdapter;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.model.bean.ShareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板：一岛 / 微信 / 朋友圈，点击后交给监听者并关闭
 */
public class ShareDialog extends BaseDialog {
    /**
     * Set in initView from the superclass constructor; having no initializer, it is not reset when
     * this class's fields are initialized afterwards.
     */
    private ShareaAdapter mShareaAdapter;
    private OnShareClickListener mOnShareClickListener;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_share;
    }

    @Override
    protected void initDialogStyle(Window window) {
        // Called on each onStart: pins the sheet to the bottom edge at full width and content
        // height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.rec_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(mShareaAdapter = new ShareaAdapter());
        mShareaAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShareInfo item = mShareaAdapter.getItem(position);
            dismiss();
            if (mOnShareClickListener != null) {
                // The title goes out as the data string, so the second entry yields onItemClick(2,
                // "微信").
                mOnShareClickListener.onItemClick(item.getType(), item.getTitle());
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        List<ShareInfo> list = new ArrayList<>();
        list.add(ShareInfo.builder().res(R.mipmap.common_share_community).title("一岛").type(1).build());
        list.add(ShareInfo.builder().res(R.mipmap.icon_share_weixin).title("微信").type(2).build());
        list.add(ShareInfo.builder().res(R.mipmap.icon_share_momentspng).title("朋友圈").type(3).build());
        mShareaAdapter.setNewInstance(list);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }
}
