/*
 * Shows a paged, single-choice list of DACs: at most one row, the one at index, shows a check
 * icon. LoadMoreModule adds the adapter's load-more support.
 */
package com.syvivio.dac.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacAllResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class LinkDacAdapter extends BaseQuickAdapter<DacAllResp.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * -1 means no row is selected, so no row matches in convert.
     */
    private int index = -1;


    public LinkDacAdapter() {
        super(R.layout.dac_item_link_dac);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacAllResp.DataBean item) {
        helper.setText(R.id.tv_name, item.getDacName());
        ImageUtils.showImageView(getContext(), item.getAvatar(), helper.getView(R.id.riv_icon));

        ImageView ivSelect = helper.getView(R.id.iv_select);

        // The row's adapter position is compared with index, so selection follows position, not
        // the data item.
        if (index == helper.getAdapterPosition()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws every row so the old check disappears and the new one appears in a single step.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * index must be in range, so a caller has to call setIndex first; with -1, get throws.
     */
    public DacAllResp.DataBean getSelectData() {
        return getData().get(index);
    }
}
