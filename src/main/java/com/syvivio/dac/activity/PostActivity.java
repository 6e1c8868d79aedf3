/*
 * Composes and publishes a post made of text plus either a grid of picked images or one video,
 * optionally to several extra target ids. The post's text is read on every edit, and media arrive
 * through picker, camera and selection results in onActivityResult. Tapping publish either uploads
 * each image or the video through the presenter, or publishes at once when there is no media. Each
 * upload callback records a returned URL, and once all URLs are in, publishPost or
 * multiPublishPost runs. isSwitchVideo, img and the two upload URL fields are the state shared
 * between the click handler and those callbacks.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.PostImgAdapter;
import com.syvivio.dac.contacts.PostConacts;
import com.syvivio.dac.presenter.PostPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.Constants;
import com.syvivio.libcommon.model.event.PublishPostEvent;
import com.syvivio.libcommon.model.resp.MultiPublishPostResp;
import com.syvivio.libcommon.model.resp.PublishPostResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.BitmapUtils;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

//发布帖子
@Route(path = "/moduleDac/DacPostActivity")
public class PostActivity extends BaseMvpActivity<PostPresenter> implements PostConacts.View {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_create)
     TextView tvCreate;
    @BindView(R2.id.ed_content)
     EditText edContent;
    @BindView(R2.id.ll_post_video)
     LinearLayout llPostVideo;
    @BindView(R2.id.iv_video_thumb)
     ImageView ivVideoThumb;

    @BindView(R2.id.iv_first_dac_icon)
    ImageView ivFirstDacIcon;
    @BindView(R2.id.tv_select_dac_num)
    TextView tvSelectDacNum;


    @BindColor(R2.color.hint_color) int colorHint;
    @BindColor(R2.color.color_white) int colorWhite;
    @BindColor(R2.color.color_line) int colorLine;
    @BindColor(R2.color.theme) int colorTheme;

    /**
     * Request code for the image picker; the camera result comes back as REQUEST_CODE + 1, and the
     * target selection screen is also opened with this value.
     */
    private static final int REQUEST_CODE = 200;
    private PostImgAdapter mPostImgAdapter;
    private String content;
    /**
     * Filled from the launch intent by the injector before use; the post is published to this id,
     * and it is put first in shareDacIds when sharing.
     */
    @Autowired
    public String dacId;
    @Autowired
    public int isCustodian;
    @Autowired
    public ArrayList<String> shareDacIds  = new ArrayList<>();
    @Autowired
    public String firstDacIcon;
    /**
     * URLs returned by image uploads, in the order their callbacks arrive; cleared at the start of
     * each image publish.
     */
    private List<String> img = new ArrayList<>();
    /**
     * Chooses the publish route in onPostClick; only switchVideoOrImagesView changes it.
     */
    private boolean isSwitchVideo =  false;
    private String videoThumbPath;
    private String videoPath;
    /**
     * Set by uploadVideoSuccess; both upload URL fields are reset to "" before each video upload
     * so publishing waits for two fresh URLs.
     */
    private String uploadVideoFile;
    private String uploadVideoThumb;
    private MediaEntity videoMediaEntity;
    private int isTop;


    @Override
    protected PostPresenter bindPresenter() {
        return new PostPresenter(this , this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_post;
    }

    @Override
    protected void initData() {
        // Relies on initView having already created the adapter; add() is also called again after
        // every result that resets the adapter's data.
        mPostImgAdapter.add();
    }

    @Override
    protected void initView() {
        super.initView();
        tvCreate.setEnabled(false);

        recyclerView.setLayoutManager(new GridLayoutManager(PostActivity.this , 3));
        recyclerView.setAdapter(mPostImgAdapter=new PostImgAdapter());
        mPostImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Type 0 previews the current selection, type 1 reopens the picker with it, and
                // type 2 removes the tapped item.
                int itemType = mPostImgAdapter.getItemType(position);
                switch (itemType){
                    case 0:
                        MvpPre.previewMedia(mPostImgAdapter.getSelectData());
                        break;
                    case 1:
                        MvpPre.startSlectImg(mPostImgAdapter.getSelectData());
                        break;
                    case 2:
                        mPostImgAdapter.removeAtItem(position);
                        break;
                }
            }
        });
        mPostImgAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mPostImgAdapter.setDeleteIndex(position);
                // Returning true marks the long press as handled.
                return  true;
            }
        });
        //文本监听
        edContent.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trimmed text is kept in content, which every publish call sends, so
                // whitespace-only input counts as empty.
                content =edContent.getText().toString().trim();
                // Measured in bytes of the platform default charset, so a multi-byte character
                // counts more than once. The dialog only warns; it neither truncates the text nor
                // disables publishing.
                if (content.getBytes().length > 2000){
                    MessageDialog.build()
                            .setTitle(R.string.dac_new_post_too_long_content_title)
                            .setMessage(R.string.dac_new_post_too_long_content)
                            .setOkButton("OK")
                            .setOkTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.theme)))
                            .show();
                }
                boolean empty = TextUtils.isEmpty(content);
                // The publish button is enabled only while the trimmed text is non-empty; media
                // alone do not enable it.
                tvCreate.setEnabled(!empty);
                tvCreate.setTextColor(empty ? colorHint : colorWhite);
                tvCreate.setBackgroundColor(empty ? colorLine : colorTheme );
            }
        });
    }
    //插入图片
    @OnClick(R2.id.iv_photo)
    public void onPotoClick(View view){
        // Picking and shooting are both gated on the adapter reporting room for more items.
        if (mPostImgAdapter.isAvailable()){
            MvpPre.startSlectImg(mPostImgAdapter.getSelectData());
        }
    }
    //视频播放
    @OnClick(R2.id.iv_video_play)
    public void onVideoPlayClick(){
        // Plays only a video that came through the camera result; otherwise the tap does nothing.
        if (ObjectUtils.isNotEmpty(videoMediaEntity)){
            List<MediaEntity> list = new ArrayList<>();
            list.add(videoMediaEntity);
            MvpPre.previewMedia(list);
        }
    }
    //相机
    @OnClick(R2.id.iv_camera)
    public void onCameraClick(View view){
        if (mPostImgAdapter.isAvailable()) {
            MvpPre.startCamera(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && resultCode == RESULT_OK){
            List<MediaEntity> select = Phoenix.result(data);
            // A picker result replaces the whole selection, because the current selection was
            // passed into the picker. add() then appends the grid's extra item again.
            mPostImgAdapter.setNewInstance(select);//重新赋值
            mPostImgAdapter.add();
            switchVideoOrImagesView(false);
        }else if (REQUEST_CODE + 1 == requestCode && resultCode == RESULT_OK){  //第二个requestCode 是加1
            List<MediaEntity> select = Phoenix.result(data);
            if (select != null && select.size() != 0){
                MediaEntity mediaEntity = select.get(0);
                // The second request code adds one captured item. An image is appended to the
                // existing selection, and a video replaces the grid with the video panel.
                if (mediaEntity.getFileType() == MimeType.ofImage()){ //图片
                    List<MediaEntity> selectData = mPostImgAdapter.getSelectData();
                    selectData.add(mediaEntity);
                    mPostImgAdapter.setNewInstance(selectData);//重新赋值
                    mPostImgAdapter.add();
                    switchVideoOrImagesView(false);
                }else {//视频
                    //获取视频第一帧图片
                    Bitmap bitmap = BitmapUtils.getFirstFramePicFromVideo(mediaEntity.getLocalPath());
                    // If no first frame can be read, nothing is stored and the view stays as it
                    // was.
                    if (bitmap == null)return;
                    videoMediaEntity = mediaEntity;
                    videoPath = mediaEntity.getLocalPath();
                    videoThumbPath = BitmapUtils.saveFile(bitmap);
                    ivVideoThumb.setImageBitmap(bitmap);
                    switchVideoOrImagesView(true);
                }
            }
        }else if(resultCode == Constants.SELECT_DAC_RESULT_CODE){//返回选择的dac列表
            this.firstDacIcon = data.getStringExtra("firstDacIcon");
            this.shareDacIds = data.getStringArrayListExtra("shareDacIds");
            // A null or empty list leaves the count badge and icon as they were, though
            // shareDacIds itself has been replaced.
            if (shareDacIds !=null && shareDacIds.size() > 0){
                tvSelectDacNum.setVisibility(View.VISIBLE);
                tvSelectDacNum.setText(String.valueOf(shareDacIds.size()));
                if (!TextUtils.isEmpty(firstDacIcon)){
                    ivFirstDacIcon.setVisibility(View.VISIBLE);
                    //加载图片
                    ImageUtils.showImageView(getBaseContext(), firstDacIcon, ivFirstDacIcon);
                }else {
                    ivFirstDacIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view){
        finish();
    }
    //点击发布帖子
    @OnClick(R2.id.tv_create)
    public void onPostClick(View v){
        // The loading indicator is hidden on upload failure; on success the activity finishes.
        showLoadings();
        if (isSwitchVideo){ //进入视频发帖流程
            // Dropping the image data means only the video is posted. Resetting both URLs makes
            // uploadVideoSuccess wait for this upload's thumb and file.
            mPostImgAdapter.getData().clear();
            uploadVideoFile = "";
            uploadVideoThumb = "";
            MvpPre.upLoadVideo(videoThumbPath ,videoPath);
        }else {//进入图片发贴流程
            List<MediaEntity> selectData = mPostImgAdapter.getSelectData();
            if (selectData.size() == 0){ // 没有上传图片时 直接 发布
                if (shareDacIds !=null && shareDacIds.size() > 0) { //流转区
                    // The current dacId goes first in the share list unless it is already present,
                    // so a list of ["a","b"] with dacId "c" becomes ["c","a","b"].
                    if (!shareDacIds.contains(dacId)) shareDacIds.add(0, dacId);
                    MvpPre.multiPublishPost(shareDacIds, content, new ArrayList<>(), isTop , "", "");
                }else {
                    MvpPre.publishPost(content, new ArrayList<>(), dacId , isTop , "" ,"");
                }
            }else {
                // Clears URLs left by an earlier failed attempt so the count in uploadSuccess
                // starts from zero.
                img.clear();
                for (MediaEntity mediaEntity : selectData) { //图片上传循环
                    // Uploads are started together; completion is counted in uploadSuccess rather
                    // than awaited here.
                    MvpPre.upLoad(mediaEntity);
                }
            }
        }
    }

    @OnClick(R2.id.iv_select_dacs)
    public void onSelectDacClick(){
        // Passes the current id to the selection screen; its result is handled by the result-code
        // branch of onActivityResult.
        ARouter.getInstance().build("/moduleDac/SelectDacsActivity")
                .withString("dacId", dacId)
                .navigation(this , REQUEST_CODE);
    }

    @OnClick(R2.id.iv_video_thumb_delete)
    public void onDeleteVideoThumb(View v){
        // Clearing the paths and switching views sets isSwitchVideo to false, so the next publish
        // takes the image route.
        videoThumbPath = "";
        videoPath = "";
        switchVideoOrImagesView(false);
    }
    //图片上传成功
    @Override
    public void uploadSuccess(String imtUrl) {
        img.add(imtUrl);
        // Publishes once the URL count equals the selection count. For example, with 3 selected
        // images the third successful callback makes img.size() equal 3 and triggers the publish.
        if (img.size() == mPostImgAdapter.getSelectCount()) {
            if (shareDacIds !=null && shareDacIds.size() > 0) { //流转区
                if (!shareDacIds.contains(dacId)) shareDacIds.add(0, dacId);
                MvpPre.multiPublishPost( shareDacIds ,content,img, isTop , "" ,"");
            }else {
                MvpPre.publishPost(content, img, dacId , isTop , "" ,"");
            }
        }
    }

    @Override
    public void onUploadFail() {
        // Only hides the loading state. URLs already collected stay in img until the next publish
        // clears them.
        disLoadings();
    }
    //贴子发布成功
    @Override
    public void publishPostSuccess(PublishPostResp publishPostResp) {
        CustomToast.showReward(publishPostResp.getDailyTaskResp());
        EventBusManager.postEvent(new PublishPostEvent());
        finish();
    }

    @Override
    public void multiPublishPostSuccess(MultiPublishPostResp publishPostResp) {
        // A multi-target publish shows only the reward attached to the first result.
        CustomToast.showReward(publishPostResp.getResults().get(0).getDailyTaskResp());
        EventBusManager.postEvent(new PublishPostEvent());
        finish();
    }

    @Override
    public void uploadVideoSuccess(String url ,boolean isVideoThumb) {
        // The thumb and the file each arrive in their own callback, in either order. Publishing
        // happens only on whichever callback fills the second of the two URLs.
        if (isVideoThumb){
            uploadVideoThumb = url;
        }else {
            uploadVideoFile = url;
        }
        if (!TextUtils.isEmpty(uploadVideoFile) && !TextUtils.isEmpty(uploadVideoThumb)){
            if (shareDacIds !=null && shareDacIds.size() > 0) { //流转区
                if (!shareDacIds.contains(dacId)) shareDacIds.add(0, dacId);
                MvpPre.multiPublishPost( shareDacIds ,content, new ArrayList<>(), isTop , uploadVideoFile ,uploadVideoThumb);
            }else {
                MvpPre.publishPost(content, new ArrayList<>(), dacId , isTop , uploadVideoFile ,uploadVideoThumb);
            }
        }
    }
    private void switchVideoOrImagesView(boolean isVideo){
        // Recording the mode here keeps the visible panel and the publish route in agreement.
        isSwitchVideo =  isVideo;
        if (isVideo){ //显示视频
            recyclerView.setVisibility(View.GONE);
            llPostVideo.setVisibility(View.VISIBLE);
        }else { //显示图片
            recyclerView.setVisibility(View.VISIBLE);
            llPostVideo.setVisibility(View.GONE);
        }
    }
}
