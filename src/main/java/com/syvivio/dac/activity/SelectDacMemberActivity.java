/*
 * Lets the user pick DAC candidates: the presenter loads them for dacId into a vertical searchable
 * list, and the chosen ones appear in a horizontal strip. selectData pre-fills the strip, and
 * setDacCandidates marks each candidate whose userId the strip already holds. Tapping a candidate
 * toggles it and rebuilds the strip from the full candidate list. Confirming returns the strip's
 * contents as result 200 with "num" and "data" extras. updateStatus keeps the confirm button, the
 * strip and the search icon in step with whether anything is selected.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.MembersAdapter;
import com.syvivio.dac.adapter.MembersSelectAdapter;
import com.syvivio.dac.contacts.SelectMemberConacts;
import com.syvivio.dac.presenter.SelectMemberPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择群成员
 */
@Route(path = "/moduleDac/SelectDacMemberActivity")
public class SelectDacMemberActivity extends BaseMvpActivity<SelectMemberPresenter> implements SelectMemberConacts.View {


    @BindView(R2.id.ed_search)
    EditText edSearch;

    @BindView(R2.id.iv_search)
    ImageView ivIconSearch;

    @BindView(R2.id.recycler_view_select)
    RecyclerView recyclerViewSelect;


    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;


    @BindView(R2.id.tv_tips)
    TextView tvTips;

    @BindView(R2.id.tv_right)
    TextView tvRight;

    @Autowired
    public String dacId;

    @BindView(R2.id.ll_search)
    LinearLayout llSearch;

    @Autowired
    public List<DacMemberInfo> selectData;

    @Autowired
    public int type;


    private MembersAdapter mMembersAdapter;
    private MembersSelectAdapter mMembersSelectAdapter;

    /**
     * Full candidate list from the server; the list adapter may show only a filtered subset of
     * these same objects. It is null until setDacCandidates runs.
     */
    private List<DacCandidatesResp.CandidatesBean> candidates;

    @Override
    protected SelectMemberPresenter bindPresenter() {
        return new SelectMemberPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The strip is seeded from selectData here so that setDacCandidates can mark those users
        // as selected when the list arrives.
        MvpPre.getDacCandidates(dacId);
        if (ObjectUtils.isNotEmpty(selectData)) {
            mMembersSelectAdapter.setNewInstance(selectData);
        }
        updateStatus();
    }


    @Override
    protected void initView() {
        super.initView();
        tvRight.setEnabled(false);
        LinearLayoutManager selectLayoutManager = new LinearLayoutManager(this);
        selectLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewSelect.setLayoutManager(selectLayoutManager);
        recyclerViewSelect.setAdapter(mMembersSelectAdapter = new MembersSelectAdapter());


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMembersAdapter = new MembersAdapter());
        mMembersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With type 1, the adapter's reset runs over all candidates before the tapped item
                // is toggled.
                if (type == 1) {
                    mMembersAdapter.reset(candidates);
                }

                DacCandidatesResp.CandidatesBean item = mMembersAdapter.getItem(position);
                // The filtered list holds the same objects as candidates, so toggling here also
                // marks the entry in the full list.
                item.setSelect(!item.isSelect());
                mMembersAdapter.notifyItemChanged(position);

                // After every click the strip is rebuilt from all candidates' selected items, so
                // selections that the search hides stay.
                mMembersSelectAdapter.setNewInstance(mMembersAdapter.getSelectData(candidates));
                updateStatus();
            }
        });


        edSearch.addTextChangedListener(new MyTextWatcher() {
            // Filters the candidates by nickname, ignoring case
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String name = edSearch.getText().toString().trim();
                // Typing before the candidates have loaded does nothing.
                if (!ObjectUtils.isNotEmpty(candidates)) return;
                if (!TextUtils.isEmpty(name)) {
                    List<DacCandidatesResp.CandidatesBean> list = new ArrayList<>();
                    for (DacCandidatesResp.CandidatesBean member : candidates) {
                        // A substring match that ignores case, so "an" matches "Anna".
                        if (member.getNickName().toLowerCase().contains(name.toLowerCase())) {
                            list.add(member);
                        }
                    }
                    mMembersAdapter.setNewInstance(list);
                } else {
                    mMembersAdapter.setNewInstance(candidates);
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_select_member;
    }

    @Override
    public void setDacCandidates(DacCandidatesResp data) {

        for (DacCandidatesResp.CandidatesBean member : data.getCandidates()) {
            // Marks each candidate as selected when the strip already holds its userId.
            member.setSelect(mMembersSelectAdapter.isSelect(member.getUserId()));
        }

        candidates = data.getCandidates();
        mMembersAdapter.setNewInstance(data.getCandidates());
        // The count shows all candidates, not the filtered ones.
        tvTips.setText(String.format(getString(R.string.dac_current_members_format), "" + data.getCandidates().size()));
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }


    @OnClick(R2.id.tv_right)
    public void onRightClick(View view) {
        // Returns exactly what the strip holds, with its size as "num"; the activity's own intent
        // is reused as the result.
        List<DacMemberInfo> list = mMembersSelectAdapter.getData();
        Intent intent = this.getIntent();
        Bundle bundle = new Bundle();
        bundle.putInt("num", list.size());
        bundle.putSerializable("data", (Serializable) list);
        intent.putExtras(bundle);
        this.setResult(200, intent);
        finish();
    }

    private void updateStatus() {
        // Scrolling by the largest int moves the strip to its end, so the latest pick is visible.
        recyclerViewSelect.scrollBy(Integer.MAX_VALUE, 0);
        // With nothing selected, the confirm button is disabled and the strip is hidden.
        if (mMembersSelectAdapter.getItemCount() == 0) {
            tvRight.setEnabled(false);
            recyclerViewSelect.setVisibility(View.GONE);
            tvRight.setTextColor(ContextCompat.getColor(SelectDacMemberActivity.this, R.color.color_text));
            tvRight.setBackground(ContextCompat.getDrawable(SelectDacMemberActivity.this, R.drawable.common_bg_bt_un_select));
        } else {
            tvRight.setEnabled(true);
            recyclerViewSelect.setVisibility(View.VISIBLE);
            tvRight.setTextColor(ContextCompat.getColor(SelectDacMemberActivity.this, R.color.color_FFF7F7F7));
            tvRight.setBackground(ContextCompat.getDrawable(SelectDacMemberActivity.this, R.drawable.common_bg_bt_select));
        }
        updateSearch();
    }

    private void updateSearch() {
        // The search icon shows only while the strip is empty.
        if (mMembersSelectAdapter.getItemCount() == 0) {
            ivIconSearch.setVisibility(View.VISIBLE);
        } else {
            ivIconSearch.setVisibility(View.GONE);
        }
    }
}
