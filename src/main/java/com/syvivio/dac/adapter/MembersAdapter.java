/*
 * Binds candidate members with an avatar, a nickname and a check icon taken from each bean's
 * isSelect flag. getSelectData and reset work on whatever list they are given, not on the
 * adapter's own data, though reset always refreshes this adapter's rows.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends BaseQuickAdapter<DacCandidatesResp.CandidatesBean, BaseViewHolder> {


    public MembersAdapter() {
        super(R.layout.dac_item_members);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacCandidatesResp.CandidatesBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageUtils.showImageView(getContext(), item.getAvatar(), ivAvatar);
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.common_img_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.common_img_un_select);
        }
    }

    /**
     * Maps each selected candidate, in list order, to a DacMemberInfo holding only the avatar,
     * nickname and userId; it returns an empty list when none is selected.
     */
    public List<DacMemberInfo> getSelectData(List<DacCandidatesResp.CandidatesBean> data) {
        List<DacMemberInfo> selectData = new ArrayList<>();
        for (DacCandidatesResp.CandidatesBean datum : data) {
            if (datum.isSelect()) {
                selectData.add(DacMemberInfo.builder()
                        .avatar(datum.getAvatar())
                        .nickName(datum.getNickName())
                        .userId(datum.getUserId())
                        .build());
            }
        }
        return selectData;
    }

    /**
     * Clears the flag on every bean in the given list and then redraws all rows; the icons change
     * on screen only if that list is the one backing this adapter.
     */
    public void reset(List<DacCandidatesResp.CandidatesBean> data) {
        for (DacCandidatesResp.CandidatesBean datum : data) {
            datum.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
