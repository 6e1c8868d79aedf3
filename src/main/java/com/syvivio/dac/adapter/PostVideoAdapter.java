/*
 * Shows a thumbnail for each picked video by loading its local path through ImageUtils into the
 * row's image view.
 */
package com.syvivio.dac.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.syvivio.dac.R;
import com.syvivio.libcommon.utils.ImageUtils;

public class PostVideoAdapter extends BaseQuickAdapter<MediaEntity, BaseViewHolder> {
    public PostVideoAdapter() {
        super(R.layout.dac_item_post_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaEntity item) {
        ImageView view = helper.getView(R.id.iv_video);
        // A null or empty path skips both the scale type and the image load, so nothing is set on
        // the view for that item.
        if (!TextUtils.isEmpty(item.getLocalPath())) {
            view.setScaleType(ImageView.ScaleType.CENTER);
            ImageUtils.showImageView(getContext(), item.getLocalPath(), view);
        }
    }
}
