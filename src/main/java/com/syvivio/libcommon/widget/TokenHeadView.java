/*
 * Header view that inflates common_view_token_head into itself and looks up three text views and a
 * TokenProgressBar by id. Every constructor calls initView, so these lookups run once and each
 * setter then writes straight into a looked-up view.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvivio.libcommon.R;

public class TokenHeadView extends FrameLayout {

    private Context mContext;

    TextView tvTotal;
    TextView tvLiquid;
    TextView tvCommunity;
    TokenProgressBar tokenProgressBar;

    public TokenHeadView(Context context) {
        super(context);
        initView(context);
    }

    public TokenHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public TokenHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Using this view as the inflate root attaches the layout's children here, which the
        // findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.common_view_token_head, this);

        tvTotal = findViewById(R.id.tv_total);
        tvLiquid = findViewById(R.id.tv_liquid);
        tvCommunity = findViewById(R.id.tv_community);
        tokenProgressBar = findViewById(R.id.token_progress);

    }

    public void setTotal(String total) {
        tvTotal.setText(total);
    }

    public void setCommunity(String community) {
        tvCommunity.setText(community);
    }

    public void setLiquid(String liquid) {
        tvLiquid.setText(liquid);
    }


    /**
     * Forwards to setData, which switches the bar into two-value mode so the second percentage can
     * also be labelled.
     */
    public void setProgress(int community, int liquid) {
        tokenProgressBar.setData(community, liquid);
    }
}
