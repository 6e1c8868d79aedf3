/*
 * Shows a DAC community description that custodians can edit and send back to the caller. initData
 * fills the text from the data extra. Only when isCustodian is 1 does it make the field focusable
 * and show the confirm button and the remaining-count label; otherwise the screen is read-only
 * with a plain title. A text watcher keeps desc, the confirm button's state and colours, and the
 * count in step with the input. Confirming returns desc in the launching Intent with RESULT_OK.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

/**
 * 修改社区介绍
 */
@Route(path = "/moduleDac/EditDescriptionActivity")
public class EditDescriptionActivity extends BaseMvpActivity {
    @BindView(R2.id.ed_content)
    EditText edContent;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.tv_commit)
    TextView tvConfirm;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @Autowired
    public int type;
    @Autowired
    public long time;
    @Autowired
    public String data;
    @Autowired
    public String avatar;
    @Autowired
    public String dacName;

    @Autowired
    public int isCustodian;
    /**
     * Trimmed current text, set only by the text watcher; it is what onConfirmClick sends back.
     */
    private String desc;
    @BindColor(R2.color.hint_color)
    int colorHint;
    @BindColor(R2.color.color_white)
    int colorWhite;
    @BindColor(R2.color.color_line)
    int colorLine;
    @BindColor(R2.color.theme)
    int colorTheme;

    @Override
    protected void initData() {
        edContent.setText(data);
        tvTitle.setText(isCustodian == 1 ? "修改社区介绍" : "社区介绍");
        edContent.setFocusable(isCustodian == 1);
        tvConfirm.setVisibility(isCustodian == 1 ? View.VISIBLE : View.GONE);
        tvNum.setVisibility(isCustodian == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Confirm starts disabled until the watcher sees text that is not blank.
        tvConfirm.setEnabled(false);
        edContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                desc = edContent.getText().toString().trim();
                // Whitespace-only input trims to empty, so confirm stays disabled and shows the
                // hint and line colours.
                boolean empty = TextUtils.isEmpty(desc);
                tvConfirm.setEnabled(!empty);
                tvConfirm.setTextColor(empty ? colorHint : colorWhite);
                tvConfirm.setBackgroundColor(empty ? colorLine : colorTheme);
                // Counts down from 250 by trimmed length: 10 characters with spaces around them
                // show 240.
                tvNum.setText(String.valueOf((250 - desc.length())));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_edit_description;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_commit)
    public void onConfirmClick() {
        // Reuses the launching Intent, so the caller gets its own extras back with data replaced
        // by the edited text.
        Intent intent = getIntent();
        intent.putExtra("data", desc);
        setResult(RESULT_OK, intent);
        finish();

    }
}
