/*
 * Builds the vote screen from three responses. loadData requests custodians and candidates
 * together. setDacCustodian then requests the vote status, whose handler sets maxVotes, pads the
 * seat grid and restarts the countdown. Selection is stored on the candidate beans themselves
 * (status 1). The adapter only holds lists of those same beans, so picks survive filtering and
 * getSelectCount can scan the full list. A successful vote clears the search and repeats loadData.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacCandidatesAdapter;
import com.syvivio.dac.adapter.DacCustodianAdapter;
import com.syvivio.dac.contacts.DacCustodianConacts;
import com.syvivio.dac.presenter.DacCustodianPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.DacVoteStatusResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.widget.VoteCountDownTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 理事选举：当前理事席位、下一轮倒计时、候选人排名；选中候选人后投票
 */
@Route(path = "/moduleDac/DacCustodianActivity")
public class DacCustodianActivity extends BaseMvpActivity<DacCustodianPresenter> implements DacCustodianConacts.View {

    @BindView(R2.id.recycler_view_custodian)
    RecyclerView recyclerViewCustodian;
    @BindView(R2.id.recycler_view_candidates)
    RecyclerView recyclerViewCandidates;
    @BindView(R2.id.ll_search)
    LinearLayout linearLayoutSearch;
    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R2.id.tv_custodian_num)
    TextView tvCustodian;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ll_next_round)
    LinearLayout linearLayoutNextRound;
    @BindView(R2.id.vcdtv_vote_count_down)
    VoteCountDownTextView voteCountDownTextView;
    @BindView(R2.id.ll_candidates_tap)
    LinearLayout llCandidatesTap;
    @BindView(R2.id.v_divider)
    View vDivider;
    @BindView(R2.id.et_search)
    EditText edSearch;

    /**
     * Set from the "dacId" extra by the injector class; every request on this screen uses it.
     */
    @Autowired
    public String dacId;

    private DacCustodianAdapter mDacCustodianAdapter;

    private DacCandidatesAdapter mDacCandidatesAdapter;

    /**
     * 全部候选人；搜索只改变列表里显示的部分
     */
    private List<DacCandidatesResp.CandidatesBean> candidates = new ArrayList<>();

    /**
     * 0 until the vote status arrives; until then every new pick is refused, since 0 selected >= 0
     * is true.
     */
    private int maxVotes;

    @Override
    protected DacCustodianPresenter bindPresenter() {
        return new DacCustodianPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_dac_custodian;
    }

    @Override
    protected void initView() {
        super.initView();
        // Five seats per grid row.
        recyclerViewCustodian.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewCustodian.setAdapter(mDacCustodianAdapter = new DacCustodianAdapter());
        recyclerViewCandidates.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCandidates.setAdapter(mDacCandidatesAdapter = new DacCandidatesAdapter());
        mDacCandidatesAdapter.setOnItemClickListener((adapter, view, position) -> {
            DacCandidatesResp.CandidatesBean item = mDacCandidatesAdapter.getItem(position);
            // Deselecting is always allowed, while a new pick is refused once the count reaches
            // maxVotes. With maxVotes 3 and two picked, tapping an unpicked row selects it (2 >= 3
            // is false). The next new pick is refused (3 >= 3).
            if (item.getStatus() != 1 && getSelectCount() >= maxVotes) {
                ToastUtils.showShort("最多可以投" + maxVotes + "票");
                return;
            }
            // The bean is shared with candidates, so getSelectCount sees the change.
            item.setStatus(item.getStatus() == 1 ? 0 : 1);
            mDacCandidatesAdapter.notifyItemChanged(position);
            // Submit is enabled exactly while at least one candidate is picked.
            tvSubmit.setEnabled(getSelectCount() > 0);
        });
        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds a fresh list of the same beans whose nickname contains the trimmed query,
                // case-sensitively; an empty query matches every name and restores the full list.
                List<DacCandidatesResp.CandidatesBean> list = new ArrayList<>();
                for (DacCandidatesResp.CandidatesBean bean : candidates) {
                    if (bean.getNickName().contains(s.toString().trim())) {
                        list.add(bean);
                    }
                }
                mDacCandidatesAdapter.setNewInstance(list);
            }
        });
    }

    @Override
    protected void initData() {
        // Stays disabled until a candidates response or a tap yields a pick.
        tvSubmit.setEnabled(false);
        loadData();
    }

    private void loadData() {
        // Both go out together; the vote status request waits for the custodians response.
        MvpPre.getDacCustodian(dacId);
        MvpPre.getDacCandidates(SpUtils.getName(), dacId);
    }

    /**
     * Scans the full list rather than the filtered adapter data, so picks hidden by a search still
     * count toward the cap.
     */
    private int getSelectCount() {
        int count = 0;
        for (DacCandidatesResp.CandidatesBean bean : candidates) {
            if (bean.getStatus() == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void setDacCustodian(DacCustodianResp resp) {
        tvCustodian.setText(String.valueOf(resp.getCount()));
        // Replacing the data drops placeholder seats from an earlier load, so the padding that
        // follows starts from real custodians only.
        mDacCustodianAdapter.setNewInstance(resp.getCustodians());
        // 席位数来自投票状态，空席位在那里补上
        MvpPre.getDacVoteStatus(dacId);
    }

    @Override
    public void setDacCandidates(DacCandidatesResp resp) {
        // The response becomes the master list and the adapter gets a copy, so filtering the
        // adapter never changes candidates.
        candidates = resp.getCandidates();
        mDacCandidatesAdapter.setNewInstance(new ArrayList<>(candidates));
        // Beans already at status 1 in the response count as picked and can enable submit
        // immediately.
        tvSubmit.setEnabled(getSelectCount() > 0);
    }

    @Override
    public void setDacVoteStatus(DacVoteStatusResp resp) {
        maxVotes = resp.getMaxvotes();
        // Pads from the current size up to maxVotes: 3 custodians and maxVotes 5 add two type-1
        // entries, and a grid already at or above maxVotes gets none.
        for (int i = mDacCustodianAdapter.getData().size(); i < maxVotes; i++) {
            mDacCustodianAdapter.addData(DacCustodianResp.CustodiansBean.builder().type(1).build());
        }
        // Cancelled before restarting so a reload after voting leaves no earlier countdown
        // running.
        voteCountDownTextView.cancel();
        voteCountDownTextView.initCountDown(resp.getPeriodlength(), resp.getLastperiodtime());
    }

    @Override
    public void voteSuccess(ActiveResp resp) {
        CustomToast.showReward(resp.getDailyTaskResp());
        // Clearing the query before reloading leaves the refreshed list unfiltered.
        edSearch.setText("");
        loadData();
    }

    @OnClick(R2.id.tv_submit)
    public void onSubmitClick(View view) {
        // Clearing the query runs the search watcher synchronously, so the adapter again holds
        // every candidate, including picks hidden by the filter, when getVotesIds is read.
        edSearch.setText("");
        MvpPre.postVoteCandidates(dacId, mDacCandidatesAdapter.getVotesIds());
    }

    //搜索时收起头部，让候选人列表留在可见区域
    @OnFocusChange(R2.id.et_search)
    public void onSearchFocusChange(View view, boolean hasFocus) {
        appBarLayout.setExpanded(!hasFocus);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the base teardown.
        voteCountDownTextView.cancel();
        super.onDestroy();
    }
}
