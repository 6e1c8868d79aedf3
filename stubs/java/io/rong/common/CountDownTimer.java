// Stand-in for the RongCloud IM SDK (count-down timer), which can't be had (native code, no server):
// ticks on the main thread every interval until the time is up, and tells whether it is running.
package io.rong.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountDownTimer {
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mStarted;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                mStarted = false;
                onFinish();
                return;
            }
            onTick(millisLeft);
            mHandler.postDelayed(this, Math.min(millisLeft, mCountdownInterval));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized CountDownTimer start() {
        mHandler.removeCallbacks(mTick);
        mStarted = true;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mTick.run();
        return this;
    }

    public synchronized void cancel() {
        mStarted = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean isStart() {
        return mStarted;
    }
}
