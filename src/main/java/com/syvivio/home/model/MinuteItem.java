/*
 * Picker entry for one minute value; its text is the plain number, so 5 shows as "5", not "05".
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
public class MinuteItem implements PickerView.PickerItem{
    private int minute;

    @Override
    public String getText() {
        return String.valueOf(minute);
    }
}
