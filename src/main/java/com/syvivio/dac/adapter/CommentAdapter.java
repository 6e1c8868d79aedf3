/*
 * Renders comment rows with a nickname and a content line whose format depends on the comment
 * type. Type 1 rows show the plain nickname in the theme colour. Other types show the nickname
 * followed by " : " and, when there is a reply target, a mention before the content.
 */
package com.syvivio.dac.adapter;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.CommentListResp;

import org.jetbrains.annotations.NotNull;

public class CommentAdapter extends BaseQuickAdapter<CommentListResp.DataBean, BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.dac_item_comment);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, CommentListResp.DataBean data) {
        String nickName = data.getNickName();
        // cType 1 takes the highlighted plain-name style, and every other value takes the colon
        // style below.
        if (data.getCType() == 1) {
            holder.setText(R.id.tv_content, data.getContent())
                    .setText(R.id.tv_nick_name, nickName)
                    .setTextColor(R.id.tv_nick_name, getContext().getResources().getColor(R.color.theme));
        } else  {
            // A non-empty reply nickname puts a mention before the text; for example, reply
            // nickname "Ann" and content "hi" give "@Ann hi".
            if (!TextUtils.isEmpty(data.getReplynickname())) {
                holder.setText(R.id.tv_content, "@" + data.getReplynickname() + " " + data.getContent())
                        .setText(R.id.tv_nick_name, data.getNickName() + " : ");
            }else {
                holder.setText(R.id.tv_content, data.getContent())
                        .setText(R.id.tv_nick_name, nickName + " : ");
            }
        }
    }
}
