/*
 * Displays a group's name, member count, avatar and a QR code carrying the group's id, and lets
 * the user share it. The share dialog reports the user's choice back through onItemClick:
 * forwarding opens ForwardActivity for a result, and the other two options share a snapshot of the
 * card view. When picks come back, onActivityResult has the presenter send one group-card message
 * per picked chat, reusing the QR payload built in initData.
 */
package com.syvivio.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.contacts.GroupCodeConacts;
import com.syvivio.home.presenter.GroupCodePresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.constant.ExtraConstant;
import com.syvivio.libcommon.dialog.OnShareClickListener;
import com.syvivio.libcommon.dialog.ShareDialog;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.bean.QRCodeInfo;
import com.syvivio.libcommon.utils.BitmapUtils;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.QRCodeUtils;
import com.syvivio.libcommon.utils.ShareUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

@Route(path = ARouteConstants.Home.GROUPCODEACTIVITY)
public class GroupCodeActivity extends BaseMvpActivity<GroupCodePresenter> implements OnShareClickListener, GroupCodeConacts.View {
    @BindView(R2.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R2.id.iv_code)
    ImageView ivCode;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    public String targetId;
    public String name;
    public String avatar;
    public int memberCount;

    private ShareDialog shareDialog;
    private String qrcode;

    @Override
    protected GroupCodePresenter bindPresenter() {
        return new GroupCodePresenter(this,this);
    }

    @Override
    protected void initData() {
        tvName.setText(name);
        // memberCount is turned into a string before it is formatted into the
        // home_group_code_member_format text.
        tvMemberCount.setText(String.format(getString(R.string.home_group_code_member_format), memberCount + ""));
        // The QR payload is a JSON-serialized QRCodeInfo with type 2, the group id as data,
        // version 1 and the name; it is kept in qrcode so the forwarded messages carry the same
        // payload as the displayed code.
        qrcode = JSON.toJSONString(QRCodeInfo.builder()
                .type(2)
                .data(targetId)
                .version(1)
                .name(name)
                .build());

        QRCodeUtils.creatQRCode(qrcode,ivCode);
        ImageUtils.showImageView(this, avatar, rivAvatar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_group_code;
    }

    @OnClick(R2.id.iv_back)
    public void onBaclClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_share)
    public void onShareClick(View view) {
        // The dialog is built on the first tap and reused afterwards, with this activity
        // registered as its listener.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setOnShareClickListener(this);
        }
        shareDialog.show();
    }


    @Override
    public void onItemClick(int type, String chatId) {
        // Type 1 forwards, and types 2 and 3 share a bitmap of llContent with the flag set to true
        // or false respectively; any other value does nothing.
        switch (type) {
            case 1:
                // Request code 200 is the value onActivityResult matches. EXTRA_TITLE and
                // EXTRA_TYPE are the keys ForwardActivity's injector reads, so the confirm dialog
                // there shows the group name with the group-card label.
                ARouter.getInstance().build("/moduleHome/ForwardActivity")
                        .withString("EXTRA_TITLE", name)
                        .withInt("EXTRA_TYPE", ExtraConstant.ShareType.SHARE_TYPE_GROUP)
                        .navigation(this, 200);
                break;
            case 2:
                ShareUtils.shareBitmap(BitmapUtils.getBitmapFromView(llContent), true);
                break;
            case 3:
                ShareUtils.shareBitmap(BitmapUtils.getBitmapFromView(llContent), false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: leaving ForwardActivity by its back button finishes without
        // setting a result, so the list is only read after a confirmed send.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The list is the one ForwardActivity stored under FORWARD_SELECT_DATA from its strip
            // of picks.
            List<ForwarInfo> account = (List<ForwarInfo>) data.getSerializableExtra("FORWARD_SELECT_DATA");
            // One message per selected entry, sent to that chat.
            for (ForwarInfo info:account)
            {
                // Each picked entry supplies the receiving chat id and its stored int conversation
                // type, which setValue converts back; the group's own id, payload, name and avatar
                // are the same for every message.
                MvpPre.sendGroupQRMessgae(info.getTargetId(),targetId,qrcode,name,avatar,Conversation.ConversationType.setValue(info.getConversationType()));
            }
        }
    }
}
