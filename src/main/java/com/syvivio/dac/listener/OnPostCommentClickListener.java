/*
 * Callbacks for a comment entry: one for a tap and one for a long press, each given that comment's
 * data bean.
 */
package com.syvivio.dac.listener;

import com.syvivio.libcommon.model.resp.CommentListResp;

public interface OnPostCommentClickListener {

    void onItemClick(CommentListResp.DataBean item);

    boolean onItemLongClick(CommentListResp.DataBean item);
}
