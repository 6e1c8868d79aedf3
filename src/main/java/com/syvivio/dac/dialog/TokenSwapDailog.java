/*
 * Dialog that lists tokens, filters them as the user types, and reports the picked token back with
 * a caller-supplied type. setNewData stores the full list and the type and pushes the list to the
 * adapter. The search watcher rebuilds the shown list from that stored list on every edit. An item
 * tap marks the token's name in the adapter, then passes the token and the stored type to the
 * listener and closes the dialog.
 */
package com.syvivio.dac.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.TokenSwapAdapter;
import com.syvivio.dac.model.TokenInfo;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class TokenSwapDailog extends BaseDialog {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    private TokenSwapAdapter mTokenSwapAdapter;
    /**
     * Opaque tag supplied by setNewData and echoed back unchanged in onTokenSelect.
     */
    private int type = 0;
    /**
     * Full, unfiltered list; search results are derived from it and never written back.
     */
    private List<TokenInfo> tokenInfoList = new ArrayList<>();

    public TokenSwapDailog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTokenSwapAdapter = new TokenSwapAdapter();
        recyclerView.setAdapter(mTokenSwapAdapter);

        mTokenSwapAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TokenInfo tokenInfo = mTokenSwapAdapter.getItem(position);
                // Marks the tapped token through the same index-name slot that setNewData fills
                // with title.
                mTokenSwapAdapter.setIndexName(tokenInfo.getName());
                mTokenSwapAdapter.notifyDataSetChanged();
                // Without a listener the tap only updates the marking, and the dialog stays open.
                if (mOnTokenSelectClick != null) {
                    mOnTokenSelectClick.onTokenSelect(tokenInfo, type);
                    dismiss();
                }
            }
        });

        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The query is trimmed, so input of only spaces counts as empty and restores the
                // full list.
                String search = edSearch.getText().toString().trim();
                // Filtering uses String.contains, which matches case-sensitively anywhere in the
                // name. If the stored list is empty, a non-empty query leaves the shown list as it
                // was.
                if (!TextUtils.isEmpty(search)) {
                    if (ObjectUtils.isNotEmpty(tokenInfoList)) {
                        List<TokenInfo> list = new ArrayList<>();
                        for (TokenInfo tokenInfo : tokenInfoList) {
                            if (tokenInfo.getName().contains(search)) {
                                list.add(tokenInfo);
                            }
                        }
                        mTokenSwapAdapter.setNewInstance(list);
                    }
                } else {
                    mTokenSwapAdapter.setNewInstance(tokenInfoList);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dac_dialog_token_swap;
    }

    @OnClick(6378)
    public void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void initData() {

    }

    public void setNewData(List<TokenInfo> list, int type, String title) {
        // The adapter exists only after initView, so calls made before that are ignored, and type
        // and the list are not stored.
        if (mTokenSwapAdapter != null) {
            this.type = type;
            // The caller's list is kept by reference and is also handed to the adapter, so both
            // share the same list object.
            tokenInfoList = list;
            mTokenSwapAdapter.setIndexName(title);
            mTokenSwapAdapter.setNewInstance(list);
        }
    }

    private OnTokenSelectClick mOnTokenSelectClick;

    public interface OnTokenSelectClick {
        void onTokenSelect(TokenInfo tokenInfo, int type);

    }

    public void setOnTokenSelectClick(OnTokenSelectClick onTokenSelectClick) {
        mOnTokenSelectClick = onTokenSelectClick;
    }

}
