/*
 * Shows the avatar of each task executor, one image per row, loaded from the item's icon through
 * ImageUtils.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.TaskDetailsResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class TaskAppointAdapter extends BaseQuickAdapter<TaskDetailsResp.ExecutorsBean, BaseViewHolder> {
    public TaskAppointAdapter() {
        // The view with the riv_avatar id in this layout must be an ImageView, since convert casts
        // it.
        super(R.layout.dac_item_task_appoint);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsResp.ExecutorsBean item) {
        ImageUtils.showImageView(getContext(), item.getIcon(), (ImageView) helper.getView(R.id.riv_avatar));
    }
}
