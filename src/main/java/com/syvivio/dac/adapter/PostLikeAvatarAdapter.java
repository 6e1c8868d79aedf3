/*
 * Shows the avatars of users who liked a post, one image per row, and lets callers test whether a
 * like is already listed before adding it.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.PostDetailResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class PostLikeAvatarAdapter extends BaseQuickAdapter<PostDetailResp.LikeInfo, BaseViewHolder> {
    public PostLikeAvatarAdapter() {
        super(R.layout.dac_item_post_likes_avatar);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostDetailResp.LikeInfo likeInfo) {
        ImageUtils.showImageView(getContext(), likeInfo.getAvatar(), (ImageView) baseViewHolder.getView(R.id.riv_likes_avatar));
    }


    public boolean isExist(PostDetailResp.LikeInfo likeInfo) {
        boolean isExist = false;
        for (PostDetailResp.LikeInfo info : getData()) {
            // Entries match only by avatar string, so two users with the same avatar count as one;
            // the scan stops at the first match, and an empty list gives false.
            if (info.getAvatar().equals(likeInfo.getAvatar())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }
}
