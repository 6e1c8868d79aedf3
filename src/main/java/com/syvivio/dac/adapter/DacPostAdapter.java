/*
 * Binds each feed post to one row: author name, pinned marker, like and comment counts, relative
 * time, expandable text, avatar and optional media. convert sets the simple fields itself, then
 * calls setImgList for a three-column image grid, setLikeData for the names of likers, and
 * setCommentData for a short nested comment preview. filterYoutubeFromContent runs only for posts
 * with neither a video thumbnail nor images. Taps and long presses on previewed comments go to the
 * listener given to the constructor, and getIndex lets callers find a row by post id.
 */
package com.syvivio.dac.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.syvivio.dac.R;
import com.syvivio.dac.listener.OnPostCommentClickListener;
import com.syvivio.libcommon.adapter.CommonImgAdapter;
import com.syvivio.libcommon.model.bean.PostsInfo;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.popup.CustomImageViewerPopup;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.utils.TimeUtils;
import com.syvivio.libcommon.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class DacPostAdapter extends BaseQuickAdapter<PostsInfo, BaseViewHolder> {

    /**
     * Every nested CommentAdapter built in setCommentData forwards its clicks here, so it must be
     * non-null before any comment row is tapped.
     */
    OnPostCommentClickListener commentClickListener;

    public DacPostAdapter(OnPostCommentClickListener commentClickListener) {
        super(R.layout.dac_item_dac_post);
        this.commentClickListener = commentClickListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, PostsInfo item) {
        // ll_top is hidden only when getTop() is 0; any other value shows the pinned marker. The
        // counts become text by concatenation with an empty string.
        helper.setText(R.id.tv_name, item.getNickName())
                .setGone(R.id.ll_top, item.getTop() == 0)
                .setText(R.id.tv_fabulos, item.getLikes() + "")
                .setText(R.id.tv_comment, item.getComments() + "")
                .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreateAt()));
        ExpandTextView expandTextView = helper.findView(R.id.tv_content);
        expandTextView.setAutoLink(1);
        expandTextView.setText(item.getContent());

        // The count strip and the divider share one condition: both hide only when likes and
        // comments are both zero. setVisible(false) keeps the strip's space, while the divider is
        // removed with setGone.
        if (item.getLikes() == 0 && item.getComments() == 0) {
            helper.setVisible(R.id.ll_linke, false);
        } else {
            helper.setVisible(R.id.ll_linke, true);
        }

        if (item.getLikes() == 0 && item.getComments() == 0) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }


        // Only an isLike value of 1 shows the filled icon; every other value shows the unfilled
        // one.
        if (item.getIsLike() == 1) {
            helper.setImageResource(R.id.iv_fabulos, R.mipmap.common_icon_fabulous);
        } else {
            helper.setImageResource(R.id.iv_fabulos, R.mipmap.common_icon_un_fabulous);
        }

        // The more button appears only when the name stored in SpUtils equals the post's getName;
        // that stored name must be non-null, because equals is called on it.
        if (SpUtils.getName().equals(item.getName())) {
            helper.setVisible(R.id.iv_more, true);
        } else {
            helper.setVisible(R.id.iv_more, false);
        }

        // Rows are recycled, so every branch below sets visibility explicitly; otherwise one
        // post's images, likes or video would show on another.
        setImgList(helper, item);
        setLikeData(helper, item);
        setCommentData(helper, item.getCommentList(), item.getPostId(), item.getComments());
        ImageUtils.showImageView(getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar));
        if (!TextUtils.isEmpty(item.getVideoThumbnail())) {
            helper.setVisible(R.id.rl_posts_video_thumb, true);
            ImageUtils.showImageView(getContext(), item.getVideoThumbnail(), helper.getView(R.id.iv_posts_video_thumb));
        } else {
            helper.setGone(R.id.rl_posts_video_thumb, true);
        }

        // The YouTube preview is tried only when there is no video thumbnail and the image list is
        // empty; getImageList must be non-null here.
        if (TextUtils.isEmpty(item.getVideoThumbnail()) && item.getImageList().size() == 0) {
            filterYoutubeFromContent(helper, item);
        } else {
            helper.setGone(R.id.ll_youtube, true);
        }
    }

    /**
     * A fresh CommentAdapter is made on each bind. comments must be non-null, since the comparison
     * with 2 unboxes it. Example: comments 5 with 3 loaded items gives 2 real rows plus one extra
     * entry, so 3 rows are shown. With comments of 2 or fewer, the loaded list is shown as is.
     */
    private void setCommentData(BaseViewHolder helper, List<CommentListResp.DataBean> commentList, String postId, Integer comments) {
        RecyclerView recyclerView = helper.getView(R.id.rv_comment);
        if (ObjectUtils.isNotEmpty(commentList)) {
            CommentAdapter commentAdapter = new CommentAdapter();
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(commentAdapter);
            if (comments > 2) {
                // Copying the subList into a new ArrayList stops the added entry from changing the
                // post's own list. Math.min covers a list shorter than 2: count 4 with 1 loaded
                // item gives 1 real row plus the extra entry.
                List<CommentListResp.DataBean> dataBeanList = new ArrayList<>(commentList.subList(0, Math.min(2, commentList.size())));
                // The extra entry has cType 1, carries the post id in upID, and has a label
                // formatted from the total count in place of a nickname.
                dataBeanList.add(CommentListResp.DataBean.builder()
                        .cType(1)
                        .upID(postId)
                        .nickName(String.format("查看%d条评论", comments))
                        .build());
                commentAdapter.setNewInstance(dataBeanList);
            } else {
                commentAdapter.setNewInstance(commentList);
            }
            commentAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The extra entry reaches the listener the same way a real comment does, so the
                // listener can tell them apart only by cType.
                commentClickListener.onItemClick(commentAdapter.getItem(position));
            });
            commentAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                commentClickListener.onItemLongClick(commentAdapter.getItem(position));
                // Returning true consumes the long press, so it does not also fire as a normal
                // click.
                return true;
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: likers A, B and C give five leading spaces and then "A, B, C". The flag becomes
     * true after the first name, so ", " goes before every later name. A null or empty list hides
     * both views and clears the text, so a recycled row shows no old names.
     */
    private void setLikeData(BaseViewHolder helper, PostsInfo item) {
        if (ObjectUtils.isNotEmpty(item.getLikeList()) && item.getLikeList().size() > 0) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.appendSpace(5);
            boolean isFirst = false;
            for (PostsInfo.LikeInfo info : item.getLikeList()) {
                if (isFirst) {
                    spanUtils.append(", ");
                }
                spanUtils.append(info.getNickName());
                isFirst = true;
            }
            helper.setVisible(R.id.ll_like, true);
            helper.setVisible(R.id.tv_like, true).setText(R.id.tv_like, spanUtils.create());
        } else {
            helper.setVisible(R.id.ll_like, false);
            helper.setVisible(R.id.tv_like, false).setText(R.id.tv_like, "");
        }
    }

    /**
     * The whole post content is parsed as one URI. The preview shows only if the host contains
     * "youtube" in any letter case and the v parameter is non-empty; every other case hides
     * ll_youtube.
     */
    private void filterYoutubeFromContent(BaseViewHolder helper, PostsInfo item) {
        Uri uri = Uri.parse(item.getContent());
        String host = uri.getHost();
        if (host != null && host.toLowerCase().contains("youtube")) {
            String queryParameter = uri.getQueryParameter("v");
            if (!TextUtils.isEmpty(queryParameter)) {
                helper.setVisible(R.id.ll_youtube, true);
                String youtubeThumb = "http://img.youtube.com/vi/" + queryParameter + "/0.jpg";
                ImageUtils.showImageView(getContext(), youtubeThumb, helper.getView(R.id.iv_youtube_thumb));
                String videoLink = "https://" + uri.getHost() + uri.getPath() + "?v=" + queryParameter;
                helper.getView(R.id.iv_youtube_thumb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // A VIEW intent in the BROWSABLE category lets any app that can open web
                        // links handle the rebuilt URL.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(videoLink);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(content_url);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                helper.setGone(R.id.ll_youtube, true);
            }
        } else {
            helper.setGone(R.id.ll_youtube, true);
        }
    }

    /**
     * getImageList must be non-null, because size() is called on it. A non-empty list gets a new
     * three-column grid on each bind. Tapping image i opens a full-screen viewer at position i
     * over the same list, and isDestroyOnDismiss discards the popup when it closes.
     */
    private void setImgList(BaseViewHolder helper, PostsInfo item) {
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        if (item.getImageList().size() == 0) {
            recycler_view.setVisibility(View.GONE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
            CommonImgAdapter adapter = new CommonImgAdapter();
            recycler_view.setAdapter(adapter);
            adapter.setNewInstance(item.getImageList());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .asCustom(new CustomImageViewerPopup(getContext(), i, item.getImageList()))
                            .show();
                }
            });
        }

    }

    /**
     * Scans rows in order and returns the position of the first row whose post id equals id, or -1
     * if none does. Every post id scanned must be non-null.
     */
    public int getIndex(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getPostId().equals(id)) {
                return i;
            }
        }
        return -1;
    }


}
