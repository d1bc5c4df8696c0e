// Stand-in for the GroMore (bytedance msdk) interstitial ad (not served by any registry): shows nothing, only reports load, show and close.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.util.UUID;

public class GMInterstitialAd {

    /** When set, the next loadAd() reports onInterstitialLoadFail instead (then resets). */
    public static boolean failNextLoad;
    /** The price getBestEcpm() reports after a load. */
    public static String preEcpm = "12.8";
    /** When set, a shown ad also reports a click (the viewer taps it) before it closes. */
    public static boolean clickOnShow;
    /** The slot of the latest loadAd(), as the SDK received it. */
    public static GMAdSlotInterstitial lastSlot;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMAdSlotInterstitial adSlot;
    private GMInterstitialAdListener listener;
    private GMAdEcpmInfo bestEcpm;
    private boolean ready;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public GMAdSlotInterstitial getAdSlot() {
        return adSlot;
    }

    public void loadAd(GMAdSlotInterstitial adSlot, final GMInterstitialAdLoadCallback callback) {
        this.adSlot = adSlot;
        lastSlot = adSlot;
        final boolean fail = failNextLoad;
        failNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    ready = false;
                    if (callback != null) callback.onInterstitialLoadFail(new AdError(40001, "no ad fill"));
                    return;
                }
                bestEcpm = new GMAdEcpmInfo(UUID.randomUUID().toString(), preEcpm);
                ready = true;
                if (callback != null) callback.onInterstitialLoad();
            }
        });
    }

    public GMAdEcpmInfo getBestEcpm() {
        return bestEcpm;
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final boolean canShow = ready;
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (!canShow) {
                    listener.onInterstitialShowFail(new AdError(40002, "ad not ready"));
                    return;
                }
                listener.onInterstitialShow();
                if (clickOnShow) listener.onInterstitialAdClick();
                listener.onInterstitialClosed();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
        listener = null;
        bestEcpm = null;
    }
}
