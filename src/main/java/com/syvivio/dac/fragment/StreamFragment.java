/*
 * Shows the posts of one stream in a list and lets the user comment on it with text, an image or a
 * video. The arguments from newInstance supply the ids used both to load the list and to post
 * comments. Picked or captured media comes back through onActivityResult and the presenter uploads
 * it. The upload callbacks then post a comment with the returned URL. A successful comment shows
 * the reward toast, clears the input and reloads the list.
 */
package com.syvivio.dac.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.lxj.xpopup.XPopup;
import com.syvivio.dac.R;
import com.syvivio.dac.adapter.StreamAdapter;
import com.syvivio.dac.contacts.StreamConacts;
import com.syvivio.dac.presenter.StreamPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.constant.Constants;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.DacStreamResp;
import com.syvivio.libcommon.popup.CustomImageViewerPopup;
import com.syvivio.libcommon.utils.BitmapUtils;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.widget.input.ProposalInputView;

import java.util.Collections;
import java.util.List;

public class StreamFragment extends BaseMvpFragment<StreamPresenter> implements StreamConacts.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.inputView)
    ProposalInputView inputView;

    private StreamAdapter mStreamAdapter;

    private String dacId;
    private String streamId;
    private String streamType;
    private String streamName;

    /**
     * URLs from the two halves of a video upload, held until both have arrived and cleared after
     * posting.
     */
    private String uploadVideoThumb;
    private String uploadVideoFile;

    /**
     * The four values go into the arguments so initData can read them and pass them to every list
     * and comment request.
     */
    public static StreamFragment newInstance(String streamId, String dacId, String streamType, String streamName) {
        StreamFragment fragment = new StreamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dacId", dacId);
        bundle.putString("streamId", streamId);
        bundle.putString("streamType", streamType);
        bundle.putString("streamName", streamName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected StreamPresenter bindPresenter() {
        return new StreamPresenter(this, getActivity());
    }

    @Override
    protected void initData() {
        dacId = getArguments().getString("dacId");
        streamId = getArguments().getString("streamId");
        streamType = getArguments().getString("streamType");
        streamName = getArguments().getString("streamName");
        MvpPre.getStreamList(streamId, dacId, streamType, streamName);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mStreamAdapter = new StreamAdapter());

        // Only taps on the image view reach the listener below.
        mStreamAdapter.addChildClickViewIds(R.id.riv_img);
        mStreamAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DacStreamResp.DataBean dataBean = mStreamAdapter.getItem(position);
                if (view.getId() == R.id.riv_img){
                    // An item without a video thumbnail is shown as an image post in a viewer of
                    // its images; otherwise the video route opens with the item's video URL.
                    if (TextUtils.isEmpty(dataBean.getVideoThumbnail())) {
                        new XPopup.Builder(getContext())
                                .isDestroyOnDismiss(true)
                                .asCustom(new CustomImageViewerPopup(getContext(), 0, Collections.singletonList(dataBean.getImages())))
                                .show();
                    } else {
                        ARouter.getInstance()
                                .build("/moduleDac/VideoPlayActivity")
                                .withString("videoUrl", dataBean.getVideo())
                                .navigation();
                    }
                }
            }
        });

        inputView.setOnInputViewClickListener(new ProposalInputView.OnInputViewClickListener() {
            @Override
            public void onSendClick(String content) {
                // A text comment fills only the content; the image URL and both video slots stay
                // empty.
                MvpPre.informationComment(
                        content,
                        streamId,
                        dacId,
                        "",
                        streamType,
                        "",
                        ""
                );
            }

            @Override
            public void onPictureClick() {
                MvpPre.startSlectImg(StreamFragment.this);
            }

            @Override
            public void onPhotographClick() {
                MvpPre.startCamera(StreamFragment.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_proposal;
    }

    @Override
    public void setStreamList(DacStreamResp data) {
        // Replaces the whole list with the returned items.
        mStreamAdapter.setNewInstance(data.getData());
    }

    @Override
    public void informationCommentSuccess(CommentResp data) {
        CustomToast.showReward(data.getDailyTaskResp());
        refeshList();
    }

    /**
     * Clears the input and reloads the stream; called after each successful comment.
     */
    public void refeshList() {
        inputView.reset();
        MvpPre.getStreamList(streamId, dacId, streamType, streamName);
    }

    @Override
    public void uploadSuccess(String url) {
        // An uploaded image is posted as a comment with empty text and the URL in the fourth,
        // image slot.
        MvpPre.informationComment(
                "",
                streamId,
                dacId,
                url,
                streamType,
                "",
                ""
        );
    }

    @Override
    public void onUploadFail() {

    }

    @Override
    public void uploadVideoSuccess(String url, boolean isVideoThumb) {
        // The thumbnail and the file may arrive in either order: if the thumbnail comes first, it
        // is stored and nothing is posted until the file URL arrives.
        if (isVideoThumb) {
            uploadVideoThumb = url;
        } else {
            uploadVideoFile = url;
        }
        // Post the comment once both the video file and its thumbnail are uploaded
        if (!TextUtils.isEmpty(uploadVideoThumb) && !TextUtils.isEmpty(uploadVideoFile)) {
            MvpPre.informationComment(
                    "",
                    streamId,
                    dacId,
                    "",
                    streamType,
                    uploadVideoFile,
                    uploadVideoThumb
            );
            // Clearing both lets the next video start a fresh pair instead of reusing an old URL.
            uploadVideoThumb = null;
            uploadVideoFile = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results are used only when the picker returns OK, and only the first picked
        // entry is uploaded.
        if (requestCode == Constants.REQUEST_SELECT_IMG_CODE && resultCode == Activity.RESULT_OK) {
            List<MediaEntity> result = Phoenix.result(data);
            if (result.size() >= 1) {
                MvpPre.upLoad(result.get(0).getLocalPath());
            }
        } else if (requestCode == Constants.REQUEST_CAMERA_CODE) {
            // Any result code is accepted here; a null or empty media list ends the handling.
            List<MediaEntity> mediaList = Phoenix.result(data);
            if (null == mediaList || mediaList.size() == 0) return;
            MediaEntity media = mediaList.get(0);
            // Images upload directly. Any other type is treated as video: its first frame is saved
            // as a bitmap file and uploaded with it as the thumbnail. If no frame can be read,
            // nothing is uploaded.
            if (media.getFileType() == MimeType.ofImage()) {
                MvpPre.upLoad(media.getLocalPath());
            } else {
                Bitmap bitmap = BitmapUtils.getFirstFramePicFromVideo(media.getLocalPath());
                if (bitmap != null) {
                    MvpPre.uploadVideo(media.getLocalPath(), BitmapUtils.saveFile(bitmap));
                }
            }
        }
    }

}
