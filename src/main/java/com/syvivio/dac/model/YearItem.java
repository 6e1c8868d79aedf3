/*
 * A picker row that holds a date and a weekday index, and renders it as Chinese date text for a
 * PickerView wheel; Lombok generates its accessors, builder and constructors.
 */
package com.syvivio.dac.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import top.defaults.view.PickerView;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class YearItem implements PickerView.PickerItem
{
    private int year;
    private int month;
    private int day;
    private int week;
    private boolean isCurrent;
    
    
    @Override
    public String getText()
    {
        // When isCurrent is true the year prefix is dropped; for example month 3, day 5, week 2
        // renders as "3月5日 周一".
        return (isCurrent ? "" : year +"年") + month + "月" + day + "日 " + YearItem.getWeeks(week);
    }
    
    /**
     * Index 1 maps to Sunday through 6 to Friday; every other value, including 0 or 7, falls
     * through to Saturday.
     */
    public static String getWeeks(int index){
        switch (index){
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            default:
                return "周六";
        }
    }
}
