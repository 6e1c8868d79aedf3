/*
 * Picker entry for one hour value; the wheel shows the bare number, so 7 displays as "7" with no
 * leading zero.
 */
package com.syvivio.home.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import top.defaults.view.PickerView;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class HourItem implements PickerView.PickerItem{
    private int hour;

    @Override
    public String getText() {
        return String.valueOf(hour);
    }
}
