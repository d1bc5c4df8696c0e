// Stand-in for the velrilio ad SDK's splash ad (not served by any registry): shows a plain "AD" view in the container, then closes it.
package com.velrilio.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

public class WMSplashAd {

    /** When set, the next loadAdOnly() reports onSplashAdFailToLoad instead (then resets). */
    public static boolean failNextLoad;
    /** How long the stand-in ad stays in its container before it closes. */
    public static long showMillis = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    private String placementId() {
        return request != null ? request.getPlacementId() : null;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAdOnly() {
        final boolean fail = failNextLoad || request == null;
        failNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    ready = false;
                    if (listener != null) listener.onSplashAdFailToLoad(WindMillError.ERROR_AD_REQUEST, placementId());
                } else {
                    ready = true;
                    if (listener != null) listener.onSplashAdSuccessLoad(placementId());
                }
            }
        });
    }

    public void showAd(final ViewGroup container) {
        if (!ready || container == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onSplashAdFailToLoad(WindMillError.ERROR_AD_PLAY, placementId());
                }
            });
            return;
        }
        ready = false;
        final AdInfo adInfo = new AdInfo(placementId());
        final TextView adView = new TextView(activity != null ? activity : container.getContext());
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setTextSize(48);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.parseColor("#3F51B5"));
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSplashAdSuccessPresent(adInfo);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With setDisableAutoHideAd(true) the app hides the ad itself (as SplashActivity does).
                if (request == null || !request.isDisableAutoHideAd()) {
                    container.removeView(adView);
                }
                if (listener != null) listener.onSplashClosed(adInfo, null);
            }
        }, showMillis);
    }
}
