package com.fenbelor.painting.main.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps. Despite its name, {@link #isFastClick()} returns true when the
 * click should be handled.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = Long.MIN_VALUE;

    /**
     * @return true if at least {@value #MIN_INTERVAL_MS} ms have passed since the last handled
     * click (that click is then recorded), false for a tap that comes too soon.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == Long.MIN_VALUE || now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
