// Stand-in for the velrilio ad SDK's reward video (not served by any registry): plays no real video, only reports its events in order.
package com.velrilio.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd {

    /** When set, the next loadAd() reports onVideoAdLoadError instead (then resets). */
    public static boolean failNextLoad;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    private String placementId() {
        return request != null ? request.getPlacementId() : null;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        final boolean fail = failNextLoad;
        failNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = !fail;
                if (listener == null) return;
                if (fail) {
                    listener.onVideoAdLoadError(WindMillError.ERROR_AD_REQUEST, placementId());
                } else {
                    listener.onVideoAdLoadSuccess(placementId());
                }
            }
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onVideoAdPlayError(WindMillError.ERROR_AD_PLAY, placementId());
                }
            });
            return;
        }
        // One show per load, as with a real SDK.
        ready = false;
        final AdInfo adInfo = new AdInfo(placementId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onVideoAdPlayStart(adInfo);
                listener.onVideoAdPlayEnd(adInfo);
                listener.onVideoRewarded(adInfo, new WMRewardInfo(true));
                listener.onVideoAdClosed(adInfo);
            }
        });
    }
}
