/*
 * Lists forward targets by nickname and avatar, each with a selection mark, and reports which rows
 * are marked. Selection lives in each item's select flag, so both reporting methods scan the whole
 * list on every call.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ForwardAdapter extends BaseQuickAdapter<ForwarInfo, BaseViewHolder> {

    public ForwardAdapter() {
        super(R.layout.home_item_forward);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ForwarInfo forwarInfo) {
        baseViewHolder.setText(R.id.tv_nick_name, forwarInfo.getNickName());
        ImageUtils.showImageView(getContext(), forwarInfo.getAvatar(), (ImageView) baseViewHolder.getView(R.id.riv_avatar));
        if (forwarInfo.isSelect()) {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_select);
        } else {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_un_select);
        }
    }

    public int getSelectItemCount() {
        int selectItemCount = 0;
        for (ForwarInfo item : getData()) {
            if (item.isSelect()) {
                selectItemCount++;
            }
        }
        return selectItemCount;
    }

    /**
     * Returns the item objects themselves, not copies, in list order, so changing one changes that
     * row's data.
     */
    public List<ForwarInfo> getSelectData() {
        List<ForwarInfo> forwarInfoList = new ArrayList<>();
        for (ForwarInfo item : getData()) {
            if (item.isSelect()) {
                forwarInfoList.add(item);
            }
        }
        return forwarInfoList;
    }
}
