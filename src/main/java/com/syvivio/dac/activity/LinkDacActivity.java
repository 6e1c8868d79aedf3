/*
 * Lets the user pick a DAC from the full list fetched through the presenter, narrowed by a
 * case-insensitive name search. It returns the chosen item's id, avatar and name to the caller.
 * The list from setDacAll is kept in data and used as the source for every filter pass. Confirm
 * stays disabled until a row is tapped.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.LinkDacAdapter;
import com.syvivio.dac.contacts.LinkDacConacts;
import com.syvivio.dac.presenter.LinkDacPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.DacAllResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moduleDac/LinkDacActivity")
public class LinkDacActivity extends BaseMvpActivity<LinkDacPresenter> implements LinkDacConacts.View {
  @BindView(R2.id.ed_search)
  EditText edSearch;
  @BindView(R2.id.recycler_view)
  RecyclerView recyclerView;

  @BindColor(R2.color.theme)
  int colorTheme;
  @BindColor(R2.color.color_white)
  int colorWhite;

  private LinkDacAdapter mLinkDacAdapter;
  // 完整的 dac 列表，用于搜索过滤
  private List<DacAllResp.DataBean> data = new ArrayList<>();
  @BindView(R2.id.tv_confirm)
  TextView tvConfirm;


  @Override
  protected LinkDacPresenter bindPresenter() {
    return new LinkDacPresenter(this, this);
  }

  @Override
  protected void initData() {
    // 1.获取 dac 列表
    MvpPre.dacAll();
  }

  @Override
  protected void initView() {
    super.initView();
    // 1.初始化列表
    tvConfirm.setEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(mLinkDacAdapter = new LinkDacAdapter());

    // 2.设置输入框监听
    edSearch.addTextChangedListener(new MyTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until setDacAll has run, data is empty and typing does nothing.
        if (ObjectUtils.isEmpty(data)) {
          return;
        }
        String content = edSearch.getText().toString().trim();
        // An empty or spaces-only query restores the full list.
        if (TextUtils.isEmpty(content)) {
          mLinkDacAdapter.setNewInstance(data);
        } else {
          List<DacAllResp.DataBean> list = new ArrayList<>();
          for (DacAllResp.DataBean dataBean : data) {
            // Matches substrings after lower-casing both sides. For example, the query "ab" keeps
            // "Club ABC".
            if (dataBean.getDacName().toLowerCase().contains(content.toLowerCase())) {
              list.add(dataBean);
            }
          }

          mLinkDacAdapter.setNewInstance(list);
        }
      }
    });
    // 3.条目选中
    mLinkDacAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The tapped position is handed to the adapter's setIndex. Confirm is enabled only after
      // such a tap, so onConfirmClick runs only once a row has been chosen.
      mLinkDacAdapter.setIndex(position);
      // 选中才可点击
      tvConfirm.setText("完成");
      tvConfirm.setEnabled(true);
      tvConfirm.setTextColor(colorWhite);
      tvConfirm.setBackgroundColor(colorTheme);
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dac_activity_link_dac;
  }

  @OnClick(R2.id.iv_back)
  public void onBackClick() {
    finish();
  }

  @Override
  public void setDacAll(DacAllResp dacAllResp) {
    mLinkDacAdapter.setNewInstance(dacAllResp.getData());
    // data is read back from the adapter after setNewInstance, so the search source matches what
    // the adapter was first given.
    this.data = mLinkDacAdapter.getData();
  }

  @OnClick(R2.id.tv_confirm)
  public void onConfirmClick() {
    DacAllResp.DataBean dataBean = mLinkDacAdapter.getSelectData();

    Intent intent = getIntent();
    intent.putExtra("dacId", dataBean.getDacId());
    intent.putExtra("dacIcon", dataBean.getAvatar());
    intent.putExtra("dacName", dataBean.getDacName());
    // The result code is 200, not RESULT_OK (-1), so the caller must check for 200 to read these
    // extras.
    setResult(200, intent);
    finish();
  }
}
