/*
 * Shows name/value pairs in a list, each ConfirmInfo filling one dac_item_create_confirm row by
 * writing its name into tv_name and its value into tv_value.
 */
package com.syvivio.dac.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 创建社区确认弹窗的一行：名称和值
 */
public class DacCreateConfirmAdapter extends BaseQuickAdapter<DacCreateConfirmAdapter.ConfirmInfo, BaseViewHolder> {

    public DacCreateConfirmAdapter() {
        super(R.layout.dac_item_create_confirm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value, item.getValue());
    }

    /**
     * Lombok generates the getters that convert uses, along with setters, equals, hashCode and
     * toString, plus a ConfirmInfo(name, value) constructor in field order.
     */
    @Data
    @AllArgsConstructor
    public static class ConfirmInfo {
        private String name;
        private String value;
    }
}
