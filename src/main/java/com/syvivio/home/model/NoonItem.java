/*
 * Picker entry whose displayed label is exactly the stored text, so whatever string is set appears
 * unchanged in the wheel.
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
public class NoonItem implements PickerView.PickerItem{
    private String text;

    @Override
    public String getText() {
        return text;
    }
}
