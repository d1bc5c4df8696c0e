// Stand-in for the GroMore (bytedance msdk) full-screen interstitial (not served by any registry): plays no video, only reports load, cache, show, end and close.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.UUID;

public class GMInterstitialFullAd {

    /** When set, the next loadAd() reports onInterstitialFullLoadFail instead (then resets). */
    public static boolean failNextLoad;
    /** The price getBestEcpm() reports after a load. */
    public static String preEcpm = "12.8";
    /** When set, a shown ad also reports a click (the viewer taps it) before it closes. */
    public static boolean clickOnShow;
    /** The slot of the latest loadAd(), as the SDK received it. */
    public static GMAdSlotInterstitialFull lastSlot;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMAdSlotInterstitialFull adSlot;
    private GMInterstitialFullAdListener listener;
    private GMAdEcpmInfo bestEcpm;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public GMAdSlotInterstitialFull getAdSlot() {
        return adSlot;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, final GMInterstitialFullAdLoadCallback callback) {
        this.adSlot = adSlot;
        lastSlot = adSlot;
        final boolean fail = failNextLoad;
        failNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    ready = false;
                    if (callback != null) callback.onInterstitialFullLoadFail(new AdError(40001, "no ad fill"));
                    return;
                }
                bestEcpm = new GMAdEcpmInfo(UUID.randomUUID().toString(), preEcpm);
                ready = true;
                if (callback != null) {
                    callback.onInterstitialFullAdLoad();
                    callback.onInterstitialFullCached();
                }
            }
        });
    }

    public GMAdEcpmInfo getBestEcpm() {
        return bestEcpm;
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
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
                    listener.onInterstitialFullShowFail(new AdError(40002, "ad not ready"));
                    return;
                }
                listener.onInterstitialFullShow();
                if (clickOnShow) listener.onInterstitialFullClick();
                listener.onVideoComplete();
                listener.onInterstitialFullClosed();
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
