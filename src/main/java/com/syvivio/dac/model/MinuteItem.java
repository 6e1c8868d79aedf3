/*
 * Picker entry for a minute; getText prints the plain int, so 5 shows as "5", not "05".
 */
package com.syvivio.dac.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import top.defaults.view.PickerView;

/**
 * ExpirationDialog 的选项
 */
@Data
@AllArgsConstructor
public class MinuteItem implements PickerView.PickerItem {
    private int minute;

    @Override
    public String getText() {
        return String.valueOf(minute);
    }
}
