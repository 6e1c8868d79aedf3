/*
 * Binds one comment entry of a stream list to its row: author name, a time label, optional text,
 * an optional picture or video preview with a label, and the avatar. The view type it returns lets
 * the multi-type adapter send comment entries here. SystemItemProvider handles type 0 with the
 * same data class and the same time rule.
 */
package com.syvivio.dac.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacStreamResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class CommentItemProvider extends BaseItemProvider<DacStreamResp.DataBean> {
    @Override
    public int getItemViewType() {
        // Type 1 sends entries to this provider, so it has to stay different from the 0 that
        // SystemItemProvider returns.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dac_item_stream_comment;
    }

    @Override
    public void convert(BaseViewHolder helper, DacStreamResp.DataBean item) {
        helper.setText(R.id.tv_nick_name, item.getNickName());
        // createAt is scaled by 1000 before being read as milliseconds, so 90 becomes 90000. The
        // long literal keeps that product in long arithmetic. Entries from today show only the
        // clock time; older ones show the full date.
        if (TimeUtils.isToday(item.getCreateAt() * 1000L)) {
            helper.setText(R.id.tv_time, "Today " + TimeUtils.millis2String(item.getCreateAt() * 1000L, "HH:mm"));
        } else {
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateAt() * 1000L, "yyyy-MM-dd HH:mm"));
        }
        TextView tvDescription = helper.getView(R.id.tv_content);
        // Rows are recycled, so both branches set visibility. Without the VISIBLE branch, a row
        // reused after an entry with empty text would stay hidden.
        if (TextUtils.isEmpty(item.getDescription())) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(item.getDescription());
        }
        LinearLayout llPicVideo = helper.getView(R.id.ll_pic_video);
        RoundedImageView rivImg = helper.getView(R.id.riv_img);
        TextView tvPicVideo = helper.getView(R.id.tv_pic_video_text);
        if (TextUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getVideoThumbnail())) {
            llPicVideo.setVisibility(View.GONE);
        } else {
            llPicVideo.setVisibility(View.VISIBLE);
            // When both are present, images take precedence: an entry with images and a video
            // thumbnail shows the image and the picture label.
            if (!TextUtils.isEmpty(item.getImages())) {
                ImageUtils.showImageView(getContext(), item.getImages(), rivImg);
                tvPicVideo.setText(getContext().getString(R.string.dac_stream_list_picture));
            } else {
                ImageUtils.showImageView(getContext(), item.getVideoThumbnail(), rivImg);
                tvPicVideo.setText(getContext().getString(R.string.dac_stream_list_video));
            }
        }
        ImageUtils.showImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.riv_avatar));
    }
}
