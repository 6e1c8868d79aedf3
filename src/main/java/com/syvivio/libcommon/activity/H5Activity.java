/*
 * Generic web screen, without a presenter, that takes its title and address from the launching
 * intent's extras.
 */
package com.syvivio.libcommon.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;

/**
 * 网页：显示 "url" 指向的页面，标题为 "title"（各模块共用）
 */
@Route(path = "/moduleWeb/H5Activity")
public class H5Activity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_h5;
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen makes no server calls of its own, so no presenter is supplied.
        return null;
    }

    @Override
    protected void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing title extra leaves the title text empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
