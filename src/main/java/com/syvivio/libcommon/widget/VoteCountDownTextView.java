/*
 * Text view that shows a live countdown, rewriting its text once per second from a single held
 * timer that the public start and cancel methods act on. Both initCountDown variants derive an end
 * time from a creation timestamp in seconds, either plus a given duration or plus one day. They
 * cancel any running timer, then start a new one, or show a zero text at once if a second or less
 * remains. initEmailCodeCountDown runs a fixed two-minute countdown of seconds.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.rong.common.CountDownTimer;

import java.math.BigDecimal;

public class VoteCountDownTextView extends AppCompatTextView {

    /**
     * Tick period in ms, and also the smallest remaining time for which a timer is created.
     */
    private static final int COUNTDOWN_INTERVAL = 1000;

    public VoteCountDownTextView(Context context) {
        super(context);
    }

    public VoteCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CountDownTimer mCountDownTimer;

    public void initCountDown(long quiteDuration, String createdDate) {
        long createdMillis = System.currentTimeMillis();
        // createdDate is a decimal string of seconds converted to ms; a non-numeric string makes
        // the BigDecimal constructor throw NumberFormatException, and longValue drops any fraction
        // left after the multiply.
        BigDecimal bigDecimal = new BigDecimal(createdDate)
                .multiply(new BigDecimal(1000));
        long futureMillis = (quiteDuration * 1000) + bigDecimal.longValue();
        long countdownMillis = futureMillis - createdMillis;
        cancel();
        if (countdownMillis > COUNTDOWN_INTERVAL) {
            mCountDownTimer = new CountDownTimer(countdownMillis, COUNTDOWN_INTERVAL) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining ms into units; e.g. 90061000 ms gives 1 day, 1 hour, 1
                    // min and 1 s, shown as 01天01小时01分01秒.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour = (millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                    long min = (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000));
                    long second = (millisUntilFinished % (60 * 1000) / 1000);
                    String dateStr = String.format("%02d天%02d小时%02d分%02d秒", day, hour, min, second);
                    setText(dateStr);

                }

                @Override
                public void onFinish() {
                    setEndText();
                }
            };
            start();
        } else {
            setEndText();
        }
    }

    public void initCountDown(long createdDate) {
        long createdMillis = System.currentTimeMillis();

        // Ends one day (86400000 ms) after createdDate, which is in seconds.
        long endTime = createdDate * 1000 + 24 * 60 * 60 * 1000;
        long countdownMillis = endTime - createdMillis;
        cancel();
        if (countdownMillis > COUNTDOWN_INTERVAL) {
            mCountDownTimer = new CountDownTimer(countdownMillis, COUNTDOWN_INTERVAL) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Hours are taken modulo a day and no day part is shown; e.g. 3723000 ms shows
                    // 01小时02分03秒.
                    long hour = (millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                    long min = (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000));
                    long second = (millisUntilFinished % (60 * 1000) / 1000);
                    String dateStr = String.format("%02d小时%02d分%02d秒", hour, min, second);
                    setText(dateStr);

                }

                @Override
                public void onFinish() {
                    setText("00小时00分00秒");
                }
            };
            start();
        } else {
            setText("00小时00分00秒");
        }
    }

    public void initEmailCodeCountDown() {
        // Fixed 120 s countdown; %02d only pads, so early ticks show three digits such as 119秒,
        // and the text is cleared on finish.
        mCountDownTimer = new CountDownTimer(2*60*1000, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                String dateStr = String.format("%02d秒", second);
                setText(dateStr);
            }

            @Override
            public void onFinish() {
                setText("");
            }
        };

        start();
    }

    private void setEndText() {
        setText("00天00小时00分00秒");
    }

    public void start() {
        // Starts the held timer only when one exists and its isStart() reports false.
        if (mCountDownTimer != null && !mCountDownTimer.isStart()) {
            mCountDownTimer.start();
        }
    }

    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
