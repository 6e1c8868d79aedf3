/*
 * List adapter for share targets: each row's icon comes from the item's drawable resource id and
 * its title from the item's title.
 */
package com.syvivio.libcommon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.model.bean.ShareInfo;

/**
 * 分享目标：图标 + 名称
 */
public class ShareaAdapter extends BaseQuickAdapter<ShareInfo, BaseViewHolder> {

    public ShareaAdapter() {
        super(R.layout.common_item_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareInfo item) {
        helper.setImageResource(R.id.iv_icon, item.getRes())
                .setText(R.id.tv_title, item.getTitle());
    }
}
