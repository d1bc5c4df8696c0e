// Stand-in for the Kwad SDK's UI-thread helper (not served by any registry): runs on the main looper.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ba {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
