/*
 * A full-screen token picker with bottom gravity; back presses and outside touches don't close it.
 * setNewData loads the list with a type value and a highlighted name. A tap hands the chosen item
 * back with that same type and closes the dialog. The search filters by symbol from the stored
 * list without changing it.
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
import com.bridero.wallet.adapter.TokenSwapAdapter;

import java.util.ArrayList;
import java.util.List;

public class TokenSwapDailog extends BaseDialog {


    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    private TokenSwapAdapter mTokenSwapAdapter;
    /**
     * Value from the last setNewData call, passed unchanged to the listener; it stays 0 until
     * then.
     */
    private int type = 0;
    /**
     * Starts as an empty list and is replaced by the list given to setNewData, which the search
     * reads.
     */
    private List<SwapTokenListResp.TokensBean> tokenInfoList = new ArrayList<>();
    private OnTokenSelectClick mOnTokenSelectClick;

    public TokenSwapDailog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Only the close icon and an item tap close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mTokenSwapAdapter = new TokenSwapAdapter());
        mTokenSwapAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SwapTokenListResp.TokensBean item = mTokenSwapAdapter.getItem(position);
                // The highlight keys on the symbol, as the search and the name given to setNewData do.
                mTokenSwapAdapter.setIndexName(item.getSymbol());
                // Rebinds every row after the index name changes.
                mTokenSwapAdapter.notifyDataSetChanged();
                // Without a listener the dialog stays open after a tap.
                if (mOnTokenSelectClick != null) {
                    mOnTokenSelectClick.onTokenSelect(item, type);
                    dismiss();
                }
            }
        });

        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key is trimmed, so " eth " matches like "eth", and a field of only spaces
                // counts as empty and shows the whole list.
                String key = edSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // With a key but no stored tokens, the shown list stays as it is.
                    if (ObjectUtils.isNotEmpty(tokenInfoList)) {
                        List<SwapTokenListResp.TokensBean> tokens = new ArrayList<>();
                        for (SwapTokenListResp.TokensBean tokensBean : tokenInfoList) {
                            // Case-insensitive substring test: "bt" keeps "BTC" because "btc"
                            // contains "bt".
                            if (tokensBean.getSymbol().toLowerCase().contains(key.toLowerCase())) {
                                tokens.add(tokensBean);
                            }
                        }
                        mTokenSwapAdapter.setNewInstance(tokens);
                    }
                } else {
                    mTokenSwapAdapter.setNewInstance(tokenInfoList);
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_dialog_token_swap;
    }

    @OnClick(R2.id.icon_close_iv)
    public void onCloseClick(View v) {
        dismiss();
    }


    public void setNewData(List<SwapTokenListResp.TokensBean> tokenInfoList, int type, String name) {
        // Before initView has built the adapter the call is ignored, so its type, list and name
        // are lost.
        if (null != mTokenSwapAdapter) {
            this.type = type;
            this.tokenInfoList = tokenInfoList;
            mTokenSwapAdapter.setIndexName(name);
            mTokenSwapAdapter.setNewInstance(tokenInfoList);
        }
    }


    public void setOnTokenSelectClick(OnTokenSelectClick onTokenSelectClick) {
        mOnTokenSelectClick = onTokenSelectClick;
    }


    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
        // -1 is MATCH_PARENT for width and height, so the dialog fills the window.
        window.setLayout(-1, -1);
    }

    public interface OnTokenSelectClick {
        void onTokenSelect(SwapTokenListResp.TokensBean item, int type);
    }


}
