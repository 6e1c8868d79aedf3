/*
 * Stand-in for RxTool's RxKit (com.tamsiree.rxkit), which Maven Central does not serve: runs an
 * action on the main thread after a delay.
 */
package com.tamsiree.rxkit;

import android.os.Handler;
import android.os.Looper;

import com.tamsiree.rxkit.interfaces.OnSimpleListener;

public class RxTool {

    public static void delayToDo(long delayTime, OnSimpleListener onSimpleListener) {
        new Handler(Looper.getMainLooper()).postDelayed(onSimpleListener::doSomething, delayTime);
    }
}
