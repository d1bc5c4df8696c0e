// Stand-in for the GroMore (bytedance msdk) SDK entry (not served by any registry): the settings config "arrives" when setConfigLoaded() is called.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {

    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    public static synchronized boolean configLoadSuccess() {
        return configLoaded;
    }

    public static synchronized void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null) callbacks.add(callback);
    }

    /** Marks the config loaded and calls (once) every registered callback on the main looper. */
    public static void setConfigLoaded() {
        final List<GMSettingConfigCallback> pending;
        synchronized (GMMediationAdSdk.class) {
            configLoaded = true;
            pending = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GMSettingConfigCallback callback : pending) {
                    callback.configLoad();
                }
            }
        });
    }

    /** Back to "no config yet", dropping registered callbacks (for tests). */
    public static synchronized void reset() {
        configLoaded = false;
        callbacks.clear();
    }
}
