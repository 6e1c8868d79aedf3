/*
 * Shows one post with its likers and comments, and acts on it. Users can like or unlike it,
 * comment on it, reply to a comment and delete their own comments; on their own post they can
 * switch it between private and public or delete it. initData calls the presenter's view and
 * getPostDetail. The presenter answers through the View callbacks, and setPostDetail stores the
 * response in data and fills every widget. Each user action goes to the presenter, and its success
 * callback then changes data and the widgets in place or reloads the detail. The comment popup
 * reports back through OnCommentSendClick, and each like change is also posted on the event bus
 * together with postion.
 */
package com.syvivio.dac.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.dac.R;
import com.syvivio.dac.adapter.PostCommentAdapter;
import com.syvivio.dac.contacts.PostDetailsConacts;
import com.syvivio.dac.popup.PostCommentPopup;
import com.syvivio.dac.presenter.PostDetailsPresenter;
import com.syvivio.libcommon.adapter.CommonImgAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.bean.PostDetailInfo;
import com.syvivio.libcommon.model.event.ActiveEvent;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.PostDetailResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.popup.CustomImageViewerPopup;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.utils.TimeUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;

import java.util.ArrayList;

@Route(path = "/moduleDac/PostDetailsActivity")
public class PostDetailsActivity extends BaseMvpActivity<PostDetailsPresenter> implements PostDetailsConacts.View, PostCommentPopup.OnCommentSendClickListener {
    /**
     * Filled from the intent extra of the same name and passed back unchanged in every
     * ActiveEvent.
     */
    @Autowired
    public int postion;

    /**
     * Post id used to load the detail on start and to reload it after a comment is deleted.
     */
    @Autowired
    public String postId;

    /**
     * Passed to the presenter's view and like calls and into each comment popup.
     */
    @Autowired
    public String dacId;

    /**
     * Null until setPostDetail runs. The like, comment and privacy callbacks change it in place so
     * the widgets can be redrawn without a reload.
     */
    public PostDetailResp data;

    @BindView(R.id.rv_avatar)
    RoundedImageView rvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_post_video_thumb)
    ImageView ivPostVideoThumb;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.iv_likes)
    ImageView ivLikes;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv_likes_icon)
    ImageView ivLikesIcon;

    @BindView(R.id.tv_like)
    TextView tvLike;

    private CommonImgAdapter mCommonImgAdapter;
    private PostCommentAdapter mCommentAdapter;
    private PostCommentPopup postCommentPopup;
    /**
     * Holds the popup from the latest showPostComment call; commentSuccess dismisses it.
     */
    private BasePopupView comments;

    @Override
    protected PostDetailsPresenter bindPresenter() {
        return new PostDetailsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Both requests go out on start, and the detail reply arrives in setPostDetail.
        MvpPre.view(dacId, "posts", postId);
        MvpPre.getPostDetail(postId);
    }

    //刷新点赞文本
    private void refreshLikesListText() {
        // Builds the liker line as five spaces followed by the nick names joined by commas, so
        // likers A and B give "     A,B". An empty or missing list hides the row and the icon and
        // clears the text.
        if (ObjectUtils.isNotEmpty(data.getLikeList()) && data.getLikeList().size() > 0) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.appendSpace(5);
            // Despite its name, isFirst means that a name has already been written, so a comma
            // goes before every name after the first.
            boolean isFirst = false;
            for (PostDetailResp.LikeInfo likeInfo : data.getLikeList()) {
                if (isFirst) spanUtils.append(",");
                spanUtils.append(likeInfo.getNickName());
                isFirst = true;
            }
            llLike.setVisibility(View.VISIBLE);
            tvLike.setText(spanUtils.create());
            ivLikesIcon.setVisibility(View.VISIBLE);
        } else {
            llLike.setVisibility(View.GONE);
            tvLike.setText("");
            ivLikesIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Post images are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mCommonImgAdapter = new CommonImgAdapter());
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(mCommentAdapter = new PostCommentAdapter());

        smartRefreshLayout.setEnableLoadMore(false);

        mCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int postion) {
                CommentListResp.DataBean dataBean = mCommentAdapter.getItem(postion);
                // Tapping a comment opens the reply popup aimed at that comment's upID. The hint
                // is "@nick:" and the commenter's name is passed as the reply target.
                showPostComment(dataBean.getUpID(), "post", "@" + dataBean.getNickName() + ":", dataBean.getName());
            }
        });

        mCommonImgAdapter.setOnItemClickListener((baseQuickAdapter, view1, postion) -> {
            // Opens the image viewer at the tapped index over the adapter's whole image list; the
            // popup is destroyed when dismissed.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CustomImageViewerPopup(this, postion, mCommonImgAdapter.getData()))
                    .show();
        });

        mCommentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListResp.DataBean dataBean = mCommentAdapter.getItem(position);
                // Only comments whose name equals the stored user name get the delete menu.
                // Returning false for all others leaves the long press unconsumed.
                if (SpUtils.getName().equals(dataBean.getName())) {
                    BottomMenu.build().setMenuList(new String[]{"删除"}).setCancelButton("取消")
                            .setOnMenuItemClickListener((menu, v, index) -> {
                                if (index == 0) {
                                    // The result arrives in deleteCommentSuccess, which reloads
                                    // the whole detail.
                                    MvpPre.deleComment(dataBean.getName(),dataBean.getUpID(),dataBean.getCommentId(),1);
                                }
                                return false;
                            }).show();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_post_details;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_likes)
    public void onLikesClick(View view) {
        // Ignored until the detail has loaded.
        if (data == null) return;
        // Asks for the opposite state: like when isLike is null or anything other than 1, and
        // unlike when it is 1.
        MvpPre.active(dacId,!(data.getIsLike() != null && data.getIsLike() == 1), "posts", data.getPostId());
    }

    @OnClick(R.id.iv_comments)
    public void onCommentsClick(View view) {
        if (data == null) return;
        showPostComment(data.getPostId(), "post", "", "");
    }

    @OnClick(R.id.iv_post_video_thumb)
    public void onVideoThumbClick() {
        if (data == null) return;
        // Opens the video player route with the post's video URL.
        ARouter.getInstance().build("/moduleDac/VideoPlayActivity")
                .withString("videoUrl", data.getVideo())
                .navigation();
    }

    @Override
    public void activeSuccess(boolean status) {
        // The event is posted before the guards below, so it goes out even when the local state
        // already matches the request.
        EventBusManager.postEvent(ActiveEvent.builder().postion(postion).likeFlag(status).build());
        if (status) {
            // If the post is already liked, stop so the count is not raised twice. For example,
            // likes 4 with isLike -1 becomes 5 with isLike 1, and a second true callback leaves it
            // at 5.
            if (data.getIsLike() != null && data.getIsLike() == 1) {
                return;
            }
            data.setLikes(data.getLikes() + 1);
            tvLikes.setText(String.valueOf(data.getLikes()));
            data.setIsLike(1);
            ivLikes.setImageResource(R.mipmap.common_icon_fabulous);

            // Adds an entry built from the stored user's nick name and avatar, so the liker line
            // shows the user without a reload.
            PostDetailResp.LikeInfo likeInfo = new PostDetailResp.LikeInfo();
            likeInfo.setNickName(SpUtils.getUserInfo().getNickName());
            likeInfo.setAvatar(SpUtils.getUserInfo().getAvatar());
            if (ObjectUtils.isEmpty(data.getLikeList())) {
                data.setLikeList(new ArrayList<>());
            }
            data.getLikeList().add(likeInfo);
            refreshLikesListText();
        } else {
            // Mirrors the like branch: the count is lowered only when the state is not already -1.
            if (data.getIsLike() != null && data.getIsLike() == -1) {
                return;
            }
            data.setLikes(data.getLikes() - 1);
            tvLikes.setText(String.valueOf(data.getLikes()));
            data.setIsLike(-1);
            ivLikes.setImageResource(R.mipmap.common_icon_un_fabulous);

            PostDetailResp.LikeInfo likeInfo = new PostDetailResp.LikeInfo();
            likeInfo.setNickName(SpUtils.getUserInfo().getNickName());
            likeInfo.setAvatar(SpUtils.getUserInfo().getAvatar());
            data.getLikeList().remove(likeInfo);
            refreshLikesListText();
        }
    }

    @Override
    public void setLikeList(SpannableStringBuilder spannableStringBuilder) {
        // Shows the row with text the presenter built. Unlike refreshLikesListText, it never hides
        // the row or the icon.
        llLike.setVisibility(View.VISIBLE);
        tvLike.setText(spannableStringBuilder);
    }

    @Override
    public void setCommentList(CommentListResp commentListResp) {
        mCommentAdapter.setNewInstance(commentListResp.getData());
        // The list is only ever made visible here; a zero count leaves its visibility as it was.
        if (commentListResp.getCount() != 0) {
            rvComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void commentSuccess(CommentResp commentResp) {
        // Needs a popup opened earlier by showPostComment.
        comments.dismiss();
        CustomToast.showReward(commentResp.getDailyTaskResp());
        // The counter is raised locally, and then the list is fetched again so the new comment
        // appears.
        data.setComments(data.getComments() + 1);
        tvComments.setText(String.valueOf(data.getComments()));

        //刷新评论
        MvpPre.getCommentList(data.getPostId());
    }

    @Override
    public void OnCommentSendClick(String content, String upId, String dacId, String type, String reply) {
        // The argument order differs from the callback's: the presenter takes dacId before upId.
        MvpPre.comment(content, dacId, upId, type, reply);
    }

    private void showPostComment(String commentId, String type, String hint, String reply) {
        // Each call builds a new popup and replaces both references. commentId is the target of
        // the new comment, either a post id or a comment's upID.
        postCommentPopup = new PostCommentPopup(this, dacId, commentId, type, hint, reply);
        postCommentPopup.setOnCommentSendClickListener(this);
        comments = new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(postCommentPopup).show();
    }

    @Override
    public void viewSuccess(ActiveResp activeResp) {
        CustomToast.showReward(activeResp.getDailyTaskResp());
    }

    @Override
    public void setPostDetail(PostDetailInfo data1) {
        // Every handler that reads data (likes, comments, video, owner menu) does nothing until
        // this has run.
        this.data = data1.getPostDetailResp();
        tvTime.setText(TimeUtils.getDistanceTime(data.getCreateAt()));
        tvNickName.setText(data.getNickName());
        if (TextUtils.isEmpty(data.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(data.getContent());
            tvContent.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.getVideoThumbnail())) {
            ivPostVideoThumb.setVisibility(View.GONE);
        } else {
            ImageUtils.showImageView(this, data.getVideoThumbnail(), ivPostVideoThumb);
            ivPostVideoThumb.setVisibility(View.VISIBLE);
        }

        // A top value of 1 shows llTop; any other value hides it.
        llTop.setVisibility(data.getTop() == 1 ? View.VISIBLE : View.GONE);

        ImageUtils.showImageView(this, data.getAvatar(), rvAvatar);
        if (ObjectUtils.isNotEmpty(data.getImageList())) {
            recyclerView.setVisibility(View.VISIBLE);
            mCommonImgAdapter.setNewInstance(data.getImageList());
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // Only an isLike of 1 counts as liked; null or -1 shows the unliked icon.
        if (data.getIsLike() != null && data.getIsLike() == 1) {
            ivLikes.setImageResource(R.mipmap.common_icon_fabulous);
        } else {
            ivLikes.setImageResource(R.mipmap.common_icon_un_fabulous);
        }

        tvLikes.setText(String.valueOf(data.getLikes()));
        refreshLikesListText();
        tvComments.setText(String.valueOf(data.getComments()));
        // The comments come in the same detail response, so loading the screen needs no separate
        // list request.
        setCommentList(data1.getCommentListResp());
        // Runs last because it reads the data just stored.
        settingVisible();
    }

    private void settingVisible() {
        // The owner menu appears only when the stored user name equals the post's name.
        if (SpUtils.getName().equals(data.getName())) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * 设置私密
     *
     * @param successResp
     */
    @Override
    public void setPostPrivateSuccess(SuccessResp successResp, boolean isPrivate) {
        // Any status other than 1 shows the failure toast and leaves data unchanged.
        if (successResp.getStatus() != 1) {
            CustomToast.showFail(getString(R.string.dac_post_set_private_fail));
            return;
        }
        // Storing 1 or 0 here makes the next onRightClick offer the opposite choice.
        data.setIsPrivate(isPrivate ? 1 : 0);
        if (isPrivate) {
            CustomToast.showSuccess(getString(R.string.dac_post_set_private_success));
        } else {
            CustomToast.showSuccess(getString(R.string.dac_post_set_public_success));
        }

    }

    /**
     * 删除成功
     *
     * @param successResp
     * @param isDelete
     */
    @Override
    public void setPostDeleteSuccess(SuccessResp successResp, boolean isDelete) {
        if (successResp.getStatus() != 1) {
            CustomToast.showFail(getString(R.string.dac_post_delete_fail));
            return;
        }
        //删除成功
        ARouter.getInstance().build("/moduleMe/PostActivity").navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // 页面跳转成功
                CustomToast.showSuccess(getString(R.string.dac_post_delete_success));
                finish();
            }
        });
    }

    @OnClick(R.id.iv_right)
    public void onRightClick() {
        if (data == null) return;
        BottomMenu.build()
                .setCancelButton(getResources().getString(R.string.dac_cancel))
                .setMenuList(new String[]{data.getIsPrivate() == 1 ? getResources().getString(R.string.dac_post_set_public) : getResources().getString(R.string.dac_post_set_private), getResources().getString(R.string.dac_post_set_delete)})
                .setOnMenuItemClickListener((menu, v, index) -> {
                    if (index == 0) {
                        if (data.getIsPrivate() == 1) {//如果是私密的就设置为公开
                            MvpPre.setPostPrivate(data.getPostId(), false);
                        } else {
                            MvpPre.setPostPrivate(data.getPostId(), true);
                        }
                    } else {
                        // Any index other than 0 is treated as delete.
                        MvpPre.setPostDelete(data.getPostId(), true);
                    }
                    return false;
                }).show();
    }

    @Override
    public void deleteCommentSuccess(CommentDelResp commentDelResp, String type) {
        // Reloads the detail by postId instead of removing the row locally.
        MvpPre.getPostDetail(postId);
    }

}
