/*
 * Shows a proposal's custodians in a five-column grid, with the adopt value beside a slash and the
 * count. It uses only data passed in through route parameters, so there is no presenter. initView
 * creates the adapter that initData fills, so initView must run first.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.VotingAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;

import java.util.List;

@Route(path = "/moduleDac/VotingDetailActivity")
public class VotingDetailActivity extends BaseMvpActivity {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_adopt)
    TextView tvAdopt;
    /**
     * Set from the serialized mData extra; it keeps its previous value when no serialization
     * service exists, and the list is handed to the adapter as it is.
     */
    public List<ProposalDetailsResp.CustodiansBean> mData;
    public String count;
    public String adopt;

    private VotingAdapter mVotingAdapter;


    @Override
    protected void initData() {
        mVotingAdapter.setNewInstance(mData);
        // Reads as a fraction together with tvAdopt; for example, adopt 3 and count 5 show as 3
        // and /5.
        tvCount.setText("/"+ count);
        tvAdopt.setText(adopt);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mVotingAdapter = new VotingAdapter();
        recyclerView.setAdapter(mVotingAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_dialog_voting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @OnClick(R2.id.iv_back)
    public void onCloserClick(View view){
        finish();
    }
}
