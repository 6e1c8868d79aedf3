/*
 * Shows a user's business card: avatar, names, and a QR code built from a JSON record of the user
 * id and nickname. Below it is a horizontal row of three share targets. The first target opens a
 * forward picker for a result, and on success the presenter sends a card message to each chosen
 * conversation. The other two targets render the card area to a bitmap and pass it to ShareUtils,
 * with a true or false flag to tell them apart.
 */
package com.syvivio.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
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
import com.syvivio.me.R2;
import com.syvivio.me.contacts.ShareBusinessCardConacts;
import com.syvivio.me.presenter.ShareBusinessCardPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moduleMe/ShareBusinessCardActivity")
public class ShareBusinessCardActivity extends BaseMvpActivity<ShareBusinessCardPresenter> implements ShareBusinessCardConacts.View {

    /**
     * These four fields are filled by ARouter injection from extras under matching keys. A field
     * stays null when its extra is absent.
     */
    @Autowired
    public String avatar;
    @Autowired
    public String userName;
    @Autowired
    public String nickName;
    @Autowired
    public String userId;

    @BindView(R2.id.rec_view)
    RecyclerView recyclerView;
    /**
     * Created in initView; initData calls setNewInstance on it, so initData relies on initView
     * having already run.
     */
    private ShareaAdapter mShareaAdapter;
    @BindView(R2.id.tvNickName)
    TextView tvNickName;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.rivAvatar)
    RoundedImageView rivAvatar;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.ivCode)
    ImageView ivCode;

    @Override
    protected int getLayoutId() {
        return com.syvivio.me.R.layout.me_activity_share_business_card;
    }

    @Override
    protected ShareBusinessCardPresenter bindPresenter() {
        return new ShareBusinessCardPresenter(this, this);
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    protected void initData() {
        List<ShareInfo> mShareInfos = new ArrayList<>();
        // The list order matters: positions 0, 1 and 2 are what the click switch in initView acts
        // on, not the type values.
        mShareInfos.add(ShareInfo.builder().res(R.mipmap.common_share_community).
                title("一岛").type(1).build());
        mShareInfos.add(ShareInfo.builder().res(R.mipmap.icon_share_weixin).
                title("微信").type(2).build());
        mShareInfos.add(ShareInfo.builder().res(R.mipmap.icon_share_momentspng).
                title("朋友圈").type(3).build());
        mShareaAdapter.setNewInstance(mShareInfos);

        tvName.setText(userName);
        tvNickName.setText(nickName);
        ImageUtils.loadHead(this, avatar, rivAvatar);

        // The QR payload is the fastjson form of a QRCodeInfo with type 1, version 1, the user id
        // as data and the nickname as name.
        String data = JSON.toJSONString(QRCodeInfo.builder().type(1).version(1).data(userId).name(nickName).build());
        QRCodeUtils.creatQRCode(data, ivCode);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.rec_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the three targets out in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mShareaAdapter = new ShareaAdapter();
        recyclerView.setAdapter(mShareaAdapter);
        mShareaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Request code 200 is the one onActivityResult checks. The picker gets the
                        // user name as its title and the card share type.
                        ARouter.getInstance().build("/moduleHome/ForwardActivity").withString("EXTRA_TITLE", userName).withInt("EXTRA_TYPE", ExtraConstant.ShareType.SHARE_TYPE_CARD).navigation(ShareBusinessCardActivity.this, 200);
                        break;
                    case 1:
                        // The card area is captured as drawn at tap time, so the bitmap includes
                        // the avatar, the names and the QR code. Position 1 passes true and
                        // position 2 passes false.
                        ShareUtils.shareBitmap(BitmapUtils.getBitmapFromView(llContent), true);
                        break;
                    case 2:
                        ShareUtils.shareBitmap(BitmapUtils.getBitmapFromView(llContent), false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, and cancelled picks, send nothing.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // The picker returns a list of ForwarInfo. One card message goes out per entry,
                // using that entry's target id and conversation type, so an empty list sends
                // nothing.
                final List<ForwarInfo> targetIds = (List<ForwarInfo>) data.getSerializableExtra("FORWARD_SELECT_DATA");
                for (ForwarInfo mTarget : targetIds) {
                    MvpPre.sendCardMessgae(userId, nickName, avatar, mTarget.getTargetId(), mTarget.getConversationType());
                }
            }
        }
    }
}
