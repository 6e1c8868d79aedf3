/*
 * Picker entry for an hour whose shown text is the bare number, so 7 appears as "7" with no zero
 * padding.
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
public class HourItem implements PickerView.PickerItem {
    private int hour;

    @Override
    public String getText() {
        return String.valueOf(hour);
    }
}
