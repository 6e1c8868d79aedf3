/*
 * Screen with a single text box for feedback. The title bar shows a fixed caption. The commit
 * button checks that the trimmed text is non-empty, then shows a success toast and closes the
 * screen. The back arrow just closes it. It has no presenter, so bindPresenter returns null.
 */
package com.syvivio.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.me.R;
import com.syvivio.me.R2;

@Route(path = "/moduleMe/FeedbackActivity")
public class FeedbackActivity extends BaseMvpActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_feedback)
    EditText edFeedback;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("意见反馈");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_feedback;
    }

    @OnClick(R2.id.rtv_commit)
    public void onCommitClick() {
        // Trimming first means input of only spaces or newlines counts as empty. Such input is
        // rejected with a toast and the screen stays open.
        String feedback_text = edFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(feedback_text)) {
            ToastUtils.showShort("反馈内容不能为空");
            return;
        }
        ToastUtils.showShort("反馈成功");
        finish();
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
