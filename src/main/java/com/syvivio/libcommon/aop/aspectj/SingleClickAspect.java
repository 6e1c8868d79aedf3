/*
 * Throttles methods marked @SingleClick. One shared instance, returned by aspectOf, remembers the
 * last target and the last accepted time, so the throttle state is common to all call sites.
 */
package com.syvivio.libcommon.aop.aspectj;

import android.os.SystemClock;

import com.syvivio.libcommon.aop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 带 @SingleClick 的方法经这里执行：同一对象（通常是View）在间隔内的再次点击被丢弃。
 * 调用处已手工织入，这里手写 aspectOf()
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * Only one target is remembered. Clicking A, then B, then A again within the interval runs all
     * three.
     */
    private Object lastTarget;
    private long lastClickTime;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        Object[] args = joinPoint.getArgs();
        // The first argument, normally the clicked View, identifies the click. Methods without
        // arguments fall back to the object that owns the method.
        Object target = args != null && args.length > 0 ? args[0] : joinPoint.getThis();
        long interval = singleClick != null ? singleClick.value() : 1000;
        // elapsedRealtime is unaffected by wall-clock changes, so adjusting the device time cannot
        // open or close the window.
        long now = SystemClock.elapsedRealtime();
        // Example: interval 1000 and last accepted click at 5000 ms. A second click on the same
        // view at 5600 is dropped; one at 6000 proceeds.
        if (target == lastTarget && now - lastClickTime < interval) {
            return;
        }
        // Updated only for clicks that proceed, so dropped clicks never extend the window.
        lastTarget = target;
        lastClickTime = now;
        joinPoint.proceed();
    }
}
