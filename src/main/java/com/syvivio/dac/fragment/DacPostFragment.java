/*
 * Shows a DAC's post feed to members who have not been removed, with paged loading, likes, post
 * deletion, video playback and comments. Anyone else sees an empty view with refresh and load-more
 * switched off. User actions go to the presenter MvpPre, and its results come back through the
 * View callbacks, which patch the adapter's items in place. Likes finish in two steps: active is
 * sent, then an ActiveEvent reloads the like list, and that result sets the item's like state and
 * count. Comments follow a similar loop: a popup sends the text, and on success the post's comment
 * list is fetched again and written back to its row.
 */
package com.syvivio.dac.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacPostAdapter;
import com.syvivio.dac.contacts.DacPostConacts;
import com.syvivio.dac.listener.OnPostCommentClickListener;
import com.syvivio.dac.popup.PostCommentPopup;
import com.syvivio.dac.presenter.DacPostPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.bean.PostsInfo;
import com.syvivio.libcommon.model.event.ActiveEvent;
import com.syvivio.libcommon.model.event.PostCommentEvent;
import com.syvivio.libcommon.model.event.PublishPostEvent;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.DacPostResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.LogUtils;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.widget.PostEmptyView;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the send listener for the comment popup, and as the click
 * listener handed to DacPostAdapter for rows inside each post's comment list.
 */
public class DacPostFragment extends BaseMvpFragment<DacPostPresenter> implements DacPostConacts.View, PostCommentPopup.OnCommentSendClickListener, OnPostCommentClickListener {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private String dacId;
    /**
     * Stays -1 until initView reads the argument, and only the value 1 counts as membership.
     */
    private int isMember = -1;
    private boolean isRemoved;
    /**
     * Shared by refresh, load-more and event reloads, and setDacPost reads it to choose between
     * replacing and appending.
     */
    private PageInfo pageInfo = new PageInfo();
    private DacPostAdapter mDacPostAdapter;
    private PostCommentPopup postCommentPopup;
    /**
     * Holds the popup currently shown so commentSuccess can dismiss it, and each showPostComment
     * call overwrites it.
     */
    private BasePopupView comments;

    /**
     * Stores the three values as fragment arguments, which initView and initData read back under
     * the same keys.
     */
    public static Fragment newInstance(String dacId, int isMember, boolean isRemoved) {
        Fragment fragment = new DacPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dacId", dacId);
        bundle.putInt("isMember", isMember);
        bundle.putBoolean("isRemoved", isRemoved);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DacPostPresenter bindPresenter() {
        return new DacPostPresenter(this, getContext());
    }

    @Override
    protected void initData() {
        // Depends on isMember and isRemoved having been set by initView; while isMember is still
        // -1 the first page is never requested.
        dacId = getArguments().getString("dacId", "");
        //仅组员，才能请求数据
        if (isMember == 1 && !isRemoved) {
            MvpPre.getDacPost(dacId, pageInfo);
        }
    }

    @Override
    protected void initView() {
        isMember = getArguments().getInt("isMember", -1);
        isRemoved = getArguments().getBoolean("isRemoved", false);
        if (isMember == 1 && !isRemoved) {
            EventBusManager.register(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The member branch keeps this adapter in a field because the click handler and every
            // result callback read items from it.
            recyclerView.setAdapter(mDacPostAdapter = new DacPostAdapter(this));
            //仅组员，内容才有上拉和下拉刷新
            mDacPostAdapter.removeEmptyView();
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is advanced before the request, so setDacPost sees a later page and
                    // appends rather than replaces.
                    pageInfo.nextPage();
                    MvpPre.getDacPost(dacId, pageInfo);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Going back to the first page makes setDacPost replace the whole list.
                    pageInfo.reset();
                    MvpPre.getDacPost(dacId, pageInfo);
                }
            });
            //点击事件
            mDacPostAdapter.addChildClickViewIds(R.id.iv_fabulos, R.id.tv_fabulos, R.id.iv_more, R.id.iv_comment, R.id.tv_comment, R.id.iv_posts_video_thumb);
            mDacPostAdapter.setOnItemChildClickListener((adapter, clickedView, position) -> {
                PostsInfo item = mDacPostAdapter.getItem(position);
                if (clickedView.getId() == R.id.iv_comment || clickedView.getId() == R.id.tv_comment) {
                    // Opens a top-level comment on the post, with no hint and no reply target.
                    showPostComment(item.getPostId(), "post", "", "");
                } else if (clickedView.getId() == R.id.iv_fabulos || clickedView.getId() == R.id.tv_fabulos) {
                    //点赞或取消点赞
                    MvpPre.active(item.getDacId(), item.getIsLike() != 1, "posts", item.getPostId(), position);
                } else if (clickedView.getId() == R.id.iv_more) {
                    //删除笔记
                    BottomMenu.build()
                            .setMenuList(new String[]{getResources().getString(R.string.dac_post_delete)})
                            .setCancelButton(getResources().getString(R.string.dac_cancel))
                            .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                                @Override
                                public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                    // The menu has a single entry, so any pick asks the presenter
                                    // to delete this post; the result arrives in
                                    // modifyPostSuccess.
                                    MvpPre.modifyPost(item, true);
                                    return false;
                                }
                            }).show();
                } else if (clickedView.getId() == R.id.iv_posts_video_thumb) {
                    //播放视频
                    ARouter.getInstance().build("/moduleDac/VideoPlayActivity")
                            .withString("videoUrl", item.getVideo())
                            .navigation();
                }
            });
        } else {
            //非组员或已被移除：显示空视图，关闭刷新和上拉加载
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // An adapter is still attached here so the empty view has a place to be shown.
            recyclerView.setAdapter(mDacPostAdapter = new DacPostAdapter(this));
            PostEmptyView postEmptyView = new PostEmptyView(getActivity());
            //已被移除时，仅改变提示语
            if (isRemoved) {
                postEmptyView.setTipsText(getString(R.string.dac_post_removed_member_show));
            }
            mDacPostAdapter.setEmptyView(postEmptyView);
            // Both gestures are disabled, so the listener-driven requests never fire for
            // non-members.
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_dac_post;
    }

    /**
     * 结束刷新
     */
    @Override
    public void finishRefreshLoadMore() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 设置notes数据
     */
    @Override
    public void setDacPost(DacPostResp data) {
        if (pageInfo.isFirstPage()) {
            mDacPostAdapter.setNewInstance(data.getPosts());
        } else {
            mDacPostAdapter.addData(data.getPosts());
        }
        //判断是否还有数据
        if (data.getCount() < pageInfo.pageSize) {
            // For example, with a page size of 10 a reported count of 7 marks the list as finished
            // and stops further load-more.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 评论弹出框
     *
     * @param commentId 评论目标ID
     * @param type      类型
     * @param hint      hint
     * @param replyUser 被回复的用户
     */
    private void showPostComment(String commentId, String type, String hint, String replyUser) {
        LogUtils.e("commentId::", commentId);
        // Each call builds a new popup carrying dacId, target ID, type, hint and reply user, and
        // registers this fragment to receive the send action.
        postCommentPopup = new PostCommentPopup(getContext(), dacId, commentId, type, hint, replyUser);
        postCommentPopup.setOnCommentSendClickListener(this);
        // The soft keyboard opens with the popup, and the returned view is kept for commentSuccess
        // to close.
        comments = new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(postCommentPopup).show();
    }

    /**
     * 点赞成功
     */
    @Override
    public void activeSuccess(ActiveResp activeResp) {
        CustomToast.showReward(activeResp.getDailyTaskResp());
    }

    /**
     * 点赞列表
     */
    @Override
    public void setLikeList(List<PostsInfo.LikeInfo> likeList, int postion, boolean likeFlag) {
        // Position is the adapter position passed along with the like. The count moves by one in
        // the chosen direction: 5 likes become 6 on a like or 4 on an unlike. isLike is set to 1
        // or -1 to match.
        PostsInfo dataPostsInfo = mDacPostAdapter.getItem(postion);
        dataPostsInfo.setLikeList(likeList);
        if(likeFlag){
            dataPostsInfo.setIsLike(1);
            dataPostsInfo.setLikes( dataPostsInfo.getLikes()+1);
        }else {
            dataPostsInfo.setIsLike(-1);
            dataPostsInfo.setLikes( dataPostsInfo.getLikes()-1);
        }
        mDacPostAdapter.notifyDataSetChanged();
    }

    /**
     * 删除笔记结果
     */
    @Override
    public void modifyPostSuccess(SuccessResp successResp, PostsInfo postsInfo) {
        // Status 1 removes the same PostsInfo object that was handed to modifyPost; any other
        // status shows a failure toast and leaves the list alone.
        if (successResp.getStatus() == 1) {
            mDacPostAdapter.remove(postsInfo);
            mDacPostAdapter.notifyDataSetChanged();
        } else {
            CustomToast.showFail(getString(R.string.dac_post_delete_failed));
        }
    }

    /**
     * 评论成功返回
     */
    @Override
    public void commentSuccess(CommentResp commentResp, String postId) {
        // After closing the popup, the comment list is refetched so setCommentList can refresh
        // both the count and the shown comments.
        comments.dismiss();
        CustomToast.showReward(commentResp.getDailyTaskResp());
        MvpPre.getCommentList(postId);
    }

    /**
     * 设置评论列表
     */
    @Override
    public void setCommentList(CommentListResp data, String postId) {
        // The row is looked up by post ID rather than position; -1 means the post is not in the
        // list, and nothing is updated.
        int index = mDacPostAdapter.getIndex(postId);
        if (index != -1) {
            PostsInfo dataPostsInfo = mDacPostAdapter.getItem(index);
            dataPostsInfo.setComments(data.getCount());
            dataPostsInfo.setCommentList(data.getData());
            mDacPostAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 删除我的评论之后
     */
    @Override
    public void deleteCommentSuccess(CommentDelResp data, String postId) {
        // Reloads the post's comments so the deleted one disappears from its row via
        // setCommentList.
        MvpPre.getCommentList(postId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishPostEvent(PublishPostEvent publishNoteEvent) {
        // Restarts from the first page so the newly published post shows in a freshly replaced
        // list.
        pageInfo.reset();
        MvpPre.getDacPost(dacId, pageInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveEvent(ActiveEvent activeEvent) {
        PostsInfo dataPostsInfo = mDacPostAdapter.getItem(activeEvent.getPostion());
        // A new PageInfo asks for the first page of likes, and the event's position and flag are
        // passed on to setLikeList.
        MvpPre.getLikeList( dataPostsInfo.getPostId(), activeEvent.getPostion(), new PageInfo(),activeEvent.isLikeFlag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCommentEvent(PostCommentEvent postCommentLoadEvent) {
        // Same by-ID lookup as setCommentList, applying counts and comments delivered by the event
        // instead of a request.
        int index = mDacPostAdapter.getIndex(postCommentLoadEvent.getPostId());
        if (index != -1) {
            PostsInfo dataPostsInfo = mDacPostAdapter.getItem(index);
            dataPostsInfo.setComments(postCommentLoadEvent.getComments());
            dataPostsInfo.setCommentList(postCommentLoadEvent.getCommentData());
            mDacPostAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 评论发布
     */
    @Override
    public void OnCommentSendClick(String content, String postId, String dacId, String from, String replier) {
        // The presenter takes dacId before postId, the reverse of this callback's parameter order.
        MvpPre.comment(content, dacId, postId, from, replier);
    }

    /*
     * 点击评论列表的每一项，进入评论详情或者弹出回复框
     */
    @Override
    public void onItemClick(CommentListResp.DataBean item) {
        // cType 1 opens the detail screen using upID as the post ID. Other types open a reply
        // popup on upID, with hint "@nickname:" and the comment author's name as the reply target.
        if (item.getCType()== 1) {
            //跳转评论详情
            ARouter.getInstance().build("/moduleDac/PostCommentsDetailsActivity")
                    .withString("postId", item.getUpID())
                    .withString("dacId", dacId)
                    .navigation();
        } else {
            showPostComment(item.getUpID(), "post", "@" + item.getNickName() + ":", item.getName());
        }
    }

    /*
     * 长按评论列表的每一项，删除我的评论
     */
    @Override
    public boolean onItemLongClick(CommentListResp.DataBean item) {
        //删除我自己的评论
        if (null != item.getName() && item.getName().equals(SpUtils.getName())) {
            // Only comments whose name equals the stored user name get the menu. Returning true
            // consumes the long press, while false lets it pass on.
            BottomMenu.build()
                    .setMenuList(new String[]{"删除"})
                    .setCancelButton("取消")
                    .setOnMenuItemClickListener((dialog1, text, index) -> {
                        if (index == 0) {
                            // Index 0 is the only menu entry, the delete action, and its success
                            // is handled by deleteCommentSuccess.
                            MvpPre.deleComment(item.getName(), item.getUpID(), item.getCommentId(), 1);
                        }
                        return false;
                    }).show();
            return true;
        }
        return false;
    }
}
