/*
 * Picker entry whose Lombok-generated getText returns the stored text, which satisfies PickerItem.
 */
package com.syvivio.dac.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import top.defaults.view.PickerView;

/**
 * ExpirationDialog 的上午/下午选项
 */
@Data
@AllArgsConstructor
public class NoonItem implements PickerView.PickerItem {
    private String text;
}
