/*
 * Presents a full-screen token picker with a search box that the user cannot dismiss by back or
 * outside taps. setNewData loads the list, typing filters it by symbol, and tapping a row
 * highlights it, reports it with the caller's type to OnTokenSelectClick and closes the dialog.
 * The unfiltered list is kept in tokenInfoList so every search starts from the full set.
 */
package com.syvivio.dac.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacTokenSwapAdapter;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class DacTokenSwapDailog extends BaseDialog {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.ed_search)
    EditText edSearch;

    private DacTokenSwapAdapter mTokenSwapAdapter;

    private OnTokenSelectClick mOnTokenSelectClick;


    /**
     * A tag from the caller, stored by setNewData and handed back unchanged in onTokenSelect; it
     * is 0 until set.
     */
    private int type = 0;


    /**
     * The search source; setNewData replaces this reference with the caller's list instead of
     * copying it.
     */
    private List<SwapTokenListResp.TokensBean> tokenInfoList = new ArrayList<>();

    public DacTokenSwapDailog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dac_dialog_token_swap;
    }

    @Override
    public void initView() {
        // With both turned off, back and outside taps leave the dialog open, so only a selection
        // or the close handler dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTokenSwapAdapter = new DacTokenSwapAdapter();
        recyclerView.setAdapter(mTokenSwapAdapter);
        mTokenSwapAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current list, which may be filtered, so the
                // item is taken from the adapter and not from tokenInfoList.
                SwapTokenListResp.TokensBean tokensBean = mTokenSwapAdapter.getItem(position);
                mTokenSwapAdapter.setIndexName(tokensBean.getName());
                mTokenSwapAdapter.notifyDataSetChanged();

                // With no listener set, the row is highlighted but the dialog stays open.
                if (mOnTokenSelectClick != null) {
                    mOnTokenSelectClick.onTokenSelect(tokensBean, type);
                    dismiss();
                }
            }
        });

        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field and trims it, so leading or trailing spaces do not affect
                // matching.
                String keyword = edSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // If the source list is empty and the keyword is not, the adapter is left
                    // unchanged.
                    if (ObjectUtils.isNotEmpty(tokenInfoList)) {
                        List<SwapTokenListResp.TokensBean> list = new ArrayList<>();
                        for (SwapTokenListResp.TokensBean tokensBean : tokenInfoList) {
                            // Matches a substring of the symbol without regard to case: the
                            // keyword "Ab" matches the symbol "xaBc" because both are lowercased
                            // first.
                            if (tokensBean.getSymbol().toLowerCase().contains(keyword.toLowerCase())) {
                                list.add(tokensBean);
                            }
                        }
                        mTokenSwapAdapter.setNewInstance(list);
                    }
                } else {
                    // Clearing the search restores the full list.
                    mTokenSwapAdapter.setNewInstance(tokenInfoList);
                }
            }

        });
    }

    @Override
    public void initData() {

    }

    /**
     * name is the token to highlight at first. Before initView the adapter is null and the whole
     * call is skipped, including storing type and data.
     */
    public void setNewData(List<SwapTokenListResp.TokensBean> data, int type, String name) {
        if (mTokenSwapAdapter != null) {
            this.type = type;
            this.tokenInfoList = data;
            mTokenSwapAdapter.setIndexName(name);
            mTokenSwapAdapter.setNewInstance(data);
        }
    }

    /**
     * Dismisses without reporting any selection.
     */
    @OnClick(6378)
    public void onCloseClick(View view) {
        this.dismiss();
    }


    public void setOnTokenSelectClick(OnTokenSelectClick onTokenSelectClick) {
        mOnTokenSelectClick = onTokenSelectClick;
    }

    public interface OnTokenSelectClick {
        void onTokenSelect(SwapTokenListResp.TokensBean tokensBean, int type);
    }

    /**
     * Stretches the window to fill the screen in both directions while keeping bottom gravity.
     */
    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
