/*
 * Shows a dialog anchored to the bottom of the window with a user's avatar, names and a QR code,
 * above a horizontal row of share targets. initView builds that row and its tap handler, and
 * initData fills it with three fixed targets of types 1 to 3. setUserId builds a JSON payload,
 * stores it in the shared data field and draws it as the QR code. A later tap on a target passes
 * that same string, with the target's type, to the registered listener. Until setUserId has run,
 * the listener receives null as the payload.
 */
package com.syvivio.me.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.adapter.ShareaAdapter;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.dialog.OnShareClickListener;
import com.syvivio.libcommon.model.bean.QRCodeInfo;
import com.syvivio.libcommon.model.bean.ShareInfo;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.QRCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareCommuntiyDialog extends BaseDialog {
    /**
     * Optional; while it is null, taps on share targets do nothing.
     */
    private OnShareClickListener mOnShareClickListener;
    private ShareaAdapter mShareaAdapter;
    @BindView(5507)
    ImageView ivCode;
    @BindView(5578)
    LinearLayout llContent;
    @BindView(5970)
    RecyclerView recyclerView;
    @BindView(5990)
    RoundedImageView rivAvatar;
    @BindView(6235)
    TextView tvName;
    @BindView(6236)
    TextView tvNickName;
    /**
     * JSON payload from setUserId; the same string is drawn as the QR code and passed to the
     * listener on every tap.
     */
    private String data;

    public ShareCommuntiyDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.syvivio.me.R.layout.me_dialog_share_communtiy;
    }

    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initView() {
        // Reassigns the field with a lookup by the library's id, so whatever was bound to
        // recyclerView before is replaced here.
        recyclerView = (RecyclerView) findViewById(R.id.rec_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is created here and kept in a field, so initData must run after initView or
        // setNewInstance hits a null adapter.
        recyclerView.setAdapter(mShareaAdapter = new ShareaAdapter());

        mShareaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current list, which initData set.
                ShareInfo item = mShareaAdapter.getItem(position);
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.onItemClick(item.getType(), data);
                }

            }
        });
    }

    @Override
    public void initData() {
        List<ShareInfo> list = new ArrayList<>();
        // The type set on each target (1, 2 or 3) is the first argument the listener receives.
        list.add(ShareInfo.builder().res(R.mipmap.common_share_community).title("UTU").type(1).build());
        list.add(ShareInfo.builder().res(R.mipmap.common_share_facebook).title("Facebook").type(2).build());
        list.add(ShareInfo.builder().res(R.mipmap.common_share_twitter).title("twitter").type(3).build());

        // setNewInstance replaces the adapter's whole list rather than appending to it.
        mShareaAdapter.setNewInstance(list);
    }

    @OnClick(5506)
    public void onCloseClick() {
        dismiss();
    }

    public void setNickName(String nickName) {
        tvNickName.setText(nickName);
    }

    public void setName(String name) {
        // Adds an @ prefix, so "alice" is shown as "@alice".
        tvName.setText("@" + name);
    }

    public void setAvatar(String avatar) {
        ImageUtils.showImageView(getContext(), avatar, rivAvatar);
    }

    public void setUserId(String userId, String nickName) {
        // The payload carries userId as data, type 1, version 1 and nickName as name, serialized
        // with fastjson.
        data = JSON.toJSONString(QRCodeInfo.builder().data(userId).type(1).version(1).name(nickName).build());
        // Draws the same string that share taps will hand to the listener.
        QRCodeUtils.creatQRCode(data, ivCode);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }
}
