/*
 * Binds each comment as "nickname: " followed by its text, with the text prefixed by the
 * replied-to user's name when the comment is a reply.
 */
package com.syvivio.dac.adapter;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.CommentListResp;

public class PostCommentAdapter extends BaseQuickAdapter<CommentListResp.DataBean, BaseViewHolder> {

    public PostCommentAdapter() {
        super(R.layout.dac_item_post_comment);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentListResp.DataBean item) {
        String content = item.getContent();
        // Example: a reply to Bob with text "hi" shows "@Bob hi"; an empty or null reply name
        // leaves the text unchanged.
        if (!TextUtils.isEmpty(item.getReplynickname())) {
            content = "@" + item.getReplynickname() + " " + item.getContent();
        }
        helper.setText(R.id.tv_content, content).setText(R.id.tv_nick_name, item.getNickName() + ": ");
    }
}
