/*
 * A BaseQuickAdapter for the emoticon panel's tabs that inflates common_item_input_tab for each
 * IEmoticonTab and shows the tab's drawable in iv_icon.
 */
package com.syvivio.libcommon.widget.input;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.R;

import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;

/**
 * 表情面板的分类标签，每项显示该分类的图标
 */
public class InputAdapter extends BaseQuickAdapter<IEmoticonTab, BaseViewHolder> {

    public InputAdapter() {
        super(R.layout.common_item_input_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, IEmoticonTab item) {
        // The drawable is obtained from the tab on every bind, using the adapter's context.
        helper.setImageDrawable(R.id.iv_icon, item.obtainTabDrawable(getContext()));
    }
}
