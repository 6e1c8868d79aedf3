/*
 * Binds each reward entry to a row of the income list layout, filling title, creator, reward
 * amount and symbol text and loading the icon image; the list library calls convert once per bound
 * row.
 */
package com.bridero.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.bean.RewardInfo;
import com.syvivio.libcommon.utils.ImageUtils;
import com.bridero.wallet.R;

public class IncomeAdapter extends BaseQuickAdapter<RewardInfo, BaseViewHolder> {

    public IncomeAdapter() {
        super(R.layout.wallet_item_iucome);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RewardInfo rewardInfo) {
        // getRewardValue() must be non-null here because toString() is called on it directly.
        baseViewHolder.setText(R.id.tv_title,rewardInfo.getTitle())
                .setText(R.id.tv_creater,rewardInfo.getCreater())
                .setText(R.id.tv_total,rewardInfo.getRewardValue().toString())
                .setText(R.id.tv_name,rewardInfo.getSymbolName());
        ImageUtils.showImageView(getContext(),rewardInfo.getIcon(),(ImageView) baseViewHolder.getView(R.id.iv_icon));
    }
}
