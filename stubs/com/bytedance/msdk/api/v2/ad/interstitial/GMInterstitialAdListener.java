// Stand-in for the GroMore (bytedance msdk) interstitial show listener (not served by any registry).
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdListener {

    void onInterstitialShow();

    void onInterstitialAdClick();

    void onAdLeftApplication();

    void onAdOpened();

    void onInterstitialClosed();

    void onInterstitialShowFail(AdError adError);
}
