/*
 * Shows a share card for one DAC and sends it out three ways. The route fields dacId, dacName,
 * memberCount and dacIcon feed the card: the name, the member count, the icon, and a QR code built
 * from a JSON record holding the DAC id and name. initView sets up a horizontal row of share
 * targets, and the tapped position picks the action: 0 opens a forward picker for a result, while
 * 1 and 2 pass a bitmap of the card root to ShareUtils.shareBitmap with true or false. When the
 * picker returns OK, the card is saved once, the image is sent to every picked conversation
 * through the presenter, and share rewards are then requested.
 */
package com.syvivio.dac.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R2;
import com.syvivio.dac.contacts.ShareDacConstants;
import com.syvivio.dac.presenter.ShareDacPresenter;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.adapter.ShareaAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ExtraConstant;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.bean.QRCodeInfo;
import com.syvivio.libcommon.model.bean.ShareInfo;
import com.syvivio.libcommon.utils.BitmapUtils;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.QRCodeUtils;
import com.syvivio.libcommon.utils.ShareUtils;
import com.syvivio.libcommon.utils.SpUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moduleDac/ShareDacActivity")
public class ShareDacActivity extends BaseMvpActivity<ShareDacPresenter> implements ShareDacConstants.View {
    /**
     * Created in initView and filled in initData, so initView must run first or setNewInstance
     * would be called on a null field.
     */
    private ShareaAdapter mShareaAdapter;
    /**
     * Route parameters written by ShareDacActivity$$ARouter$$Autowired from Intent extras named
     * like the fields, which is why they are package-private and non-final.
     */
    String dacId;
    String dacName;
    int memberCount;
    String dacIcon;
    @BindView(5600)
    ImageView ivImg;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.rv_icon)
    RoundedImageView rivIcon;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_member)
    TextView tvMember;
    /**
     * Root of the card layout; both the bitmap shares and the forwarded image file are rendered
     * from this view.
     */
    @BindView(R2.id.rll_root)
    RoundLinearLayout rllRoot;


    @Override
    protected ShareDacPresenter bindPresenter() {
        return new ShareDacPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mShareaAdapter = new ShareaAdapter();
        recyclerView.setAdapter(mShareaAdapter);

        // The click position, not the item's type value, selects the action, so this relies on the
        // three items keeping the order set in initData.
        mShareaAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position){
                case 0:
                    // Request code 200 must match the check in onActivityResult, which reads the
                    // chosen conversations from the result.
                    ARouter.getInstance().build("/moduleHome/ForwardActivity")
                            .withString("EXTRA_TITLE", dacName)
                            .withInt("EXTRA_TYPE", ExtraConstant.ShareType.SHARE_TYPE_DAC)
                            .navigation(this, 200);
                    break;
                case 1:
                    ShareUtils.shareBitmap(BitmapUtils.getBitmapFromView(rllRoot), true);
                    break;
                case 2:
                    ShareUtils.shareBitmap(BitmapUtils.getBitmapFromView(rllRoot), false);
                    break;
            }
        });
    }


    @Override
    protected void initData() {
        // Three items in fixed order; their positions 0, 1 and 2 are the cases handled in the
        // click listener.
        mShareaAdapter.setNewInstance(new ArrayList<ShareInfo>(){{
            add(ShareInfo.builder().res(R.mipmap.common_share_community).title("一岛").type(1).build());
            add(ShareInfo.builder().res(R.mipmap.icon_weixin).title("微信").type(2).build());
            add(ShareInfo.builder().res(R.mipmap.icon_share_momentspng).title("朋友圈").type(3).build());
        }});
        // The QR payload is a JSON object with type 3, version 1, the DAC id as data and the DAC
        // name; QRCodeUtils draws it into ivImg.
        final String code = JSON.toJSONString(QRCodeInfo.builder()
                .type(3)
                .version(1)
                .data(dacId).name(dacName).build());
        QRCodeUtils.creatQRCode(code, ivImg);
        tvName.setText(dacName);
        tvMember.setText("成员"+memberCount);
        ImageUtils.showImageView(this, dacIcon, rivIcon);
    }

    @OnClick(5583)
    public void onBackClick(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return com.syvivio.dac.R.layout.dac_activity_share_dac;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 200 does anything; the card is saved to a file once
        // and the same path is reused for every conversation.
        if(requestCode==200 && resultCode== Activity.RESULT_OK){
            final String path = BitmapUtils.saveFile(rllRoot);
            // The picker returns its selection in the FORWARD_SELECT_DATA extra; each entry's
            // conversation type code is mapped back to a ConversationType before sending.
            final List<ForwarInfo> forwarInfos = (List<ForwarInfo>) data.getSerializableExtra("FORWARD_SELECT_DATA");
            for(ForwarInfo forwarInfo : forwarInfos){
                MvpPre.sendImgMessage(forwarInfo.getTargetId(), path,
                        Conversation.ConversationType.setValue(forwarInfo.getConversationType()));
            }
            // Requested once after all sends are issued, not once per conversation, using the
            // stored user name and this DAC id.
            MvpPre.getDacShareRewards(SpUtils.getName(), dacId);
        }
    }
}
