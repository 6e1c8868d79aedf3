/*
 * Builds the list of people a task is assigned to, where type 0 marks the "add" tile and any other
 * type a chosen person with avatar and delete icon. addData appends such a tile, and getSelectData
 * returns the user ids of the chosen people in list order.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.dac.model.TaskAssignInfo;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskAssignAdapter extends BaseQuickAdapter<TaskAssignInfo, BaseViewHolder> {
    public TaskAssignAdapter() {
        super(R.layout.dac_item_task_assign);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAssignInfo item) {
        RoundedImageView rivAvatar = helper.getView(R.id.rv_avatar);
        if (item.getType() == 0) {
            rivAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
            // setVisible with false hides the delete icon but keeps its space in the layout.
            helper.setVisible(R.id.iv_delete, false);
            rivAvatar.setImageResource(R.mipmap.common_square_increase);
        } else {
            rivAvatar.setScaleType(ImageView.ScaleType.CENTER);
            helper.setVisible(R.id.iv_delete, true);
            ImageUtils.showImageView(getContext(), item.getAvatar(), rivAvatar);
        }
    }

    public void addData() {
        // Writes into the backing list directly, so the full rebind below is what makes the new
        // tile appear.
        getData().add(TaskAssignInfo.builder().type(0).build());
        notifyDataSetChanged();
    }

    public List<String> getSelectData() {
        List<String> temp = new ArrayList<>();
        for (TaskAssignInfo info : getData()) {
            if (info.getType() != 0) {
                temp.add(info.getUserId());
            }
        }
        return temp;
    }
}
