/*
 * Binds each reward record to a row with its title, creator, a plus-prefixed reward value and its
 * symbol.
 */
package com.syvivio.dac.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.bean.RewardsInfo;

public class IncomeAdapter extends BaseQuickAdapter<RewardsInfo, BaseViewHolder> {

    public IncomeAdapter() {
        super(R.layout.dac_item_iucome);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardsInfo item) {
        // The total shows as "+ " and then the value, for example "+ 10".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_creater, item.getCreater())
                .setText(R.id.tv_total, "+ " + item.getRewardValue())
                .setText(R.id.tv_name, item.getSymbolName());
    }
}
