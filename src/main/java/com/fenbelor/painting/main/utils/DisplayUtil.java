/*
 * Converts dp sizes to whole pixels using the screen density.
 */
package com.fenbelor.painting.main.utils;

import android.content.Context;

/**
 * Unit conversion for view sizes.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values. For example, 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }
}
