/*
 * Binds one comment per row of a comment-detail list: the text, the author's nickname, a relative
 * time and the avatar loaded through ImageUtils.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class PostCommentsDetailAdapter extends BaseQuickAdapter<CommentListResp.DataBean, BaseViewHolder> {
    public PostCommentsDetailAdapter() {
        super(R.layout.dac_item_comments_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentListResp.DataBean dataBean) {
        String contentText = dataBean.getContent();
        // A non-empty reply nickname turns the content into a mention, e.g. nickname "x" and
        // content "hi" give "@x hi"; a null or empty nickname leaves the content as it is.
        if (!TextUtils.isEmpty(dataBean.getReplynickname())) {
            contentText = "@" + dataBean.getReplynickname() + " " + dataBean.getContent();
        }

        // createAt is in seconds and is scaled to milliseconds (90 becomes 90000); a time on
        // today's date shows the Chinese word for today plus HH:mm, any other shows day, short
        // month name and HH:mm.
        baseViewHolder.setText(R.id.tv_content,contentText).setText(R.id.tv_nick_name,dataBean.getNickName()).setText(R.id.tv_time, TimeUtils.isToday(dataBean.getCreateAt() * 1000L) ? "今天 " + TimeUtils.millis2String(dataBean.getCreateAt() * 1000L, "HH:mm") : TimeUtils.millis2String(dataBean.getCreateAt() * 1000L, "dd MMM HH:mm"));
        ImageUtils.showImageView(getContext(), dataBean.getAvatar(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));
    }
}
