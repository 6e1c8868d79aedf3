/*
 * Lists the user's communities except the current one, lets the user toggle several, and returns
 * the choice to the caller. initData disables the confirm button and asks the presenter for the
 * list under the stored name. The list comes back through setDacList, which drops the entry
 * matching dacId and hands the rest to the adapter. Row taps flip each entry's select flag and
 * re-check whether anything is selected. Confirm packs the adapter's first selected icon and its
 * selection list into a result intent and finishes.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacSelectAdapter;
import com.syvivio.dac.contacts.SelectDacContracts;
import com.syvivio.dac.presenter.SelectDacPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.Constants;
import com.syvivio.libcommon.model.resp.UserDacResp;
import com.syvivio.libcommon.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖时选择同时发布到的其他社区，以结果码 220 返回 shareDacIds 和 firstDacIcon
 */
@Route(path = "/moduleDac/SelectDacsActivity")
public class SelectDacsActivity extends BaseMvpActivity<SelectDacPresenter> implements SelectDacContracts.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    /**
     * 当前社区，帖子本来就发在这里，不在可选列表中
     */
    @Autowired
    public String dacId;

    private DacSelectAdapter mDacSelectAdapter;

    @Override
    protected SelectDacPresenter bindPresenter() {
        return new SelectDacPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_select_dacs;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mDacSelectAdapter = new DacSelectAdapter());
        // Only the tapped row is redrawn; the confirm state is recomputed from the adapter's
        // selected count, so deselecting the last row disables confirm again.
        mDacSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserDacResp.DACsBean item = mDacSelectAdapter.getItem(position);
            item.setSelect(!item.isSelect());
            mDacSelectAdapter.notifyItemChanged(position);
            tvRight.setEnabled(mDacSelectAdapter.getSelectItemCount() > 0);
        });
    }

    @Override
    protected void initData() {
        // Confirm starts disabled because nothing can be selected before setDacList fills the
        // list.
        tvRight.setEnabled(false);
        MvpPre.getDacList(SpUtils.getName());
    }

    @Override
    public void setDacList(UserDacResp data) {
        List<UserDacResp.DACsBean> list = new ArrayList<>();
        for (UserDacResp.DACsBean bean : data.getDACs()) {
            // The comparison is made from the bean's side, so a null dacId (no extra passed)
            // excludes nothing and every community is listed.
            if (!bean.getDacId().equals(dacId)) {
                list.add(bean);
            }
        }
        // setNewInstance replaces any earlier data with the filtered list, so a repeated callback
        // does not duplicate rows.
        mDacSelectAdapter.setNewInstance(list);
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("firstDacIcon", mDacSelectAdapter.getFirstSelectIcon());
        // The list goes out under "shareDacIds" and the icon under "firstDacIcon"; the caller
        // reads them by these keys.
        intent.putStringArrayListExtra("shareDacIds", mDacSelectAdapter.getSelectData());
        setResult(Constants.SELECT_DAC_RESULT_CODE, intent);
        finish();
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        // Finishing without setResult leaves the default canceled result, so the caller receives
        // no selection.
        finish();
    }
}
