/*
 * Collects three values from child screens, each answer arriving in onActivityResult by request
 * code. Code 200 is the name editor, 201 the photo chosen through the presenter, and 202 the
 * description editor. Only the name gates progress; icon and description can still be null when
 * the next step opens. Next adds CreateDacFragment into fl_content with those values and the
 * injected grouId.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.contacts.CreateDacContacts;
import com.syvivio.dac.fragment.CreateDacFragment;
import com.syvivio.dac.presenter.CreateDacPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.List;

/**
 * 从群组创建社区的第一步：名称、头像和介绍，下一步在 CreateDacFragment 里选择社区类型
 */
@Route(path = "/moduleDac/CreateDacActivity")
public class CreateDacActivity extends BaseMvpActivity<CreateDacPresenter> implements CreateDacContacts.View {

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_photo)
    RoundedImageView ivPhoto;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    /**
     * Set from the "grouId" extra by the injector class; it is only forwarded to
     * CreateDacFragment.
     */
    @Autowired
    public String grouId;

    /**
     * Name from the editor's "name" result extra; a non-empty value is what enables Next.
     */
    private String dacName;
    /**
     * Description from the 202 result's "data" extra; null if never edited.
     */
    private String dacDesc;
    /**
     * Local path of the picked photo, not an uploaded address; null if none was picked.
     */
    private String dacIcon;

    @Override
    protected CreateDacPresenter bindPresenter() {
        return new CreateDacPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_create_dac;
    }

    @Override
    protected void initData() {
        // Stays disabled until request 200 returns a non-empty name.
        tvRight.setEnabled(false);
    }

    //下一步：选择社区类型
    @OnClick(R2.id.tv_right)
    public void onRightClick() {
        // The last two arguments are FragmentUtils' isHide and isAddStack; adding to the back
        // stack lets Back remove the fragment and return to this form.
        FragmentUtils.add(getSupportFragmentManager(), CreateDacFragment.newInstance(dacName, dacDesc, dacIcon, grouId),
                R.id.fl_content, false, true);
    }

    @OnClick(R2.id.rl_name)
    public void onNameClick() {
        // The current name goes out as "data" and the edited one returns under request 200.
        ARouter.getInstance().build("/moduleDac/EditNameActivity")
                .withString("data", dacName)
                .withInt("isCustodian", 1)
                .navigation(this, 200);
    }

    //头像：CreateDacPresenter 以 201 返回
    @OnClick(R2.id.rl_photo)
    public void onPhotoClick() {
        MvpPre.selectPhoto();
    }

    @OnClick(R2.id.rl_desc)
    public void onDescClick() {
        ARouter.getInstance().build("/moduleDac/EditDescriptionActivity")
                .withString("data", dacDesc)
                .withInt("isCustodian", 1)
                .navigation(this, 202);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result is ignored, so cancelling an editor keeps the previous value.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 200) {
            dacName = data.getStringExtra("name");
            tvName.setText(dacName);
            // Clearing the name in the editor disables Next again.
            tvRight.setEnabled(!TextUtils.isEmpty(dacName));
        } else if (requestCode == 201) {
            List<MediaEntity> select = Phoenix.result(data);
            // A null or empty picker result keeps the previous icon.
            if (select != null && select.size() != 0) {
                dacIcon = select.get(0).getLocalPath();
                ImageUtils.showImageView(this, dacIcon, ivPhoto);
            }
        } else if (requestCode == 202) {
            dacDesc = data.getStringExtra("data");
            tvDesc.setText(dacDesc);
        }
    }
}
