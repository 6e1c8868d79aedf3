/*
 * Screen for viewing or renaming a community name. The launcher passes the current name and a
 * custodian flag: custodians (flag 1) get an editable field, a clear button and a commit button,
 * and everyone else sees the name read-only. Each text change trims the input into name and
 * toggles the commit button's enabled state and colors. Commit sends name to the presenter for a
 * duplicate check. Its callback either returns name to the caller with RESULT_OK or shows a
 * failure toast.
 */
package com.syvivio.dac.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.contacts.EditDacNameContacts;
import com.syvivio.dac.presenter.EditDacNamePresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;

/**
 * 修改DAC名称
 * 1.通过isCustodian来判断是否是admin，来进行title的显示，输入框的可用性，清除与完成按钮的显示
 * 2.通过EditText是否有内容，选择颜色，控制确定按钮的可用性显示
 * 3.返回上一级的时候，通过setResult传递数据，刷新上一级页面
 * 4.校验 name 是否重复，若不重复修改，若重复则提示失败
 */
@Route(path = "/moduleDac/EditNameActivity")
public class EditNameActivity extends BaseMvpActivity<EditDacNamePresenter>
        implements EditDacNameContacts.View {
    @Autowired
    public String data;
    /**
     * Any value other than 1 gives the read-only view, including the default 0 when the extra is
     * missing.
     */
    @Autowired
    public int isCustodian;
    @BindView(R2.id.ed_name)
    EditText edName;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.iv_clean)
    ImageView ivClean;
    /*校验名称*/
    private String name;

    @BindColor(R2.color.hint_color)
    int colorHint;
    @BindColor(R2.color.color_white)
    int colorWhite;
    @BindColor(R2.color.color_line)
    int colorLine;
    @BindColor(R2.color.theme)
    int colorTheme;

    @Override
    protected EditDacNamePresenter bindPresenter() {
        return new EditDacNamePresenter(this, this);
    }

    /**
     * A non-custodian gets an unfocusable field, so it can't be typed into, and neither the clear
     * button nor the commit button is shown.
     */
    @Override
    protected void initData() {
        /*① 设置name*/
        edName.setText(data);
        /*②设置标题*/
        tvTitle.setText(isCustodian == 1 ? "修改社区名称" : "社区名称");
        /*③设置EditText可用性,管理员显示清除按钮*/
        edName.setFocusable(isCustodian == 1);
        ivClean.setVisibility(isCustodian == 1 ? View.VISIBLE : View.GONE);
        /*④根据身份控制完成按钮显示与隐藏*/
        tvCommit.setVisibility(isCustodian == 1 ? View.VISIBLE : View.GONE);


    }

    @Override
    protected void initView() {
        super.initView();
        // Commit starts disabled so an empty field can't be submitted; the watcher below enables
        // it once the trimmed text is non-empty.
        tvCommit.setEnabled(false);
        edName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming comes before the empty check, so spaces-only input counts as empty.
                // Input "  Home " is stored as "Home" for the later request.
                name = edName.getText().toString().trim();
                boolean isEmpty = TextUtils.isEmpty(name);

                tvCommit.setEnabled(!isEmpty);
                // Empty input gets hint-colored text on the line color as the inactive look;
                // non-empty input switches to white on the theme color.
                tvCommit.setTextColor(isEmpty ? colorHint : colorWhite);
                tvCommit.setBackgroundColor(isEmpty ? colorLine : colorTheme);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_edit_name;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.iv_clean)
    public void onCleanClick(View view) {
        /*① edName清除*/
        edName.setText("");
    }

    @OnClick(R2.id.tv_commit)
    public void onCommitClick(View view) {
        /*校验name是否存在*/
        MvpPre.checkDacName(CheckDacNameReq.builder()
                .userId(SpUtils.getName())
                .dacName(name)
                .build());
    }

    @Override
    public void checkDacNameSuccess(CheckDacNameResp data) {

        // Status 1 means the name passed the check. The launching intent is reused to carry "name"
        // back, so the caller reads it in its result handler.
        if (data.getStatus() == 1) {
            /*①成功，传递name*/
            Intent intent = getIntent();
            intent.putExtra("name", name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            CustomToast.showFail(getString(R.string.dac_check_dac_name_failed));
        }

    }
}
