/*
 * Static helpers over the default EventBus instance.
 */
package com.syvivio.libcommon.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {

    /**
     * 已注册的对象不会重复注册
     */
    public static void register(Object subscriber) {
        // EventBus throws when an already registered subscriber registers again, so repeated calls
        // become harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
