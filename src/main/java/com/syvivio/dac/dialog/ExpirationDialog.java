/*
 * Bottom-sheet picker for an expiry time, with a day column covering the 365 days after today, an
 * AM/PM column, a 1–12 hour column and a 0–59 minute column. Each picker change copies its
 * selection into cached fields and then calls setData. setData rebuilds the preview text and, when
 * the 24-hour limit is on, enables confirm only if the chosen moment is after startDateMills.
 * Confirm turns the cached fields into a 24-hour time through getCurHour and passes both a UTC
 * string and a local string to the registered listener.
 */
package com.syvivio.dac.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.model.HourItem;
import com.syvivio.dac.model.MinuteItem;
import com.syvivio.dac.model.NoonItem;
import com.syvivio.dac.model.YearItem;
import com.syvivio.libcommon.base.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import top.defaults.view.PickerView;

/**
 * 过期时间
 */
public class ExpirationDialog extends BaseBottomSheetDialog {
    static final String NOON_AM = "上午";
    static final String NOON_PM = "下午";
    @BindView(R2.id.picker_view_year)
    PickerView pickerViewYear;
    @BindView(R2.id.picker_view_noon)
    PickerView pickerViewNoon;
    @BindView(R2.id.picker_view_hour)
    PickerView pickerViewHour;
    @BindView(R2.id.picker_view_minute)
    PickerView pickerViewMinute;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    /**
     * Captured once in initData as the base instant from which the day list is counted.
     */
    private long time;
    /**
     * Shared by every getYear call; each call resets it with setTimeInMillis, so day offsets never
     * accumulate across items.
     */
    private Calendar calendar;
    private List<YearItem> yearData;
    private List<NoonItem> noonData;
    private List<HourItem> hourData;
    private List<MinuteItem> minuteData;

    /**
     * Cached copies of the picker selections, read by setData and onConfirmClick; hour stays in
     * 12-hour form until getCurHour converts it.
     */
    private int year;
    private int month;
    private int day;
    private String noon;
    private int hour;
    private int minute;


    // The selected time must lie more than one day ahead of now
    boolean is24HourLimit;
    /**
     * Threshold of now plus 24 hours, set only by setStartDay; setData compares against it only
     * when is24HourLimit is true.
     */
    long startDateMills;

    public ExpirationDialog(@NonNull Context context, boolean is24HourLimit) {
        super(context, false);
        this.is24HourLimit = is24HourLimit;
        // initView runs before initData, so the dialog is non-cancelable before the pickers are
        // filled.
        initView();
        initData();
    }

    @Override
    protected void initData() {
        calendar = Calendar.getInstance();
        time = System.currentTimeMillis();
        yearData = new ArrayList<>();
        noonData = new ArrayList<>();
        hourData = new ArrayList<>();
        minuteData = new ArrayList<>();

        // Lists are filled before setItems so each picker receives its full data in one call.
        getYearData(time);
        getNoonData();
        getHourData();
        getMinuteData();

        pickerViewYear.setItems(yearData, data -> {
            setYear();
            setData();
        });
        pickerViewNoon.setItems(noonData, data -> {
            setNoon();
            setData();
        });

        pickerViewHour.setItems(hourData, data -> {
            setHour();
            setData();
        });

        pickerViewMinute.setItems(minuteData, data -> {
            setMinute();
            setData();
        });

        // Initial read of the default selections, because the picker listeners fire only on later
        // changes.
        setYear();
        setNoon();
        setHour();
        setMinute();

        if (is24HourLimit) {
            // Runs before setData so startDateMills is set before setData first compares against
            // it.
            setStartDay();
        }

        setData();
    }

    private void setStartDay() {
        long nowMills = TimeUtils.getNowMills();
        // Adds exactly one day in milliseconds to now.
        startDateMills = TimeUtils.getMillis(nowMills, 1, TimeConstants.DAY);
        Date date = TimeUtils.millis2Date(startDateMills);
        // hour picker holds 1..12, so 0 and 12 map to the last item
        int hour12 = date.getHours() % 12;
        // The day picker is left alone because its first entry is already tomorrow's date. For
        // example, 17:30 gives PM with hour position 4 (hour 5), and 00:10 gives hour position 11
        // (hour 12).
        if (TimeUtils.isPm(startDateMills)) {
            pickerViewNoon.setSelectedItemPosition(1);
            pickerViewNoon.invalidate();
            pickerViewHour.setSelectedItemPosition((hour12 == 0 ? 12 : hour12) - 1);
            pickerViewHour.invalidate();
        } else {
            pickerViewHour.setSelectedItemPosition((hour12 == 0 ? 12 : hour12) - 1);
            pickerViewHour.invalidate();
        }

        // Selects the minute after the current one, so the pick lies strictly past startDateMills;
        // the min keeps the index within the 60 entries, so minute 59 stays at 59.
        pickerViewMinute.setSelectedItemPosition(Math.min(date.getMinutes() + 1, minuteData.size() - 1));
        pickerViewMinute.invalidate();
    }

    public void setHintVisible(int visibility) {
        tvHint.setVisibility(visibility);
    }

    private void setMinute() {
        minute = pickerViewMinute.getSelectedItem(MinuteItem.class).getMinute();
    }

    private void setHour() {
        hour = pickerViewHour.getSelectedItem(HourItem.class).getHour();
    }


    private void setNoon() {
        noon = pickerViewNoon.getSelectedItem(NoonItem.class).getText();
    }

    private void setYear() {
        YearItem yearItem = pickerViewYear.getSelectedItem(YearItem.class);
        year = yearItem.getYear();
        month = yearItem.getMonth();
        day = yearItem.getDay();
    }

    public void setData() {
        // The string is built in the device's default zone, and the same pattern is parsed back
        // just below for the limit check.
        String time = com.syvivio.libcommon.utils.TimeUtils.getTimeWithTimeZoneAndFormat(year, month, day, getCurHour(), minute, TimeZone.getDefault(), "yyyy-MM-dd HH:mm:ss");
        if (is24HourLimit) {
            long inputDataMills = TimeUtils.string2Millis(time);
            // Strict comparison, so a time equal to the threshold keeps confirm disabled.
            if (inputDataMills > startDateMills) {
                tvConfirm.setEnabled(true);
                tvConfirm.setBackgroundResource(R.drawable.common_bg_fillet_8_2185d0);
            } else {
                tvConfirm.setEnabled(false);
                tvConfirm.setBackgroundResource(R.drawable.common_bg_fillet_8_707070);
            }
        }
        tvTime.setText(time);
    }

    /**
     * Maps the 12-hour picker value to 0–23. AM with 12 gives 0, PM with 3 gives 15, and PM with
     * 12 stays 12.
     */
    private int getCurHour() {
        int hour = this.hour;
        if (NOON_AM.equals(noon) && hour == 12) {
            hour = 0;
        } else if (noon.equals(NOON_PM) && hour != 12) {
            hour += 12;
        }
        return hour;
    }

    private void getNoonData() {
        noonData.add(new NoonItem(NOON_AM));
        noonData.add(new NoonItem(NOON_PM));
    }

    private void getMinuteData() {
        for (int i = 0; i < 60; i++) {
            MinuteItem minuteItem = new MinuteItem(i);
            minuteData.add(minuteItem);
        }
    }

    private void getHourData() {
        for (int i = 1; i <= 12; i++) {
            HourItem hourItem = new HourItem(i);
            hourData.add(hourItem);
        }
    }


    private void getYearData(long time) {
        // Offsets start at 1, so the list runs from tomorrow to 365 days ahead.
        for (int i = 1; i <= 365; i++) {
            yearData.add(getYear(i, time));
        }
    }

    private YearItem getYear(int i, long time) {
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, i);
        YearItem yearItem = new YearItem();
        int currentYear = com.syvivio.libcommon.utils.TimeUtils.getYear();
        yearItem.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added to store months as 1–12.
        yearItem.setMonth(calendar.get(Calendar.MONTH) + 1);
        yearItem.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        yearItem.setWeek(calendar.get(Calendar.DAY_OF_WEEK));
        // Flags items whose year equals the year returned by the library's getYear.
        yearItem.setCurrent(currentYear == calendar.get(Calendar.YEAR));
        return yearItem;
    }


    @Override
    protected void initView() {
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_dialog_expiration;
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @OnClick(R2.id.tv_confirm)
    public void onConfirmClick(View view) {
        if (mOnConfirmClickListener != null) {
            // Both strings come from the same cached fields; only the zone handling of the two
            // library calls differs.
            String time = com.syvivio.libcommon.utils.TimeUtils.getUTCTime(year, month, day, getCurHour(), minute);
            String localTime = com.syvivio.libcommon.utils.TimeUtils.getLocalTime(year, month, day, getCurHour(), minute);
            mOnConfirmClickListener.onConfirmClick(time, localTime);
        }
        // Dismisses even when no listener is registered.
        dismiss();
    }

    private OnConfirmClickListener mOnConfirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirmClick(String time, String localTime);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

}
