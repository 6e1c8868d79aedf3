/*
 * Picker entry for a single calendar day, labelled as month, day and Chinese weekday, with the
 * year put in front unless the item is marked current.
 */
package com.syvivio.home.model;

import java.util.Calendar;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import top.defaults.view.PickerView;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class YearItem implements PickerView.PickerItem{
    private int year;
    private int month;
    private int day;
    /**
     * Holds a Calendar day-of-week constant, which getWeeks turns into the weekday name.
     */
    private int week;
    private boolean isCurrent;

    @Override
    public String getText() {
        // With isCurrent true, month 3 and day 9 this gives "3月9日"; with it false the year and 年
        // come first.
        String date = (isCurrent? "" : year+"年") + month + "月" + day + "日";
        return date + getWeeks(week);
    }
    /**
     * Maps a Calendar day-of-week constant to its Chinese weekday name; every unmatched value,
     * SATURDAY but also 0 or any out-of-range number, falls to default and yields 星期六.
     */
    public static String getWeeks(int week) {
        switch (week) {
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SUNDAY:
                return "星期日";
            default:
                return "星期六";
        }

    }
}
