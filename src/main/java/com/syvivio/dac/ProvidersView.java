/*
 * A RelativeLayout that shows one provider's view at a time, filling the width and sizing its
 * height to the content.
 */
package com.syvivio.dac;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.syvivio.dac.activity.proposal.providers.BaseProviders;

/**
 * 提供策略视图
 **/
public class ProvidersView extends RelativeLayout {
    public ProvidersView(Context context) {
        super(context);
    }

    public ProvidersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProvidersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addProviders(BaseProviders baseProviders){
        // Clearing first means only the newest provider's view stays on screen when this is called
        // again.
        this.removeAllViews();
        this.addView(baseProviders.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
