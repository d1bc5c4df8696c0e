/*
 * Wraps the default EventBus so that register and unregister do nothing when the subscriber is
 * already in the requested state.
 */
package com.fenbelor.painting.main.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on the default EventBus, skipping double (un)registration.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // EventBus throws when the same subscriber is registered twice, so this check lets callers
        // call register more than once.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
