/*
 * Shows a community's name, avatar, description and token symbol, and lets the user edit the name,
 * description or avatar in separate screens. Each editor is opened for a result with its own
 * request code. The returned value goes to the presenter's updateDac together with the other
 * unchanged values. On success the fields are replaced, an UpdateDacEvent is posted and the views
 * are redrawn.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.contacts.CommunitySettingContacts;
import com.syvivio.dac.presenter.CommunitySettingPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.event.UpdateDacEvent;
import com.syvivio.libcommon.model.resp.UpdateDacResp;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;

/**
 * 社区设置
 **/
@Route(path = "/moduleDac/CommunitySettingActivity")
public class CommunitySettingActivity extends BaseMvpActivity<CommunitySettingPresenter>
    implements CommunitySettingContacts.View {

  @BindView(R2.id.tv_dac_name)
  TextView tvDacName;
  @BindView(R2.id.riv_avatar)
  RoundedImageView rivAvatar;
  @BindView(R2.id.tv_desc)
  TextView tvDesc;
  @BindView(R2.id.tv_token_name)
  TextView tvTokenName;

  /**
   * Filled from the launching intent's extras by the matching injector class; isCustodian is
   * compared with 1 to decide whether avatar changes are allowed.
   */
  @Autowired
  public String dacId;
  @Autowired
  public String symbol;
  @Autowired
  public String avatar;
  @Autowired
  public String dacName;
  @Autowired
  public int isCustodian;
  @Autowired
  public int isMember;
  @Autowired
  public String dacProfile;
  @Autowired
  public long time;

  @Override
  protected CommunitySettingPresenter bindPresenter() {
    return new CommunitySettingPresenter(this, this);
  }

  @Override
  protected void initData() {
    tvDacName.setText(dacName);
    tvDesc.setText(dacProfile);
    tvTokenName.setText(symbol);
    ImageUtils.showImageView(this, avatar, rivAvatar);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dac_activity_community_setting;
  }

  @OnClick(R2.id.iv_back)
  public void onBackClick(View view) {
    finish();
  }
  //修改社区名称
  @OnClick(R2.id.rl_name)
  public void onNameClick(View view) {
    // Request code 200 marks the name editor's result in onActivityResult.
    ARouter.getInstance().build("/moduleDac/EditNameActivity")
        .withString("data", dacName)
        .withInt("isCustodian", isCustodian)
        .navigation(this, 200);
  }

  //修改头像
  @OnClick(R2.id.rl_photo)
  public void onPhotoClick(View view) {
    // Only custodians (isCustodian == 1) can open the avatar screen; for anyone else the click
    // does nothing.
    if (isCustodian == 1) {
      ARouter.getInstance().build("/moduleDac/CommunityAvatarActivity")
          .withString("avatar", avatar)
          .navigation(this, 202);
    }
  }

  //修改描述
  @OnClick(R2.id.rl_description)
  public void onDescriptionClick(View view) {
    ARouter.getInstance().build("/moduleDac/EditDescriptionActivity")
        .withString("data", dacProfile)
        .withString("dacName", dacName)
        .withString("avatar", avatar)
        .withLong("time", time)
        .withInt("isCustodian", isCustodian)
        .navigation(this, 201);
  }

  @OnClick(R2.id.rl_token_symbol)
  public void onTokenSymbolClick(View view) {
  }

  @Override
  public void updateDacSuccess(UpdateDacResp data) {
    dacName = data.getData().getDacName();
    avatar = data.getData().getAvatar();
    dacProfile = data.getData().getDacProfile();
    // DacDetailsActivity subscribes to UpdateDacEvent, so it can refresh after this change;
    // initData then redraws this screen from the new fields.
    EventBusManager.postEvent(new UpdateDacEvent());
    initData();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // updateDac takes dacId, avatar, profile and name in that order, and each branch swaps in one
    // edited value. For example, code 201 returning data "abc" sends (dacId, avatar, "abc",
    // dacName). Name results are read from the "name" extra and the others from "data". Results
    // that are not RESULT_OK are ignored.
    if (requestCode == 200 && resultCode == RESULT_OK) {
      String temp = data.getStringExtra("name");
      MvpPre.updateDac(dacId, avatar, dacProfile, temp);
    } else if(requestCode == 201 && resultCode == RESULT_OK){
      String temp = data.getStringExtra("data");
      MvpPre.updateDac(dacId, avatar, temp, dacName);
    } else if(requestCode == 202 && resultCode == RESULT_OK){
      String temp = data.getStringExtra("data");
      MvpPre.updateDac(dacId, temp, dacProfile, dacName);
    }
  }
}
