/*
 * A bottom-anchored dialog lists tokens, filters them by symbol as the user types, and reports a
 * tap to a listener before closing. setData stores the full list and shows it. On each change, the
 * search watcher builds a filtered copy from that stored list and leaves the stored list as it is.
 * setSelect and a tap both set the highlighted symbol in the adapter. initView must run before
 * setData or setSelect, since both use the adapter it creates.
 */
package com.bridero.wallet.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.bridero.wallet.R;
import com.bridero.wallet.R2;
import com.bridero.wallet.adapter.SelectTokenAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTokenDialog extends BaseDialog {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    private OnSelectTokenClickListener mOnSelectTokenClickListener;
    private SelectTokenAdapter mSelectTokenAdapter;
    /**
     * Full, unfiltered list given to setData, which the search filters from. It stays null until
     * setData runs, and until then typing changes nothing.
     */
    private List<SwapTokenListResp.TokensBean> mData;

    public SelectTokenDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_dialog_select_token;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mSelectTokenAdapter = new SelectTokenAdapter());
        mSelectTokenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item comes from the adapter's current list, which may be filtered, so the
                // position matches what is on screen.
                SwapTokenListResp.TokensBean item = mSelectTokenAdapter.getItem(position);
                mSelectTokenAdapter.setIndexName(item.getSymbol());
                // Without a listener the highlight still moves but the dialog stays open.
                if (mOnSelectTokenClickListener != null) {
                    mOnSelectTokenClickListener.onSelectTokenClick(item);
                    dismiss();
                }
            }
        });

        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is not trimmed, so " eth" matches only symbols that contain that
                // leading space.
                String content = edSearch.getText().toString();
                if (ObjectUtils.isEmpty(mData)) {
                    return;
                }
                // Clearing the field brings back the full stored list.
                if (TextUtils.isEmpty(content)) {
                    mSelectTokenAdapter.setNewInstance(mData);
                } else {
                    List<SwapTokenListResp.TokensBean> tokens = new ArrayList<>();
                    for (SwapTokenListResp.TokensBean tokensBean : mData) {
                        // Case-insensitive substring match: typing "us" keeps a symbol "USDT",
                        // since "usdt" contains "us".
                        if (tokensBean.getSymbol().toLowerCase().contains(content.toLowerCase())) {
                            tokens.add(tokensBean);
                        }
                    }
                    mSelectTokenAdapter.setNewInstance(tokens);
                }
            }
        });

    }

    public void setData(List<SwapTokenListResp.TokensBean> data) {
        mData = data;
        mSelectTokenAdapter.setNewInstance(data);
    }

    public void setSelect(String name) {
        mSelectTokenAdapter.setIndexName(name);
    }

    @OnClick(R2.id.icon_close_iv)
    public void onCloseClick(View v) {
        dismiss();
    }


    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initData() {
    }

    public void setOnSelectTokenClickListener(OnSelectTokenClickListener onSelectTokenClickListener) {
        mOnSelectTokenClickListener = onSelectTokenClickListener;
    }

    public interface OnSelectTokenClickListener {
        void onSelectTokenClick(SwapTokenListResp.TokensBean tokensBean);
    }


}
